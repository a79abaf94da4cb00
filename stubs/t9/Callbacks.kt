// Stand-in for obfuscated library code named only by app.bridge.ServiceBridge (a merged class whose app body
// only holds a WebView); plain holders, nothing runs.
package t9

/** Call. */
interface c_2

/** Response. */
open class K_2

/** Callback: m the response, s the failure. */
interface f_2 {
    fun m(call: c_2, response: K_2)
    fun s(call: c_2, t: Throwable)
}
