/*
 * Shows an onboarding paywall where the user picks a weekly, monthly or yearly plan, then buys or
 * restores a subscription. onCreate looks up every view by ID, builds the binding, switches to
 * immersive fullscreen, logs display events and reads the remote IAP config. That config sets the
 * close-button delay, the highlighted plan and the call-to-action text. The select methods record
 * the choice in selectedPlan and redraw all three packages. The call-to-action click then uses
 * selectedPlan to pick that plan's product details, index and event name for buySubscription. The
 * close button is revealed by a countdown that onPause cancels and onResume starts again.
 */
package qibla.compass.finddirection.hijricalendar.presentation.activities

import qibla.compass.finddirection.hijricalendar.R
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
    /**
     * Cleared in onDestroy, so every later use goes through a null check.
     */
    var binding: FreeTrialBinding? = null
    private val viewModel: PaywallViewModel = get()
    /**
     * Synchronized lazy, because attachBaseContext reads it before onCreate runs.
     */
    private val lazyTinyDb = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<TinyDB>() }
    private var countDownTimer: CountDownTimer? = null
    /**
     * When the chosen plan's details are null, buySubscription returns without starting a
     * purchase.
     */
    private var weeklyProductDetails: ProductDetails? = null
    private var monthlyProductDetails: ProductDetails? = null
    private var yearlyProductDetails: ProductDetails? = null
    /**
     * Passed to setSubtitle and the purchase flow; an index of 0 gives the "starts today"
     * subtitle.
     */
    private var weeklyIndex = 0
    private var monthlyIndex = 0
    private var yearlyIndex = 0
    /**
     * Counted in seconds: timers run for buttonDelaySec * 1000 ms. With this default, onResume
     * waits 1,000,000 ms (about 16.7 minutes) unless the config set a positive delay.
     */
    private var buttonDelaySec = 1000L
    /**
     * Filled in onCreate with the onboarding or toggle-off names, depending on
     * RemoteFlags.toggleOn.
     */
    private var weeklySubEvent: String = ""
    private var monthlySubEvent: String = ""
    private var annualSubEvent: String = ""
    /**
     * Only "Monthly" and "Weekly" are matched exactly; any other value falls through to the yearly
     * plan.
     */
    private var selectedPlan: String = "Yearly"
    /**
     * Copied to the button only when RemoteFlags.toggleOn is set.
     */
    private var ctaButtonText: String? = "Get Full Access"

    /**
     * Not synchronized; it is only read on the main thread.
     */
    private val lazyPaywallState =
        lazy(LazyThreadSafetyMode.NONE) { get<PaywallState>() }

    private val lazyAnalytics =
        lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            get<AnalyticsHelper>()
        }
    fun getAnalytics(): AnalyticsHelper = lazyAnalytics.value

    /**
     * Builds a new Configuration that sets only the locale, taken from the stored language tag or,
     * if none is stored, the device language. For example, a stored "ar" gives
     * Locale.forLanguageTag("ar").
     */
    override fun attachBaseContext(base: Context?) {
        val configuration = Configuration()
        val tinyDB = lazyTinyDb.value
        val language = tinyDB.getString("Locale.Helper.Selected.Language", Locale.getDefault().language)
        configuration.setLocale(Locale.forLanguageTag(language))
        super.attachBaseContext(base?.createConfigurationContext(configuration))
    }

    /**
     * Back opens MainActivity and finishes this screen; the close button only finishes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; setContentView attaches it later.
        val rootView = layoutInflater.inflate(R.layout.activity_free_trial, null, false)

        // Finds a required child view and fails with its resource name when it is absent
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireView(id: Int): T {
            val found: View? = androidx.viewbinding.ViewBindings.findChildViewById<View>(rootView, id)
            return found as T?
                ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
        }

        val ctaButton: AppCompatButton = requireView(R.id.btn_languages)
        val closeButton: ImageView = requireView(R.id.closeImage)
        val firstView: View = requireView(R.id.firstView_0235)
        // Looked up only so that a missing view fails here; the result is discarded.
        requireView<Guideline>(R.id.premium_comparison_view_027b)
        val secondView: View = requireView(R.id.secondView)
        requireView<ImageView>(R.id.free_trial_image_view_02ba)
        requireView<ImageView>(R.id.free_trial_image_view_02be)
        requireView<ImageView>(R.id.free_trial_image_view_02c6)
        requireView<ImageView>(R.id.free_trial_image_view_02c9)
        val firstCheck: ImageView = requireView(R.id.firstCheck)
        val secondCheck: ImageView = requireView(R.id.secondCheck)
        val thirdCheck: ImageView = requireView(R.id.thirdCheck)
        requireView<ConstraintLayout>(R.id.free_trial_constraint_036b)
        val firstPackage: ConstraintLayout = requireView(R.id.firstText)
        val secondPackage: ConstraintLayout = requireView(R.id.secondText)
        val thirdPackage: ConstraintLayout = requireView(R.id.thirdText)
        requireView<NestedScrollView>(R.id.screen_detail_view_052e)
        val thirdView: View = requireView(R.id.thirdView)
        requireView<TextView>(R.id.premium_comparison_view_055f)
        requireView<TextView>(R.id.tv_location)
        val fourthView: View = requireView(R.id.fourthView)
        val firstText: TextView = requireView(R.id.eighthText)
        val secondText: TextView = requireView(R.id.secondText_0662)
        val thirdText: MaterialTextView = requireView(R.id.thirdText_0664)
        requireView<MaterialTextView>(R.id.free_trial_material_text_view_0669)
        val fourthText: TextView = requireView(R.id.eleventhText)
        val fifthText: TextView = requireView(R.id.twelfthText)
        val sixthText: TextView = requireView(R.id.sixthText_067d)
        val seventhText: TextView = requireView(R.id.seventhText_067f)
        val eighthText: TextView = requireView(R.id.eighthText_0681)
        val ninthText: MaterialTextView = requireView(R.id.ninthText_0682)
        requireView<TextView>(R.id.free_trial_text_view_06ca)
        requireView<TextView>(R.id.free_trial_text_view_06cf)
        requireView<TextView>(R.id.free_trial_text_view_06d0)
        requireView<TextView>(R.id.free_trial_text_view_06e0)
        requireView<TextView>(R.id.free_trial_text_view_06e1)
        requireView<TextView>(R.id.free_trial_text_view_06e2)
        requireView<TextView>(R.id.free_trial_text_view_06e3)
        requireView<TextView>(R.id.free_trial_text_view_06e4)
        val tenthText: TextView = requireView(R.id.tenthText_06ea)
        val eleventhText: TextView = requireView(R.id.eleventhText_06f3)
        // Arguments are positional, so their order must match the FreeTrialBinding constructor.
        binding = FreeTrialBinding(
            rootView as ConstraintLayout, ctaButton, closeButton, firstView, secondView,
            firstCheck, secondCheck, thirdCheck, firstPackage, secondPackage, thirdPackage,
            thirdView, fourthView, firstText, secondText, thirdText, fourthText, fifthText,
            sixthText, seventhText, eighthText, ninthText, tenthText, eleventhText
        )

        // Display cutout attributes exist only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window?.attributes?.let {
                compat.DisplayCutoutHelper.applyTo(it)
            }
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        actionBar?.hide()

        // Sticky immersive mode hides the status and navigation bars; a swipe shows them briefly.
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LOW_PROFILE

        ActivityHelper.applyEdgeToEdge(this)
        setContentView(binding?.root)

        lazyPaywallState.value.newFirebaseEvents.logFoEvent("fo_premium_screen_shown")

        lifecycleScope.launch(Dispatchers.Main) {
            // Both events are received and ignored.
            viewModel.event.collect { event ->
                when (event) {
                    is PaywallViewModel.PaywallEvent.ShowError -> Unit
                    PaywallViewModel.PaywallEvent.CloseScreen -> {}
                }
            }
        }

        lifecycleScope.launch(Dispatchers.Main) {
            // Whenever a non-loading state arrives, all three packages become visible again. This
            // overrides the plan_type visibility set further down.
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

        // When there is no config or no onboarding section, the block is skipped and
        // buttonDelaySec keeps its default.
        val paywall: IAPRemoteConfig? = lazyPaywallState.value?.getIapConfig()

        paywall?.onboardingPaywall?.let {

            // A delay of 5 gives a 5000 ms timer with 1000 ms ticks; onTick does nothing, and only
            // onFinish reveals the button.
            if (it.splash_onboarding_paywall_screen_x_button_delay_sec > 0) {
                buttonDelaySec =
                    it.splash_onboarding_paywall_screen_x_button_delay_sec

                // The old timer is cancelled first, so two timers never race to show the button.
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

            // Only makes the matching package visible; it hides no other package.
            if (it.splash_onboarding_paywall_screen_plan_type == "weekly") {
                binding?.packageWeekly?.visibility = View.VISIBLE
            } else if (it.splash_onboarding_paywall_screen_plan_type == "monthly") {
                binding?.packageMonthly?.visibility = View.VISIBLE
            }

            // A null plan name becomes "", which logs "onboarding_paywall__selected". Names other
            // than "annual", "monthly" and "weekly" select nothing, so selectedPlan stays "Yearly"
            // and no package is drawn as checked.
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
            ctaButtonText =
                it.splash_onboarding_paywall_screen_cta_button_text

        }

        // The value is discarded; the call only forces the lazy analytics helper to be created.
        getAnalytics()
        if (RemoteFlags.toggleOn) {
            binding?.ctaButton?.text = ctaButtonText
            binding?.let { AnalyticsLogger.show(it.priceText) }
            weeklySubEvent = "weekly_onboarding_sub"
            monthlySubEvent = "monthly_onboarding_sub"
            annualSubEvent = "annual_onboarding_sub"
        } else {
            binding?.ctaButton?.text = getString(R.string.subscribe_now)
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

            // The plan, details, index and event name are all read at click time, so a later
            // selection change applies.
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

            // Opens MainActivity only when restore reports an owned purchase; otherwise the screen
            // stays.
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

        // Only logs whether Adapty could load the paywall for this placement ID; the result is not
        // used.
        Adapty.getPaywall("paywall_displayed") { result ->
            when (result) {
                is AdaptyResult.Success -> Log.d("PaywallSDK :", "Paywall_Displayed")
                is AdaptyResult.Error -> Log.e("PaywallSDK :", "Paywall_Displayed_Error: ${result.error}")
            }
        }

    }

    /**
     * The binding is nulled before super, so callbacks that arrive late find null and do nothing.
     */
    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen drops the timer, so a hidden close button stays hidden until
        // onResume.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onResume() {
        super.onResume()
        // onResume follows onCreate, so this timer replaces the one started there. Each return to
        // the screen restarts the full delay.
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
     * Week 0 shows "starts today". For week 2, the text is the week string, a space, "2", then the
     * suffix with no space before it.
     */
    fun setSubtitle(weekNo: Int) {
        if(weekNo == 0){
            binding?.subtitleText?.text = getString(R.string.free_trial_starts_today)
        }else{
            binding?.subtitleText?.text = getString(R.string.free_trial_week).plus(" ").plus("$weekNo").plus(getString(R.string.free_trial_week_suffix))
        }
    }

    /**
     * Resets all three checks and backgrounds, so exactly one package looks selected. If the
     * binding is already null, it returns early and leaves selectedPlan unchanged.
     */
    fun selectMonthlyPlan() {
        val currentBinding = binding ?: return
        selectedPlan = "Monthly"
        currentBinding.weeklyCheck.setImageResource(R.drawable.ic_uncheck_circle)
        currentBinding.packageWeekly.background =
            ContextCompat.getDrawable(this@FreeTrialActivity, R.drawable.package_unselected_bg)

        currentBinding.monthlyCheck.setImageResource(R.drawable.ic_check_circle)
        currentBinding.packageMonthly.background =
            ContextCompat.getDrawable(this@FreeTrialActivity, R.drawable.package_selected_bg)

        currentBinding.yearlyCheck.setImageResource(R.drawable.ic_uncheck_circle)
        currentBinding.packageYearly.background =
            ContextCompat.getDrawable(this@FreeTrialActivity, R.drawable.package_unselected_bg)

        currentBinding.priceText?.text = StringFormatUtils.buildText(
            monthlyIndex,
            getString(R.string.free_trial_then),
            " ",
            " ",
            getString(R.string.trial_then_billed)
        )

        // The subtitle follows the same index as the price text.
        setSubtitle(monthlyIndex)

        binding?.trialNoticeText?.text = StringFormatUtils.buildText(
            monthlyIndex,
            getString(R.string.free_trial_notice),
            " ",
            " ",
            getString(R.string.free_trial_week)
        )
    }

    /**
     * Same drawing as selectMonthlyPlan, with the weekly package checked and weeklyIndex.
     */
    fun selectWeeklyPlan() {
        val currentBinding = binding ?: return
        selectedPlan = "Weekly"
        currentBinding.weeklyCheck.setImageResource(R.drawable.ic_check_circle)
        currentBinding.packageWeekly.background =
            ContextCompat.getDrawable(this@FreeTrialActivity, R.drawable.package_selected_bg)

        currentBinding.monthlyCheck.setImageResource(R.drawable.ic_uncheck_circle)
        currentBinding.packageMonthly.background =
            ContextCompat.getDrawable(this@FreeTrialActivity, R.drawable.package_unselected_bg)

        currentBinding.yearlyCheck.setImageResource(R.drawable.ic_uncheck_circle)
        currentBinding.packageYearly.background =
            ContextCompat.getDrawable(this@FreeTrialActivity, R.drawable.package_unselected_bg)

        currentBinding.priceText?.text = StringFormatUtils.buildText(
            weeklyIndex,
            getString(R.string.free_trial_then),
            " ",
            " ",
            getString(R.string.trial_then_billed)
        )

        setSubtitle(weeklyIndex)

        binding?.trialNoticeText?.text = StringFormatUtils.buildText(
            weeklyIndex,
            getString(R.string.free_trial_notice),
            " ",
            " ",
            getString(R.string.free_trial_week)
        )
    }

    /**
     * Same drawing as selectMonthlyPlan, with the yearly package checked and yearlyIndex.
     */
    fun selectYearlyPlan() {
        val currentBinding = binding ?: return
        selectedPlan = "Yearly"
        currentBinding.weeklyCheck.setImageResource(R.drawable.ic_uncheck_circle)
        currentBinding.packageWeekly.background =
            ContextCompat.getDrawable(this@FreeTrialActivity, R.drawable.package_unselected_bg)

        currentBinding.monthlyCheck.setImageResource(R.drawable.ic_uncheck_circle)
        currentBinding.packageMonthly.background =
            ContextCompat.getDrawable(this@FreeTrialActivity, R.drawable.package_unselected_bg)

        currentBinding.yearlyCheck.setImageResource(R.drawable.ic_check_circle)
        currentBinding.packageYearly.background =
            ContextCompat.getDrawable(this@FreeTrialActivity, R.drawable.package_selected_bg)

        currentBinding.priceText?.text = StringFormatUtils.buildText(
            yearlyIndex,
            getString(R.string.free_trial_then),
            " ",
            " ",
            getString(R.string.trial_then_billed)
        )

        setSubtitle(yearlyIndex)

        binding?.trialNoticeText?.text = StringFormatUtils.buildText(
            yearlyIndex,
            getString(R.string.free_trial_notice),
            " ",
            " ",
            getString(R.string.free_trial_week)
        )
    }

    /** Play's answer to a restore: status is true when a purchase is owned. */
    data class RestoreResponse(val status: Boolean)

    /** Starts Play's purchase of the chosen plan; nothing happens while its details are not loaded. */
    fun buySubscription(activity: FreeTrialActivity, details: ProductDetails?, index: Int, subEvent: String) {
        /**
         * The sub type is recorded before the null check, so it is set even when no purchase
         * starts.
         */
        BillingUtils.setSubType(subEvent)
        BillingUtils.startPurchaseFlow(details ?: return, index, activity)
    }

    /** Asks Play again for the purchases owned and hands its first answer to onResult. */
    fun restoreSubscription(activity: FreeTrialActivity, onResult: (RestoreResponse) -> Unit) {
        // Gets the activity-scoped BillingViewModel, so it is the same instance across calls while
        // this activity lives.
        val purchases = ViewModelProvider(activity)[BillingViewModel::class.java].billingClientWrapper.purchasesFlow
        PermissionUtils.restorePurchases(activity)
        // Waits for the first non-null purchase list; an empty list gives status false. The
        // coroutine runs in this activity's lifecycleScope, so it is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {
            onResult(RestoreResponse(purchases.filterNotNull().first().isNotEmpty()))
        }
    }

    /**
     * Finishes after starting MainActivity, so the paywall is not left on the back stack.
     */
    fun startMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    companion object {
        const val initialPlanIndex = 0
    }
}
