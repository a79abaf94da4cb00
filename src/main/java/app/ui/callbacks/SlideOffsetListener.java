/*
 * Ties the home header's fade and the calendar icon's clickability to the app bar's vertical
 * offset. AppBarLayout reports that offset as zero when fully expanded and as negative values
 * while it collapses.
 */
package app.ui.callbacks;

import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity;

/**
 * Fades the header as the offset grows: alpha = 1 - (-offset / height), clamped
 * to [0, 1]. The header button is clickable only while alpha is at least 0.8.
 */
public final class SlideOffsetListener implements com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener {

    public final MainActivity activity;

    public SlideOffsetListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(final com.google.android.material.appbar.AppBarLayout appBarLayout, final int i) {
        @SuppressWarnings("unused")
        boolean initialized = MainActivity.initialized;
        MainActivity current = activity;
        int height = current.getBinding().homeHeader.getHeight();
        boolean clickable = true;
        // Clamping the height to 1 avoids dividing by zero while the header has not been measured
        // yet.
        if (height < 1) {
            height = 1;
        }
        // Example: height 200 and offset -50 give 1 - 50/200 = 0.75, below 0.8, so the icon turns
        // unclickable; offset -30 gives 0.85 and it stays clickable.
        float alpha = 1.0f - ((float) -i) / ((float) height);
        if (alpha < 0.0f) {
            alpha = 0.0f;
        } else if (alpha > 1.0f) {
            alpha = 1.0f;
        }
        current.getBinding().homeHeader.setAlpha(alpha);
        if (alpha < 0.8d) {
            clickable = false;
        }
        current.getBinding().icCalender.setClickable(clickable);
    }
}
