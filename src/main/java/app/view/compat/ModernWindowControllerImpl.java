/*
 * Controls the system bars on API 30 and later through a WindowInsetsController, mostly by way of
 * WindowInsetsControllerHelper. When a window has been set, the light-bar setters also copy each
 * change into the decor view's legacy system UI bits. The window field starts null and is set only
 * by WindowInsetsControllerCompat's constructor that takes a Window. A controller built any other
 * way skips that copying.
 */
package app.view.compat;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import app.adapter.WrapperAdapter;
import camera.WindowControllerBase;
import app.net.DialogListener;

public final class ModernWindowControllerImpl extends WindowControllerBase {
    public Window window;
    public final WindowInsetsController controller;
    public final WrapperAdapter callback;

    public ModernWindowControllerImpl(WindowInsetsController windowInsetsController, WrapperAdapter wrapperAdapter) {
        this.controller = windowInsetsController;
        this.callback = wrapperAdapter;
    }

    @Override
    public final boolean isLightStatusBars() {
        // Calls setSystemBarsAppearance with an empty mask before reading, which leaves every
        // appearance bit as it was.
        WindowInsetsControllerHelper.refreshSystemBarsAppearance(this.controller);
        return (this.controller.getSystemBarsAppearance() & 8) != 0;
    }

    @Override
    public final void setLightStatusBars(boolean z) {
        View decorView;
        if (z) {
            Window window = this.window;
            if (window != null) {
                View decorView2 = window.getDecorView();
                decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() | 8192);
            }
            WindowInsetsControllerHelper.enableLightStatusBars(this.controller);
            return;
        }
        Window window2 = this.window;
        if (window2 != null) {
            decorView = window2.getDecorView();
            // -8193 is the complement of 8192, so only that bit is cleared.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -8193);
        }
        WindowInsetsControllerHelper.disableLightStatusBars(this.controller);
    }

    @Override
    public final void setShowTransientBarsBySwipe() {
        WindowInsetsControllerHelper.setSwipeTransientBars(this.controller);
    }

    @Override
    public final void hide(int i) {
        // Bit 8 goes to the callback's soft input hiding and is masked out with -9 before the rest
        // is passed on. For example, a mask of 9 hides the input and passes 1 to the controller.
        if ((i & 8) != 0) {
            ((DialogListener) this.callback.target).hideSoftInput();
        }
        this.controller.hide(i & -9);
    }

    @Override
    public final void setLightNavigationBars(boolean z) {
        View decorView;
        if (z) {
            Window window = this.window;
            if (window != null) {
                View decorView2 = window.getDecorView();
                decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() | 16);
            }
            WindowInsetsControllerHelper.enableLightNavigationBars(this.controller);
            return;
        }
        Window window2 = this.window;
        if (window2 != null) {
            decorView = window2.getDecorView();
            // -17 clears bit 16 alone, the same bit the enable branch sets.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -17);
        }
        WindowInsetsControllerHelper.disableLightNavigationBars(this.controller);
    }
}
