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

/** A function descriptor: f() its kind, k its dispatch receiver, M() its context receivers, S0 fills it. */
open class u_2 {
    @JvmField val k: ReceiverParameter? = null
    open fun f(): Any? = null
    open fun M(): List<ReceiverParameter> = emptyList()
    open fun S0(
        extensionReceiver: Any?, dispatchReceiver: Any?, contextReceivers: List<Any?>, typeParameters: List<Any?>,
        valueParameters: Any?, returnType: Any, modality: s6.y_2, visibility: Any?
    ): u_2 = this
}

/** A receiver parameter: c substitutes it. */
open class ReceiverParameter {
    open fun c(substitutor: h7.b0_2): Any? = null
}

/** A type alias: its source, N0()/O0() its types, l() its type parameters, f its visibility. */
open class TypeAliasParts {
    val source: Any? = null
    @JvmField val f: Any? = null
    open fun N0(): Any? = null
    open fun O0(): Any? = null
    open fun l(): List<Any?> = emptyList()
}

/** A type-alias constructor: E its storage, F its alias, h its return type, q0() its value parameters. */
open class P_2(
    @JvmField val E: g7.l_2,
    @JvmField val F: TypeAliasParts,
    val underlyingConstructor: j_2,
    val original: P_2?,
    val annotations: Any?,
    val kind: Any?,
    val source: Any?
) : u_2() {
    @JvmField val h: Any? = null
    open fun q0(): Any? = null
}

/** A class descriptor built in code. */
open class l_2(
    val containingDeclaration: s6.l_2,
    val name: Q6.f_2,
    val modality: s6.y_2,
    val kind: s6.g_2,
    val supertypes: List<Any?>,
    val storageManager: g7.l_2
) {
    open fun y(memberScope: Any?, constructors: Set<Any?>, primaryConstructor: Any?) {}
}
