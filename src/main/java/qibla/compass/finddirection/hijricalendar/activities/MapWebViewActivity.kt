/*
 * Shows a map search for mosques in a WebView, centred on coordinates passed as "lat" and "lng"
 * extras, or on the view model's stored place when both are zero. The saved language is applied in
 * attachBaseContext, before onCreate builds the layout. Back handling, both buttons and the
 * WebView clients are handed this activity. The WebView is destroyed in onDestroy.
 */
package qibla.compass.finddirection.hijricalendar.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.l0_2
import bh.ButtonClickListener
import bh.MapWebChromeClient
import bh.MapWebViewClient
import ch.RemoteConfigHolder
import e.BaseActivity
import ib.PrefsStore
import org.koin.androidx.viewmodel.ext.android.viewModel
import qibla.compass.finddirection.hijricalendar.databinding.ActivityLocationPickerWebBinding
import vh.Logs
import yc.enableEdgeToEdge
import java.util.Locale

class MapWebViewActivity : BaseActivity() {
    /**
     * Built on first use with no locking, so it must only be touched from one thread, the main one
     * here.
     */
    val tinyDb by lazy(LazyThreadSafetyMode.NONE) {
        PrefsStore(this)
    }
    lateinit var binding: ActivityLocationPickerWebBinding
    val viewModel: RemoteConfigHolder by viewModel()

    /**
     * The saved language is read here through a store built on the incoming context, before
     * onCreate, so it applies to this screen's resources; with nothing saved, the device language
     * is used.
     */
    override fun attachBaseContext(newBase: Context?) {
        val config = Configuration()
        config.setLocale(
            Locale.forLanguageTag(
                newBase?.let {
                    PrefsStore(it).getString("Locale.Helper.Selected.Language", Locale.getDefault().language)
                } ?: Locale.getDefault().language
            )
        )
        super.attachBaseContext(newBase?.createConfigurationContext(config))
    }

    val directionKey = "dir"
    private var title = ""
    var latitude = 0.0
    var longitude = 0.0
    var locationChecked = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        binding = ActivityLocationPickerWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Missing extras come back as 0.0, which the check below treats as no coordinates at all.
        intent?.apply {
            latitude = getDoubleExtra("lat", 0.0)
            longitude = getDoubleExtra("lng", 0.0)
        }

        onBackPressedDispatcher.addCallback(this, l0_2(this, 5))

        // Fall back to the last known place when no coordinates were passed
        if (latitude == 0.0 && longitude == 0.0) {
            // If the view model holds no place yet, both values stay 0.0 and the map opens at 0,0.
            val placeModel = viewModel.placeModel.value
            if (placeModel != null) {
                latitude = placeModel.latitude
                longitude = placeModel.longitude
            }
        }
        Logs.log()

        binding.btnNavigateToApp.setOnClickListener(ButtonClickListener(this, 0))
        binding.btnClose.setOnClickListener(ButtonClickListener(this, 1))

        tinyDb.getBoolean("inApp", false)

        // With latitude 21.5 and longitude 39.8, the address ends in "@21.5,39.8,14z", where 14z
        // sets the zoom.
        val url =
            "https://www.google.com/maps/search/mosque/@$latitude,$longitude,14z"
           binding.webView.clearCache(false)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.webChromeClient = MapWebChromeClient(this)
        binding.webView.webViewClient = MapWebViewClient(this, 0)
        binding.webView.loadUrl(url)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy; binding must have been set in onCreate, or this throws.
        binding.webView.destroy()

    }

}
