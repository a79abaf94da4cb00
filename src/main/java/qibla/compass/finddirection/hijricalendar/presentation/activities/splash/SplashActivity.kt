package qibla.compass.finddirection.hijricalendar.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.k0_2
import bh.NavigationRunnable
import bh.PremiumDialogListener
import bh.PremiumResultCallback
import bh.ValueObserver
import ch.RemoteConfigHolder
import com.bumptech.glide.Glide
import e.BaseActivity
import e3.InterstitialAdManager
import fc.NativeAdLoader
import i3.BillingListener
import i3.BillingProcessor
import i3.BillingTask
import ib.PrefsStore
import ih.PremiumDialog
import jh.AdRequest
import nh.AdUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.classes.BannerRemoteConfig
import qibla.compass.finddirection.hijricalendar.classes.RemoteModel
import qibla.compass.finddirection.hijricalendar.databinding.ActivitySplashBinding
import qibla.compass.finddirection.hijricalendar.utils.adUtilsPkg.openAds.AppOpenManager
import xc.NativeAd
import yc.enableEdgeToEdge
import z8.FragmentCleaner
import java.util.Locale

class SplashActivity : BaseActivity(), BillingListener {

    lateinit var binding: ActivitySplashBinding

    var handler: Handler? = null
    var interstitialAd: InterstitialAdManager? = null
    val adRequest: AdRequest by inject(mode = LazyThreadSafetyMode.NONE)
    val tinyDb by lazy(LazyThreadSafetyMode.NONE) {
        PrefsStore(this)
    }

    var nativeAd: NativeAd? = null
    var nativeLoaded = false
    var interstitialLoaded = false
    var isPremium = false
    var billingProcessor: BillingProcessor? = null
    val viewModel: RemoteConfigHolder by viewModel()
    var showingLanguageAd = false
    var languageAdLoaded = false
    var pausedAt: Long = 0L
    var delayMillis: Long = 3000L
    var skipNextResume = true

    /**
     * tinyDb is created on first use here, before onCreate, so the saved language applies to this
     * screen; with nothing saved, the device language is used.
     */
    override fun attachBaseContext(newBase: Context?) {
        val config = Configuration()
        config.setLocale(
            Locale.forLanguageTag(
                tinyDb.getString("Locale.Helper.Selected.Language", Locale.getDefault().language)
            )
        )
        super.attachBaseContext(newBase?.createConfigurationContext(config))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        interstitialAd = InterstitialAdManager("SplashInterstitial", adRequest)
        isPremium = tinyDb.getBoolean("inApp", false)
        // The install time is written only once, while the stored value is still 0.
        val firstInstallTime = tinyDb.preferences.getLong("appfirstinstall", 0L)
        if (firstInstallTime == 0L) {
            tinyDb.putLong("appfirstinstall", System.currentTimeMillis())
        }

        billingProcessor =
            BillingProcessor(applicationContext, getString(R.string.my_in_app_billingkey), this).apply { initialize() }

        val loadingColor = ContextCompat.getColor(this, R.color.txt_blue)
        binding.imgOverlay.setBackgroundColor(loadingColor)

        val progressColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
        binding.progress.setColor(progressColor)

        binding.tvQibla.text = getString(R.string.qible_direction)
        val qiblaTextColor = ContextCompat.getColor(this, R.color.gray3etowhite)
        binding.tvQibla.setTextColor(qiblaTextColor)

        val back = ContextCompat.getColor(this, R.color.whitetoblack)
        binding.splashCover.setBackgroundColor(back)


        // This runnable is not kept in handler, so onPause and onDestroy do not cancel it.
        Handler(Looper.getMainLooper()).postDelayed(NavigationRunnable(this, 0), 50L)


        viewModel.getAdRequest(this)
        binding.splashCover.visibility = View.GONE

        if (!isPremium && AdUtils.isOnline(this)) {
            viewModel.purchaseEvent.observe(this, ValueObserver(PremiumResultCallback(this, 0), 2))
        }
        val fullLangDone =
            tinyDb.getBoolean("FULL_LANG_SCREEN_CHECK", false)

        if (!fullLangDone) {
            val config: BannerRemoteConfig? = viewModel.getBannerConfig()
            val languageFullNative: RemoteModel? = config?.languageFull_Native
            // The language ad is skipped only when remote config explicitly hides it
            val languageAdHidden = languageFullNative != null && !languageFullNative.show
            // The language ad also needs a connection and no purchase; languageAdLoaded starts
            // false so splashNavigate waits for the load callback.
            if (!languageAdHidden && AdUtils.isOnline(this) && !tinyDb.getBoolean("inApp", false)) {
                showingLanguageAd = true
                languageAdLoaded = false
                NativeAdLoader.loadNativeAd(
                    this,
                    getString(R.string.native_langfull),
                    null,
                    false,
                    k0_2(this, 2)
                )
            } else {
                showingLanguageAd = false
            }
        } else {
            showingLanguageAd = false
        }

        Glide.with(this)
            .load(ContextCompat.getDrawable(this, R.drawable.img_pro_back))
            .into(binding.imgSplashBack)

        // Premium or offline users wait 3 s; others get 9 s so the ads have time to load.
        delayMillis = if (isPremium || !AdUtils.isOnline(this)) 3000L else 9000L
        scheduleNavigation(delayMillis)
    }

