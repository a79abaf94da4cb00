package helpers

import android.util.Log

/** The app's tagged debug log. */
object AppLogger2 {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
