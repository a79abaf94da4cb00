// Stand-in for Kotlin's substringAfterLast as the merged code calls it: not served; only what the merged classes name.
package text

object StringUtils {
    fun substringAfterLast(delimiter: Char, text: String, missing: String): String = text.substringAfterLast(delimiter, missing)
}
