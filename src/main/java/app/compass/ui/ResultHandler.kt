/*
 * Receives a loaded result as Any? and applies it to the HomeFragment according to the integer
 * mode. Depending on the mode, it refreshes views, hides premium promotion once a purchase is
 * reported, loads a mosque search map into a lazily created WebView, or stores verses and lays
 * them out. Each branch first casts result to the type its source delivers, so a handler must be
 * paired with the matching source or the cast throws. Every branch returns Unit, fitting the
 * (Any?) -> Any callback type.
 */
package app.compass.ui

import android.os.Build
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import kotlinx.coroutines.launch
import app.bridge.ServiceBridge
import qibla.compass.finddirection.hijricalendar.classes.IAPRemoteConfig as AzanPair
import app.geo.Utils
import app.ui.callbacks.DelegatingWebViewClient
import com.google.android.gms.maps.model.LatLng
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.worker.CitiesData

class ResultHandler(
    val fragment: HomeFragment,
    val mode: Int
) : (Any?) -> Any {

    override fun invoke(result: Any?): Any {
        val fragment = this.fragment
        when (mode) {
            0 -> {
                // The cast only checks the type. The value is not used, and setupViews reads its
                // data from the fragment.
                result as AzanPair
                fragment.setupViews()
                return Unit
            }
            1 -> {
                val isPurchased = result as Boolean
                Utils.logErrorWithKey("CHECK_HOME_PREMIUM", "Purchased - $isPurchased")
                // Mode 1 logs and updates ads. Mode 2 also hides the promo, divider and header
                // after a purchase, and mode 3 hides them without touching ads.
                fragment.updateAdVisibility(isPurchased)
                return Unit
            }
            2 -> {
                val isPurchased = result as Boolean
                fragment.updateAdVisibility(isPurchased)
                if (isPurchased) {
                    val binding = fragment.binding
                    if (binding != null) {
                        // Each of these views is optional in the binding, so the safe call skips
                        // any that the layout lacks. A false result leaves all three as they were.
                        binding.promoLayout?.visibility = View.GONE
                    }
                    val binding2 = fragment.binding
                    if (binding2 != null) {
                        binding2.dividerMiddle?.visibility = View.GONE
                    }
                    val binding3 = fragment.binding
                    if (binding3 != null) {
                        binding3.headerLayout?.visibility = View.GONE
                    }
                }
                return Unit
            }
            3 -> {
                val isPurchased = result as Boolean
                if (isPurchased) {
                    val binding = fragment.binding
                    if (binding != null) {
                        binding.promoLayout?.visibility = View.GONE
                    }
                    val binding2 = fragment.binding
                    if (binding2 != null) {
                        binding2.dividerMiddle?.visibility = View.GONE
                    }
                    val binding3 = fragment.binding
                    if (binding3 != null) {
                        binding3.headerLayout?.visibility = View.GONE
                    }
                }
                return Unit
            }
            4 -> {
                val data = result as CitiesData?
                val location = if (data == null) {
                    null
                } else {
                    LatLng(data.latitude, data.longitude)
                }
                val url = if (location == null) {
                    "https://www.google.com/maps/search/mosque"
                } else {
                    "https://www.google.com/maps/search/mosque/@${location.latitude},${location.longitude},12z"
                }
                // The WebView is created once and cached on the fragment; later calls reuse it and
                // only reapply settings and reload.
                var webView = fragment.webView
                if (webView == null) {
                    val binding4 = fragment.binding
                    if (binding4 == null) {
                        webView = null
                    } else {
                        try {
                            val stub = binding4.placeholderStub
                            // A ViewStub loses its parent once inflated, so a null parent means an
                            // earlier inflation. In that case the WebView is looked up by id in
                            // the root layout instead.
                            var inflated: View? = if (stub.parent == null) null else stub.inflate()
                            if (inflated == null) {
                                val found: View = binding4.rootLayout.findViewById(R.id.webview_mosque)
                                inflated = found
                            }
                            webView = inflated as? WebView
                            fragment.webView = webView
                        } catch (e: Exception) {
                            e.printStackTrace()
                            webView = binding4.rootLayout.findViewById<View?>(R.id.webview_mosque) as? WebView
                            fragment.webView = webView
                        }
                    }
                }
                if (webView != null) {
                    webView.clearCache(false)
                    // 1 is LOAD_CACHE_ELSE_NETWORK: cached resources are used when present, even
                    // if stale, and the network otherwise. clearCache(false) above keeps disk
                    // files.
                    webView.settings.cacheMode = 1
                    webView.settings.domStorageEnabled = true
                    webView.settings.databaseEnabled = true
                    webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
                    webView.settings.setSupportZoom(true)
                    webView.settings.setBuiltInZoomControls(true)
                    webView.settings.setDisplayZoomControls(false)
                    webView.settings.javaScriptEnabled = true
                    webView.settings.setLoadWithOverviewMode(true)
                    val bridge = ServiceBridge(webView)
                    if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                        val context = webView.context
                        // Force dark rendering while the system is in night mode
                        if (context != null && (context.resources.configuration.uiMode and 48) == 32) {
                            val settings = webView.settings
                            // androidx.webkit's setForceDark: the framework API where there is one, else the
                            // WebView's own; it throws when neither supports force dark.
                            @Suppress("DEPRECATION")
                            WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_ON)
                        }
                    }
                    // Client and settings are set before loadUrl so the first page load already
                    // uses them.
                    webView.webViewClient = DelegatingWebViewClient(1, bridge)
                    webView.loadUrl(url)
                }
                return Unit
            }
            else -> {
                // The cast to List<NewVerseModel> is unchecked, so elements are not verified here.
                // A wrong element type fails only when an element is read as a verse.
                val list = result as List<*>
                @Suppress("UNCHECKED_CAST")
                fragment.viewModel.items = list as List<app.hadith.NewVerseModel>
                // The list is stored on the view model before the coroutine starts. The layout
                // work runs in the fragment's lifecycleScope, so it is cancelled when the fragment
                // is destroyed.
                fragment.lifecycleScope.launch { fragment.setupVerseBlock(list) }
                return Unit
            }
        }
    }
}
