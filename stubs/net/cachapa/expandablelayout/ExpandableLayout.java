// Stand-in for net.cachapa.expandablelayout.ExpandableLayout (the ExpandableLayout library, not served): a frame that shows or hides its content; b(animate) collapses, c() expands.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Here b and c switch visibility at once and report only the final fraction and state; b ignores
 * animate, and the library instead animates through intermediate fractions and states.
 */
public class ExpandableLayout extends FrameLayout {
    public static final int COLLAPSED = 0;
    public static final int EXPANDED = 3;

    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }

    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return getVisibility() == View.VISIBLE;
    }

    /** collapse(animate) */
    public void b(boolean animate) {
        setVisibility(View.GONE);
        if (listener != null) listener.onExpansionUpdate(0f, COLLAPSED);
    }

    /** expand() */
    public void c() {
        setVisibility(View.VISIBLE);
        if (listener != null) listener.onExpansionUpdate(1f, EXPANDED);
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }
}
