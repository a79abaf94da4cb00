// Stand-in for kotlin-reflect's obfuscated internals named by app.compass.ui.LambdaDispatcher (a merged class whose
// library bodies build reflection descriptors): not served; plain holders, nothing is resolved.
package F6

/** A lazy Java class descriptor: its context (j), Java class (h) and containing declaration (j_4()). */
open class j_2(
    @JvmField val j: h9.ResolverContext,
    private val containingDeclaration: Any?,
    @JvmField val h: Any?,
    val additionalSupertypeClassDescriptor: s6.f_2?
) {
    fun j_4(): Any? = containingDeclaration
}
