package app.ui.callbacks

import qibla.compass.finddirection.hijricalendar.presentation.activities.OldPremiumActivity

suspend fun collectPurchases(activity: OldPremiumActivity) {
    activity.paywallManager.purchasesFlow
        .collect(PremiumFlowCollector(activity, 0))
}
