/*
 * Shows a subscription paywall with weekly, monthly and annual plan cards, a trial switch and
 * buttons to start billing or restore purchases. onCreate builds the view holder, then
 * applyRemoteConfig chooses the highlighted plan, the switch state and which set of product IDs to
 * use. Collectors on the BillingViewModel product flow fill in prices and trial days. The product
 * IDs, trial days and selectedPlan are plain fields that the card handlers, the switch listener
 * and the start button all read, so each of them always acts on the latest values.
 */
package qibla.compass.finddirection.hijricalendar.presentation.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.events.BillingViewModel
import binding.LazyInjectors
import com.bumptech.glide.f_2
import com.belrivio.firebase.utils.TinyDB
import drawables.DrawableUtils
import app.geo.PermissionUtils
import app.geo.Utils2
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import network.NetworkCallback
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import qibla.compass.finddirection.hijricalendar.R
import app.ads.manager.AppDataRepository
import app.remote.config.SettingsViewModel

/**
 * Every UI write goes through the nullable binding, so callbacks that arrive before onCreate
 * builds it or after onDestroy clears it change nothing on screen.
 */
@SuppressLint("SetTextI18n")
class PremiumActivity : AppCompatActivity() {

    /**
     * A trial length of 0 means no trial, and updateTrialText then shows the no-payment-now text
     * instead of a day count.
     */
    companion object {
        const val DEFAULT_INT = 0
    }

    // ─── Dependencies ─────────────────────────────────────────────────────────
    val sessionState: AppDataRepository = get()

    /**
     * This is null until the run block in onCreate fills it and null again after onDestroy.
     */
    var binding: LazyInjectors? = null

    /**
     * The product IDs stay empty unless applyRemoteConfig finds a main paywall config. While they
     * are empty, no product matches, so prices show "..." and the start button does nothing.
     */
    var weeklyProductId:  String = ""
    var monthlyProductId: String = ""
    var annualProductId:  String = ""
    /**
     * This holds "Weekly", "Monthly" or "Yearly". Every mapping sends anything other than the
     * first two to the annual plan.
     */
    var selectedPlan:     String = "Yearly"

    /**
     * These are refreshed from product emissions and read when a card is tapped or the switch
     * changes.
     */
    var weeklyTrialDays  = DEFAULT_INT
    var monthlyTrialDays = DEFAULT_INT
    var annualTrialDays  = DEFAULT_INT

    /**
     * Each loader is stopped through a safe call once products arrive, so a null loader is simply
     * skipped.
     */
    var weeklyLoader:  NetworkCallback? = null
    var monthlyLoader: NetworkCallback? = null
    var annualLoader:  NetworkCallback? = null

    /**
     * The delegates resolve on first access. attachBaseContext reads tinyDBLazy before onCreate
     * runs.
     */
    val paywallHelperLazy: Lazy<BillingViewModel> = viewModel()
    val remoteConfigLazy: Lazy<SettingsViewModel> = viewModel()
    val tinyDBLazy: Lazy<TinyDB> = inject()

    // ─── Lifecycle ────────────────────────────────────────────────────────────
    override fun attachBaseContext(newBase: Context?) {
        // The context is rebuilt with a configuration holding only the saved language. The default
        // is the device language, so with nothing saved the locale stays as it was. For example, a
        // saved "ar" makes every getString here resolve Arabic resources.
        val newConfig = Configuration()
        val savedLang = tinyDBLazy.value.getString(
            "Locale.Helper.Selected.Language",
            Locale.getDefault().language,
        )
        newConfig.setLocale(Locale.forLanguageTag(savedLang))
        super.attachBaseContext(newBase?.createConfigurationContext(newConfig))
    }

