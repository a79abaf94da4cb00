// Stand-in for kotlin-reflect's obfuscated internals named by app.compass.ui.LambdaDispatcher (a merged class whose
// library bodies build reflection descriptors): not served; plain holders, nothing is resolved.
package i7

/** A type scope: a(type) resolves a type in it. */
open class f_2 {
    open fun a(type: l7.d_2): Any? = null
}

/** A class's supertypes, held lazily (e). */
open class i_2 {
    @JvmField val e: Lazy<List<h7.g0_2>?> = lazyOf(null)
}
