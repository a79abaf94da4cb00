// Stand-in for obfuscated library code named only by app.bridge.ServiceBridge (a merged class whose app body
// only holds a WebView); plain holders, nothing runs.
package m6

/** A class container: d() its constructors, e(name) its functions of that name. */
open class E_2 {
    open fun d(): Collection<s6.u_2> = emptyList()
    open fun e(name: Q6.f_2): Collection<s6.u_2> = emptyList()
}

/** Property references built for a descriptor in a container. */
class G_2(container: E_2, descriptor: Any?) {
    /** The function's container (f) and JVM signature (g). */
    @JvmField val f: E_2 = container
    @JvmField val g: String = ""
}
class I_2(container: E_2, descriptor: Any?)
class K_2(container: E_2, descriptor: Any?)
class M_2(container: E_2, descriptor: Any?)
class Y_2(container: E_2, descriptor: Any?)
class b0_2(container: E_2, descriptor: Any?)
class e0_2(container: E_2, descriptor: Any?)

/** A KType built over a Kotlin type (a), with an optional Java type producer. */
class o0_2(@JvmField val a: h7.E_2, val computeJavaType: (() -> Any?)?) : kotlin.reflect.KType {
    override val classifier: kotlin.reflect.KClassifier? get() = null
    override val arguments: List<kotlin.reflect.KTypeProjection> get() = emptyList()
    override val isMarkedNullable: Boolean get() = false
    override val annotations: List<Annotation> get() = emptyList()
}

/** The type's parameterized Java types. */
class n0_2(val type: o0_2, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}

/** One argument's Java type. */
class m0_2(val type: o0_2, val index: Int, val parameterizedTypes: Lazy<*>) : () -> Any? {
    override fun invoke(): Any? = null
}

/** JVM signatures: c(descriptor) maps a function to its signature (c()). */
object x0_2 {
    @JvmStatic
    fun c(descriptor: s6.u_2): Signature = Signature("")

    class Signature(private val text: String) {
        fun c(): String = text
    }
}

/** Descriptor rendering for messages. */
object b_2 {
    @JvmField val q: (s6.u_2) -> CharSequence = { it.toString() }
}
