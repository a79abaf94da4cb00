// Stand-in for kotlin-reflect's obfuscated internals named by app.compass.ui.LambdaDispatcher (a merged class whose
// library bodies build reflection descriptors): not served; plain holders, nothing is resolved.
// Two of the library's classes carry the decompiled name h9.a_2; the build's h9.a_2 is Koin's scope registry.
// These stand for the others: a definition's parameters producer (d) and the Java resolver context (the a_2 call).
package h9

/** A definition's parameters producer; the stand-in has none. */
val a_2.d: (() -> Any?)?
    get() = null

/** Java resolver context: its components (b_3), type-parameter resolver (c) and default qualifiers (d). */
class ResolverContext(@JvmField val b_3: Any?, @JvmField val c: Any?, @JvmField val d: Any?)

fun a_2(components: Any?, typeParameterResolver: Any?, qualifiers: Lazy<*>): ResolverContext =
    ResolverContext(components, typeParameterResolver, qualifiers)