    /**
     * Only back navigation marks a pending request and raises the persisted counter, for example
     * from 2 to 3. The close button finishes without doing either.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        sessionState.hasPendingRequest = true
        tinyDBLazy.value.putInt("mainPaywallDialogSessionCounter", tinyDBLazy.value.getInt(
            "mainPaywallDialogSessionCounter") + 1)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated without a parent, and each view is resolved through s before the
        // holder is built.
        run {
            val viewLayout = layoutInflater.inflate(R.layout.dialog_premium, null, false)

            // Every view is required; the first one missing aborts with its resource name.
            fun <T : View> s(id: Int): T =
                ViewBindings.findChildViewById<T>(viewLayout, id)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + viewLayout.resources.getResourceName(id),
                    )

            val btnStart: AppCompatButton = s(R.id.btnStart)
            val closeButton: ImageView = s(R.id.closeButton)
            val toggleRow: ConstraintLayout = s(R.id.toggleRow)
            // The lookups whose results are discarded only check that the layout still contains
            // these views. Removing any of them makes onCreate throw.
            s<View>(R.id.divider)
            s<ImageView>(R.id.dot1)
            s<ImageView>(R.id.dot2)
            s<ImageView>(R.id.dot3)
            s<ImageView>(R.id.dot4)
            s<ImageView>(R.id.headerImage)
            val monthlyCheck: ImageView = s(R.id.monthlyCheck)
            val weeklyCheck: ImageView = s(R.id.weeklyCheck)
            val annualCheck: ImageView = s(R.id.annualCheck)
            val packageMonthly: ConstraintLayout = s(R.id.packageMonthly)
            val packageWeekly: ConstraintLayout = s(R.id.packageWeekly)
            val packageYearly: ConstraintLayout = s(R.id.packageYearly)
            s<TextView>(R.id.premiumTitle)
            s<TextView>(R.id.premiumSubtitle)
            s<TextView>(R.id.privacyNote)
            s<TextView>(R.id.renewNote)
            s<TextView>(R.id.saveBadge)
            val toggle: SwitchCompat = s(R.id.toggle)
            val toggleLabel: TextView = s(R.id.toggleLabel)
            s<TextView>(R.id.trialBenefit1)
            val restoreButton: TextView = s(R.id.restoreButton)
            val trialDaysInfo: TextView = s(R.id.trialDaysInfo)
            s<TextView>(R.id.trialBenefit2)
            s<TextView>(R.id.trialBenefit3)
            s<TextView>(R.id.trialBenefit4)
            s<TextView>(R.id.trialBenefit5)
            val weeklySaving: TextView = s(R.id.weeklySaving)
            val monthlySaving: TextView = s(R.id.monthlySaving)
            val sub1: TextView = s(R.id.sub1)
            s<TextView>(R.id.weeklyLabel)
            val tvPrivacyPolicy: TextView = s(R.id.tvPrivacyPolicy)
            s<TextView>(R.id.monthlyLabel)
            s<TextView>(R.id.annualLabel)
            val tvTermsOfUse: TextView = s(R.id.tvTermsOfUse)
            s<TextView>(R.id.weeklyPeriod)
            s<TextView>(R.id.monthlyPeriod)
            val pricePerDay: TextView = s(R.id.pricePerDay)
            val sub2: TextView = s(R.id.sub2)
            val annualSaving: TextView = s(R.id.annualSaving)
            val sub3: TextView = s(R.id.sub3)

            // The root is cast to ConstraintLayout, so changing the layout's root type fails here.
            // The argument order must match the LazyInjectors constructor.
            binding = LazyInjectors(
                viewLayout as ConstraintLayout,
                btnStart,
                closeButton,
                toggleRow,
                monthlyCheck,
                weeklyCheck,
                annualCheck,
                packageMonthly,
                packageWeekly,
                packageYearly,
                toggle,
                toggleLabel,
                restoreButton,
                trialDaysInfo,
                weeklySaving,
                monthlySaving,
                sub1,
                tvPrivacyPolicy,
                tvTermsOfUse,
                pricePerDay,
                sub2,
                annualSaving,
                sub3,
            )
        }
        // On API 28 and later, content may draw into the display cutout. Together with the
        // no-limits flag and the sticky immersive flags, the paywall covers the whole screen, and
        // the system bars come back only briefly after a swipe.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window?.attributes?.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        actionBar?.hide()
        window?.decorView?.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LOW_PROFILE or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        )

        PermissionUtils.configureWindow(this)
        setContentView(binding?.root)

        // Both display events are logged on every creation, including recreation after a
        // configuration change.
        Utils2.logEvent("main_paywall_display", "main_paywall_display")
        remoteConfigLazy.value.newFirebaseEvents.logFoEvent("fo_premium_screen_shown")

        // This sets the product IDs and the switch before the collector launched below first runs
        // on the main dispatcher. It also runs before the switch listener is attached, so setting
        // isChecked there does not call updateTrialText.
        applyRemoteConfig()

        // On each emission, products are keyed by ID. A plan whose product is missing falls back
        // to 0 trial days and "..." as its price. Spaces are removed from prices, so "9,99 €"
        // becomes "9,99€". The annual price goes into pricePerDay.
        lifecycleScope.launch(Dispatchers.Main) {
            getPaywallHelper().observeProducts().collect { products ->
                val byId = products.associateBy { it.productId }

                byId[weeklyProductId]?.let { weeklyLoader?.stop() }
                byId[monthlyProductId]?.let { monthlyLoader?.stop() }
                byId[annualProductId]?.let { annualLoader?.stop() }

                weeklyTrialDays = byId[weeklyProductId]?.trialDays ?: DEFAULT_INT
                binding?.weeklySaving?.text = byId[weeklyProductId]?.price?.replace(" ", "") ?: "..."

                monthlyTrialDays = byId[monthlyProductId]?.trialDays ?: DEFAULT_INT
                binding?.monthlySaving?.text = byId[monthlyProductId]?.price?.replace(" ", "") ?: "..."

                annualTrialDays = byId[annualProductId]?.trialDays ?: DEFAULT_INT
                binding?.pricePerDay?.text = byId[annualProductId]?.price?.replace(" ", "") ?: "..."

                updateTrialText(
                    when (selectedPlan) {
                        "Weekly" -> weeklyTrialDays
                        "Monthly" -> monthlyTrialDays
                        else -> annualTrialDays
                    },
                )
            }
        }
        // Each call starts its own collector, which runs until the lifecycle scope is cancelled on
        // destroy.
        refreshPaywallState()

        // ── Plan Card Click Listeners ──────────────────────────────────────────

        binding?.let { b ->
            f_2.R(b.packageWeekly) { selectWeeklyPlan() }

            // Each card's lambda calls its plan's select method. That method repaints all three
            // cards so that only the chosen one shows the selected check and background.
            f_2.R(b.packageMonthly) { selectMonthlyPlan() }

            f_2.R(b.packageYearly) { selectAnnualPlan() }

            // Closing skips the counter increment and the pending flag that onBackPressed sets.
            b.closeButton.setOnClickListener {
                finish()
            }

            f_2.R(b.tvTermsOfUse) { PermissionUtils.openTermsOfUse(this) }

            f_2.R(b.tvPrivacyPolicy) { PermissionUtils.openPrivacyPolicy(this) }

            // first() suspends until the product flow emits, then takes that list. If no product
            // matches the selected plan's current ID, the launch returns without logging or
            // billing.
            f_2.R(b.btnStart) {
                Utils2.logEvent("main_paywall_subscribe_button_pushed", "main_paywall_subscribe_button_pushed")
                lifecycleScope.launch(Dispatchers.Main) {
                    val selectedId = when (selectedPlan) {
                        "Weekly" -> weeklyProductId
                        "Monthly" -> monthlyProductId
                        else -> annualProductId
                    }
                    val products = getPaywallHelper().observeProducts().first()
                    val matchingDetail = products.firstOrNull { it.productId == selectedId }
                        ?: return@launch
                    // The event that is logged depends only on the switch. The billing flow is
                    // launched the same way in both cases.
                    if (b.toggle.isChecked) {
                        remoteConfigLazy.value.newFirebaseEvents.logFoEvent("fo_tap_start_trial")
                    } else {
                        remoteConfigLazy.value.newFirebaseEvents.logFoEvent("fo_tap_subscribe_now")
                    }
                    getPaywallHelper().launchBilling(this@PremiumActivity, matchingDetail.productId)
                }
            }

            f_2.R(b.restoreButton) { PermissionUtils.restorePurchases(this) }

            // Switching on or off re-evaluates the trial text for the current plan. Turning it off
            // always shows the no-payment-now text.
            b.toggle.setOnCheckedChangeListener { _, _ ->
                updateTrialText(
                    when (selectedPlan) {
                        "Weekly" -> weeklyTrialDays
                        "Monthly" -> monthlyTrialDays
                        else -> annualTrialDays
                    },
                )
            }
        }
    }

    /**
     * The binding is cleared before super so that any late callback finds null. Coroutines in
     * lifecycleScope are cancelled as the activity is destroyed.
     */
    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    /**
     * If the IAP config or its main paywall is missing, this returns at once. selectedPlan stays
     * "Yearly", the switch keeps its layout state and the product IDs stay empty.
     */
    private fun applyRemoteConfig() {
        val cfg = remoteConfigLazy.value.getIapConfig()
        val paywall = cfg?.mainPaywall ?: return

        // Only "weekly", "monthly" and "annual" select a card. Any other value, including null
        // mapped to "", leaves the selection unchanged.
        when (paywall.main_paywall_screen_highlighted_plan ?: "") {
            "weekly" -> selectWeeklyPlan()
            "monthly" -> selectMonthlyPlan()
            "annual" -> selectAnnualPlan()
        }
        binding?.toggle?.isChecked = paywall.main_paywall_screen_trial_toggle

        // With the toggle active and the trial toggle on, the main_sub IDs are used. Every other
        // combination uses the toggle_off_sub IDs. The toggle row is shown only while the toggle
        // is active, and both branches start a refresh so prices reload for the chosen IDs.
        if (getPaywallHelper().isToggleActive) {
            binding?.let { Utils2.show2(it.toggleRow) }
            if (paywall.main_paywall_screen_trial_toggle) {
                Utils2.logErrorWithKey("CHECK_Premium", "getToggleEnableIDs")
                weeklyProductId = "weekly_main_sub"
                monthlyProductId = "monthly_main_sub"
                annualProductId = "annual_main_sub"
                refreshPaywallState()
            } else {
                useToggleOffPlanIds()
            }
        } else {
            useToggleOffPlanIds()
            binding?.let { Utils2.hide(it.toggleRow) }
        }

        // The button text and the three sub lines follow isToggleActive alone, not the switch. An
        // active toggle with the switch off still shows the free-trial button text.
        val isActive = getPaywallHelper().isToggleActive
        val b = binding ?: return
        val btn = b.btnStart
        val sub2 = b.sub2
        val sub1 = b.sub1
        val sub3 = b.sub3

        if (isActive) {
            btn.text = getString(R.string.start_my_free_trial)
            Utils2.show2(sub2)
            Utils2.show2(sub1)
            Utils2.show2(sub3)
        } else {
            btn.text = getString(R.string.continue_)
            Utils2.hide(sub2)
            Utils2.hide(sub1)
            Utils2.hide(sub3)
        }
    }

