// Stand-in for the ads SDK's obfuscated tracing, flag and error types named by androidx.lifecycle.b0_2: not served; only what the merged classes name.
package ads_mobile_sdk

import android.content.Context
import java.io.Closeable

class ns
class xt
class au2(@JvmField val t: Any?)

/** A component provider; get() hands back what it holds. */
class ProviderRef(private val held: Any?) {
    fun get(): Any? = held
}

class ComponentProviders(@JvmField val e: Lazy<Any?>, @JvmField val b: ProviderRef, @JvmField val c: ProviderRef)

class u11(@JvmField val a: ComponentProviders, @JvmField val b: Any?, @JvmField val c: Any?)

/** Flag store: a(key, default, source) answers the default. */
open class FlagStore {
    fun a(key: String, defaultValue: Any?, source: Any?): Any? = defaultValue
    open fun N(): String = "com.google.firebase.analytics.FirebaseAnalytics"
}

class yq3(@JvmField val c: FlagStore)

class bn0(@JvmField val a: Context, @JvmField val c: Any?, @JvmField val d: FlagStore)


class eq2
class ih1
class dt2
class s8_2
class kh3(val a: Any?, val b: Any?, val c: Any?, val d: Any?)

class TraceState(@JvmField val a: Any?)


object ux2 {
    @JvmStatic fun a(tracer: Any?, name: fw0, parent: List<Any?>, options: kh3): rg3 = rg3()
}

object xh3 {
    @JvmStatic fun a(message: String, e: Throwable, level: Int) {}
    @JvmStatic fun a(sdk: av0, flag: Boolean) {}
}

