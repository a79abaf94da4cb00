// Stand-in for Fotoapparat's firstAvailable and filtered selectors: not served; only what the merged classes name.
package selectors

object Selectors {
    fun firstOf(vararg selectors: Any?): Any? = selectors.firstOrNull()
    fun combine(first: Any?, second: Any?): Any? = first
}
