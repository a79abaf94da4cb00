// Stand-in for kotlin-reflect's obfuscated internals named by app.compass.ui.LambdaDispatcher (a merged class whose
// library bodies build reflection descriptors): not served; plain holders, nothing is resolved.
package N6

/** A name resolver. */
open class f_2