    /**
     * Drops any pending navigation first, so at most one delayed navigation is queued.
     */
    fun scheduleNavigation(delay: Long) {
        handler?.removeCallbacksAndMessages(null)
        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed(NavigationRunnable(this, 1), delay)
    }

    override fun onBillingInitialized() {}

    override fun onBillingError() {}

    override fun onBillingAvailable() {
        billingProcessor?.let { it.execute(BillingTask(it, this, 3)) }
    }

    override fun onProductPurchased(productId: String) {
        tinyDb.putBoolean("inApp", true)
        isPremium = true
        viewModel.premiumStatus.value = isPremium
        FragmentCleaner.clear(supportFragmentManager)
        recreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        billingProcessor?.release()
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    // Moves on once the interstitial (and the language ad, when it is shown) has loaded
    fun splashNavigate() {
        // Premium always proceeds. A null handler means the screen is paused or already moving on,
        // so a late ad callback does nothing.
        if (isPremium) {
        } else if (handler == null || (if (!tinyDb.getBoolean(
                    "FULL_LANG_SCREEN_CHECK",
                    false
                ) && showingLanguageAd
            ) (!interstitialLoaded || !languageAdLoaded) else !interstitialLoaded)
        ) {
            return
        }
        proceedToNext()
    }

    override fun onPause() {
        super.onPause()
        handler?.removeCallbacksAndMessages(null)
        handler = null
        // Records when the pause began so onResume can shorten the wait.
        pausedAt = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
        AppOpenManager.enabled = true
        // The first resume follows onCreate, which has already scheduled navigation.
        if (skipNextResume) {
            skipNextResume = false
            return
        }
        // For example, with a 9000 ms delay, 2000 ms away reschedules at 7000 ms; 8500 ms away
        // gives 500, which is raised to the 1000 ms minimum.
        val elapsed = System.currentTimeMillis() - pausedAt
        val remaining = delayMillis - elapsed
        scheduleNavigation(
            if (remaining > 1000L)
                remaining
            else 1000L
        )
    }

    fun proceedToNext() {
        // Clearing handler makes later splashNavigate calls return without navigating twice.
        handler?.removeCallbacksAndMessages(null)
        handler = null

        val nextStep = PremiumResultCallback(this, 1)
        val lastCheck = tinyDb.preferences.getLong("splashInAppCheckTime", 0L)
        val timeSince = System.currentTimeMillis() - lastCheck

        // Shows the premium dialog at most once per 24 h (86,400,000 ms); with no stored time it
        // shows on the first run.
        if (!isPremium && timeSince > 1 * 24 * 60 * 60 * 1000L) {
            val dialog = PremiumDialog()
            dialog.onResultListener = PremiumDialogListener(nextStep)
            // The time is saved before showing, so a dismissed dialog still waits a full day.
            tinyDb.putLong("splashInAppCheckTime", System.currentTimeMillis())
            dialog.show(supportFragmentManager, "premiumDialog")
            binding.splashCover.visibility = View.VISIBLE
        } else {
            // Without the dialog, the next step runs at once with true.
            nextStep.onResult(true)
        }
    }
}
