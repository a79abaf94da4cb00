/*
 * Feeds productsFlow values into PremiumFlowCollector kind 0, which reads them as purchase lists.
 */
package app.ui.callbacks

import qibla.compass.finddirection.hijricalendar.presentation.activities.OldPremiumActivity

suspend fun collectPurchases(activity: OldPremiumActivity) {
    activity.paywallManager.productsFlow
        .collect(PremiumFlowCollector(activity, 0))
}
