/*
 * Turns billing flow emissions into stored splash state: kind 0 is the collector that
 * collectInAppPurchases attaches to the view model's products flow, and any other kind, such as
 * the 1 used by collectPremiumPurchases, is attached to the billing client wrapper's purchase
 * flow. The kind 0 branch writes purchase flags into the activity's TinyDB, while the other branch
 * copies formatted prices into the activity's app data repository. The activity is only read for
 * those two stores, so the collector keeps no state of its own between emissions.
 */
package app.splash.phase

import android.util.Log
import app.geo.Utils2
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.FlowCollector
import qibla.compass.finddirection.hijricalendar.presentation.activities.splash.SplashActivity

/**
 * Kind 0 stores the ad-removal / in-app state from the purchases list; any other kind reads the
 * product details map into the app data repository.
 */
internal class SplashFlowCollector(
    private val activity: SplashActivity,
    private val kind: Int
) :
    FlowCollector<Any?> {
    /**
     * Each emission is handled on its own, and the value's type is never checked first, so the
     * kind must match the flow it collects or the casts below throw ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        val a = activity
        when (kind) {
            0 -> {
                val purchases = value as List<*>?
                Log.e("CHECK_RESPONSE", "Before Collect $purchases")
                // A null list writes nothing, so flags stored by earlier emissions stay as they
                // were.
                if (purchases != null) {
                    val purchaseIterator = purchases.iterator()
                    while (purchaseIterator.hasNext()) {
                        // Every product of every purchase is checked, and flags are only ever set
                        // to true here; for products remove_ads_one_time_purchase_inter_close and
                        // x in one list, is_ads_removed and inApp both end up true.
                        val purchase = purchaseIterator.next() as Purchase
                        val productIterator = purchase.products.iterator()
                        while (productIterator.hasNext()) {
                            val productId = productIterator.next()
                            Log.d("PRODUCT_ID", "Product ID: $productId")

                            if (productId == "remove_ads_one_time_purchase_inter_close") {
                                Log.d("PRODUCT_ID", "Inside IF")
                                a.tinyDB.putBoolean("is_ads_removed", true)
                            } else {
                                Log.d("PRODUCT_ID", "Inside Else")
                                a.tinyDB.putBoolean("inApp", true)
                            }
                        }
                    }
                    // Only an empty list clears inApp, and is_ads_removed is never cleared in this
                    // branch, so a later empty list leaves it true.
                    if (purchases.isEmpty()) {
                        a.tinyDB.putBoolean("inApp", false)
                        Log.e("CHECK_RESPONSE", "Response Recevied - $purchases")
                    }
                }
            }
            else -> {
                // Each known product ID is looked up separately, so a partial map updates only the
                // prices it contains and leaves every other repository value untouched.
                val productDetailsMap = value as Map<String, ProductDetails>

                Utils2.logErrorWithKey("PREMIUM_HOME", "splash map $productDetailsMap")
                val annualSplash20 = (productDetailsMap["annual_splash_sub_20percent_popup"])
                if (annualSplash20 != null) {
                    Utils2.logErrorWithKey(
                        "PREMIUM_HOME",
                        "20% Discount Splash Details - $annualSplash20"
                    )

                    // The regular and Fo setters each get a checkPricePhases result for the same
                    // product details, so both hold matching prices.
                    a.appDataRepository.setOriginalProductPrice20_splash(Utils2.checkPricePhases(annualSplash20))
                    a.appDataRepository.setFoOriginalProductPrice20_splash(Utils2.checkPricePhases(annualSplash20))
                }
                val annualSplash30 = (productDetailsMap["annual_splash_sub_30percent_popup"])
                if (annualSplash30 != null) {
                    Utils2.logErrorWithKey(
                        "PREMIUM_HOME",
                        "20% Discount Splash Details - $annualSplash30"
                    )

                    a.appDataRepository.setOriginalProductPrice30_splash(Utils2.checkPricePhases(annualSplash30))
                    a.appDataRepository.setFoOriginalProductPrice30_splash(Utils2.checkPricePhases(annualSplash30))
                }
                val annualSplash50 = (productDetailsMap["annual_main_sub_20percent_popup"])
                if (annualSplash50 != null) {
                    Utils2.logErrorWithKey(
                        "PREMIUM_HOME",
                        "20% Discount Main Details - $annualSplash50"
                    )

                    a.appDataRepository.setOriginalProductPrice20_main(Utils2.checkPricePhases(annualSplash50))
                    a.appDataRepository.setFoOriginalProductPrice20_main(Utils2.checkPricePhases(annualSplash50))
                }
                val annual20 = (productDetailsMap["annual_main_sub_30percent_popup"])
                if (annual20 != null) {
                    Utils2.logErrorWithKey(
                        "PREMIUM_HOME",
                        "30% Discount Main Details - $annual20"
                    )

                    a.appDataRepository.setOriginalProductPrice30_main(Utils2.checkPricePhases(annual20))
                    a.appDataRepository.setFoOriginalProductPrice30_main(Utils2.checkPricePhases(annual20))
                }

                val annual50 =
                    (productDetailsMap["annual_exit_50percent_popup_sub"])
                if (annual50 != null) {
                    Utils2.logErrorWithKey("PREMIUM_HOME", "50% Discount Details - $annual50")

                    a.appDataRepository.setOriginalProductPrice50(Utils2.checkPricePhases(annual50))
                    a.appDataRepository.setFoOriginalProductPrice50(Utils2.checkPricePhases(annual50))
                }
                val removeAds7Days = (productDetailsMap["remove_ads_7_days_inter_close"])
                // Once the entry exists, a null at any step of the chain below stores null,
                // replacing any price saved by an earlier emission.
                if (removeAds7Days != null) {
                    // Formatted price of the first pricing phase of the first subscription offer
                    a.appDataRepository.removeAds7DaysPrice =
                        (Utils2.getOrNull(
                            removeAds7Days.subscriptionOfferDetails ?: emptyList(),
                            0
                        ))?.pricingPhases?.pricingPhaseList?.let {
                            Utils2.getOrNull(it, 0)
                        }?.formattedPrice
                }
                val removeAdsOneTime = (productDetailsMap["remove_ads_one_time_purchase_inter_close"])
                // oneTimePurchaseOfferDetails is null for a product without a one-time offer, and
                // then null is stored as the price.
                if (removeAdsOneTime != null) {
                    a.appDataRepository.removeAdsOneTimePrice =
                        removeAdsOneTime.oneTimePurchaseOfferDetails?.formattedPrice
                }
            }
        }
    }
}
