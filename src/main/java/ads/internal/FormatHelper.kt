package ads.internal

/** String building helpers the code calls (Kotlin's string-concatenation helpers under another name). */
object FormatHelper {
    @JvmStatic
    fun join(first: String, second: Any?): String = first + second
}
