package text

/** Text built around a number for the paywall notes. */
object StringFormatUtils {

    /** prefix, separator, number, separator, suffix: buildText(3, "Try", " ", " ", "days") is "Try 3 days". */
    fun buildText(number: Int, prefix: String, before: String, after: String, suffix: String): String =
        prefix + before + number + after + suffix
}
