// Stand-in for obfuscated library code named only by app.bridge.ServiceBridge (a merged class whose app body
// only holds a WebView); plain holders, nothing runs.
package a8

/** A declaration visitor over property descriptors; a visit its implementer does not take does nothing. */
interface b_2 {
    fun H(descriptor: s6.u_2, data: Any?): Any = Unit
    fun c(descriptor: v6.K_2, data: Any?): Any = Unit
    fun j(descriptor: v6.j_2, data: Any?): Any = Unit
    fun k(descriptor: v6.I_2, data: Any?): Any = Unit
    fun w(descriptor: v6.J_2, data: Any?): Any = Unit
}
