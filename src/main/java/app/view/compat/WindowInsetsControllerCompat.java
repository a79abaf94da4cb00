/*
 * Picks the system bar controller for the running platform and keeps it in impl. The Window
 * constructor uses the modern controller from API 30, the API 26 legacy subclass for 26 to 29, and
 * the base legacy controller below that. The other constructor always wraps the
 * WindowInsetsController it is given.
 */
package app.view.compat;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import app.adapter.WrapperAdapter;
import camera.WindowControllerBase;

public final class WindowInsetsControllerCompat {
    public final WindowControllerBase impl;

    public WindowInsetsControllerCompat(WindowInsetsController windowInsetsController) {
        // No window is set on this path, so the modern controller's light-bar setters skip the
        // decor view bits.
        WrapperAdapter wrapperAdapter = new WrapperAdapter(windowInsetsController);

        impl = new ModernWindowControllerImpl(windowInsetsController, wrapperAdapter);
    }

    public WindowInsetsControllerCompat(Window window, View view) {
        WindowControllerBase controllerImpl;
        WrapperAdapter wrapperAdapter = new WrapperAdapter(view);
        if (Build.VERSION.SDK_INT >= 30) {
            ModernWindowControllerImpl modernWindowControllerImpl = new ModernWindowControllerImpl(window.getInsetsController(), wrapperAdapter);
            // Setting the window lets the modern controller also update the legacy decor view
            // bits.
            modernWindowControllerImpl.window = window;
            controllerImpl = modernWindowControllerImpl;
        } else if (Build.VERSION.SDK_INT >= 26) {
            controllerImpl = new LegacyWindowControllerApi26Impl(window, wrapperAdapter);
        } else {
            controllerImpl = new LegacyWindowControllerImpl(window, wrapperAdapter);
        }

        impl = controllerImpl;
    }
}
