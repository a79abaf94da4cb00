package app.ui.callbacks;

import android.view.ViewTreeObserver;

import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity;

/** Window focus listener whose body only reads a static flag of MainActivity. */
@SuppressWarnings("EmptyMethod")
public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {

    /**
     * hasFocus is never read, so gaining and losing focus behave the same.
     */
    @Override
    public final void onWindowFocusChanged(final boolean hasFocus) {
        @SuppressWarnings("unused")
        boolean initialized = MainActivity.initialized;
    }
}
