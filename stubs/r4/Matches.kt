// Stand-in for obfuscated library code named only by app.bridge.ServiceBridge (a merged class whose app body
// only holds a WebView); plain holders, nothing runs.
package r4

/** A marker supertype. */
interface h_2

/** The iterator over a pattern's matches in a sequence. */
class g_2(owner: Any?, pattern: H1.n_2, sequence: CharSequence, start: Int) : Iterator<Any?> {
    override fun hasNext(): Boolean = false
    override fun next(): Any? = throw NoSuchElementException()
}
