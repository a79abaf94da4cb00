/*
 * Four extension helpers wrap an event before passing it to a: three put an EventTarget into ge1,
 * each with its own fixed second argument, and one puts an EventPayload into eg1. fetchUserAgent
 * reads WebView's default user agent inside a trace and maps any failure to a specific exception
 * type. It then launches a g42-based block in the given scope and returns the agent string.
 */
package ad.nativeview

import ads_mobile_sdk.dt2
import ads_mobile_sdk.eg1
import ads_mobile_sdk.eq2
import ads_mobile_sdk.fq2
import ads_mobile_sdk.fw0
import ads_mobile_sdk.fw2
import ads_mobile_sdk.g42
import ads_mobile_sdk.ge1
import ads_mobile_sdk.hh3
import ads_mobile_sdk.ih1
import ads_mobile_sdk.im3
import ads_mobile_sdk.jp2
import ads_mobile_sdk.kh3
import ads_mobile_sdk.mv0
import ads_mobile_sdk.on2
import ads_mobile_sdk.ou0
import ads_mobile_sdk.s8_2
import ads_mobile_sdk.tu0
import ads_mobile_sdk.uh1
import ads_mobile_sdk.uw0
import ads_mobile_sdk.ux2
import ads_mobile_sdk.vg
import ads_mobile_sdk.xn2
import ads_mobile_sdk.zj
import android.webkit.WebSettings
import errors.PassThroughException
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import payload.EventPayload
import target.EventTarget

fun on2.reportEvent(event: EventPayload) {
    a(eg1(event))
}

fun fq2.sendFirstEvent(event: EventTarget) {
    a(ge1(event, fw2))
}

fun jp2.sendSecondEvent(event: EventTarget) {
    a(ge1(event, uh1))
}

fun xn2.sendThirdEvent(event: EventTarget) {
    a(ge1(event, vg))
}

suspend fun im3.fetchUserAgent(scope: CoroutineScope): String {
    // The lookup runs inside a trace; i is released however it ends.
    val defaultUserAgent = try {
        val rootTraceCreator = f
        val traceName = fw0.CUI_NAME_WEBVIEW_USER_AGENT
        val extras = kh3(eq2(), ih1(), dt2(), s8_2())
        // With no current hh3 value (a is null), a root trace is built from f; otherwise hh3.a
        // opens one, passing true.
        val trace = if (hh3.b().a == null) {
            ux2.a(rootTraceCreator, traceName, emptyList(), extras)
        } else {
            hh3.a(traceName, emptyList(), true)
        }
        // use closes the trace on both normal return and exception.
        trace.use {
            try {
                WebSettings.getDefaultUserAgent(this.a)
            } catch (e: Throwable) {
                // Every Throwable is first recorded through b; a PassThroughException is rethrown
                // unchanged before a is called.
                trace.b(e)
                if (e is PassThroughException) {
                    throw e
                }
                trace.a(e)
                // TimeoutCancellationException is a subclass of CancellationException, so it must
                // be tested first to become uw0 rather than ou0.
                when (e) {
                    is TimeoutCancellationException -> throw uw0(e)
                    is CancellationException -> throw ou0(e)
                    is mv0 -> throw e
                    else -> throw tu0(e)
                }
            }
        }
    } finally {
        i.b0()
    }
    @Suppress("UNCHECKED_CAST")
    val block = zj(g42(this, defaultUserAgent, null, 1), null) as suspend CoroutineScope.() -> Unit
    // launch does not wait, so the user agent is returned right away, possibly before the block
    // finishes.
    scope.launch(EmptyCoroutineContext, block = block)
    return defaultUserAgent
}
