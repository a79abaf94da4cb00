package qibla.compass.finddirection.hijricalendar.presentation.activities

import Aa.FreeTrialBinding
import paywall.PaywallViewModel
import app.billing.PaywallState
import extensions.onClick
import app.geo.PermissionUtils as ActivityHelper
import utils.AnalyticsLogger
import db.AnalyticsHelper
import db.RemoteFlags
import text.StringFormatUtils
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.adapty.Adapty
import com.adapty.utils.AdaptyResult
import com.android.billingclient.api.ProductDetails
import com.google.android.material.textview.MaterialTextView
import com.belrivio.firebase.utils.TinyDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModelProvider
import app.events.BillingViewModel
import app.geo.PermissionUtils
import org.koin.android.ext.android.get
import java.util.Locale
import qibla.compass.finddirection.hijricalendar.classes.IAPRemoteConfig

class FreeTrialActivity : AppCompatActivity() {
    var binding: FreeTrialBinding? = null
    private val viewModel: PaywallViewModel = get()
    private val lazyTinyDb = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<TinyDB>() }
    private var countDownTimer: CountDownTimer? = null
    private var weeklyProductDetails: ProductDetails? = null
    private var monthlyProductDetails: ProductDetails? = null
    private var yearlyProductDetails: ProductDetails? = null
    private var weeklyIndex = 0
    private var monthlyIndex = 0
    private var yearlyIndex = 0
    /**
     * Counted in seconds, because both timers multiply it by 1000. Without a positive remote delay
     * the default stays, so onResume hides nothing but schedules a 1000 s (1,000,000 ms) timer.
     */
    private var buttonDelaySec = 1000L
    private var weeklySubEvent: String = ""
    private var monthlySubEvent: String = ""
    private var annualSubEvent: String = ""
    private var selectedPlan: String = "Yearly"
    private var ctaButtonText: String? = "Get Full Access"

    /**
     * This lazy has no locking. In the shown code it is read only from onCreate on the main
     * thread.
     */
    private val lazyPaywallState =
        lazy(LazyThreadSafetyMode.NONE) { get<PaywallState>() }

    private val lazyAnalytics =
        lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            get<AnalyticsHelper>()
        }
    fun getAnalytics(): AnalyticsHelper = lazyAnalytics.value

    /**
     * The saved language is read before super, so every resource is resolved in that locale. The
     * device language is the fallback.
     */
    override fun attachBaseContext(base: Context?) {
        val configuration = Configuration()
        val tinyDB = lazyTinyDb.value
        val language = tinyDB.getString("Locale.Helper.Selected.Language", Locale.getDefault().language)
        configuration.setLocale(Locale.forLanguageTag(language))
        super.attachBaseContext(base?.createConfigurationContext(configuration))
    }

    /**
     * Back opens MainActivity before finishing. The close button only finishes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(2131558551, null, false)

        // Finds a required child view and fails with its resource name when it is absent
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireView(id: Int): T {
            val found: View? = androidx.viewbinding.ViewBindings.findChildViewById<View>(rootView, id)
            return found as T?
                ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
        }

        val ctaButton: AppCompatButton = requireView(2131362038)
        val closeButton: ImageView = requireView(2131362190)
        val firstView: View = requireView(2131362357)
        requireView<Guideline>(2131362427)
        val secondView: View = requireView(2131362428)
        requireView<ImageView>(2131362490)
        requireView<ImageView>(2131362494)
        requireView<ImageView>(2131362502)
        requireView<ImageView>(2131362505)
        val firstCheck: ImageView = requireView(2131362562)
        val secondCheck: ImageView = requireView(2131362563)
        val thirdCheck: ImageView = requireView(2131362564)
        requireView<ConstraintLayout>(2131362667)
        val firstPackage: ConstraintLayout = requireView(2131363000)
        val secondPackage: ConstraintLayout = requireView(2131363001)
        val thirdPackage: ConstraintLayout = requireView(2131363002)
        requireView<NestedScrollView>(2131363118)
        val thirdView: View = requireView(2131363147)
        requireView<TextView>(2131363167)
        requireView<TextView>(2131363168)
        val fourthView: View = requireView(2131363338)
        val firstText: TextView = requireView(2131363406)
        val secondText: TextView = requireView(2131363426)
        val thirdText: MaterialTextView = requireView(2131363428)
        requireView<MaterialTextView>(2131363433)
        val fourthText: TextView = requireView(2131363434)
        val fifthText: TextView = requireView(2131363451)
        val sixthText: TextView = requireView(2131363453)
        val seventhText: TextView = requireView(2131363455)
        val eighthText: TextView = requireView(2131363457)
        val ninthText: MaterialTextView = requireView(2131363458)
        requireView<TextView>(2131363530)
        requireView<TextView>(2131363535)
        requireView<TextView>(2131363536)
        requireView<TextView>(2131363552)
        requireView<TextView>(2131363553)
        requireView<TextView>(2131363554)
        requireView<TextView>(2131363555)
        requireView<TextView>(2131363556)
        val tenthText: TextView = requireView(2131363562)
        val eleventhText: TextView = requireView(2131363571)
        // The binding is built only after every lookup has succeeded, so a missing view stops
        // onCreate before any state is set.
        binding = FreeTrialBinding(
            rootView as ConstraintLayout, ctaButton, closeButton, firstView, secondView,
            firstCheck, secondCheck, thirdCheck, firstPackage, secondPackage, thirdPackage,
            thirdView, fourthView, firstText, secondText, thirdText, fourthText, fifthText,
            sixthText, seventhText, eighthText, ninthText, tenthText, eleventhText
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window?.attributes?.let {
                compat.DisplayCutoutHelper.applyTo(it)
            }
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        actionBar?.hide()

        // Sticky immersive mode lets a swipe bring the bars back briefly, after which they hide
        // again.
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LOW_PROFILE

        ActivityHelper.applyEdgeToEdge(this)
        setContentView(binding?.root)

        // This runs on every onCreate, so a recreated activity logs the event again.
        lazyPaywallState.value.newFirebaseEvents.logFoEvent("fo_premium_screen_shown")

        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.event.collect { event ->
                when (event) {
                    is PaywallViewModel.PaywallEvent.ShowError -> Unit
                    PaywallViewModel.PaywallEvent.CloseScreen -> {}
                }
            }
        }

        lifecycleScope.launch(Dispatchers.Main) {
            // Each state sets all three packages together. This can replace the visibility chosen
            // from plan_type below.
            viewModel.state.collect { state ->
                if (state.isLoading) {
                    binding?.packageWeekly?.visibility = View.GONE
                    binding?.packageMonthly?.visibility = View.GONE
                    binding?.packageYearly?.visibility = View.GONE
                } else {
                    binding?.packageWeekly?.visibility = View.VISIBLE
                    binding?.packageMonthly?.visibility = View.VISIBLE
                    binding?.packageYearly?.visibility = View.VISIBLE
                }
            }
        }

        AnalyticsLogger.logEvent(
            "onboarding_paywall_display",
            "onboarding_paywall_display"
        )

        // With no remote config the whole block is skipped. The close button then depends only on
        // the onResume timer.
        val paywall: IAPRemoteConfig? = lazyPaywallState.value?.getIapConfig()

        paywall?.onboardingPaywall?.let {

            if (it.splash_onboarding_paywall_screen_x_button_delay_sec > 0) {
                buttonDelaySec =
                    it.splash_onboarding_paywall_screen_x_button_delay_sec

                // Cancel any running timer before replacing it, so only one timer can reveal the
                // close button.
                countDownTimer?.cancel()
                countDownTimer = null
                countDownTimer =
                    object : CountDownTimer(buttonDelaySec * 1000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                        }

                        override fun onFinish() {
                            binding?.closeButton?.visibility = View.VISIBLE
                        }
                    }.start()
            } else {
                binding?.closeButton?.visibility = View.VISIBLE
            }

            // The plan type only shows one package. It never hides the others.
            if (it.splash_onboarding_paywall_screen_plan_type == "weekly") {
                binding?.packageWeekly?.visibility = View.VISIBLE
            } else if (it.splash_onboarding_paywall_screen_plan_type == "monthly") {
                binding?.packageMonthly?.visibility = View.VISIBLE
            }

            // A missing value becomes empty, which logs "onboarding_paywall__selected" and selects
            // no plan. selectedPlan then stays "Yearly" while no package is highlighted. "annual"
            // logs "onboarding_paywall_annual_selected".
            val planname =
                it.splash_onboarding_paywall_screen_highlighted_plan ?: ""
            AnalyticsLogger.logEvent(
                "onboarding_paywall_" + planname + "_" + "selected",
                "onboarding_paywall_" + planname + "_" + "selected",
            )
            if (planname == "annual") {
                selectYearlyPlan()
            } else if (planname == "monthly") {
                selectMonthlyPlan()
            } else if (planname == "weekly") {
                selectWeeklyPlan()
            }
            // This may set the text to null. It only reaches the button when RemoteFlags.toggleOn
            // is set.
            ctaButtonText =
                it.splash_onboarding_paywall_screen_cta_button_text

        }

        getAnalytics()
        // The toggle picks the CTA text, the price styling and the event names later passed to
        // buySubscription.
        if (RemoteFlags.toggleOn) {
            binding?.ctaButton?.text = ctaButtonText
            binding?.let { AnalyticsLogger.show(it.priceText) }
            weeklySubEvent = "weekly_onboarding_sub"
            monthlySubEvent = "monthly_onboarding_sub"
            annualSubEvent = "annual_onboarding_sub"
        } else {
            binding?.ctaButton?.text = getString(2131951961)
            binding?.let { AnalyticsLogger.hide(it.priceText) }
            weeklySubEvent = "weekly_toggle_off_sub"
            monthlySubEvent = "monthly_toggle_off_sub"
            annualSubEvent = "annual_toggle_off_sub"
        }

        binding?.let { currentBinding ->
            currentBinding.packageWeekly.onClick {
                selectWeeklyPlan()
            }

            currentBinding.packageMonthly.onClick {
                selectMonthlyPlan()
            }

            currentBinding.packageYearly.onClick {
                selectYearlyPlan()
            }

            currentBinding.closeButton.setOnClickListener {
                finish()
            }

            currentBinding.tvTermsOfUse.onClick {
                PermissionUtils.openTermsOfUse(this@FreeTrialActivity)
            }

            currentBinding.tvPrivacyPolicy.onClick {
                PermissionUtils.openPrivacyPolicy(this@FreeTrialActivity)
            }

            // Any selectedPlan other than "Monthly" or "Weekly" falls back to the yearly details,
            // index and event.
            currentBinding.ctaButton.onClick {
                buySubscription(
                    this@FreeTrialActivity,
                    if (selectedPlan == "Monthly") monthlyProductDetails
                    else if (selectedPlan == "Weekly") weeklyProductDetails
                    else yearlyProductDetails,
                    if (selectedPlan == "Monthly") monthlyIndex
                    else if (selectedPlan == "Weekly") weeklyIndex
                    else yearlyIndex,
                    if (selectedPlan == "Monthly") monthlySubEvent
                    else if (selectedPlan == "Weekly") weeklySubEvent
                    else annualSubEvent
                )
            }

            // Only a successful restore leaves this screen. On failure the user stays on the
            // paywall.
            currentBinding.restoreButton.onClick {
                restoreSubscription(
                    this@FreeTrialActivity
                ) { restoreResponse ->
                    if (restoreResponse.status) {
                        this.startMainActivity()
                    }
                }
            }
        }

        // The result is only logged. Neither outcome changes the screen.
        Adapty.getPaywall("paywall_displayed") { result ->
            when (result) {
                is AdaptyResult.Success -> Log.d("PaywallSDK :", "Paywall_Displayed")
                is AdaptyResult.Error -> Log.e("PaywallSDK :", "Paywall_Displayed_Error: ${result.error}")
            }
        }

    }

    /**
     * Clearing the binding turns later timer and collector callbacks into no-ops, because they go
     * through binding?.
     */
    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    /**
     * Cancelling here keeps onFinish from revealing the close button while the screen is paused.
     * onResume starts a fresh timer.
     */
    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * The timer restarts at the full delay on every resume, not from the time left. A pause at 4 s
     * of a 5 s delay means another 5 s after returning.
     */
    override fun onResume() {
        super.onResume()
        if (buttonDelaySec > 0) {

            countDownTimer?.cancel()
            countDownTimer = null
            countDownTimer =
                object : CountDownTimer(buttonDelaySec * 1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        binding?.closeButton?.visibility = View.VISIBLE
                    }
                }.start()
            return
        }
        binding?.closeButton?.visibility = View.VISIBLE
    }

    /**
     * Zero uses a fixed string. Any other number is joined as prefix + " " + number + suffix with
     * no space before the suffix, e.g. 2 gives prefix " 2" suffix.
     */
    fun setSubtitle(weekNo: Int) {
        if(weekNo == 0){
            binding?.subtitleText?.text = getString(2131951847)
        }else{
            binding?.subtitleText?.text = getString(2131951831).plus(" ").plus("$weekNo").plus(getString(2131952663))
        }
    }

    /**
     * Marks monthly as the selected plan and the other two as unselected, then fills the price,
     * subtitle and trial notice from monthlyIndex. Does nothing once the binding is cleared.
     */
    fun selectMonthlyPlan() {
        val currentBinding = binding ?: return
        selectedPlan = "Monthly"
        currentBinding.weeklyCheck.setImageResource(2131231325)
        currentBinding.packageWeekly.background =
            ContextCompat.getDrawable(this@FreeTrialActivity, 2131232093)

        currentBinding.monthlyCheck.setImageResource(2131231162)
        currentBinding.packageMonthly.background =
            ContextCompat.getDrawable(this@FreeTrialActivity, 2131231954)

        currentBinding.yearlyCheck.setImageResource(2131231325)
        currentBinding.packageYearly.background =
            ContextCompat.getDrawable(this@FreeTrialActivity, 2131232093)

        currentBinding.priceText?.text = StringFormatUtils.buildText(
            monthlyIndex,
            getString(2131951908),
            " ",
            " ",
            getString(2131951629)
        )

        setSubtitle(monthlyIndex)

        binding?.trialNoticeText?.text = StringFormatUtils.buildText(
            monthlyIndex,
            getString(2131952852),
            " ",
            " ",
            getString(2131951831)
        )
    }

    /**
     * The same as selectMonthlyPlan, but weekly is selected and weeklyIndex drives the texts.
     */
    fun selectWeeklyPlan() {
        val currentBinding = binding ?: return
        selectedPlan = "Weekly"
        currentBinding.weeklyCheck.setImageResource(2131231162)
        currentBinding.packageWeekly.background =
            ContextCompat.getDrawable(this@FreeTrialActivity, 2131231954)

        currentBinding.monthlyCheck.setImageResource(2131231325)
        currentBinding.packageMonthly.background =
            ContextCompat.getDrawable(this@FreeTrialActivity, 2131232093)

        currentBinding.yearlyCheck.setImageResource(2131231325)
        currentBinding.packageYearly.background =
            ContextCompat.getDrawable(this@FreeTrialActivity, 2131232093)

        currentBinding.priceText?.text = StringFormatUtils.buildText(
            weeklyIndex,
            getString(2131951908),
            " ",
            " ",
            getString(2131951629)
        )

        setSubtitle(weeklyIndex)

        binding?.trialNoticeText?.text = StringFormatUtils.buildText(
            weeklyIndex,
            getString(2131952852),
            " ",
            " ",
            getString(2131951831)
        )
    }

    /**
     * The same as selectMonthlyPlan, but yearly is selected and yearlyIndex drives the texts.
     */
    fun selectYearlyPlan() {
        val currentBinding = binding ?: return
        selectedPlan = "Yearly"
        currentBinding.weeklyCheck.setImageResource(2131231325)
        currentBinding.packageWeekly.background =
            ContextCompat.getDrawable(this@FreeTrialActivity, 2131232093)

        currentBinding.monthlyCheck.setImageResource(2131231325)
        currentBinding.packageMonthly.background =
            ContextCompat.getDrawable(this@FreeTrialActivity, 2131232093)

        currentBinding.yearlyCheck.setImageResource(2131231162)
        currentBinding.packageYearly.background =
            ContextCompat.getDrawable(this@FreeTrialActivity, 2131231954)

        currentBinding.priceText?.text = StringFormatUtils.buildText(
            yearlyIndex,
            getString(2131951908),
            " ",
            " ",
            getString(2131951629)
        )

        setSubtitle(yearlyIndex)

        binding?.trialNoticeText?.text = StringFormatUtils.buildText(
            yearlyIndex,
            getString(2131952852),
            " ",
            " ",
            getString(2131951831)
        )
    }

    /** Play's answer to a restore: status is true when a purchase is owned. */
    data class RestoreResponse(val status: Boolean)

    /** Starts Play's purchase of the chosen plan; nothing happens while its details are not loaded. */
    fun buySubscription(activity: FreeTrialActivity, details: ProductDetails?, index: Int, subEvent: String) {
        BillingUtils.setSubType(subEvent)
        BillingUtils.startPurchaseFlow(details ?: return, index, activity)
    }

    /** Asks Play again for the purchases owned and hands its first answer to onResult. */
    fun restoreSubscription(activity: FreeTrialActivity, onResult: (RestoreResponse) -> Unit) {
        val purchases = ViewModelProvider(activity)[BillingViewModel::class.java].billingClientWrapper.purchasesFlow
        PermissionUtils.restorePurchases(activity)
        lifecycleScope.launch(Dispatchers.Main) {
            onResult(RestoreResponse(purchases.filterNotNull().first().isNotEmpty()))
        }
    }

    fun startMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    companion object {
        const val initialPlanIndex = 0
    }
}
