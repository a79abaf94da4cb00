// Stand-in for androidx.window.layout.WindowMetricsCalculatorCompat (androidx.window is not served): c its log tag, a the window bounds on API 28-29.
package d1

import android.app.Activity
import android.graphics.Rect

object d_2 {
    @JvmField
    val c: String = "WindowMetricsCalculatorCompat"

    @JvmStatic
    fun a(activity: Activity): Rect {
        val bounds = Rect()
        activity.windowManager.defaultDisplay.getRectSize(bounds)
        return bounds
    }
}
