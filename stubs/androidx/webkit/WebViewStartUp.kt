// Stand-in for the androidx.webkit 1.14 start-up API that the served webkit 1.12.1 lacks: WebViewStartUpConfig,
// WebViewStartUpResult and WebViewCompat's WebViewStartUpCallback (top level here). Drop it if webkit is bumped to 1.14+.
package androidx.webkit

interface WebViewStartUpResult

open class WebViewStartUpConfig {
    open fun shouldRunUiThreadStartUpTasks(): Boolean = false
}

interface WebViewStartUpCallback {
    fun onSuccess(result: WebViewStartUpResult)
}
