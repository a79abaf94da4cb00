/*
 * Holds references to the premium screen's views, all passed in through the constructor. Only the
 * root is private and is reached through getRoot; every other view is a public read-only property.
 */
package binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The views of PremiumActivity's layout dialog_premium that the screen keeps. */
class LazyInjectors(
    private val rootView: ConstraintLayout,
    val btnStart: AppCompatButton,
    val closeButton: ImageView,
    val toggleRow: ConstraintLayout,
    val monthlyCheck: ImageView,
    val weeklyCheck: ImageView,
    val annualCheck: ImageView,
    val packageMonthly: ConstraintLayout,
    val packageWeekly: ConstraintLayout,
    val packageYearly: ConstraintLayout,
    val toggle: SwitchCompat,
    val toggleLabel: TextView,
    val restoreButton: TextView,
    val trialDaysInfo: TextView,
    val weeklySaving: TextView,
    val monthlySaving: TextView,
    val sub1: TextView,
    val tvPrivacyPolicy: TextView,
    val tvTermsOfUse: TextView,
    val pricePerDay: TextView,
    val sub2: TextView,
    val annualSaving: TextView,
    val sub3: TextView,
) : ViewBinding {
    /**
     * Kotlin allows this narrower return type than ViewBinding's View, so callers get the
     * ConstraintLayout without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
