// Stand-in for a library string helper (text.Strings in the merged code): joins parts.
package text

object Strings {
    @JvmStatic
    fun concat(vararg parts: String): String = parts.joinToString("")
}
