package I7

import okhttp3.Call
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

// OkHttp's client and URL classes under their decompiled names.

/** OkHttpClient.Builder: c the interceptors, f retryOnConnectionFailure, x/y the connect/read timeouts in ms. */
class F_2 {
    @JvmField
    val c: MutableList<Interceptor> = ArrayList()

    @JvmField
    var f: Boolean = true

    @JvmField
    var x: Int = 10_000

    @JvmField
    var y: Int = 10_000

    /** The real builder with these settings. */
    fun toBuilder(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
            .retryOnConnectionFailure(f)
            .connectTimeout(x.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(y.toLong(), TimeUnit.MILLISECONDS)
        c.forEach { builder.addInterceptor(it) }
        return builder
    }
}

/** OkHttpClient built from an F_2: calls are handed on to the real client. */
class G_2 private constructor(@JvmField val client: OkHttpClient) : Call.Factory by client {
    constructor(builder: F_2) : this(builder.toBuilder().build())
}

/** HttpUrl: f is its path segments. */
class A_2(@JvmField val url: HttpUrl) {
    @JvmField
    val f: List<String> = url.pathSegments

    override fun toString(): String = url.toString()
}

/** HttpUrl.Builder: d parses input against base (or alone), a builds. */
class z_2 {
    private var url: HttpUrl? = null

    fun d(base: HttpUrl?, input: String): z_2 {
        url = base?.resolve(input) ?: input.toHttpUrl()
        return this
    }

    fun a(): A_2 = A_2(url ?: throw IllegalStateException("url == null"))
}