    /**
     * This logs a marker, points all three plans at the toggle-off products and starts a refresh
     * collector for them.
     */
    fun useToggleOffPlanIds() {
        Utils2.logErrorWithKey("CHECK_Premium", "getToggleDisableIDs")
        weeklyProductId = "weekly_toggle_off_sub"
        monthlyProductId = "monthly_toggle_off_sub"
        annualProductId = "annual_toggle_off_sub"
        refreshPaywallState()
    }

    /**
     * isSubscribed is reset to false before collecting. On each emission every loader is stopped,
     * but only plans whose product is present are updated, so a missing product keeps its earlier
     * trial days and price text.
     */
    fun refreshPaywallState() {
        lifecycleScope.launch(Dispatchers.Main) {
            getPaywallHelper().isSubscribed = false
            getPaywallHelper().observeProducts().collect { products ->
                val byId = products.associateBy { it.productId }

                weeklyLoader?.stop()
                byId[weeklyProductId]?.let { product ->
                    weeklyTrialDays = product.trialDays
                    binding?.weeklySaving?.text = product.price?.replace(" ", "") ?: "..."
                }

                monthlyLoader?.stop()
                byId[monthlyProductId]?.let { product ->
                    monthlyTrialDays = product.trialDays
                    binding?.monthlySaving?.text = product.price?.replace(" ", "") ?: "..."
                }

                annualLoader?.stop()
                byId[annualProductId]?.let { product ->
                    annualTrialDays = product.trialDays
                    binding?.pricePerDay?.text = product.price?.replace(" ", "") ?: "..."
                }

                updateTrialText(
                    when (selectedPlan) {
                        "Weekly" -> weeklyTrialDays
                        "Monthly" -> monthlyTrialDays
                        else -> annualTrialDays
                    },
                )
            }
        }
    }

