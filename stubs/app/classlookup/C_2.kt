// Stand-in for kotlin-reflect's obfuscated internals named by app.compass.ui.LambdaDispatcher (a merged class whose
// library bodies build reflection descriptors): not served; plain holders, nothing is resolved.
package app.classlookup

/** Deserialization components of a class lookup: a holds the deserializer (a) and the name resolver (b). */
class C_2 {
    @JvmField val a = ComponentPair(null, null)
}

/** Two components. */
class ComponentPair(@JvmField val a: Any?, @JvmField val b: Any?)
