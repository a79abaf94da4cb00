/*
 * Runs a full-screen subscription paywall with weekly, monthly and yearly options in one of two
 * modes, SPLASH_MODE or ONBOARDING_MODE, read from the shared PaywallViewModel. onCreate looks up
 * and checks the layout views and builds the binding. It then applies the remote IAP config for
 * the current mode: close-button delay, visible plan option, highlighted plan, trial toggle and
 * CTA text. loadProductDetails asks the view model for three products under the current
 * subscription IDs and stores their prices, periods and discounts in fields, which the select*Plan
 * methods copy into the views. The trial switch swaps the ID set and reloads, and the CTA button
 * tags the purchase and starts the billing flow for selectedPlan.
 */
package qibla.compass.finddirection.hijricalendar.presentation.activities

import qibla.compass.finddirection.hijricalendar.R
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.adapty.Adapty
import com.android.billingclient.api.ProductDetails
import com.belrivio.firebase.utils.TinyDB
import databinding.FreeTrialBinding
import db.AnalyticsHelper
import db.RemoteFlags
import extensions.ViewExtensions
import injection.ComponentRegistry
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import paywall.PaywallViewModel
import text.StringFormatUtils
import app.geo.PermissionUtils as ActivityHelper
import utils.AnalyticsLogger
import app.billing.PaywallState

/**
 * Product data arrives asynchronously and waits in fields until a select*Plan call renders it. All
 * view access goes through the nullable _binding with safe calls, so calls made after onDestroy
 * touch no views.
 */
class PremiumComparisonActivity : AppCompatActivity() {

    /**
     * Resolved eagerly when the activity object is constructed, unlike the lazy dependencies
     * below. Every mode decision in this class reads viewModel.paywallType.
     */
    private val viewModel: PaywallViewModel =
        ComponentRegistry.from(this).container.rootScope()
            .resolve(null, PaywallViewModel::class, null) as PaywallViewModel

