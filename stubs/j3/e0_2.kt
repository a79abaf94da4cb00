// Stand-in for obfuscated library code named only by app.bridge.ServiceBridge (a merged class whose app body
// only holds a WebView); plain holders, nothing runs.
package j3

/** A switch map over log levels. */
class e0_2 {
    companion object {
        @JvmField val a = IntArray(6)
    }
}
