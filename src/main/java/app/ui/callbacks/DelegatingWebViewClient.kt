package app.ui.callbacks

import ads.internal.AdUtils2
import ads_mobile_sdk.gx0
import android.graphics.Bitmap
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.net.http.SslError
import androidx.appcompat.widget.AppCompatButton
import app.bridge.ServiceBridge
import com.google.android.gms.internal.consent_sdk.l_2
import com.google.android.gms.internal.consent_sdk.n0_2
import com.google.android.gms.internal.consent_sdk.r_2
import java.util.Locale
import qibla.compass.finddirection.hijricalendar.presentation.activities.MapWebViewActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.actionButton
import qibla.compass.finddirection.hijricalendar.presentation.activities.loadingView

/**
 * Dispatches WebView callbacks by [mode]: mode 3 forwards to a wrapped client,
 * mode 4 serves the consent form, the other modes drive the map pages.
 */
class DelegatingWebViewClient(
    val mode: Int,
    val target: Any,
) : WebViewClient() {

    /**
     * Fixes mode 4, so every mode-4 branch can cast target to r_2.
     */
    constructor(consentForm: r_2) : this(4, consentForm)

    /**
     * Fixes mode 3, so the wrapped client receives the callbacks that this class forwards.
     */
    constructor(delegate: WebViewClient) : this(3, delegate)

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        return when (mode) {
            3 -> (target as WebViewClient).shouldInterceptRequest(view, url)
            else -> super.shouldInterceptRequest(view, url)
        }
    }

    /**
     * Handles the legacy error callback, which carries a numeric code, a description and a failing
     * URL instead of request and error objects.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        when (mode) {
            4 -> {
                val handler = (target as r_2).b
                val format = String.format(
                    Locale.US,
                    "WebResourceError(%s, %s): %s",
                    *arrayOf<Any?>(Integer.valueOf(errorCode), failingUrl, description)
                )
                (handler.listener as l_2).b(n0_2(2, format))
            }
            3 -> (target as WebViewClient).onReceivedError(view, errorCode, description, failingUrl)
            else -> super.onReceivedError(view, errorCode, description, failingUrl)
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        when (mode) {
            3 -> (target as WebViewClient).onReceivedError(view, request, error)
            // Sets locationLoaded to true and hides the spinner. onLoadResource resets the flag to
            // false on each resource load, and onPageFinished hides the spinner only while the
            // flag is false, so an error that arrives after the last resource load leaves the view
            // already hidden.
            0 -> {
                super.onReceivedError(view, request, error)
                (target as MapWebViewActivity).locationLoaded = true
                target.binding.loadingView.setVisibility(View.GONE)
            }
            else -> super.onReceivedError(view, request, error)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return when (mode) {
            // When handleOmidNativeUrl returns true, the URL is consumed: true is returned and the
            // wrapped client never sees it. Otherwise the wrapped client decides.
            3 -> if (!AdUtils2.handleOmidNativeUrl(url)) {
                (target as WebViewClient).shouldOverrideUrlLoading(view, url)
            } else {
                true
            }
            4 -> {
                val What = r_2.d
                if (url != null && url.startsWith("consent://")) {
                    (target as r_2).b.onConsentUrl(url)
                    true
                } else {
                    false
                }
            }
            else -> super.shouldOverrideUrlLoading(view, url)
        }
    }

    /**
     * Like the other single-branch overrides below, mode 3 forwards the call unchanged and every
     * other mode gets the WebViewClient default.
     */
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        when (mode) {
            3 -> (target as WebViewClient).doUpdateVisitedHistory(view, url, isReload)
            else -> super.doUpdateVisitedHistory(view, url, isReload)
        }
    }

    override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) {
        when (mode) {
            3 -> (target as WebViewClient).onFormResubmission(view, dontResend, resend)
            else -> super.onFormResubmission(view, dontResend, resend)
        }
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        when (mode) {
            3 -> (target as WebViewClient).onLoadResource(view, url)
            4 -> {
                val What = r_2.d
                if (url != null && url.startsWith("consent://")) {
                    (target as r_2).b.onConsentUrl(url)
                }
            }
            // Runs on every resource load, so each script is run again as the page adds content.
            // Each script hides the first element that carries the full class list, and it loads
            // into the ServiceBridge delegate's WebView rather than the view argument.
            1 -> {
                super.onLoadResource(view, url)
                ((target as ServiceBridge).delegate as WebView).loadUrl("javascript:(function() { document.getElementsByClassName('ml-searchbox-inner')[0].style.display = 'none'; })()")
                (target.delegate as WebView).loadUrl("javascript:(function() { document.getElementsByClassName('mapsLiteJsControlsMlfab__ml-fab-inner mapsLiteJsControlsMlfab__ml-button mapsLiteJsControlsMlfab__ml-button-my-location-fab mapsLiteJsControlsMlfab__ml-button-fab mapsLiteJsControlsMlfab__ml-fab-icon-mode')[0].style.display = 'none'; })()")
                (target.delegate as WebView).loadUrl("javascript:(function() { document.getElementsByClassName('mapsConsumerUiSubviewSectionLayout__section-layout mapsConsumerUiSubviewSectionLayout__section-layout-root')[0].style.display = 'none'; })()")
            }
            // Resetting locationLoaded here means the flag stays true only if onReceivedError
            // fired after the most recent resource load. The two scripts hide the first element
            // that matches each of two class lists.
            0 -> {
                super.onLoadResource(view, url)
                (target as MapWebViewActivity).locationLoaded = false
                view?.loadUrl("javascript:(function() { document.getElementsByClassName('ml-panes-directions-bottom-bar ml-panes-directions-bottom-bar-collapsed aRJbWD0ktxF__container')[0].style.display = 'none'; })()")
                view?.loadUrl("javascript:(function() { document.getElementsByClassName('ml-panes-directions-bottom-bar ml-panes-directions-bottom-bar-expanded aRJbWD0ktxF__container')[0].style.display = 'none'; })()")
            }
            else -> super.onLoadResource(view, url)
        }
    }

    /**
     * request!! throws NullPointerException on a null request in modes 3 and 2 and in the else
     * branch.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return when (mode) {
            3 -> if (!AdUtils2.handleOmidNativeUrl(request!!.url.toString())) {
                (target as WebViewClient).shouldOverrideUrlLoading(view, request)
            } else {
                true
            }
            // The URI goes to the a.a member of the gx0 target, and true stops the WebView from
            // navigating to it itself.
            2 -> {
                (target as gx0).a.a(request!!.url)
                true
            }
            // Modes 1 and 0 return true for every request, so a link tapped inside the page never
            // changes the loaded page.
            1 -> true
            0 -> true
            else -> {
                // This else branch covers mode 4 and any other unlisted mode, and both cast target
                // to r_2.
                val What = r_2.d
                if (request!!.url.toString().startsWith("consent://")) {
                    (target as r_2).b.onConsentUrl(request.url.toString())
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        when (mode) {
            3 -> (target as WebViewClient).onPageCommitVisible(view, url)
            else -> super.onPageCommitVisible(view, url)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when (mode) {
            3 -> (target as WebViewClient).onPageFinished(view, url)
            // Repeats the mode-1 hiding scripts once the page has loaded. The catch prints any
            // cast or loadUrl exception instead of letting it reach the WebView callback.
            1 -> {
                super.onPageFinished(view, url)
                try {
                    ((target as ServiceBridge).delegate as WebView).loadUrl("javascript:(function() { document.getElementsByClassName('ml-searchbox-inner')[0].style.display = 'none'; })()")
                    (target.delegate as WebView).loadUrl("javascript:(function() { document.getElementsByClassName('mapsLiteJsControlsMlfab__ml-fab-inner mapsLiteJsControlsMlfab__ml-button mapsLiteJsControlsMlfab__ml-button-my-location-fab mapsLiteJsControlsMlfab__ml-button-fab mapsLiteJsControlsMlfab__ml-fab-icon-mode')[0].style.display = 'none'; })()")
                    (target.delegate as WebView).loadUrl("javascript:(function() { document.getElementsByClassName('mapsConsumerUiSubviewSectionLayout__section-layout mapsConsumerUiSubviewSectionLayout__section-layout-root')[0].style.display = 'none'; })()")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            0 -> {
                super.onPageFinished(view, url)
                // Attaches click listeners to the .DVeyrd and .tCroyc elements if they exist. The
                // listeners call methods on a page object named Android, which is defined only
                // when the WebView has a JavaScript interface under that name.
                view?.loadUrl("javascript:(function() { const directionsElement = document.querySelector('.DVeyrd');if (directionsElement) {    directionsElement.addEventListener('click', function() {        Android.showToast('Directions clicked!');    });}const openAppElement = document.querySelector('.tCroyc');if (openAppElement) {    openAppElement.addEventListener('click', function() {        Android.printLog('Open app clicked!');    });}})()")
                // Hides the spinner only when no error has set the flag since the last resource
                // load, which is when onReceivedError has not already hidden it.
                if (!(target as MapWebViewActivity).locationLoaded) {
                    target.binding.loadingView.setVisibility(View.GONE)
                }
                // url!! throws on a null URL. The button is VISIBLE only when the URL contains the
                // activity's mode string, with case counting, and otherwise INVISIBLE, so it keeps
                // its layout space.
                if (url!!.contains(target.mode, false)) {
                    (target.binding.actionButton as AppCompatButton).setVisibility(View.VISIBLE)
                } else {
                    (target.binding.actionButton as AppCompatButton).setVisibility(View.INVISIBLE)
                }
                // Stores the URL after the visibility choice, so currentUrl always names the page
                // that finished last.
                target.currentUrl = url
            }
            4 -> {
                val holder = target as r_2
                // The c flag makes the log line appear only for the first finished page on this
                // r_2 holder; later reloads skip it.
                if (!holder.c) {
                    Log.d("UserMessagingPlatform", "Wall html loaded.")
                    holder.c = true
                }
            }
            else -> super.onPageFinished(view, url)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (mode) {
            3 -> (target as WebViewClient).onPageStarted(view, url, favicon)
            else -> super.onPageStarted(view, url, favicon)
        }
    }

    override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
        when (mode) {
            3 -> (target as WebViewClient).onReceivedClientCertRequest(view, request)
            else -> super.onReceivedClientCertRequest(view, request)
        }
    }

    override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
        when (mode) {
            3 -> (target as WebViewClient).onReceivedHttpAuthRequest(view, handler, host, realm)
            else -> super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        when (mode) {
            3 -> (target as WebViewClient).onReceivedHttpError(view, request, errorResponse)
            else -> super.onReceivedHttpError(view, request, errorResponse)
        }
    }

    override fun onReceivedLoginRequest(view: WebView?, realm: String?, account: String?, args: String?) {
        when (mode) {
            3 -> (target as WebViewClient).onReceivedLoginRequest(view, realm, account, args)
            else -> super.onReceivedLoginRequest(view, realm, account, args)
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        when (mode) {
            3 -> (target as WebViewClient).onReceivedSslError(view, handler, error)
            else -> super.onReceivedSslError(view, handler, error)
        }
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        return when (mode) {
            3 -> (target as WebViewClient).onRenderProcessGone(view, detail)
            // Returning true tells the WebView framework that the dead renderer was handled, so
            // the app process is not killed. True is returned even when view is null.
            4 -> {
                if (view != null) {
                    // detail!! throws if detail is null. The message states whether the renderer
                    // crashed or was stopped, together with its priority at exit.
                    val it = String.format(
                        "WebView render process %s. Renderer priority at exit: %s",
                        *arrayOf<Any?>(
                            if (detail!!.didCrash()) "crashed" else "was stopped by system",
                            detail.rendererPriorityAtExit()
                        )
                    )
                    Log.w("UserMessagingPlatform", it)
                    // The dead WebView is detached from its parent before destroy(), so the layout
                    // no longer holds a view that cannot render.
                    val remove = view.parent as ViewGroup?
                    remove?.removeView(view)
                    view.destroy()
                }
                true
            }
            else -> super.onRenderProcessGone(view, detail)
        }
    }

    override fun onSafeBrowsingHit(view: WebView?, request: WebResourceRequest?, threatType: Int, callback: SafeBrowsingResponse?) {
        when (mode) {
            3 -> (target as WebViewClient).onSafeBrowsingHit(view, request, threatType, callback)
            else -> super.onSafeBrowsingHit(view, request, threatType, callback)
        }
    }

    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        when (mode) {
            3 -> (target as WebViewClient).onScaleChanged(view, oldScale, newScale)
            else -> super.onScaleChanged(view, oldScale, newScale)
        }
    }

    override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) {
        when (mode) {
            3 -> (target as WebViewClient).onUnhandledKeyEvent(view, event)
            else -> super.onUnhandledKeyEvent(view, event)
        }
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        return when (mode) {
            3 -> (target as WebViewClient).shouldInterceptRequest(view, request)
            else -> super.shouldInterceptRequest(view, request)
        }
    }

    override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
        return when (mode) {
            3 -> (target as WebViewClient).shouldOverrideKeyEvent(view, event)
            else -> super.shouldOverrideKeyEvent(view, event)
        }
    }
}
