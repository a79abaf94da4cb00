package app.splash.phase

import app.events.BillingViewModel
import qibla.compass.finddirection.hijricalendar.presentation.activities.splash.SplashActivity

/**
 * Collects the product details map into the splash product details handler.
 */
internal suspend fun collectPremiumPurchases(viewModel: BillingViewModel, activity: SplashActivity) {
    // Each emission is handled as a product details map (kind 1). This call suspends until the
    // flow completes.
    viewModel.billingClientWrapper.purchaseFlow.collect(
        SplashFlowCollector(
            activity,
            1
        )
    )
}