    /**
     * Resolved on first use, which is attachBaseContext, earlier than onCreate. It also stores the
     * splash session counter that onBackPressed increments.
     */
    private val tinyDb: TinyDB by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ComponentRegistry.from(this).container.rootScope()
            .resolve(null, TinyDB::class, null) as TinyDB
    }

    /**
     * Supplies the per-mode paywall settings through getIapConfig() and the newFirebaseEvents
     * logger. It is resolved on first use without locking.
     */
    private val remoteConfig: PaywallState by lazy(LazyThreadSafetyMode.NONE) {
        ComponentRegistry.from(this).container.rootScope()
            .resolve(null, PaywallState::class, null) as PaywallState
    }

    val premiumManager: AnalyticsHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ComponentRegistry.from(this).container.rootScope()
            .resolve(null, AnalyticsHelper::class, null) as AnalyticsHelper
    }

    /**
     * The plan the CTA button buys: "Weekly", "Monthly" or "Yearly", capitalised unlike the
     * lowercase config values in highlightedPlan. It starts as "Yearly", so a purchase target
     * exists even when no select*Plan call runs.
     */
    private var selectedPlan = "Yearly"
    /**
     * Product details for each plan, null until loadProductDetails receives that product. The CTA
     * handler starts no purchase for a plan whose details are still null.
     */
    private var weeklyProductDetails: ProductDetails? = null
    private var monthlyProductDetails: ProductDetails? = null
    private var yearlyProductDetails: ProductDetails? = null
    /**
     * Display prices and period lengths copied from the products. The select*Plan methods render
     * them as they stand, so a null price or a zero period is shown until a load completes and a
     * plan is selected again.
     */
    private var weeklyPrice: String? = null
    private var monthlyPrice: String? = null
    private var yearlyPrice: String? = null
    private var weeklyPeriod = 0
    private var monthlyPeriod = 0
    private var yearlyPeriod = 0
    /**
     * Savings percentages from calcDiscount, shown by selectMonthlyPlan and selectYearlyPlan; the
     * weekly plan shows none.
     */
    private var monthlyDiscountPercent = 0
    private var yearlyDiscountPercent = 0
    /**
     * Close-button countdown state. totalTime and remainingTime are in seconds, since
     * startCountdown multiplies by 1000. remainingTime is updated on each tick so onResume can
     * restart from where onPause stopped.
     */
    private var countDownTimer: CountDownTimer? = null
    private var totalTime: Long = 1000
    private var remainingTime: Long = 1000
    /**
     * Remote CTA text kept so the trial toggle listener can put it back on the button when the
     * toggle changes.
     */
    private var ctaButtonText: String = "Start Free Trial"
    /**
     * Lowercase plan key from the remote config; "weekly", "monthly" and "annual" are the values
     * that select a plan.
     */
    private var highlightedPlan: String = ""

    // Dynamic Subscription IDs
    private var weeklySubId = ""
    /**
     * The three IDs passed to viewModel.loadProducts. They start empty and are replaced by the
     * splash, onboarding or toggle-off set.
     */
    private var monthlySubId = ""
    private var annualSubId = ""

    // ViewBinding
    private var _binding: FreeTrialBinding? = null

    /**
     * Compared against viewModel.paywallType. Any other value matches neither mode, so
     * mode-specific setup and event logging are skipped.
     */
    companion object {
        const val SPLASH_MODE = 0
        const val ONBOARDING_MODE = 1
    }

    /**
     * Wraps the base context in a configuration that carries only a locale. The locale comes from
     * the language tag stored under "Locale.Helper.Selected.Language", falling back to the device
     * language, so resources resolve in the chosen language. A null newBase passes null on to
     * super.
     */
    override fun attachBaseContext(newBase: Context?) {
        val config = Configuration()

        val selectedLanguage = tinyDb.getString(
            "Locale.Helper.Selected.Language",
            Locale.getDefault().language
        )

        val locale = Locale.forLanguageTag(selectedLanguage)
        config.setLocale(locale)
        super.attachBaseContext(newBase?.createConfigurationContext(config))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (viewModel.paywallType == SPLASH_MODE) {
            // Because && binds tighter than ||, the check below reads as "null, or outside {-2,
            // -1, 0}". A missing config therefore also counts the session; for example, 3
            // increments the counter and -1 leaves it unchanged.
            val discountPopUpFrequency =
                remoteConfig.getIapConfig()?.splashPaywall?.splash_home_paywall_discount_popup_display

            // -2, -1 and 0 do not count sessions
            if (discountPopUpFrequency == null || discountPopUpFrequency != -2 && discountPopUpFrequency != -1 && discountPopUpFrequency != 0) {
                tinyDb.putInt(
                    "splashPaywallDialogSessionCounter",
                    tinyDb.getInt("splashPaywallDialogSessionCounter") + 1
                )
            }
        }
        // Back always ends in MainActivity, in both modes, whereas the close button returns a
        // result from onboarding.
        startActivity(Intent(this@PremiumComparisonActivity, MainActivity::class.java))

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent. The lookups below do by hand what generated view binding
        // would do.
        val view = layoutInflater.inflate(R.layout.activity_premium_comparison, null, false)
        // Id of the first required view that is missing from the layout
        var missingId = R.id.ctaButton
        // Each lookup first records its ID in missingId, then leaves the bind block on null. On
        // success the block returns from onCreate, so the throw after it runs only when a view is
        // absent and names the last ID tried. Views fetched without a val are only checked for
        // presence and are not kept.
        run bind@{
            val ctaButton = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.ctaButton) as AppCompatButton? ?: return@bind
            missingId = R.id.closeImage
            val closeImage = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.closeImage) as ImageView? ?: return@bind
            // The root is cast rather than looked up, and it fills two constructor slots below.
            val rootLayout = view as ConstraintLayout
            missingId = R.id.firstView
            val firstView = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.firstView) ?: return@bind
            missingId = R.id.contentLayout
            val contentLayout = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.contentLayout) as ConstraintLayout? ?: return@bind
            missingId = R.id.premium_comparison_view_027b
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.premium_comparison_view_027b) as Guideline? ?: return@bind
            missingId = R.id.secondView
            val secondView = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.secondView) ?: return@bind
            missingId = R.id.premium_comparison_view_0284
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.premium_comparison_view_0284) as ImageView? ?: return@bind
            missingId = R.id.premium_comparison_view_0286
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.premium_comparison_view_0286) as ImageView? ?: return@bind
            missingId = R.id.premium_comparison_view_0287
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.premium_comparison_view_0287) as ImageView? ?: return@bind
            missingId = R.id.premium_comparison_view_0290
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.premium_comparison_view_0290) as ImageView? ?: return@bind
            missingId = R.id.premium_comparison_view_0291
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.premium_comparison_view_0291) as ImageView? ?: return@bind
            missingId = R.id.firstText
            val firstText = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.firstText) as TextView? ?: return@bind
            missingId = R.id.secondText
            val secondText = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.secondText) as TextView? ?: return@bind
            missingId = R.id.thirdText
            val thirdText = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.thirdText) as TextView? ?: return@bind
            missingId = R.id.fourthText
            val fourthText = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.fourthText) as TextView? ?: return@bind
            missingId = R.id.screen_detail_view_052e
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.screen_detail_view_052e) as NestedScrollView? ?: return@bind
            missingId = R.id.thirdView_055b
            val thirdView = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.thirdView_055b) ?: return@bind
            missingId = R.id.premium_comparison_view_055c
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.premium_comparison_view_055c) as LinearLayout? ?: return@bind
            missingId = R.id.premium_comparison_view_055f
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.premium_comparison_view_055f) as TextView? ?: return@bind
            missingId = R.id.tv_location
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.tv_location) as TextView? ?: return@bind
            missingId = R.id.fifthText
            val fifthText = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.fifthText) as TextView? ?: return@bind
            missingId = R.id.sixthText
            val sixthText = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.sixthText) as TextView? ?: return@bind
            missingId = R.id.premium_comparison_view_05e8
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.premium_comparison_view_05e8) as TextView? ?: return@bind
            missingId = R.id.premium_comparison_view_05eb
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.premium_comparison_view_05eb) as TextView? ?: return@bind
            missingId = R.id.trialSwitch
            val trialSwitch = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.trialSwitch) as SwitchCompat? ?: return@bind
            missingId = R.id.premium_comparison_view_063e
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.premium_comparison_view_063e) as TextView? ?: return@bind
            missingId = R.id.premium_comparison_view_0641
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.premium_comparison_view_0641) as TextView? ?: return@bind
            missingId = R.id.seventhText
            val seventhText = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.seventhText) as TextView? ?: return@bind
            missingId = R.id.premium_comparison_view_0646
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.premium_comparison_view_0646) as TextView? ?: return@bind
            missingId = R.id.premium_comparison_view_064b
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.premium_comparison_view_064b) as TextView? ?: return@bind
            missingId = R.id.eighthText
            val eighthText = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.eighthText) as TextView? ?: return@bind
            missingId = R.id.ninthText
            val ninthText = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.ninthText) as TextView? ?: return@bind
            missingId = R.id.tenthText
            val tenthText = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.tenthText) as TextView? ?: return@bind
            missingId = R.id.premium_comparison_view_065a
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.premium_comparison_view_065a) as TextView? ?: return@bind
            missingId = R.id.premium_comparison_view_065c
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.premium_comparison_view_065c) as TextView? ?: return@bind
            missingId = R.id.premium_comparison_view_0668
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.premium_comparison_view_0668) as TextView? ?: return@bind
            missingId = R.id.eleventhText
            val eleventhText = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.eleventhText) as TextView? ?: return@bind
            missingId = R.id.premium_comparison_view_066b
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.premium_comparison_view_066b) as TextView? ?: return@bind
            missingId = R.id.premium_comparison_view_0679
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.premium_comparison_view_0679) as TextView? ?: return@bind
            missingId = R.id.twelfthText
            val twelfthText = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.twelfthText) as TextView? ?: return@bind
            missingId = R.id.premium_comparison_view_067c
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.premium_comparison_view_067c) as TextView? ?: return@bind
            missingId = R.id.fourthView_0713
            val fourthView = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.fourthView_0713) ?: return@bind
            missingId = R.id.fifthView
            val fifthView = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.fifthView) ?: return@bind
            missingId = R.id.sixthView
            val sixthView = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.sixthView) ?: return@bind

            // The argument order must match the FreeTrialBinding constructor.
            _binding = FreeTrialBinding(
                rootLayout, ctaButton, closeImage, rootLayout,
                firstView, contentLayout, secondView, firstText, secondText,
                thirdText, fourthText, thirdView, fifthText, sixthText,
                trialSwitch, seventhText, eighthText, ninthText, tenthText,
                eleventhText, twelfthText, fourthView, fifthView, sixthView
            )
            // The window attributes go to DisplayCutoutHelper only on API 28 and up, where the
            // display cutout attributes exist.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                window?.attributes?.let { compat.DisplayCutoutHelper.applyTo(it) }
            }
            // Together with the flags below, lays the window out beneath the system bars and hides
            // the status and navigation bars in sticky immersive mode.
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            actionBar?.hide()
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LOW_PROFILE
            ActivityHelper.configureWindow(this)
            // The window flags above are set before the content view is attached.
            setContentView(_binding?.rootView)

            // night mode uses a different background
            if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES){
                // The night drawable is used only when UI_MODE_NIGHT_MASK reports
                // UI_MODE_NIGHT_YES. Any other value, including undefined, gets the day drawable.
                _binding?.premiumBackground?.background =
                    ContextCompat.getDrawable(this@PremiumComparisonActivity, R.drawable.premium_background_night)
            }else{
                _binding?.premiumBackground?.background =
                    ContextCompat.getDrawable(this@PremiumComparisonActivity, R.drawable.premium_background_day)
            }

            // Logged on every onCreate, including recreation after a configuration change.
            remoteConfig.newFirebaseEvents.logFoEvent("fo_premium_screen_shown")

            lifecycleScope.launch(Dispatchers.Main) {
            }

            // This first load uses whatever IDs the fields hold now, which on a fresh creation is
            // the empty initial set. The splash branch below reloads after choosing its IDs.
            loadProductDetails()

            // logging events
            logPaywallEvent("_paywall_display")

            // Mode-specific setup. When getIapConfig() or the mode's section is null, apply is
            // skipped, and the screen keeps its layout defaults with selectedPlan "Yearly".
            when (viewModel.paywallType) {
                SPLASH_MODE -> {
                    remoteConfig.getIapConfig()?.splashPaywall?.apply {
                        // A positive delay in seconds starts the countdown that later shows the
                        // close button; for example, 5 gives a 5000 ms timer. Zero or a negative
                        // value shows the button at once.
                        if (splash_home_paywall_screen_x_button_delay_sec > 0) {
                            totalTime = splash_home_paywall_screen_x_button_delay_sec
                            remainingTime = totalTime
                            startCountdown()
                        } else {
                            _binding?.ivClose?.visibility = View.VISIBLE
                        }

                        // Show the plan option for the configured plan type
                        when (splash_home_paywall_screen_plan_type) {
                            "weekly" -> {
                                _binding?.tvWeekly?.visibility = View.VISIBLE
                            }
                            "monthly" -> {
                                _binding?.tvMonthly?.visibility = View.VISIBLE
                            }
                        }

                        // The highlighted plan becomes the initial selection. Its event is logged
                        // even when the value matches no plan: "lifetime" logs
                        // splash_paywall_lifetime_selected and leaves selectedPlan as it was.
                        highlightedPlan = splash_home_paywall_screen_highlighted_plan
                        logPaywallEvent("_paywall_${highlightedPlan}_selected")
                        when (highlightedPlan) {
                            "weekly" -> selectWeeklyPlan()
                            "monthly" -> selectMonthlyPlan()
                            "annual" -> selectYearlyPlan()
                        }
                        // free trial
                        _binding?.switchFreeTrial?.isChecked = splash_home_paywall_screen_trial_toggle
                        // The isChecked assignment just above runs before the change listener is
                        // attached further down, so it does not fire it. These branches do the
                        // listener's work directly. With trial management on, the trial views are
                        // shown and the ID set follows the toggle; with it off, the views are
                        // hidden and the toggle-off IDs are loaded.
                        if (RemoteFlags.trialManagement) {
                            _binding?.let { AnalyticsLogger.show(it.trialLayout) }
                            _binding?.let { AnalyticsLogger.show(it.tvTrialTitle) }
                            _binding?.let { AnalyticsLogger.show(it.tvPeriod) }
                            _binding?.let { AnalyticsLogger.show(it.tvTrialHint) }
                            if (splash_home_paywall_screen_trial_toggle) {
                                AnalyticsLogger.logDebug("CHECK_Premium", "getToggleEnableIDs")
                                weeklySubId = "weekly_splash_sub"
                                monthlySubId = "monthly_splash_sub"
                                annualSubId = "annual_splash_sub"
                                loadProductDetails()
                            } else {
                                setToggleOffSubIds()
                            }
                        } else {
                            _binding?.let { AnalyticsLogger.hide(it.trialLayout) }
                            _binding?.let { AnalyticsLogger.hide(it.tvTrialTitle) }
                            _binding?.let { AnalyticsLogger.hide(it.tvPeriod) }
                            _binding?.let { AnalyticsLogger.hide(it.tvTrialHint) }
                            setToggleOffSubIds()
                        }

                        // free trial end
                        if (RemoteFlags.trialManagement) {
                            // With trial management on, the remote CTA text is used whatever the
                            // toggle state. With it off, setCtaText shows the subscribe_now string
                            // instead.
                            setCtaText(splash_home_paywall_screen_cta_button_text, true)
                        } else {
                            setCtaText(splash_home_paywall_screen_cta_button_text, false)
                        }

                        ctaButtonText = splash_home_paywall_screen_cta_button_text

                        // Only the splash branch sets paywallShown.
                        viewModel.paywallShown = true
                    }
                }

                ONBOARDING_MODE -> {
                    remoteConfig.getIapConfig()?.onboardingPaywall?.apply {
                        // The same seconds-based close delay as the splash branch, read from the
                        // onboarding section.
                        if (splash_onboarding_paywall_screen_x_button_delay_sec > 0) {
                            totalTime = splash_onboarding_paywall_screen_x_button_delay_sec
                            remainingTime = totalTime
                            startCountdown()
                        } else {
                            _binding?.ivClose?.visibility = View.VISIBLE
                        }

                        // Show the plan option for the configured plan type
                        when (splash_onboarding_paywall_screen_plan_type) {
                            "weekly" -> {
                                _binding?.tvWeekly?.visibility = View.VISIBLE
                            }

                            "monthly" -> {
                                _binding?.tvMonthly?.visibility = View.VISIBLE
                            }
                        }

                        // A null onboarding value becomes "". The event then reads
                        // onboarding_paywall__selected and no plan is selected.
                        highlightedPlan = splash_onboarding_paywall_screen_highlighted_plan ?: ""
                        logPaywallEvent("_paywall_${highlightedPlan}_selected")
                        when (highlightedPlan) {
                            "weekly" -> {
                                selectWeeklyPlan()
                            }

                            "monthly" -> {
                                selectMonthlyPlan()
                            }

                            "annual" -> {
                                selectYearlyPlan()
                            }
                        }
                        // free trial

                        setCtaText(splash_onboarding_paywall_screen_cta_button_text, RemoteFlags.trialManagement)

                        ctaButtonText = splash_onboarding_paywall_screen_cta_button_text
                        // Onboarding hides the trial row and sets its own ID set without reloading
                        // here, so these IDs are used by the next loadProductDetails call.
                        _binding?.let { AnalyticsLogger.hide(it.trialLayout) }
                        weeklySubId = "weekly_onboarding_sub"
                        monthlySubId = "monthly_onboarding_sub"
                        annualSubId = "annual_onboarding_sub"
                    }
                }
            }

            // Listeners are attached after the initial state is set, so the programmatic selection
            // and toggle state above do not trigger them.
            _binding?.apply {
                // Each plan click logs its event, then re-renders that plan from the stored
                // fields. This is also how prices that loaded after onCreate reach the screen.
                tvWeekly.setOnClickListener {
                    logPaywallEvent("_paywall_weekly_selected")
                    selectWeeklyPlan()
                }

                tvMonthly.setOnClickListener {
                    logPaywallEvent("_paywall_monthly_selected")
                    selectMonthlyPlan()
                }

                tvYearly.setOnClickListener {
                    logPaywallEvent("_paywall_annual_selected")
                    selectYearlyPlan()
                }

                // Splash mode moves on to MainActivity. Onboarding returns result code 1, the
                // value of RESULT_FIRST_USER, with an empty Intent to the caller.
                ivClose.setOnClickListener {
                    if (viewModel.paywallType == SPLASH_MODE) {
                        val intent = Intent(this@PremiumComparisonActivity, MainActivity::class.java)
                        startActivity(intent)
                        finish()
                    } else {
                        setResult(1, Intent())
                        finish()
                    }
                }
                // The terms handler only logs an event here.
                ViewExtensions.setOnOneClickListener(tvTermsOfUse) {
                    // logging events
                    logPaywallEvent("_paywall_terms_clicked")
                }

                // Logs two events: the prefixed paywall event, and one named source +
                // "privacy_policy" with no separator, for example "splashprivacy_policy".
                ViewExtensions.setOnOneClickListener(tvPrivacyPolicy) {
                    // logging events
                    logPaywallEvent("_paywall_policy_clicked")
                    val source = if (viewModel.paywallType == SPLASH_MODE) "splash" else "onboarding"
                    AnalyticsLogger.logEvent(
                        source + "privacy_policy",
                        "privacy_policy"
                    )
                }
                // The sub type tag is set before the purchase starts and combines mode, plan and,
                // in splash mode, the toggle. Splash + Yearly + toggle on gives "splash_ys_trial";
                // onboarding + Monthly gives "onboarding_ms_btn". If the chosen plan's details are
                // still null, the return leaves only the tag and the click event behind.
                ViewExtensions.setOnOneClickListener(btnCta) {
                    // logging events
                    logPaywallEvent("_paywall_cta_clicked")
                    when (selectedPlan) {
                        "Weekly" -> {
                            if (viewModel.paywallType == SPLASH_MODE) {
                                if (switchFreeTrial.isChecked){
                                    BillingUtils.setSubType(
                                        if (switchFreeTrial.isChecked) "splash_ws_trial" else "splash_ws_btn"
                                    )
                                }else{
                                    BillingUtils.setSubType("splash_ws_btn")
                                }
                            } else {
                                BillingUtils.setSubType("onboarding_ws_btn")
                            }
                            BillingUtils.startPurchaseFlow(
                                weeklyProductDetails ?: return@setOnOneClickListener,
                                -1,
                                this@PremiumComparisonActivity
                            )
                        }

                        "Monthly" -> {
                            if (viewModel.paywallType == SPLASH_MODE) {
                                BillingUtils.setSubType(
                                    if (switchFreeTrial.isChecked) "splash_ms_trial" else "splash_ms_btn"
                                )
                            } else {
                                BillingUtils.setSubType("onboarding_ms_btn")
                            }
                            BillingUtils.startPurchaseFlow(
                                monthlyProductDetails ?: return@setOnOneClickListener,
                                -1,
                                this@PremiumComparisonActivity
                            )
                        }

                        "Yearly" -> {
                            if (viewModel.paywallType == SPLASH_MODE) {
                                BillingUtils.setSubType(
                                    if (switchFreeTrial.isChecked) "splash_ys_trial" else "splash_ys_btn"
                                )
                            } else {
                                BillingUtils.setSubType("onboarding_ys_btn")
                            }
                            BillingUtils.startPurchaseFlow(
                                yearlyProductDetails ?: return@setOnOneClickListener,
                                -1,
                                this@PremiumComparisonActivity
                            )
                        }
                    }
                }
                // The restore handler only logs an event here.
                ViewExtensions.setOnOneClickListener(tvRestore) {
                    // logging events
                    logPaywallEvent("_paywall_restore_purchase")
                }

                // A toggle change updates the CTA text, records the toggle state as a sub type,
                // swaps the product ID set and reloads. Turning the toggle on while trial
                // management is off still takes the else branch and loads the toggle-off IDs.
                switchFreeTrial.setOnCheckedChangeListener { _, isChecked ->
                    // Handle free trial toggle
                    setCtaText(
                        ctaButtonText,
                        isChecked
                    )
                    if (isChecked && RemoteFlags.trialManagement) {
                        BillingUtils.setSubType("free_trial_toggle_active")
                        AnalyticsLogger.logDebug("CHECK_Premium", "getToggleEnableIDs")
                        weeklySubId = "weekly_splash_sub"
                        monthlySubId = "monthly_splash_sub"
                        annualSubId = "annual_splash_sub"
                        loadProductDetails()
                    } else {
                        BillingUtils.setSubType("free_trial_toggle_inactive")
                        this@PremiumComparisonActivity.setToggleOffSubIds()
                    }

                    // The current plan is re-rendered at once, before the reload finishes. That
                    // refreshes the trial rows and note for the new toggle state but still shows
                    // prices from the previous load.
                    when (selectedPlan) {
                        "Weekly" -> selectWeeklyPlan()
                        "Monthly" -> selectMonthlyPlan()
                        "Yearly" -> selectYearlyPlan()
                    }
                }
            }

            // Adapty request whose callback ignores the result.
            Adapty.getPaywall("paywall_displayed") { }
            // Normal exit; the code after the bind block runs only when a view is absent.
            return
        }
        // getResourceName turns the ID into a "package:id/name" string for the exception message,
        // so an absent trialSwitch is reported by its id name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Marks Weekly as the chosen plan and renders its stored price and period. The chosen option
     * gets bold text and the premium_text_unselected colour; the other two get normal text and
     * premium_text_selected. Savings are made INVISIBLE, which keeps their layout space.
     */
    fun selectWeeklyPlan() {
        _binding?.apply {
            selectedPlan = "Weekly"
            tvWeekly.isSelected = true
            tvMonthly.isSelected = false
            tvYearly.isSelected = false
            tvWeekly.setTypeface(null, Typeface.BOLD)
            tvWeekly.setTextColor(getColor(R.color.premium_text_unselected))
            tvMonthly.setTextColor(getColor(R.color.premium_text_selected))
            tvMonthly.setTypeface(null, Typeface.NORMAL)
            tvYearly.setTextColor(getColor(R.color.premium_text_selected))
            tvYearly.setTypeface(null, Typeface.NORMAL)

            tvPrice.text = weeklyPrice
            // The period text is "(" + days + the days_closing string; for example, 3 days gives
            // "(3" followed by that string. It shows 0 until a product has loaded.
            tvPeriod.text = "(" + weeklyPeriod + getString(R.string.days_closing)

            tvSavings.visibility = View.INVISIBLE

            // Trial rows change only in splash mode. Unlike the monthly and yearly methods, a
            // splash paywall with trial management off also reaches the hide branch and shows
            // cancel_anytime.
            if (viewModel.paywallType == SPLASH_MODE) {
                if (switchFreeTrial.isChecked && RemoteFlags.trialManagement) {
                    AnalyticsLogger.show(tvTrialTitle)
                    AnalyticsLogger.show(tvPeriod)
                    AnalyticsLogger.show(tvTrialHint)
                    // Passes the plan's period with the days_free and trial_then_billed strings to
                    // StringFormatUtils.buildText for the trial note.
                    _binding?.tvTrialNote?.text =
                        StringFormatUtils.buildText(
                            weeklyPeriod,
                            getString(R.string.days_free),
                            " ",
                            " ",
                            getString(R.string.trial_then_billed)
                        )
                    // Returns from selectWeeklyPlan itself, not just from apply, so the hide
                    // branch below is skipped.
                    return
                }
                AnalyticsLogger.hide(tvTrialTitle)
                AnalyticsLogger.hide(tvPeriod)
                AnalyticsLogger.hide(tvTrialHint)
                _binding?.tvTrialNote?.text = getString(R.string.cancel_anytime)
            }
        }
    }

    /**
     * Same rendering as selectWeeklyPlan for the monthly product. Savings are shown as save_label
     * + " " + percent + "%", so a discount of 25 ends in " 25%".
     */
    fun selectMonthlyPlan() {
        _binding?.apply {
            selectedPlan = "Monthly"
            tvWeekly.isSelected = false
            tvMonthly.isSelected = true
            tvYearly.isSelected = false
            tvWeekly.setTextColor(getColor(R.color.premium_text_selected))
            tvWeekly.setTypeface(null, Typeface.NORMAL)
            tvMonthly.setTypeface(null, Typeface.BOLD)
            tvMonthly.setTextColor(getColor(R.color.premium_text_unselected))
            tvYearly.setTextColor(getColor(R.color.premium_text_selected))
            tvYearly.setTypeface(null, Typeface.NORMAL)

            tvPrice.text = monthlyPrice
            tvPeriod.text = "(" + monthlyPeriod + getString(R.string.days_closing)

            AnalyticsLogger.show(tvSavings)
            tvSavings.text = getString(R.string.save_label) + " " + monthlyDiscountPercent + "%"

            // Trial rows change only in splash mode with trial management on; in every other case
            // their previous state is kept.
            if (viewModel.paywallType == SPLASH_MODE) {
                if (RemoteFlags.trialManagement) {
                    if (_binding?.switchFreeTrial?.isChecked == true) {
                        AnalyticsLogger.show(tvTrialTitle)
                        AnalyticsLogger.show(tvPeriod)
                        AnalyticsLogger.show(tvTrialHint)
                        _binding?.tvTrialNote?.text =
                            StringFormatUtils.buildText(
                                monthlyPeriod,
                                getString(R.string.days_free),
                                " ",
                                " ",
                                getString(R.string.trial_then_billed)
                            )
                        // Returns from the whole method, skipping the hide branch.
                        return
                    }
                    AnalyticsLogger.hide(tvTrialTitle)
                    AnalyticsLogger.hide(tvPeriod)
                    AnalyticsLogger.hide(tvTrialHint)
                    _binding?.tvTrialNote?.text = getString(R.string.cancel_anytime)
                }
            }
        }
    }

    /**
     * Mirrors selectMonthlyPlan with the yearly price, period and discount, and the same
     * splash-only trial handling.
     */
    fun selectYearlyPlan() {
        _binding?.apply {
            selectedPlan = "Yearly"
            tvWeekly.isSelected = false
            tvMonthly.isSelected = false
            tvYearly.isSelected = true
            tvWeekly.setTextColor(getColor(R.color.premium_text_selected))
            tvWeekly.setTypeface(null, Typeface.NORMAL)
            tvMonthly.setTextColor(getColor(R.color.premium_text_selected))
            tvMonthly.setTypeface(null, Typeface.NORMAL)
            tvYearly.setTypeface(null, Typeface.BOLD)
            tvYearly.setTextColor(getColor(R.color.premium_text_unselected))

            tvPrice.text = yearlyPrice
            tvPeriod.text = "(" + yearlyPeriod + getString(R.string.days_closing)

            AnalyticsLogger.show(tvSavings)
            tvSavings.text = getString(R.string.save_label) + " " + yearlyDiscountPercent + "%"

            if (viewModel.paywallType == SPLASH_MODE) {
                if (RemoteFlags.trialManagement) {
                    if (_binding?.switchFreeTrial?.isChecked == true) {
                        AnalyticsLogger.show(tvTrialTitle)
                        AnalyticsLogger.show(tvPeriod)
                        AnalyticsLogger.show(tvTrialHint)
                        _binding?.tvTrialNote?.text =
                            StringFormatUtils.buildText(
                                yearlyPeriod,
                                getString(R.string.days_free),
                                " ",
                                " ",
                                getString(R.string.trial_then_billed)
                            )
                        return
                    }
                    AnalyticsLogger.hide(tvTrialTitle)
                    AnalyticsLogger.hide(tvPeriod)
                    AnalyticsLogger.hide(tvTrialHint)
                    _binding?.tvTrialNote?.text = getString(R.string.cancel_anytime)
                }
            }
        }
    }

    /**
     * Cancels any running timer first, so calls from both onCreate and onResume never leave two
     * timers counting. remainingTime is in seconds; for example, 8 gives an 8000 ms timer that
     * ticks each second.
     */
    fun startCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
        AnalyticsLogger.logDebug(
            "CHECK_TIME",
            "remainingTime: $remainingTime - totalTime: ${totalTime}"
        )
        countDownTimer = object : CountDownTimer(remainingTime * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Truncates to whole seconds: 4999 ms left stores 4. A pause and resume can
                // therefore shorten the wait by under a second.
                remainingTime = millisUntilFinished / 1000
            }

            // Zero stops onResume from restarting the timer, and the close button is shown.
            override fun onFinish() {
                remainingTime = 0
                _binding?.ivClose?.visibility = View.VISIBLE
            }
        }.start()
    }

    /**
     * Sends the current three IDs to viewModel.loadProducts. The callback only stores fields and
     * updates no view, so the new values appear the next time a select*Plan method runs.
     */
    fun loadProductDetails() {
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.loadProducts(
                this@PremiumComparisonActivity,
                weeklySubId,
                monthlySubId,
                annualSubId
            ) { week, month, annual ->
                if (week != null) {
                    // A null product leaves that plan's earlier fields unchanged.
                    weeklyProductDetails = week
                    weeklyPrice = week.getWeeklyPrice()
                    weeklyPeriod = week.getWeeklyDays(this@PremiumComparisonActivity)
                }
                if (month != null) {
                    monthlyProductDetails = month
                    monthlyPrice = month.getMonthlyPrice()
                    monthlyPeriod = month.getMonthlyDays(this@PremiumComparisonActivity)
                    // The discount uses weeklyPrice, set earlier in this callback, or kept from a
                    // previous load when week is null. The multiplier passed is 4 for monthly and
                    // 52 for yearly.
                    monthlyDiscountPercent = calcDiscount(weeklyPrice, monthlyPrice, 4)
                }
                if (annual != null) {
                    yearlyProductDetails = annual
                    yearlyPrice = annual.getYearlyPrice()
                    yearlyPeriod = annual.getYearlyDays(this@PremiumComparisonActivity)
                    yearlyDiscountPercent = calcDiscount(weeklyPrice, yearlyPrice, 52)
                }
            }
        }
    }

    /**
     * The binding is cleared before super, so later callbacks that reach views through _binding?.
     * do nothing.
     */
    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    /**
     * Stops the countdown. remainingTime keeps its last tick value so onResume can continue from
     * it.
     */
    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Also runs right after onCreate. A positive remainingTime restarts the countdown from that
     * many seconds; zero shows the close button instead.
     */
    override fun onResume() {
        super.onResume()
        if (remainingTime > 0) {
            startCountdown()
            return
        }
        _binding?.ivClose?.visibility = View.VISIBLE
    }

    /**
     * Does nothing once the binding is gone. With the trial enabled the given text is shown;
     * otherwise the button always reads subscribe_now.
     */
    fun setCtaText(ctaButtonText: String, isTrialEnabled: Boolean) {
        if (_binding != null) {
            if (isTrialEnabled) {
                _binding?.btnCta?.text = ctaButtonText
            } else {
                _binding?.btnCta?.text = getString(R.string.subscribe_now)
            }
        }
    }

    /**
     * Switches to the toggle-off product IDs and reloads, for when the toggle or trial management
     * is off.
     */
    fun setToggleOffSubIds() {
        AnalyticsLogger.logDebug("CHECK_Premium", "getToggleDisableIDs")
        weeklySubId = "weekly_toggle_off_sub"
        monthlySubId = "monthly_toggle_off_sub"
        annualSubId = "annual_toggle_off_sub"
        loadProductDetails()
    }

    /**
     * Sets the trial note for the given value
     * @param discountPercent The value shown in the note; 0 shows the default note
     */
    fun updateSavingsText(discountPercent: Int) {
        // The formatted note is only shown on the splash paywall with the toggle enabled
        if (discountPercent != 0 && viewModel.paywallType == SPLASH_MODE) {
            // Only a non-zero value in splash mode with the toggle checked gets the formatted
            // note, and trial management is not checked here, unlike in the select*Plan methods.
            _binding?.switchFreeTrial?.let { toggle ->
                if (toggle.isChecked) {
                    val discountText = StringFormatUtils.buildText(
                        discountPercent,
                        getString(R.string.days_free),
                        " ",
                        " ",
                        getString(R.string.trial_then_billed)
                    )
                    _binding?.tvTrialNote?.text = discountText
                    return
                }
            }
        }

        // Reached for 0, for onboarding, for a null or unchecked toggle, and for any non-splash
        // paywallType.
        _binding?.tvTrialNote?.text = getString(R.string.cancel_anytime)
    }

    /**
     * Logs a paywall event prefixed with the paywall source
     * @param eventName The name of the event to log
     */
    fun logPaywallEvent(eventName: String) {
        // The prefix comes from the mode: "_paywall_cta_clicked" in splash mode logs
        // "splash_paywall_cta_clicked" as both arguments. An unknown paywallType logs nothing.
        when (viewModel.paywallType) {
            SPLASH_MODE -> {
                AnalyticsLogger.logEvent("splash" + eventName, "splash" + eventName)
            }

            ONBOARDING_MODE -> {
                AnalyticsLogger.logEvent("onboarding" + eventName, "onboarding" + eventName)
            }
        }
    }
}
