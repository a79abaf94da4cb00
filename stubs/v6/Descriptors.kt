// Stand-in for obfuscated library code named only by app.bridge.ServiceBridge (a merged class whose app body
// only holds a WebView); plain holders, nothing runs.
package v6

/** A property descriptor with its receivers (u, v) and whether it is a var (g). */
open class I_2 : s6.u_2() {
    @JvmField val u: Any? = null
    @JvmField val v: Any? = null
    @JvmField val g: Boolean = false
}

open class J_2 : s6.u_2()
open class K_2 : s6.u_2()
open class j_2 : s6.u_2()
