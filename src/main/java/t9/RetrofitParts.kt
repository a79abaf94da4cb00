package t9

import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.concurrent.Executor

// Retrofit's classes under their decompiled names. The built-in factories (h_2, l_2, b_2, t_2) only
// hold their place in the lists: the real Retrofit that J6.d_2 builds adds its own.

/** Platform: b is the current one, a its default callback executor (null: Retrofit's own default). */
class G_2 private constructor() {
    fun a(): Executor? = null

    companion object {
        @JvmField
        val b = G_2()
    }
}

/** DefaultCallAdapterFactory. */
class l_2(val callbackExecutor: Executor?) : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? = null
}

/** CompletableFutureCallAdapterFactory: a is its instance. */
class h_2 private constructor() : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? = null

    companion object {
        @JvmField
        val a = h_2()
    }
}

/** BuiltInConverters: a is hasJava8Types. */
class b_2 : Converter.Factory() {
    @JvmField
    var a = false
}

/** OptionalConverterFactory: a is its instance. */
class t_2 private constructor() : Converter.Factory() {
    companion object {
        @JvmField
        val a = t_2()
    }
}

/** The service proxy's invocation handler: every call is handed on to the real Retrofit's service. */
class L_2(private val retrofit: J6.d_2) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        val service = retrofit.create(method.declaringClass.takeIf { it.isInterface } ?: proxy.javaClass.interfaces[0])
        return method.invoke(service, *(args ?: emptyArray()))
    }
}
