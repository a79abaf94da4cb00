package J6

import okhttp3.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import java.util.concurrent.Executor

/**
 * Retrofit under its decompiled name: a_3 the service method cache, b_3 the call factory, c the base
 * URL, d/e the converter and call adapter factories, f the callback executor. The real Retrofit is
 * built from them on first use.
 */
class d_2 {
    @JvmField
    var a_3: MutableMap<Any?, Any?>? = null

    @JvmField
    var b_3: Call.Factory? = null

    @JvmField
    var c: I7.A_2? = null

    @JvmField
    var d: List<Any?> = emptyList()

    @JvmField
    var e: List<Any?> = emptyList()

    @JvmField
    var f: Executor? = null

    private val retrofit: Retrofit by lazy {
        val builder = Retrofit.Builder().baseUrl(c!!.url)
        b_3?.let { builder.callFactory(it) }
        d.filter { it !is t9.b_2 && it !is t9.t_2 }.forEach { builder.addConverterFactory(it as Converter.Factory) }
        e.filter { it !is t9.h_2 && it !is t9.l_2 }.forEach { builder.addCallAdapterFactory(it as CallAdapter.Factory) }
        f?.let { builder.callbackExecutor(it) }
        builder.build()
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
