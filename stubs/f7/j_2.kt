// Stand-in for kotlin-reflect's obfuscated internals named by app.compass.ui.LambdaDispatcher (a merged class whose
// library bodies build reflection descriptors): not served; plain holders, nothing is resolved.
package f7

/** A deserialized class: l holds the components (a), w its container. */
class j_2 {
    @JvmField val l = app.classlookup.ComponentPair(null, null)
    @JvmField val w: Any? = null
}
