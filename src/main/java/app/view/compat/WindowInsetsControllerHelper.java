/*
 * Thin static wrappers over platform calls for API 30 and later, mostly about the look and
 * behavior of the system bars on a WindowInsetsController.
 */
package app.view.compat;

import android.app.ActivityManager;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

import java.util.List;

public abstract class WindowInsetsControllerHelper {
    public static int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static List getHistoricalProcessExitReasons(ActivityManager activityManager) {
        // A null package and zero pid and count ask for the calling app's exit records, with no
        // pid filter and no limit.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void enableLightStatusBars(WindowInsetsController windowInsetsController) {
        // setSystemBarsAppearance applies the first argument only to the bits in the mask. Here
        // (8, 8) sets bit 8 and (0, 8) clears it, leaving the other bits alone.
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }

    public static void disableLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }

    public static void enableLightNavigationBars(WindowInsetsController windowInsetsController) {
        // Same pattern for bit 16, which ModernWindowControllerImpl pairs with the legacy system
        // UI bit 16.
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }

    public static void disableLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 16);
    }

    public static void refreshSystemBarsAppearance(WindowInsetsController windowInsetsController) {
        // An empty mask changes no bits.
        windowInsetsController.setSystemBarsAppearance(0, 0);
    }

    public static void setSwipeTransientBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsBehavior(2);
    }
}
