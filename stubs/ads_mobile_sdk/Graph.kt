// Stand-in for the Google Mobile Ads SDK's obfuscated internals (ads_mobile_sdk.*) that app code inlines:
// its component graph, providers and factories. Nothing is built; every load ends in no fill.
package ads_mobile_sdk

import java.util.concurrent.atomic.AtomicBoolean

/** A provider: get() gives what it holds. */
open class Provider(private val value: Any? = null) {
    open fun get(): Any? = value
}

/** Holder of the lazily built SDK component. */
class ComponentHolder {
    @JvmField var a: Any? = null
}

/** The SDK's entry: its component (a()), the holder it lives in (b) and the one-time WebView start flag (d). */
object ru0 {
    @JvmField val b = ComponentHolder()
    @JvmField val d = AtomicBoolean(false)

    @JvmStatic
    fun a(): Any = b.a ?: sb0().also { b.a = it }
}

/**
 * The SDK component, built for the application: its graph (c) and the providers of its task runner
 * (T2), init config (d) and request config store (a1).
 */
class sb0(
    val context: android.content.Context? = null,
    val application: android.app.Application? = null,
    val appReference: java.lang.ref.WeakReference<*>? = null
) {
    @JvmField val c = SdkGraph()
    @JvmField val T2 = Provider(rf1())
    @JvmField val d = Provider(i41())
    @JvmField val a1 = Provider(cu2())
}

/** The graph's providers, handed to the loader factories. */
class SdkGraph {
    @JvmField val v0 = Provider()
    @JvmField val g1 = Provider()
    @JvmField val h = Provider()
    @JvmField val u = Provider()
    @JvmField val a3 = Provider()
    @JvmField val t = Provider()
    @JvmField val G = Provider()
    @JvmField val d = Provider()
    @JvmField val e3 = Provider()
    @JvmField val b3 = Provider()
    @JvmField val f3 = Provider()
}

/** A load task that can end its load. The stand-in ends every load with no fill. */
interface NoFillTask {
    fun reportNoFill()
}

/** The SDK's task runner: runs a load task. */
class rf1 {
    fun a(task: Any?) {
        (task as? NoFillTask)?.reportNoFill()
    }
}

/** Initialization config holder. */
class i41 {
    @JvmField var a: Any? = null
}

/** Request configuration store: a holds the current request configuration (property b_3[0]). */
class cu2 {
    @JvmField val a = object : kotlin.properties.ReadWriteProperty<Any?, Any?> {
        private var value: Any? = null
        override fun getValue(thisRef: Any?, property: kotlin.reflect.KProperty<*>): Any? = value
        override fun setValue(thisRef: Any?, property: kotlin.reflect.KProperty<*>, value: Any?) {
            this.value = value
        }
    }

    var requestConfiguration: Any? by a

    companion object {
        @JvmField val b_3: Array<kotlin.reflect.KProperty<*>> = arrayOf(cu2::requestConfiguration)
    }
}

/**
 * The SDK's start (kind 1): the stand-in has nothing to start, so it reports at once that every
 * adapter is ready.
 */
class cf1(val initializer: Any?, val listener: Any?, val continuation: Any?, val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        (listener as? com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener)
            ?.onAdapterInitializationComplete(com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus())
        return Unit
    }
}

/** The SDK's WebView warm-up (kind 13): nothing to warm up in the stand-in. */
class nz(val context: Any?, val continuation: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

class nj0(private val factory: Any?) : Provider() {
    override fun get(): Any? = if (factory is Factory) factory.build() else factory
}

object ob1 {
    @JvmStatic
    fun a(value: Any?): Provider = Provider(value)
}

/** A factory nj0 builds on get(). */
open class Factory(private val product: () -> Any?) {
    fun build(): Any? = product()
}

class n90(val request: Any?)
class a3_2(val a: Any?, val b: Any?, val c: Any?)
class b_2(val provider: Any?, val kind: Int)
class dw(val a: Any?, val b: Any?, val kind: Int)
class np(val a: Any?, val b: Any?, val c: Any?, val d: Any?, val e: Any?, val f: Any?)

/** Full-screen (app open, rewarded) ad loader factory. */
class gq2(vararg deps: Any?) : Factory({ if (deps.last() == 4) xn2() else fq2() })

/** Native ad loader factory. */
class ym(vararg deps: Any?) : Factory({ on2() })

/** App open ad loader. */
class xn2

/** Rewarded ad loader. */
class fq2

/** Native ad loader. */
class on2

/** Ad formats. */
enum class av2 { BANNER, NATIVE, APP_OPEN, REWARDED, INTERSTITIAL }

/** Request error codes. */
enum class ae1 { INVALID_REQUEST }

/** A validation result: av0 is a failure (ev0) or a success (hv0). */
open class av0
class ev0(val message: String, val code: ae1) : av0()
class hv0(val value: Any?)

/** The SDK's logger. */
object xu0 {
    @JvmStatic
    fun c(message: String, throwable: Throwable?) {
    }

    @JvmStatic
    fun a(event: Any?) {
    }
}

/** Banner load task: the load component, the wrapped callback, the banner view and a listener. */
class nl(val component: Any?, val callback: Any?, val bannerAd: Any?, val listener: Any?) : NoFillTask {
    override fun reportNoFill() {
        (callback as? NoFillTask)?.reportNoFill()
    }
}

/** A loaded native ad: headline d, body f, call to action g, icon m, media content p. */
class bu1 {
    @JvmField var d: String? = null
    @JvmField var f: String? = null
    @JvmField var g: String? = null
    @JvmField var m: NativeImage? = null
    @JvmField var p: Any? = null
}

/** A native ad image: its drawable b. */
class NativeImage {
    @JvmField var b: android.graphics.drawable.Drawable? = null
}

/** A loaded rewarded ad: its show holder b_3. */
class dp {
    @JvmField val b_3 = RewardedShowHolder()
}

/** Shows a rewarded ad (a) with the event callback kept in its state (j().n). */
class RewardedShowHolder {
    private val state = RewardedShowState()
    fun j(): RewardedShowState = state
    fun a(activity: android.app.Activity) {}
}

class RewardedShowState {
    @JvmField var n: Any? = null
}