    // Shows the trial length only while the trial switch is on and the plan has trial days.
    fun updateTrialText(days: Int) {
        // With the switch on and 3 days, the text reads the no_payment_for string, then 3, then
        // the days string, separated by spaces. With 0 days or the switch off, it falls through to
        // the no-payment-now text.
        if (days != 0 && binding?.toggle?.isChecked == true) {
            binding?.trialDaysInfo?.text =
                getString(R.string.no_payment_for) + " " + days + " " + getString(R.string.days)
            return
        }

        binding?.trialDaysInfo?.text = getString(R.string.no_payment_now)
    }

    // ─── Card Selection Helpers ───────────────────────────────────────────────

    fun selectWeeklyPlan() {
        // A null binding returns before selectedPlan changes, so no selection happens outside the
        // view's lifetime. The selection event is also logged when applyRemoteConfig highlights
        // this plan.
        val b = binding ?: return
        selectedPlan = "Weekly"
        Utils2.logEvent("main_paywall_weekly_selected", "main_paywall_weekly_selected")
        b.weeklyCheck.setImageResource(R.drawable.check_mark_selected)
        b.packageWeekly.background = DrawableUtils.getDrawable(this, R.drawable.package_bg_selected)
        b.monthlyCheck.setImageResource(R.drawable.check_mark_unselected)
        b.packageMonthly.background = DrawableUtils.getDrawable(this, R.drawable.package_bg_unselected)
        b.annualCheck.setImageResource(R.drawable.check_mark_unselected)
        b.packageYearly.background = DrawableUtils.getDrawable(this, R.drawable.package_bg_unselected)

        updateTrialText(weeklyTrialDays)
    }

