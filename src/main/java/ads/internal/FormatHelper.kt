package ads.internal

/** String building helpers the code calls (Kotlin's string-concatenation helpers under another name). */
object FormatHelper {
    @JvmStatic
    fun join(first: String, second: Any?): String = first + second

    /** A builder that starts with [first] followed by [second]. */
    @JvmStatic
    fun prefix(first: String, second: String): StringBuilder = StringBuilder().append(first).append(second)

    /** The builder's text followed by [value] and [suffix]. */
    @JvmStatic
    fun joinWithSuffix(builder: StringBuilder, value: Int, suffix: String): String =
        builder.append(value).append(suffix).toString()

    /** The builder's text followed by [separator] and [last]. */
    @JvmStatic
    fun joinWithSeparator(builder: StringBuilder, separator: String, last: String): String =
        builder.append(separator).append(last).toString()
}
