// Stand-in for Play Core's obfuscated log-message formatter that compass.ClickHandler's kind 17 body names.
package h4

object j_2 {
    @JvmStatic
    fun d(tag: String, format: String, args: Array<Any>): String = tag + ": " + String.format(format, *args)
}
