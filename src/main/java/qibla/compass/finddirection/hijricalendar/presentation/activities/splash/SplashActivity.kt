package qibla.compass.finddirection.hijricalendar.presentation.activities.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ads.AdConfigManager
import app.ads.manager.AppDataRepository
import app.ads.manager.CallbackDispatcher
import app.events.BillingViewModel
import app.geo.AdUtils
import app.remote.config.SettingsViewModel
import app.runner.SwitchRunnable
import app.splash.phase.SplashFactory
import app.splash.phase.SplashStep
import app.splash.phase.collectInAppPurchases
import app.splash.phase.collectPremiumPurchases
import app.splash.phase.runConfigBackstop
import app.splash.phase.runNativeWatch
import app.splash.phase.runSplashLaunch
import app.ui.callbacks.BackPressCallback
import app.ui.callbacks.EdgeToEdgeActivity
import com.belrivio.firebase.utils.TinyDB
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import qibla.compass.finddirection.hijricalendar.databinding.ActivitySplashBinding
import qibla.compass.finddirection.hijricalendar.domain.models.FirebaseConstants
import qibla.compass.finddirection.hijricalendar.domain.models.FirebaseEvents
import qibla.compass.finddirection.hijricalendar.presentation.activities.LanguageFullActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity

/**
 * The launcher: waits for remote config (8 s backstop), reads the purchases, shows "Get started"
 * with the terms on the first run, the onboarding paywall when remote config asks for it, waits
 * for the splash interstitial, then opens the language screen on the first run and the main
 * screen after.
 */
class SplashActivity : EdgeToEdgeActivity() {

    /** Back is ignored while loading; on the "Get started" page and after it, back finishes. */
    enum class Stage { LOADING, GET_STARTED, PAYWALL }

    companion object {
        const val initMarker: Int = 0

        fun log(message: String) {
            Log.d("SplashFlow", message)
        }

        fun logStep(message: String) = log(message)
    }

    lateinit var binding: ActivitySplashBinding
    val appDataRepository by lazy(LazyThreadSafetyMode.NONE) { SplashFactory(this, 0).invoke() as AppDataRepository }
    val tinyDB by lazy(LazyThreadSafetyMode.NONE) { SplashFactory(this, 1).invoke() as TinyDB }
    val splashViewModel: SettingsViewModel by viewModel()
    val billingViewModel: BillingViewModel by viewModel()
    val lifecycleRegistry: Lifecycle get() = lifecycle
    lateinit var paywallLauncher: ActivityResultLauncher<Intent>

    var stage = Stage.LOADING
    var isConfigHandled = false
    var isGetStartedClicked = false
    var isInterstitialShowing = false
    var isInterstitialFailed = false
    var skipInterstitial = false
    var paywallClosed = false
    var hasNavigated = false

    fun binding() = binding
    fun requireBinding() = binding
    fun tinyDB() = tinyDB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applySystemBarsPadding(binding.root)
        paywallLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> CallbackDispatcher(0, this).h(result) }
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 9))
        // The install time is written only once, while the stored value is still 0.
        if (tinyDB.getLong("appfirstinstall", 0L) == 0L) {
            tinyDB.putLong("appfirstinstall", System.currentTimeMillis())
        }
        FirebaseEvents(tinyDB.getBoolean("open_first")).eventSplashScreenShown()
        Handler(Looper.getMainLooper()).post(SwitchRunnable(3, this))
        lifecycleScope.launch { runSplashLaunch(this@SplashActivity) }
    }

    /** Starts the purchase collectors, the remote-config fetch and its backstop. */
    fun startSplash() {
        log("start")
        binding.btnGetStarted.visibility = View.GONE
        binding.descriptionTermsConditionsPrivacyPolicy.visibility = View.GONE
        lifecycleScope.launch { collectInAppPurchases(billingViewModel, this@SplashActivity) }
        lifecycleScope.launch { collectPremiumPurchases(billingViewModel, this@SplashActivity) }
        appDataRepository.fetchRemoteConfig(this, {
            if (!isConfigHandled) {
                log("config fetched")
                isConfigHandled = true
                applyConfig()
                continueSplash()
            }
        }, { e -> log("config failed: " + e.message) })
        lifecycleScope.launch { runConfigBackstop(this@SplashActivity) }
    }

    /** Keeps the remote config's banner settings where the ads read them. */
    fun applyConfig() {
        splashViewModel.bannerConfigData.k(appDataRepository.getBannerConfig())
    }

    fun startLoading() {
        stage = Stage.LOADING
        binding.progress.visibility = View.VISIBLE
    }

    /**
     * First run: shows "Get started" and the terms until the button is tapped. After it: the
     * onboarding paywall when remote config shows it to an unpaid user, else the ad phase.
     */
    fun continueSplash() {
        if (hasNavigated || isFinishing) return
        val firstLaunch = SplashStep(this, 0).invoke() as Boolean
        if (firstLaunch && !isGetStartedClicked) {
            stage = Stage.GET_STARTED
            binding.progress.visibility = View.GONE
            binding.btnGetStarted.visibility = View.VISIBLE
            binding.descriptionTermsConditionsPrivacyPolicy.visibility = View.VISIBLE
            binding.btnGetStarted.setOnClickListener { SplashStep(this, 1).invoke() }
            binding.descriptionTermsConditionsPrivacyPolicy.setOnClickListener { SplashStep(this, 3).invoke() }
            return
        }
        val purchased = tinyDB.getBoolean("inApp", false) || tinyDB.getBoolean("is_ads_removed")
        if (firstLaunch && !purchased && appDataRepository.parsePaywallConfig(FirebaseConstants.INAPP_SPLASH).show) {
            stage = Stage.PAYWALL
            runNext(SplashStep(this, 8))
        } else {
            startNativePhase()
        }
    }

    /** Waits for the splash interstitial, then shows it or moves on. */
    fun startNativePhase() {
        lifecycleScope.launch { runNativeWatch(this@SplashActivity) }
    }

    fun showInterstitial() {
        isInterstitialShowing = true
        AdUtils.showInterstitialAndFinish(this, interstitialSlot(), null) {
            isInterstitialShowing = false
            navigateNext(true)
        }
    }

    /** The first-open slot until the splash has been shown once. */
    private fun interstitialSlot(): AdConfigManager {
        val firstOpen = tinyDB.getBoolean("splash_first_launch", !tinyDB.getBoolean("is_splash_shown", false))
        return if (firstOpen) AdConfigManager.FO_SPLASH_INTER_AD else AdConfigManager.SPLASH_INTER_AD
    }

    internal fun runNext(step: SplashStep) {
        step.invoke()
    }

    fun onSplashComplete() {
        navigateNext(false)
    }

    fun finishSplash(fromAd: Boolean) {
        log("finish, from ad: $fromAd")
        finish()
    }

    /**
     * Leaves the splash once: the language screen until a language has been chosen, the main
     * screen after.
     */
    fun navigateNext(fromAd: Boolean) {
        if (hasNavigated || isFinishing) return
        hasNavigated = true
        log("navigate, after ad: $fromAd")
        tinyDB.putBoolean("is_splash_shown", true)
        val next = if (tinyDB.getBoolean("FULL_LANG_SCREEN_CHECK", false)) MainActivity::class.java
        else LanguageFullActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }
}
