/*
 * A single ViewTagProperty subclass covering four accessibility properties, chosen by type: 0 is
 * heading, 1 is state description, 2 is pane title, and any other value is screen reader
 * focusable. readValue and writeValue route to ViewApi or PaneTitleApi. valuesDiffer compares
 * booleans or text for the base class's change check.
 */
package app.view.compat;

import android.text.TextUtils;
import android.view.View;

public final class ViewPropertyAdapter extends ViewTagProperty {
    public final int type;

    /**
     * The arguments fill the base fields: tag key, value class, length and offset, while i4 picks
     * the type. The base class passes length to the accessibility event and compares offset with
     * the SDK level.
     */
    public ViewPropertyAdapter(int i, Class cls, int i2, int i3, int i4) {
        super(0);
        this.type = i4;

        this.tagKey = i;
        this.buffer = cls;
        this.length = i2;
        this.offset = i3;
    }

    @Override
    public final Object readValue(View view) {
        switch (this.type) {
            case 0:
                return ViewApi.isAccessibilityHeading(view);
            case 1:
                return ViewApi.getStateDescription(view);
            case 2:
                return PaneTitleApi.getPaneTitle(view);
            default:
                return ViewApi.isScreenReaderFocusable(view);
        }
    }

    @Override
    public final void writeValue(View view, Object obj) {
        switch(this.type) {
            case 0:
                ViewApi.setAccessibilityHeading(view, (Boolean) obj);
                return;
            case 1:
                ViewApi.setStateDescription(view, (CharSequence) obj);
                return;
            case 2:
                PaneTitleApi.setPaneTitle(view, (CharSequence) obj);
                return;
            default:
                ViewApi.setScreenReaderFocusable(view, (Boolean) obj);
                return;
        }
    }

    @Override
    public final boolean valuesDiffer(Object obj, Object obj2) {
        switch(this.type) {
            case 0:
                Boolean bool = (Boolean) obj;
                Boolean bool2 = (Boolean) obj2;
                // Null counts as false, so null and FALSE compare as equal while null and TRUE
                // differ.
                return !((bool != null && bool.booleanValue()) == (bool2 != null && bool2.booleanValue()));
            case 1:
                // TextUtils.equals compares content rather than identity and treats two nulls as
                // equal.
                return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
            case 2:
                return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
            default:
                Boolean bool3 = (Boolean) obj;
                Boolean bool4 = (Boolean) obj2;
                return !((bool3 != null && bool3.booleanValue()) == (bool4 != null && bool4.booleanValue()));
        }
    }
}
