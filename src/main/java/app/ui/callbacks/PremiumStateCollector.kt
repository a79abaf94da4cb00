/*
 * Suspends while collecting the paywall helper's productsFlow, passing each emission to
 * PremiumBillingCollector kind 0, which treats it as a purchase list.
 */
package app.ui.callbacks

import qibla.compass.finddirection.hijricalendar.presentation.activities.PremiumActivity

class PremiumStateCollector(
    private val activity: PremiumActivity
) {

    suspend fun collectState() {
        activity.getPaywallHelper().productsFlow.collect(
            PremiumBillingCollector(activity, 0)
        )
    }
}
