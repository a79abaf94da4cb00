/*
 * Reacts to the paywall toggle by switching which product IDs the activity uses and whether the
 * three trial-day labels are visible. When checked it sets the main subscription IDs and calls
 * refreshPaywallState; when unchecked it calls useToggleOffPlanIds. In both states the
 * call-to-action text depends only on the helper's isTrialEnabled flag, not on the toggle.
 */
package app.ui.callbacks

import android.widget.CompoundButton
import app.geo.Utils2
import app.ui.binding.PaywallBinding
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.presentation.activities.PremiumActivity

class PremiumToggleListener(
    private val activity: PremiumActivity,
    private val binding: PaywallBinding
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        Utils2.logEvent("main_paywall_toggle_clicked", "main_paywall_toggle_clicked")
        if (isChecked) {
            Utils2.logErrorWithKey("CHECK_Premium", "getToggleEnableIDs")
            activity.weeklyProductId = "weekly_main_sub"
            activity.monthlyProductId = "monthly_main_sub"
            activity.annualProductId = "annual_main_sub"
            // The IDs are set before refreshPaywallState runs; PremiumBillingCollector reads these
            // same fields as keys into its product details map.
            activity.refreshPaywallState()
            Utils2.show2(binding.weeklyTrialText)
            Utils2.show2(binding.monthlyTrialText)
            Utils2.show2(binding.annualTrialText)
            if (activity.getPaywallHelper().isTrialEnabled) {
                activity.binding?.ctaButton?.text =
                    activity.getString(R.string.PrimeMainTrail_Enable)
            } else {
                activity.binding?.ctaButton?.text =
                    activity.getString(R.string.PrimeMainTrail_Disable)
            }
        } else {
            activity.useToggleOffPlanIds()
            // PremiumBillingCollector shows or hides these labels again for each product present
            // whenever a new product details map arrives.
            Utils2.hide(binding.weeklyTrialText)
            Utils2.hide(binding.monthlyTrialText)
            Utils2.hide(binding.annualTrialText)
            if (activity.getPaywallHelper().isTrialEnabled) {
                activity.binding?.ctaButton?.text =
                    activity.getString(R.string.PrimeMainTrail_Enable)
            } else {
                activity.binding?.ctaButton?.text =
                    activity.getString(R.string.PrimeMainTrail_Disable)
            }
        }
    }
}
