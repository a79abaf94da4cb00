/*
 * Holds the views of two paywall layouts in one class. The private primary constructor takes only
 * the root. Each public constructor fills the lateinit fields of one layout and leaves the other
 * layout's fields unassigned. The caller picks the constructor that matches the screen it inflated
 * and passes the views by position. No field is checked against the layout, so the argument order
 * alone decides which view lands in which field.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView

/**
 * The views of the two paywall layouts that the screens keep: activity_free_trial (FreeTrialActivity)
 * and activity_premium_comparison (PremiumComparisonActivity). Each screen builds it with its own
 * constructor, from the views it looked up in id order; a field the other layout has is not set.
 */
class FreeTrialBinding private constructor(val root: ConstraintLayout) {

    /**
     * A getter over root, so rootView and root always return the same layout object.
     */
    val rootView: ConstraintLayout get() = root

    // Both layouts
    lateinit var tvTermsOfUse: TextView
    lateinit var tvPrivacyPolicy: TextView

    // activity_free_trial
    lateinit var ctaButton: AppCompatButton
    lateinit var closeButton: ImageView
    lateinit var monthlyCheck: ImageView
    lateinit var weeklyCheck: ImageView
    lateinit var yearlyCheck: ImageView
    lateinit var packageMonthly: ConstraintLayout
    lateinit var packageWeekly: ConstraintLayout
    lateinit var packageYearly: ConstraintLayout
    lateinit var priceText: TextView
    lateinit var restoreButton: TextView
    lateinit var subtitleText: MaterialTextView
    lateinit var trialNoticeText: MaterialTextView

    // activity_premium_comparison
    lateinit var btnCta: AppCompatButton
    lateinit var ivClose: ImageView
    lateinit var premiumBackground: ConstraintLayout
    lateinit var tvMonthly: TextView
    lateinit var tvWeekly: TextView
    lateinit var tvYearly: TextView
    lateinit var tvPeriod: TextView
    lateinit var trialLayout: View
    lateinit var tvPrice: TextView
    lateinit var switchFreeTrial: SwitchCompat
    lateinit var tvRestore: TextView
    lateinit var tvSavings: TextView
    lateinit var tvTrialHint: TextView
    lateinit var tvTrialNote: TextView
    lateinit var tvTrialTitle: TextView

    /** activity_free_trial's views, in the order FreeTrialActivity looks them up. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        root: ConstraintLayout, ctaButton: AppCompatButton, closeButton: ImageView, firstView: View,
        secondView: View, monthlyCheck: ImageView, weeklyCheck: ImageView, yearlyCheck: ImageView,
        packageMonthly: ConstraintLayout, packageWeekly: ConstraintLayout, packageYearly: ConstraintLayout,
        thirdView: View, fourthView: View, priceText: TextView, restoreButton: TextView,
        subtitleText: MaterialTextView, fourthText: TextView, fifthText: TextView, sixthText: TextView,
        seventhText: TextView, eighthText: TextView, trialNoticeText: MaterialTextView,
        tvPrivacyPolicy: TextView, tvTermsOfUse: TextView,
    ) : this(root) {
        // Each field takes the argument at its position. The View and TextView arguments that have
        // no field here are not kept. Many neighbouring parameters share a type, such as the three
        // ImageView checks and the three ConstraintLayout packages, so swapping two of them still
        // compiles but binds the wrong view.
        this.ctaButton = ctaButton
        this.closeButton = closeButton
        this.monthlyCheck = monthlyCheck
        this.weeklyCheck = weeklyCheck
        this.yearlyCheck = yearlyCheck
        this.packageMonthly = packageMonthly
        this.packageWeekly = packageWeekly
        this.packageYearly = packageYearly
        this.priceText = priceText
        this.restoreButton = restoreButton
        this.subtitleText = subtitleText
        this.trialNoticeText = trialNoticeText
        // In this constructor the privacy and terms views come last. In the comparison constructor
        // they sit in the middle, so callers cannot share one argument list.
        this.tvPrivacyPolicy = tvPrivacyPolicy
        this.tvTermsOfUse = tvTermsOfUse
    }

    /** activity_premium_comparison's views, in the order PremiumComparisonActivity looks them up. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        root: ConstraintLayout, btnCta: AppCompatButton, ivClose: ImageView, premiumBackground: ConstraintLayout,
        firstView: View, contentLayout: ConstraintLayout, secondView: View, tvMonthly: TextView,
        tvWeekly: TextView, tvYearly: TextView, tvPeriod: TextView, trialLayout: View, tvPrice: TextView,
        tvPrivacyPolicy: TextView, switchFreeTrial: SwitchCompat, tvRestore: TextView, tvSavings: TextView,
        tvTermsOfUse: TextView, tvTrialHint: TextView, tvTrialNote: TextView, tvTrialTitle: TextView,
        fourthView: View, fifthView: View, sixthView: View,
    ) : this(root) {
        // contentLayout and the unnamed View arguments are dropped. Only the views listed below
        // are kept, in the order the parameters declare them.
        this.btnCta = btnCta
        this.ivClose = ivClose
        this.premiumBackground = premiumBackground
        this.tvMonthly = tvMonthly
        this.tvWeekly = tvWeekly
        this.tvYearly = tvYearly
        this.tvPeriod = tvPeriod
        this.trialLayout = trialLayout
        this.tvPrice = tvPrice
        this.tvPrivacyPolicy = tvPrivacyPolicy
        this.switchFreeTrial = switchFreeTrial
        this.tvRestore = tvRestore
        this.tvSavings = tvSavings
        this.tvTermsOfUse = tvTermsOfUse
        this.tvTrialHint = tvTrialHint
        this.tvTrialNote = tvTrialNote
        this.tvTrialTitle = tvTrialTitle
    }
}
