/*
 * Shows a premium paywall with a two-page auto-sliding pager, a delayed close control and a
 * continue button that starts a billing flow for the loaded product. paywallState.selectedIndex
 * picks the branch: 0 (splash), 1 (onboarding) or 2 (home). Each branch sets the plan ID, the
 * close delay, the tracked events and the button text from the matching remote paywall config.
 * onCreate starts coroutines that collect purchases and price info. onPause stops the slide timer
 * and the countdown, and onResume restarts both. The screen language is the one stored in TinyDB,
 * applied in attachBaseContext.
 */
package qibla.compass.finddirection.hijricalendar.presentation.activities

import qibla.compass.finddirection.hijricalendar.R
import base.ActivityHost

import app.ui.binding.PagerBinding

import app.ads.manager.AppDataRepository

import app.ui.callbacks.PremiumClickListener
import app.ui.callbacks.ContentAdapter
import app.ui.callbacks.PlaybackTimer
import app.ui.callbacks.collectPurchases
import app.ui.callbacks.collectPriceInfo

import app.remote.config.SettingsViewModel

import compass.ClickHandler

import app.geo.Utils2
import app.geo.PermissionUtils

import compat.DisplayCutoutHelper

import app.events.BillingViewModel
import app.events.SharedState

import com.android.billingclient.api.ProductDetails

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import com.airbnb.lottie.LottieAnimationView
import com.belrivio.firebase.utils.TinyDB
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import qibla.compass.finddirection.hijricalendar.classes.PaywallRemoteConfig

class OldPremiumActivity : ActivityHost() {
    val paywallManager: BillingViewModel by viewModel()
    val remoteConfig: SettingsViewModel by viewModel()
    val paywallState: AppDataRepository = get()
    val tinyDB: TinyDB by inject()

    var binding: PagerBinding? = null
    val autoSlideHandler = Handler(Looper.getMainLooper())
    var autoSlideRunnable: Runnable? = null
    var selectedPlanId = ""
    var currentTheme = R.string.paywall_theme_default
    /**
     * Read as seconds by startCountdown. onResume starts a countdown whenever this is above zero,
     * including the starting 1000 if onCreate never changes it.
     */
    var crossDelaySeconds = 1000L
    var countDownTimer: CountDownTimer? = null

    var productDetails: ProductDetails? = null

    /** The selected plan's formatted price and its free trial in days, from the billing answer. */
    var selectedPlan: String? = null
    var trialDays = 0

    companion object {
        const val SOURCE_SPLASH = 0
    }

    fun exitToMain() {
        // When opened with this extra set, the screen only closes. MainActivity is started only
        // when this activity is the last one in its task, so closing never leaves an empty task.
        if (intent.getBooleanExtra("from_splash_inapp", false)) {
            finish()
            return
        }
        if (isTaskRoot) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (paywallState.selectedIndex == SOURCE_SPLASH) {
            // A null count passes the check below and is counted. For example, a stored counter of
            // 2 becomes 3 when the config value is 3 or is missing.
            val count = remoteConfig.getIapConfig()?.splashPaywall?.splash_home_paywall_discount_popup_display
            // -2, -1 and 0 do not count towards the discount popup sessions
            if (count != -2 && count != -1 && count != 0) {
                tinyDB.putInt("splashPaywallDialogSessionCounter", ((tinyDB.getInt("splashPaywallDialogSessionCounter"))) + 1)
            }
        }
        exitToMain()
    }

