// Stand-in for the Google Mobile Ads SDK's obfuscated ad-response parsing internals (ads_mobile_sdk.*) that
// app.compass.ui.LambdaDispatcher kind 4 and 5 inline: trace names and traces, the parsed response and its
// failures, and the impression trackers' manager. Plain holders; nothing is parsed or sent.
package ads_mobile_sdk

/** Trace names. */
enum class fw0 { CUI_NAME_ADREQUEST_PARSERESPONSE, CUI_NAME_WEBVIEW_USER_AGENT, CUI_NAME_INIT_FIREBASE_ANALYTICS }

/** A trace: b records a throwable, a ends it with one; closing ends it. */
open class rg3 : AutoCloseable {
    open fun b(th: Throwable) {}
    open fun a(th: Throwable) {}
    override fun close() {}
}

/** Trace factory. */
object hh3 {
    @JvmStatic
    fun a(name: fw0, tags: List<Any?>, sampled: Boolean): rg3 = rg3()

    /** The current trace state (none). */
    @JvmStatic
    fun b(): TraceState = TraceState(null)
}

/** One parsed ad config. */
open class a2_2

/** The response's common data. */
open class xv

/** One parsed action. */
open class h13

/** The parsed response: ad configs, common data and actions. */
class j13(@JvmField val a: List<a2_2>, @JvmField val b: xv, @JvmField val c: List<h13>)

/** The SDK's own failure; the wrappers below are its kinds. */
open class mv0(cause: Throwable? = null) : Exception(cause)

/** A timeout. */
class uw0(cause: Throwable?) : mv0(cause)

/** A cancellation. */
class ou0(cause: Throwable?) : mv0(cause)

/** Any other failure. */
class tu0(cause: Throwable?) : mv0(cause)

/** An impression tracker: a() starts it, a(view) watches a view. */
open class q6_2 {
    open fun a() {}
    open fun a(view: android.view.View) {}
}

/** The trackers' manager: its trackers by key (e). */
open class gj1 {
    @JvmField val e: MutableMap<Any?, q6_2> = HashMap()
}

/** The one-shot task that follows the trackers' start. */
class ej1(val manager: gj1, val listener: Any?, val timer: java.util.Timer) : java.util.TimerTask() {
    override fun run() {
        timer.cancel()
    }
}
