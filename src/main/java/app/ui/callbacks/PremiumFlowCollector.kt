/*
 * Receives billing flow values for the old premium screen. Kind 0 reads a purchase list and
 * unlocks the app. Any other kind reads a map keyed by product id and writes the selected plan's
 * price and trial length into the caption. Values arrive untyped and are cast by kind, so each
 * collector must sit on a flow with the matching payload, as the two collect functions in this
 * package arrange.
 */
package app.ui.callbacks

import qibla.compass.finddirection.hijricalendar.R
import android.widget.TextView
import app.events.PaywallProduct

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

import kotlinx.coroutines.flow.FlowCollector

import qibla.compass.finddirection.hijricalendar.presentation.activities.OldPremiumActivity

class PremiumFlowCollector(
    val activity: OldPremiumActivity,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val purchases = value as List<Purchase>?
                if (!purchases.isNullOrEmpty() && purchases[0].products[0] != "remove_ads_one_time_purchase_inter_close") {
                    val k = activity.paywallState
                    // The flag goes to both the paywall preferences and TinyDB before the azan
                    // cache is cleared and the screen exits to main.
                    k.prefs.putBoolean("inApp", true)
                    activity.tinyDB.putBoolean("inApp", !purchases.isEmpty())
                    k.clearAzanCache()
                    activity.exitToMain()
                }
            }
            else -> {
                val priceMap = value as Map<String, ProductDetails>
                val details = priceMap[activity.selectedPlanId]
                if (details != null) {
                    activity.productDetails = details
                    val offers = details.subscriptionOfferDetails
                    // Offers with a null offerId are not counted, so a plan listing only offers
                    // without ids takes the else branch.
                    val offerCount = offers?.count { it.offerId != null } ?: 0
                    val freeTrialDays: Int
                    if (offerCount > 0) {
                        // When counted offers exist, the price comes from the second offer and the
                        // trial length from the first offer's billing period. With only one offer,
                        // getOrNull(1) is null, selectedPlan becomes null and the caption is left
                        // unchanged.
                        activity.selectedPlan = offers
                            ?.getOrNull(1)
                            ?.pricingPhases
                            ?.pricingPhaseList
                            ?.getOrNull(0)
                            ?.formattedPrice
                        // The days pass through a string and back. Anything missing or unparsable
                        // becomes 0, which selects the plain price text.
                        freeTrialDays =
                            (offers
                                ?.getOrNull(0)
                                ?.pricingPhases
                                ?.pricingPhaseList
                                ?.getOrNull(0)
                                ?.billingPeriod
                                ?.let { PaywallProduct.periodDays(it) }
                                ?.toString()
                                ?: "0").toIntOrNull() ?: 0
                    } else {
                        activity.selectedPlan = offers
                            ?.getOrNull(0)
                            ?.pricingPhases
                            ?.pricingPhaseList
                            ?.getOrNull(0)
                            ?.formattedPrice
                        freeTrialDays = 0
                    }
                    activity.trialDays = freeTrialDays
                    val priceStr = activity.selectedPlan
                    if (priceStr != null) {
                        // currentTheme is used here as the string resource id for the period
                        // label.
                        val period = activity.getString(activity.currentTheme)
                        (activity.binding?.caption as? TextView)?.apply {
                            // For example, trialDays 3 gives trial_then_price filled with 3, the
                            // price and the period, while 0 gives price_per_period.
                            text = if (activity.trialDays > 0) {
                                activity.getString(
                                    R.string.trial_then_price,
                                    activity.trialDays,
                                    priceStr,
                                    period,
                                )
                            } else {
                                activity.getString(R.string.price_per_period, priceStr, period)
                            }
                        }
                    }
                }
            }
        }
    }

}