    fun getPaywallConfig(): PaywallRemoteConfig {
        return when (paywallState.selectedIndex) {
            1 -> paywallState.parsePaywallConfig("inapp_splash")
            else -> paywallState.parsePaywallConfig("inapp_others")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent, so the root's own layout params are ignored until
        // setContentView attaches it.
        val view = layoutInflater.inflate(R.layout.activity_old_premium, null, false)

        // Fails the same way a generated view binding does when a required child is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Lookups whose results are discarded still check that the layout has each required child,
        // so a changed layout fails here at startup.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.old_premium_linear_00a7) ?: missingView(R.id.old_premium_linear_00a7)
        val btnContinue = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btnContinue) ?: missingView(R.id.btnContinue)
        val closeButton = ViewBindings.findChildViewById<ImageView>(view, R.id.closeButton) ?: missingView(R.id.closeButton)
        // The root is passed twice to PagerBinding below.
        val rootLayout = view as ConstraintLayout
        ViewBindings.findChildViewById<ImageView>(view, R.id.old_premium_image_view_0185) ?: missingView(R.id.old_premium_image_view_0185)
        val overlayFrame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.overlayFrame) ?: missingView(R.id.overlayFrame)
        ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.old_premium_lottie_animation_view_0187) ?: missingView(R.id.old_premium_lottie_animation_view_0187)
        val indicator = ViewBindings.findChildViewById<DotsIndicator>(view, R.id.indicator) ?: missingView(R.id.indicator)
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager) ?: missingView(R.id.viewPager)
        ViewBindings.findChildViewById<View>(view, R.id.old_premium_view_03f7) ?: missingView(R.id.old_premium_view_03f7)
        ViewBindings.findChildViewById<View>(view, R.id.old_premium_view_03f8) ?: missingView(R.id.old_premium_view_03f8)
        ViewBindings.findChildViewById<TextView>(view, R.id.old_premium_text_view_0510) ?: missingView(R.id.old_premium_text_view_0510)
        ViewBindings.findChildViewById<TextView>(view, R.id.old_premium_text_view_0525) ?: missingView(R.id.old_premium_text_view_0525)
        val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.titleText) ?: missingView(R.id.titleText)

        binding = PagerBinding(rootLayout, btnContinue, closeButton, rootLayout, overlayFrame, indicator, viewPager, titleText)

        // Display cutout attributes exist only from Android P, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window?.attributes?.let { attrs ->
                DisplayCutoutHelper.applyTo(attrs)
            }
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        actionBar?.hide()

        // Sticky immersive mode hides the status and navigation bars. A swipe shows them only for
        // a moment.
        window?.decorView?.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LOW_PROFILE
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                )

        PermissionUtils.setupFullScreen(this)
        setContentView(binding?.root)
        remoteConfig.newFirebaseEvents.logFoEvent("fo_premium_screen_shown")
        // lifecycleScope cancels this collector when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) { collectPurchases(this@OldPremiumActivity) }
        startPaywallFlow()

        val pages = listOf(
            R.raw.premium_slide_1,
            R.raw.premium_slide_2
        )
        (binding?.recycler as? ViewPager2)?.adapter = ContentAdapter(this, pages)
        // Sets up the pager: the dots follow its pages, and each scroll writes the page position
        // into this activity's selectedIndex, not into paywallState.selectedIndex, which drives
        // the branches below.
        binding?.let { bindingData ->
            val pager = bindingData.recycler as ViewPager2
            val dotsIndicator = bindingData.dots as DotsIndicator
            dotsIndicator.attachTo(pager)

            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    selectedIndex = position
                }
            })
        }
        // Must run after the adapter is set, because scheduleAutoSlide returns early when the
        // pager has no adapter.
        scheduleAutoSlide()

        binding?.overlay?.clipToOutline = true
        trackEvent("_paywall_display")
        when (paywallState.selectedIndex) {
            SOURCE_SPLASH -> {
                Utils2.logErrorWithKey("CHECK_PAYWALL", "From Splash")
                // With no splash config, this branch sets no plan, no countdown and no button
                // text, so selectedPlanId stays empty.
                remoteConfig.getIapConfig()?.splashPaywall?.let { config ->
                    selectedPlanId = "weekly_splash_sub"
                    // A positive delay hides the close control behind a countdown. Otherwise the
                    // poster is passed to Utils2.show2 right away.
                    if (config.splash_home_paywall_screen_x_button_delay_sec > 0) {
                        crossDelaySeconds = config.splash_home_paywall_screen_x_button_delay_sec
                        startCountdown()
                    } else binding?.poster?.let { Utils2.show2(it) }
                    trackEvent("_paywall_weekly_selected")

                    // SharedState.active chooses both the plan ID and, through updateCtaText,
                    // whether the button offers a free trial or plain continue.
                    if (SharedState.active) {
                        Utils2.logErrorWithKey("CHECK_Premium", "getToggleEnableIDs")
                        if (paywallState.selectedIndex != 2) {
                            selectedPlanId = "weekly_splash_sub"
                        }
                        startPaywallFlow()

                    } else {
                        Utils2.logErrorWithKey("CHECK_Premium", "getToggleDisableIDs")
                        if (paywallState.selectedIndex != 2) {
                            selectedPlanId = "weekly_toggle_off_sub"
                        }
                        startPaywallFlow()
                    }
                    updateCtaText(SharedState.active, getPaywallConfig())
                }
            }
            // Onboarding branch. Its plan ID is assigned after the button text, and its close
            // delay comes from the "inapp_splash" config.
            1 -> {
                Utils2.logErrorWithKey("CHECK_PAYWALL", "From Onboarding")
                val config = getPaywallConfig()
                applyCrossDelay(config)
                trackEvent("_paywall_weekly_selected")

                updateCtaText(SharedState.active, config)
                selectedPlanId = "weekly_onboarding_sub"
            }
            // Home branch. It is the only one that uses a monthly plan, and trackEvent logs
            // nothing for it.
            2 -> {
                Utils2.logErrorWithKey("CHECK_PAYWALL", "From Home")
                val config = getPaywallConfig()
                currentTheme = R.string.paywall_theme_home
                applyCrossDelay(config)

                selectedPlanId = "monthly_main_sub"
                updateCtaText(SharedState.active, config)

            }
        }

        binding?.let { bindingData ->
            bindingData.poster.setOnClickListener(PremiumClickListener(this, 0))
            // The continue button buys the plan, and badgeTwo gets a click handler only when the
            // config enables full-screen clicks.
            bindingData.badgeOne.setOnClickListener(ClickHandler(0) { purchaseSelectedPlan() })

            if (getPaywallConfig().fullScreenClick) {

                bindingData.badgeTwo.setOnClickListener(PremiumClickListener(this, 1))
            }
        }
    }

    /**
     * A zero or negative delay stores 0, so that onResume shows the poster instead of starting a
     * countdown.
     */
    fun applyCrossDelay(config: PaywallRemoteConfig) {
        if (config.crossDelaySeconds > 0) {
            crossDelaySeconds = config.crossDelaySeconds
            startCountdown()
        } else {
            crossDelaySeconds = 0
            binding?.poster?.let { Utils2.show2(it) }
        }
    }

    /**
     * Button text comes from the config for the stored language. When the config has none, the
     * label follows active: for example, active true with no config text gives
     * start_free_trial_label.
     */
    fun updateCtaText(active: Boolean, config: PaywallRemoteConfig) {
        val currentLang = tinyDB.getString("Locale.Helper.Selected.Language", Locale.getDefault().language)
        (binding?.badgeOne as? TextView)?.text = config.ctaFor(currentLang, active) ?: getString(if (active) R.string.start_free_trial_label else R.string.continue_label)
    }

    /**
     * Each call launches a new collector, so repeated calls leave several running until the scope
     * ends.
     */
    fun startPaywallFlow() {
        lifecycleScope.launch(Dispatchers.Main) { collectPriceInfo(this@OldPremiumActivity) }
    }

    /**
     * Cancels any pending slide first, so at most one runnable waits at a time. Each run moves one
     * page and schedules the next one 3 seconds later. With two pages, item 1 wraps to (1 + 1) % 2
     * = 0.
     */
    fun scheduleAutoSlide() {
        cancelAutoSlide()
        val adapter = (binding?.recycler as? ViewPager2)?.adapter ?: return
        val pageCount = adapter.itemCount
        if (pageCount < 2) return
        autoSlideRunnable = Runnable {
            // Reads the binding again when it runs, because onDestroy may have set it to null
            // since the post.
            val pagerWidget = binding?.recycler as? ViewPager2 ?: return@Runnable
            val total = pagerWidget.adapter?.itemCount ?: return@Runnable
            if (total < 2) return@Runnable
            val next = (pagerWidget.currentItem + 1).rem(total)
            pagerWidget.currentItem = next
            scheduleAutoSlide()
        }
        autoSlideHandler.postDelayed(autoSlideRunnable!!, 3000L)
    }

    /**
     * Clearing the field as well keeps a later scheduleAutoSlide from removing a runnable that is
     * already gone.
     */
    fun cancelAutoSlide() {
        autoSlideRunnable?.let { autoSlideHandler.removeCallbacks(it) }
        autoSlideRunnable = null
    }

    /**
     * Prefixes the suffix with the source: "_paywall_display" from splash logs
     * "splash_paywall_display". Indexes other than 0 and 1 log nothing.
     */
    fun trackEvent(suffix: String) {
        when (paywallState.selectedIndex) {
            0 -> Utils2.logEvent("splash$suffix", "splash$suffix")
            1 -> Utils2.logEvent("onboarding$suffix", "onboarding$suffix")
            else -> {}
        }
    }

    /**
     * Does nothing while productDetails is null. The home source buys "monthly", and every other
     * source buys "weekly".
     */
    fun purchaseSelectedPlan() {
        trackEvent("_paywall_purchase_clicked")
        productDetails?.let { details ->
            val productId = if (paywallState.selectedIndex == 2) "monthly" else "weekly"
            paywallManager.launchBillingFlow(details, this, productId)
        }
    }

    /**
     * Cancels the previous timer, so only one countdown runs. A delay of 5 seconds gives 5 * 1000
     * = 5000 ms.
     */
    fun startCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null

        val totalMillis = crossDelaySeconds * 1000
        countDownTimer = PlaybackTimer(this, totalMillis).start()
    }

    var selectedIndex = 0

    /**
     * Stops the slide loop before dropping the binding, so no queued runnable runs against a
     * released view.
     */
    override fun onDestroy() {
        cancelAutoSlide()
        binding = null
        super.onDestroy()
    }

    /**
     * Stops both timers while the screen is hidden. onResume starts the countdown again from its
     * full length.
     */
    override fun onPause() {
        super.onPause()
        cancelAutoSlide()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Also runs right after onCreate, so any countdown started there is replaced at once by a
     * fresh one of the same length.
     */
    override fun onResume() {
        super.onResume()
        scheduleAutoSlide()
        if (crossDelaySeconds > 0) {
            startCountdown()
        } else {
            binding?.poster?.let { Utils2.show2(it) }
        }
    }

    /**
     * Overrides only the locale of the base context, using the stored language or the device
     * language. For example, a stored "ar" renders the screen's resources in Arabic.
     */
    override fun attachBaseContext(newBase: Context?) {
        val config = Configuration()
        val currentLang = tinyDB.getString("Locale.Helper.Selected.Language", Locale.getDefault().language)
        config.setLocale(Locale.forLanguageTag(currentLang))
        super.attachBaseContext(newBase?.createConfigurationContext(config))
    }

}
