// Stand-in for datatransport's Logging helper under its decompiled name (H5.d_2): o makes a tag, f logs debug, g logs errors.
package H5

import android.util.Log

object d_2 {
    @JvmStatic
    fun o(tag: String): String = "TRuntime.$tag"

    @JvmStatic
    fun f(tag: String, format: String, arg: Any?) {
        Log.d(o(tag), String.format(format, arg))
    }

    @JvmStatic
    fun g(tag: String, message: String, e: Throwable?) {
        Log.e(o(tag), message, e)
    }
}
