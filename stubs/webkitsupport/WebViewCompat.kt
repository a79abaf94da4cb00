// Stand-in for androidx.webkit.WebViewCompat's obfuscated static field a, which the inlined start-up bodies touch
// (not in the served webkit's API): the library bodies import this name instead of the served class.
package webkitsupport

object WebViewCompat {
    @JvmField
    val a: Any? = null
}
