// Stand-in for kotlin-reflect's obfuscated internals named by app.compass.ui.LambdaDispatcher (a merged class whose
// library bodies build reflection descriptors): not served; plain holders, nothing is resolved.
package n6

/** An annotation argument's text: "name=value". */
object f_2 {
    @JvmField val i: (Map.Entry<String, Any>) -> CharSequence = { it.key + "=" + it.value }
}

/** A merged lambda over built-ins; kind 3 gives the settings. */
class e_2(val kind: Int, val target: Any?) : () -> Any? {
    override fun invoke(): Any? = null
}
