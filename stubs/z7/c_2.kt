// Stand-in for obfuscated library code named only by app.bridge.ServiceBridge (a merged class whose app body
// only holds a WebView); plain holders, nothing runs.
package z7

/** The no-value marker; b its instance. */
class c_2 {
    companion object {
        @JvmField val b = Any()
    }
}
