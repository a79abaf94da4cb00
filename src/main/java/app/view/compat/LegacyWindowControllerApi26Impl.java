/*
 * Adds light navigation bar control on top of the legacy controller; WindowInsetsControllerCompat
 * picks this class for API 26 to 29.
 */
package app.view.compat;

import android.view.Window;

import app.adapter.WrapperAdapter;

public final class LegacyWindowControllerApi26Impl extends LegacyWindowControllerImpl {
    public LegacyWindowControllerApi26Impl(Window window, WrapperAdapter wrapperAdapter) {
        super(window, wrapperAdapter);
    }

    @Override
    public final void setLightNavigationBars(boolean z) {
        // Enabling clears one window flag, sets Integer.MIN_VALUE and adds system UI bit 16.
        // Disabling only removes bit 16 and leaves the window flags as they are.
        if (z) {
            Window window = this.window;
            window.clearFlags(134217728);
            window.addFlags(Integer.MIN_VALUE);
            addSystemUiFlags(16);
            return;
        }
        removeSystemUiFlags(16);
    }
}
