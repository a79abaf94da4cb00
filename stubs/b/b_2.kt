// Stand-in for obfuscated library code named only by app.bridge.ServiceBridge (a merged class whose app body
// only holds a WebView); plain holders, nothing runs.
package b

/** Log levels: C gives a level's ordinal. */
class b_2 {
    companion object {
        @JvmStatic fun C(i: Int): Int = i

        /** A string builder started with the five parts. */
        @JvmStatic fun w(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder =
            StringBuilder().append(a).append(b).append(c).append(d).append(e)
    }
}
