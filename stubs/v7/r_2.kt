// Stand-in for obfuscated library code named only by app.bridge.ServiceBridge (a merged class whose app body
// only holds a WebView); plain holders, nothing runs.
package v7

/** A call continuation: M takes a response, b0 a failure. */
open class r_2 {
    open fun M(response: Any?) {}
    open fun b0(t: Throwable) {}
}
