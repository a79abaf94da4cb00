/*
 * Platform insets listener that wraps each WindowInsets dispatch in WindowInsetsCompat, passes it
 * to a WindowInsetsCallback and returns the callback's result as platform insets. Below API 30 it
 * also syncs the insets to the stored view and remembers the last value it saw.
 */
package app.view.compat;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class ApplyInsetsListener implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final WindowInsetsCallback callback;
    public WindowInsetsCompat lastInsets;

    public ApplyInsetsListener(View view, WindowInsetsCallback windowInsetsCallback) {
        this.view = view;
        this.callback = windowInsetsCallback;

        lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        WindowInsetsCompat insetsCompat = WindowInsetsCompat.computeWindowInsets(view, windowInsets);
        int i = Build.VERSION.SDK_INT;

        WindowInsetsCallback windowInsetsCallback = this.callback;
        if (i < 30) {
            InsetsHelper.syncInsets(windowInsets, this.view);
            // Below API 30, insets equal to the previous dispatch skip both the store and the
            // trailing requestApplyInsets. The re-request therefore causes at most one extra pass
            // instead of a loop.
            if (insetsCompat.equals(this.lastInsets)) {
                return windowInsetsCallback.onApplyWindowInsets(view, insetsCompat).toWindowInsets();
            }
        }

        this.lastInsets = insetsCompat;
        WindowInsetsCompat onApplyWindowInsets = windowInsetsCallback.onApplyWindowInsets(view, insetsCompat);

        if (i >= 30) {
            return onApplyWindowInsets.toWindowInsets();
        }

        WeakHashMap weakHashMap = ViewCompat.TAG_MAP;
        // After a change on older platforms, the view asks for a fresh insets pass. The equality
        // check above stops that pass from asking again.
        ViewInsets.requestApplyInsets(view);
        return onApplyWindowInsets.toWindowInsets();
    }
}
