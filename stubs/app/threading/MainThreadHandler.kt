// Stands for a library's main-thread handler holder that app.ui.callbacks.NetworkCallback's kind 3 body names.
package app.threading

import android.os.Handler
import android.os.Looper

object MainThreadHandler {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun getHandler(): Handler = mainHandler
}
