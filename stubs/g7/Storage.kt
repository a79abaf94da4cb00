// Stand-in for obfuscated library code named only by app.bridge.ServiceBridge (a merged class whose app body
// only holds a WebView); plain holders, nothing runs.
package g7

/** A storage lock. */
interface n_2 {
    fun lock()
    fun unlock()
}

/** A storage manager; d is its default. */
class l_2 {
    companion object {
        @JvmField val d: Any? = null
    }
}