    /**
     * This mirrors selectWeeklyPlan for the monthly card. Logging before the assignment makes no
     * difference to the outcome.
     */
    fun selectMonthlyPlan() {

        val b = binding ?: return
        Utils2.logEvent("main_paywall_monthly_selected", "main_paywall_monthly_selected")
        selectedPlan = "Monthly"
        b.weeklyCheck.setImageResource(R.drawable.check_mark_unselected)
        b.packageWeekly.background = DrawableUtils.getDrawable(this, R.drawable.package_bg_unselected)
        b.monthlyCheck.setImageResource(R.drawable.check_mark_selected)
        b.packageMonthly.background = DrawableUtils.getDrawable(this, R.drawable.package_bg_selected)
        b.annualCheck.setImageResource(R.drawable.check_mark_unselected)
        b.packageYearly.background = DrawableUtils.getDrawable(this, R.drawable.package_bg_unselected)

        updateTrialText(monthlyTrialDays)
    }

    /**
     * "Yearly" is the value that every plan mapping treats as annual through its else branch.
     */
    fun selectAnnualPlan() {
        val b = binding ?: return
        Utils2.logEvent("main_paywall_annual_selected", "main_paywall_annual_selected")
        selectedPlan = "Yearly"
        b.weeklyCheck.setImageResource(R.drawable.check_mark_unselected)
        b.packageWeekly.background = DrawableUtils.getDrawable(this, R.drawable.package_bg_unselected)
        b.monthlyCheck.setImageResource(R.drawable.check_mark_unselected)
        b.packageMonthly.background = DrawableUtils.getDrawable(this, R.drawable.package_bg_unselected)
        b.annualCheck.setImageResource(R.drawable.check_mark_selected)
        b.packageYearly.background = DrawableUtils.getDrawable(this, R.drawable.package_bg_selected)

        updateTrialText(annualTrialDays)
    }

    /**
     * The first call creates or obtains the view model scoped to this activity, and later calls
     * return the same instance.
     */
    fun getPaywallHelper(): BillingViewModel = paywallHelperLazy.value
}
