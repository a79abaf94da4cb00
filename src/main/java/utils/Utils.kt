package utils

import android.util.Log

/** Logging helper under the name NewFirebaseEvents imports; same line as app.geo's String.logError(tag). */
object Utils {
    @JvmStatic
    fun logError(message: String, tag: String) {
        Log.e(tag, message)
    }
}
