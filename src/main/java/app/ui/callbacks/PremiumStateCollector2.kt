package app.ui.callbacks

import qibla.compass.finddirection.hijricalendar.presentation.activities.PremiumActivity

/**
 * Collects on the caller's coroutine; suspends until that coroutine is cancelled.
 */
class PremiumStateCollector2(private val activity: PremiumActivity) {
    suspend fun collectState() {
        // Hands every paywall state to the activity's collector; the state flow never completes
        activity.getPaywallHelper().billingClientWrapper.purchaseFlow.collect(PremiumBillingCollector(activity, 1))
    }
}
