// Stand-in for kotlin-reflect's obfuscated internals named by app.compass.ui.LambdaDispatcher (a merged class whose
// library bodies build reflection descriptors): not served; plain holders, nothing is resolved.
package L6

/** A function proto. */
open class Q_2

/** A property proto. */
open class t_2
