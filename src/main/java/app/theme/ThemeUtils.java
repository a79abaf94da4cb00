/*
 * Reads a material theme overlay from view attributes. When one is set, it returns a context
 * wrapped in that overlay, with an extra theme applied on top if one is found. Otherwise the
 * context comes back unchanged.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import theming.ThemeContextWrapper;

public abstract class ThemeUtils {
    public static final int[] THEME_ATTRS = new int[]{16842752, qibla.compass.finddirection.hijricalendar.R.attr.theme};
    public static final int[] OVERLAY_ATTRS = new int[]{qibla.compass.finddirection.hijricalendar.R.attr.materialThemeOverlay};

    // Wraps the context in the overlay theme unless it already carries that overlay.
    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int overlayId = array.getResourceId(0, 0);
        array.recycle();
        // Comparing themeResource stops the same overlay from being wrapped twice when wrap runs
        // again on a context it produced.
        boolean alreadyWrapped = context instanceof ThemeContextWrapper && ((ThemeContextWrapper) context).themeResource == overlayId;
        if (overlayId != 0 && !alreadyWrapped) {
            ThemeContextWrapper wrapper = new ThemeContextWrapper(context, overlayId);
            array = context.obtainStyledAttributes(attrs, THEME_ATTRS);
            int themeId = array.getResourceId(0, 0);
            int secondThemeId = array.getResourceId(1, 0);
            array.recycle();
            // For example, if index 0 gives 0 and index 1 gives a nonzero id, that second id is
            // applied.
            if (themeId == 0) {
                themeId = secondThemeId;
            }

            if (themeId != 0) {
                // Passing true lets the applied style replace values the overlay already set.
                wrapper.getTheme().applyStyle(themeId, true);
            }

            return wrapper;
        } else {
            return context;
        }
    }
}
