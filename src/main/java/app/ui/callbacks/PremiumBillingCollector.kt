/*
 * Handles two billing flows for the paywall, chosen by kind. Kind 0 receives a purchase list and,
 * unless the first purchase matches one excluded ID, records the inApp flag and closes the screen.
 * Any other kind receives a map of product details keyed by product ID and looks up the weekly,
 * monthly and annual IDs currently set on the activity. Each product found becomes that plan's
 * loader for later billing launches and fills its price and trial labels. It then shows trial days
 * for the selected plan and computes savings percentages from the stored loaders.
 */
package app.ui.callbacks

import android.util.Log
import app.geo.Utils2
import app.maps.MathUtils
import com.android.billingclient.api.Purchase
import com.belrivio.firebase.utils.TinyDB
import kotlinx.coroutines.flow.FlowCollector
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.presentation.activities.PremiumActivity

class PremiumBillingCollector(
    private val activity: PremiumActivity,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null value returns at once; a non-null value that is not a List throws
                // ClassCastException.
                val purchases = value as List<*>? ?: return
                if (purchases.isEmpty()) return
                Log.d("PRODUCT_ID", "Product ID: $purchases")
                // Only the first purchase is examined, and it must be a Purchase or the cast
                // throws.
                val purchase = purchases[0] as Purchase
                // If the first element of a() equals this ID, nothing is recorded and the screen
                // stays open; an empty a() makes the [0] access throw.
                if ("remove_ads_one_time_purchase_inter_close" == purchase.a()[0]) {
                    return
                }
                // The flag goes to two stores, sessionState.prefs and the TinyDB from tinyDBLazy;
                // purchases is non-empty at this point, so the TinyDB value is true as well.
                activity.sessionState.prefs.putBoolean("inApp", true)
                (activity.tinyDBLazy.value as TinyDB).putBoolean(
                    "inApp",
                    purchases.isNotEmpty()
                )
                activity.sessionState.clearAzanCache()
                activity.finish()
            }
            else -> {
                // A value that is not a Map throws here. A product ID missing from the map leaves
                // that plan's loader, price text and trial label as an earlier emission left them.
                val productDetailsMap = value as Map<*, *>
                val productDetails1 =
                    productDetailsMap[activity.weeklyProductId] as com.android.billingclient.api.ProductDetails?
                if (productDetails1 != null) {
                    Utils2.logErrorWithKey("CHECK_Premium", "Weekly productDetails: $productDetails1")
                    // PremiumActionTask passes weeklyLoader to launchBillingFlow when Weekly is
                    // selected, and the savings step below reads it.
                    activity.weeklyLoader = productDetails1
                    val offers = productDetails1.h
                    // At least one offer has its field a set
                    val hasTrialOffer = (offers?.count { it.a != null } ?: 0) > 0
                    // In the hasTrialOffer branch the price comes from offer index 1 and the trial
                    // period from offer index 0; with a single offer getOrNull(1) yields null, so
                    // the price text is set to null.
                    if (hasTrialOffer) {
                        val trialPhaseList = offers?.getOrNull(1)
                            ?.c?.a
                        val priceFormatted = trialPhaseList?.getOrNull(0)?.a
                        activity.binding?.weeklyPriceText?.text = priceFormatted
                        val phaseListTrial = offers?.getOrNull(0)
                            ?.c?.a
                        val billingPeriodTrial = phaseListTrial?.getOrNull(0)?.c
                        // The period is the c of the first entry in offer 0's c.a list; if any
                        // link is null the value falls back to 34. For example, if
                        // Utils2.parsePeriodToDays returns 3, weeklyTrialDays is 3 and the label
                        // reads a space, 3, a space and the days string.
                        activity.weeklyTrialDays =
                            (billingPeriodTrial?.let { Utils2.parsePeriodToDays(it) } ?: 34).toString()
                                .toInt()
                        Utils2.logErrorWithKey(
                            "CHECK_PLAN",
                            "map weekly ${activity.weeklyTrialDays.toInt()}"
                        )
                        activity.binding?.let { Utils2.show2(it.weeklyTrialText) }
                        activity.binding?.weeklyTrialText?.text =
                            " ${activity.weeklyTrialDays} ${activity.getString(R.string.days)}"
                        // Each plan block overwrites ctaButton, so the final text is set by the
                        // last product present in weekly, monthly, annual order, not by the
                        // selected plan.
                        activity.binding?.ctaButton?.text =
                            activity.getString(R.string.StartyourFreeTrial)
                    } else {
                        // Without an offer whose a is set, the price comes from offer index 0 and
                        // the weekly trial label is hidden.
                        val phaseList = offers?.getOrNull(0)
                            ?.c?.a
                        val priceFormatted = phaseList?.getOrNull(0)?.a
                        activity.binding?.weeklyPriceText?.text = priceFormatted
                        activity.binding?.let { Utils2.hide(it.weeklyTrialText) }
                        activity.binding?.ctaButton?.text =
                            activity.getString(R.string.PrimeMainTrail_Disable)
                    }
                }
                // Same steps as the weekly block, keyed by monthlyProductId and writing
                // monthlyLoader, monthlyTrialDays and the monthly labels.
                val productDetails2 =
                    productDetailsMap[activity.monthlyProductId] as com.android.billingclient.api.ProductDetails?
                if (productDetails2 != null) {
                    Utils2.logErrorWithKey("CHECK_Premium", "Monthly productDetails: $productDetails2")
                    activity.monthlyLoader = productDetails2
                    val offers = productDetails2.h
                    val hasTrialOffer = (offers?.count { it.a != null } ?: 0) > 0
                    if (hasTrialOffer) {
                        val trialPhaseList = offers?.getOrNull(1)
                            ?.c?.a
                        val priceFormatted = trialPhaseList?.getOrNull(0)?.a
                        activity.binding?.monthlyPriceText?.text = priceFormatted
                        val phaseListTrial = offers?.getOrNull(0)
                            ?.c?.a
                        val billingPeriodTrial = phaseListTrial?.getOrNull(0)?.c
                        activity.monthlyTrialDays =
                            (billingPeriodTrial?.let { Utils2.parsePeriodToDays(it) } ?: 34).toString()
                                .toInt()
                        Utils2.logErrorWithKey(
                            "CHECK_PLAN",
                            "map monthly ${activity.monthlyTrialDays.toInt()}"
                        )
                        activity.binding?.let { Utils2.show2(it.monthlyTrialText) }
                        activity.binding?.monthlyTrialText?.text =
                            " ${activity.monthlyTrialDays} ${activity.getString(R.string.days)}"
                        activity.binding?.ctaButton?.text =
                            activity.getString(R.string.StartyourFreeTrial)
                    } else {
                        val phaseList = offers?.getOrNull(0)
                            ?.c?.a
                        val priceFormatted = phaseList?.getOrNull(0)?.a
                        activity.binding?.monthlyPriceText?.text = priceFormatted
                        activity.binding?.let { Utils2.hide(it.monthlyTrialText) }
                        activity.binding?.ctaButton?.text =
                            activity.getString(R.string.PrimeMainTrail_Disable)
                    }
                }
                // Same steps again for annualProductId, except that the fallback when no trial
                // period is found is 33 rather than 34.
                val productDetails3 =
                    productDetailsMap[activity.annualProductId] as com.android.billingclient.api.ProductDetails?
                if (productDetails3 != null) {
                    Utils2.logErrorWithKey("CHECK_Premium", "Yearly productDetails: $productDetails3")
                    activity.annualLoader = productDetails3
                    val offers = productDetails3.h
                    val hasTrialOffer = (offers?.count { it.a != null } ?: 0) > 0
                    if (hasTrialOffer) {
                        val trialPhaseList = offers?.getOrNull(1)
                            ?.c?.a
                        val priceFormatted = trialPhaseList?.getOrNull(0)?.a
                        activity.binding?.annualPriceText?.text = priceFormatted
                        val phaseListTrial = offers?.getOrNull(0)
                            ?.c?.a
                        val billingPeriodTrial = phaseListTrial?.getOrNull(0)?.c
                        activity.annualTrialDays =
                            (billingPeriodTrial?.let { Utils2.parsePeriodToDays(it) } ?: 33).toString()
                                .toInt()
                        Utils2.logErrorWithKey(
                            "CHECK_PLAN",
                            "map annual ${activity.annualTrialDays.toInt()}"
                        )
                        activity.binding?.let { Utils2.show2(it.annualTrialText) }
                        activity.binding?.annualTrialText?.text =
                            " ${activity.annualTrialDays} ${activity.getString(R.string.days)}"
                        activity.binding?.ctaButton?.text =
                            activity.getString(R.string.StartyourFreeTrial)
                    } else {
                        val phaseList = offers?.getOrNull(0)
                            ?.c?.a
                        val priceFormatted = phaseList?.getOrNull(0)?.a
                        activity.binding?.annualPriceText?.text = priceFormatted
                        activity.binding?.let { Utils2.hide(it.annualTrialText) }
                        activity.binding?.ctaButton?.text =
                            activity.getString(R.string.PrimeMainTrail_Disable)
                    }
                }
                Utils2.logErrorWithKey(
                    "CHECK_PLAN",
                    "updateEnableToggleBehavior ${activity.selectedPlan}"
                )
                // Only the selected plan's days reach showTrialDays, using values just computed or
                // kept from earlier emissions; any other selectedPlan string skips the call.
                when (activity.selectedPlan) {
                    "Monthly" -> {
                        Utils2.logErrorWithKey(
                            "CHECK_PLAN",
                            "monthlyTrialDuration ${activity.monthlyTrialDays}"
                        )
                        activity.showTrialDays(activity.monthlyTrialDays)
                    }
                    "Yearly" -> {
                        Utils2.logErrorWithKey(
                            "CHECK_PLAN",
                            "yearlyTrialDuration ${activity.annualTrialDays}"
                        )
                        activity.showTrialDays(activity.annualTrialDays)
                    }
                    "Weekly" -> {
                        Utils2.logErrorWithKey(
                            "CHECK_PLAN",
                            "weeklyTrialDuration ${activity.weeklyTrialDays}"
                        )
                        activity.showTrialDays(activity.weeklyTrialDays)
                    }
                }
                // Saving in percent against paying weekly over the same period
                activity.binding?.weeklySavingsText?.text = buildString {
                    val weeklyLoader = activity.weeklyLoader
                    val monthlyLoader = activity.monthlyLoader
                    // Both loaders must be set, else 0 is shown. For example, if
                    // Utils2.weeklyPriceMicros returns 2,000,000 for weekly and 6,000,000 for
                    // monthly, total is 8,000,000 and (8,000,000 − 6,000,000) / 8,000,000 × 100 =
                    // 25, shown as the save string, a space, 25 and %. A monthly value above the
                    // four-week total gives a negative percentage.
                    val result = if (weeklyLoader != null && monthlyLoader != null) {
                        val weeklyPrice = Utils2.weeklyPriceMicros(weeklyLoader)
                        val monthlyPrice = Utils2.weeklyPriceMicros(monthlyLoader)
                        val total = weeklyPrice * 4
                        MathUtils.roundToInt((total - monthlyPrice).toDouble() / total * 100)
                    } else {
                        0
                    }
                    append(activity.getString(R.string.save))
                    append(" ")
                    append(result)
                    append('%')
                }
                activity.binding?.annualSavingsText?.text = buildString {
                    val weeklyLoader = activity.weeklyLoader
                    val annualLoader = activity.annualLoader
                    // Same pattern over 52 weeks: a weekly value of 2,000,000 gives a total of
                    // 104,000,000, so an annual value of 52,000,000 yields 50.
                    val result = if (weeklyLoader != null && annualLoader != null) {
                        val weeklyPrice = Utils2.weeklyPriceMicros(weeklyLoader)
                        val yearlyPrice = Utils2.weeklyPriceMicros(annualLoader)
                        val total = weeklyPrice * 52
                        MathUtils.roundToInt((total - yearlyPrice).toDouble() / total * 100)
                    } else {
                        0
                    }
                    append(activity.getString(R.string.save))
                    append(" ")
                    append(result)
                    append('%')
                }
            }
        }
    }
}
