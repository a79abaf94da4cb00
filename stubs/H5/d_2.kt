// Stand-in for library statics under the decompiled name H5.d_2: transport logging (o tag, g error, f debug), named
// by app.location.CallbackDispatcher, and the class lookup k, named by app.compass.ui.LambdaDispatcher kind 26.
package H5

object d_2 {
    @JvmStatic
    fun o(tag: String): String = "TransportRuntime.$tag"

    @JvmStatic
    fun g(tag: String, message: String, e: Throwable?) {
        android.util.Log.e(o(tag), message, e)
    }

    @JvmStatic
    fun f(tag: String, format: String, arg: Any?) {
        android.util.Log.d(o(tag), String.format(format, arg))
    }

    /** Finds a class descriptor by id; the stand-in finds a plain one. */
    @JvmStatic
    fun k(module: Any?, classId: Any?, notFound: Any?): FoundClass = FoundClass()

    class FoundClass {
        fun g(): Any? = null
    }
}
