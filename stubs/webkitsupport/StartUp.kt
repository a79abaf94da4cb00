// Stand-in for androidx.webkit's start-up internals under decompiled names: the WebView provider's start-up entry
// (AppContainer.instance.startUpWebView) and the start-up feature flag (CompassHintDialog.startUpFeature). Not supported.
package webkitsupport

import androidx.webkit.WebViewStartUpCallback
import androidx.webkit.WebViewStartUpConfig

class AppContainer {
    fun startUpWebView(config: WebViewStartUpConfig, callback: WebViewStartUpCallback) {}

    companion object {
        @JvmField
        val instance = AppContainer()
    }
}

class StartUpFeature {
    fun isSupported(): Boolean = false
}

object CompassHintDialog {
    @JvmField
    val startUpFeature = StartUpFeature()
}
