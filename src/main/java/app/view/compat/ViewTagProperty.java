/*
 * Base for a view property that is either written directly through the platform or, on older SDK
 * levels, stored as a view tag with an accessibility event sent when it changes. Subclasses supply
 * the read, write and comparison. The fields hold the tag key, the value class, the event argument
 * and the lowest SDK level for direct writes.
 */
package app.view.compat;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;

import transport.TransportSupport;

public abstract class ViewTagProperty {
    public int tagKey;
    public int offset;
    public int length;
    public Object buffer;

    public ViewTagProperty() {
        // Creates the shared TransportSupport instance on the first construction that finds it
        // missing.
        if (TransportSupport.instance == null) {
            TransportSupport.instance = new TransportSupport(5);
        }
    }

    /**
     * An index at or past length returns 0 without reading; otherwise buffer must be a ByteBuffer.
     */
    public int readShortAt(int i) {
        if (i < this.length) {
            return ((ByteBuffer) this.buffer).getShort(this.offset + i);
        }
        return 0;
    }

    public void applyValue(View view, Object obj) {
        Object obj2;
        // At or above the offset level, the subclass writes straight to the view and no event is
        // sent.
        if (Build.VERSION.SDK_INT >= this.offset) {
            writeValue(view, obj);
            return;
        }
        if (Build.VERSION.SDK_INT >= this.offset) {
            obj2 = readValue(view);
        } else {
            // Below that level the stored tag is read, and a tag of any other class counts as
            // null.
            obj2 = view.getTag(this.tagKey);
            if (!((Class) this.buffer).isInstance(obj2)) {
                obj2 = null;
            }
        }
        if (valuesDiffer(obj2, obj)) {
            View.AccessibilityDelegate accessibilityDelegate = ViewCompat.getAccessibilityDelegate(view);
            // Reuses the compat held by an existing adapter, wraps any other delegate, or creates
            // an empty one. It is installed so the view has a compat delegate before the tag
            // changes.
            AccessibilityDelegateCompat accessibilityDelegateCompat = accessibilityDelegate == null ? null : accessibilityDelegate instanceof AccessibilityDelegateAdapter ? ((AccessibilityDelegateAdapter) accessibilityDelegate).compat : new AccessibilityDelegateCompat(accessibilityDelegate);
            if (accessibilityDelegateCompat == null) {
                accessibilityDelegateCompat = new AccessibilityDelegateCompat();
            }
            ViewCompat.setAccessibilityDelegate(view, accessibilityDelegateCompat);
            view.setTag(this.tagKey, obj);
            // The event is sent only when the value changed, with length as its argument.
            ViewCompat.sendAccessibilityEvent(view, this.length);
        }
    }

    public abstract Object readValue(View view);

    public abstract void writeValue(View view, Object obj);

    public abstract boolean valuesDiffer(Object oldValue, Object newValue);

    public ViewTagProperty(int i) {}
}
