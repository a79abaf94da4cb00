// Stand-in for OkHttp's logging-interceptor (HttpLoggingInterceptor, W7.c_2, and its Level, W7.a_2): not served.
// It passes every request on unchanged and logs nothing.
package W7

import okhttp3.Interceptor
import okhttp3.Response

enum class a_2 { NONE, BASIC, HEADERS, BODY }

class c_2 : Interceptor {
    /** Headers to redact. */
    @JvmField
    var a: Set<String> = emptySet()

    /** Level. */
    @JvmField
    var b_3: a_2 = a_2.NONE

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
