/*
 * Runs one paywall action picked by kind: 0 to 2 select a plan, 3 and 4 open the terms or privacy
 * link, 5 starts a purchase for the selected plan, and any other value shows CompassDialogFragment
 * tagged SubscriptionDetailsDialog.
 */
package app.ui.callbacks

import android.content.Intent
import android.net.Uri
import app.geo.Utils2
import app.ui.CompassDialogFragment
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.presentation.activities.PremiumActivity

class PremiumActionTask(
    private val activity: PremiumActivity,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> activity.selectWeeklyPlan()
            1 -> activity.selectMonthlyPlan()
            2 -> activity.selectAnnualPlan()
            3 -> {
                val url = activity.getString(R.string.termsUrlLink)
                // Opens the URL with Intent.ACTION_VIEW; startActivity throws
                // ActivityNotFoundException if no installed app can handle it.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            4 -> {
                val url = activity.getString(R.string.privacyUrlLink)
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            5 -> {
                Utils2.logEvent("main_paywall_purchase_clicked", "main_paywall_purchase_clicked")
                // selectedPlan must equal Monthly, Yearly or Weekly exactly; any other value, or a
                // null loader for the chosen plan, makes the click do nothing beyond the logged
                // event. The loaders are filled by PremiumBillingCollector when product details
                // arrive.
                when (activity.selectedPlan) {
                    "Monthly" -> {
                        activity.monthlyLoader?.let {
                            activity.getPaywallHelper().launchBillingFlow(it, activity, "monthly")
                        }
                    }
                    "Yearly" -> {
                        activity.annualLoader?.let {
                            activity.getPaywallHelper().launchBillingFlow(it, activity, "annualexp")
                        }
                    }
                    "Weekly" -> {
                        activity.weeklyLoader?.let {
                            activity.getPaywallHelper().launchBillingFlow(it, activity, "weekly")
                        }
                    }
                }
            }
            else -> {
                CompassDialogFragment()
                    .i0(activity.n(), "SubscriptionDetailsDialog")
            }
        }
    }
}
