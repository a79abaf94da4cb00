// Stand-in for kotlin-reflect's obfuscated internals named by app.compass.ui.LambdaDispatcher (a merged class whose
// library bodies build reflection descriptors): not served; plain holders, nothing is resolved.
package h7

/** A Kotlin type: c produces its lazy part, y() gives its arguments. */
open class E_2 {
    @JvmField val c: Any? = null
    open fun y(): List<Any?> = emptyList()
}

/** A supertype; w0 substitutes it in a class's scope. */
open class g0_2 {
    open fun w0(scope: i7.f_2): Any? = null
}

/** A type projection: c() is a star, b() its type, a() its variance. */
open class W_2 {
    open fun c(): Boolean = true
    open fun b(): E_2 = E_2()
    open fun a(): Enum<*> = kotlin.reflect.KVariance.INVARIANT
}

/** A type substitutor. */
open class b0_2 {
    companion object {
        @JvmStatic
        fun d(type: Any?): b0_2? = null
    }
}
