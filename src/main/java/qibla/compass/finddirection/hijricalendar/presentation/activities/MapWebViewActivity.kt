/*
 * Loads a map search for mosques around a coordinate in a WebView. The coordinate comes from the
 * lat and lng intent extras or, when both are zero, from the repository's current city. onCreate
 * binds the views by hand, attaches click listeners to the action button and poster image, then
 * sets up the WebView with JavaScript, DOM storage, zoom and cache-first loading before loading
 * the URL. onDestroy releases the WebView after the superclass teardown.
 */
package qibla.compass.finddirection.hijricalendar.presentation.activities

import qibla.compass.finddirection.hijricalendar.R
import app.ui.binding.ChoiceBinding
import app.ui.callbacks.BackPressCallback
import app.ui.callbacks.BaseActivity
import app.ui.callbacks.GeolocationChromeClient
import app.ui.callbacks.DelegatingWebViewClient
import app.ui.callbacks.MapLinkClickListener
import app.ui.callbacks.MapWebAppInterface
import app.remote.config.SettingsViewModel
import android.view.View
import android.os.Build
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.belrivio.firebase.utils.TinyDB
import app.geo.PermissionUtils
import androidx.viewbinding.ViewBindings as ViewBindingUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import w9.AppLogger

/** The map page's views in the slots ChoiceBinding(root, icon, actionButton, loadingView, webView, 0) fills. */
val ChoiceBinding.icon: View get() = choiceOne
val ChoiceBinding.actionButton: View get() = choiceTwo
val ChoiceBinding.loadingView: View get() = choiceThree
/**
 * Unchecked cast: choiceFour must hold a WebView, which onCreate supplies.
 */
val ChoiceBinding.webView: WebView get() = choiceFour as WebView

class MapWebViewActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: ChoiceBinding
    val tinyDB: TinyDB by inject()
    val mode = "dir"

    var locationLoaded = false
    /**
     * Both at 0.0 means no location was given; onCreate then falls back to the current city.
     */
    var lat: Double = 0.0
    var lng: Double = 0.0

    var currentUrl: String = ""
    val viewModel: SettingsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PermissionUtils.applyEdgeToEdge(this)

        // Inflate the layout and look up every required child view
        val view = layoutInflater.inflate(R.layout.activity_location_picker_web, null, false)
        // Each lookup sets this first, so the exception names the first view that was absent.
        var missingId = 0
        binding = run {
            missingId = R.id.posterView
            val icon = ViewBindingUtils.findChildViewById<ImageView>(view, missingId) ?: return@run null
            missingId = R.id.actionButton
            val actionButton = ViewBindingUtils.findChildViewById<AppCompatButton>(view, missingId) ?: return@run null
            missingId = R.id.spacer
            val spacer = ViewBindingUtils.findChildViewById<View>(view, missingId) ?: return@run null
            // Unchecked cast: the layout root must be a ConstraintLayout.
            val root = view as ConstraintLayout
            missingId = R.id.main_text_view_04ad
            // These two views are only checked for presence and are not passed to the binding.
            ViewBindingUtils.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = R.id.language_full_view_04e3
            ViewBindingUtils.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run null
            missingId = R.id.webView
            val webView = ViewBindingUtils.findChildViewById<WebView>(view, missingId) ?: return@run null
            // The extension properties above read choiceOne to choiceFour, so icon, actionButton,
            // spacer and webView must stay in this order.
            ChoiceBinding(root, icon, actionButton, spacer, webView, 0)
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        setContentView(binding.root)

        // System-bar padding is applied only above API 34.
        if (Build.VERSION.SDK_INT > 34) {
            applySystemBarsPadding(binding.root)
        }
        // Missing extras default to 0.0, which triggers the city fallback below.
        intent?.let {
            lat = it.getDoubleExtra("lat", 0.0)
            lng = it.getDoubleExtra("lng", 0.0)
        }

        onBackPressedDispatcher.addCallback(
            this,
            BackPressCallback(this, 5)
        )
        // Example: an intent without extras gives 0.0 and 0.0, so the values come from
        // currentCity.value; if that is null too, the map is centred at 0,0.
        if (lat == 0.0 && lng == 0.0) {
            val cityModel = viewModel.dataRepo.currentCity.value
            if (cityModel != null) {
                val model = cityModel
                lat = model.latitude
                lng = model.longitude
            }
        }

        AppLogger.d("loca:" + lat + " + " + lng)

        // Both listeners share MapLinkClickListener and are told apart by indexes 0 and 1.
        binding.actionButton.setOnClickListener(
            MapLinkClickListener(
                this@MapWebViewActivity,
                0
            )
        )
        binding.icon.setOnClickListener(
            MapLinkClickListener(
                this@MapWebViewActivity,
                1
            )
        )


        tinyDB.getBoolean("inApp", false)

        // Zoom level 14 around the coordinate; example: lat 10.5 and lng 20.25 make the path end
        // in @10.5,20.25,14z.
        val url = "https://www.google.com/maps/search/mosque/@$lat,$lng,14z"

        binding.webView.apply {
            // false clears only the in-memory cache and keeps disk files, so
            // LOAD_CACHE_ELSE_NETWORK can still serve stored resources.
            clearCache(false)
            settings.apply {
                // Cached resources are used even when expired, and the network is used only when
                // nothing is cached.
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                domStorageEnabled = true
                databaseEnabled = true
                setRenderPriority(WebSettings.RenderPriority.HIGH)
                setSupportZoom(true)  // Enable zoom
                builtInZoomControls = true  // Enable built-in zoom controls
                // Pinch zoom stays on while the on-screen zoom buttons are hidden.
                displayZoomControls = false
                javaScriptEnabled = true
                loadWithOverviewMode = true
            }
            webChromeClient =
                GeolocationChromeClient(this@MapWebViewActivity)
            webViewClient = DelegatingWebViewClient(0, this@MapWebViewActivity)
            // Exposes MapWebAppInterface to page scripts under the name Android, which works only
            // because javaScriptEnabled is set above.
            addJavascriptInterface(MapWebAppInterface(this@MapWebViewActivity), "Android")
            loadUrl(url)
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the WebView's internal resources; no method may be called on it afterwards.
        binding.webView.destroy()
    }


}
