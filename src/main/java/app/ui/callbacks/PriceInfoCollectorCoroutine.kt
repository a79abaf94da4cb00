/*
 * Feeds purchaseFlow values into PremiumFlowCollector kind 1, which reads them as product-details
 * maps.
 */
package app.ui.callbacks

import qibla.compass.finddirection.hijricalendar.presentation.activities.OldPremiumActivity

suspend fun collectPriceInfo(activity: OldPremiumActivity) {
    activity.paywallManager.billingClientWrapper.purchaseFlow
        .collect(PremiumFlowCollector(activity, 1))
}
