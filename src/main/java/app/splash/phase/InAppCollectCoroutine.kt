package app.splash.phase

import app.events.BillingViewModel
import qibla.compass.finddirection.hijricalendar.presentation.activities.splash.SplashActivity

/**
 * Collects the purchases list into the splash purchase handler.
 */
internal suspend fun collectInAppPurchases(viewModel: BillingViewModel, activity: SplashActivity) {
    // This suspends for as long as productsFlow keeps emitting, and each emission goes to the kind
    // 0 handler.
    viewModel.productsFlow.collect(
        SplashFlowCollector(
            activity,
            0
        )
    )
}
