/*
 * Exposes two methods to the map page's JavaScript: one prints a prefixed message to standard
 * output, the other shows the message as a toast.
 */
package app.ui.callbacks

import android.webkit.JavascriptInterface
import app.geo.Utils2
import qibla.compass.finddirection.hijricalendar.presentation.activities.MapWebViewActivity

class MapWebAppInterface(private val activity: MapWebViewActivity) {

    @JavascriptInterface
    fun printLog(message: String) {
        println("WebAppInterface -> $message")
    }

    @JavascriptInterface
    fun showToast(message: String) {
        Utils2.showToast(activity, message)
    }
}
