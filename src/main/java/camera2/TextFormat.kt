/*
 * Builds tab-indented text lines ending in the system line separator.
 */
package camera2

/**
 * Text formatting helpers.
 */
object TextFormat {
    val LINE_SEPARATOR: String = System.getProperty("line.separator")
    fun indentLine(`object`: Any?): String {
        // A null object prints as the text null.
        return "\t\t" + (`object` ?: "null") + LINE_SEPARATOR
    }

    fun Set<*>.indentLines(): String {
        // The list's own toString wraps the items in brackets, giving [⏎\t\ta] plus a separator
        // for {a}.
        return map { LINE_SEPARATOR + "\t\t" + it }.toString() + LINE_SEPARATOR
    }
}
