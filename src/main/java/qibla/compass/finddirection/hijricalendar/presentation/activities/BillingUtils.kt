package qibla.compass.finddirection.hijricalendar.presentation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.events.BillingViewModel
import app.events.PaywallProduct
import com.android.billingclient.api.ProductDetails
import kotlin.math.roundToInt

/** The paywall screens' purchase start. */
object BillingUtils {

    /** Which paywall button started the purchase ("splash_ys_trial", "onboarding_ms_btn", ...). */
    var subType: String = ""
        private set

    fun setSubType(type: String) {
        subType = type
    }

    /**
     * Opens Play's purchase sheet for details, with its offer at offerIndex (the first offer when
     * there is none at that index, e.g. -1). Only Play's answer changes the purchase state.
     */
    fun startPurchaseFlow(details: ProductDetails, offerIndex: Int, activity: ComponentActivity) {
        val basePlanId = details.subscriptionOfferDetails?.getOrNull(offerIndex)?.basePlanId
        ViewModelProvider(activity)[BillingViewModel::class.java].billingClientWrapper
            .launchBillingFlow(activity, details, basePlanId)
    }
}

/** The recurring price as Play formats it. */
fun ProductDetails.getWeeklyPrice(): String? = PaywallProduct.of(this).price
fun ProductDetails.getMonthlyPrice(): String? = PaywallProduct.of(this).price
fun ProductDetails.getYearlyPrice(): String? = PaywallProduct.of(this).price

/** The free trial in days, 0 without one. */
@Suppress("UNUSED_PARAMETER")
fun ProductDetails.getWeeklyDays(context: android.content.Context): Int = PaywallProduct.of(this).trialDays
@Suppress("UNUSED_PARAMETER")
fun ProductDetails.getMonthlyDays(context: android.content.Context): Int = PaywallProduct.of(this).trialDays
@Suppress("UNUSED_PARAMETER")
fun ProductDetails.getYearlyDays(context: android.content.Context): Int = PaywallProduct.of(this).trialDays

/**
 * The saving in percent of a plan lasting `weeks` weeks against paying the weekly price for as
 * long; 0 when either price is missing or unreadable.
 */
fun calcDiscount(weeklyPrice: String?, planPrice: String?, weeks: Int): Int {
    val weekly = parsePrice(weeklyPrice) ?: return 0
    val plan = parsePrice(planPrice) ?: return 0
    val total = weekly * weeks
    if (total <= 0.0) return 0
    return ((total - plan) / total * 100).roundToInt()
}

/** The amount in a formatted price such as "$4.99", "4,99 €" or "₹1,299.00". */
internal fun parsePrice(price: String?): Double? {
    val cleaned = price?.filter { it.isDigit() || it == '.' || it == ',' } ?: return null
    val lastSeparator = cleaned.indexOfLast { it == '.' || it == ',' }
    val hasDecimals = lastSeparator >= 0 && cleaned.length - lastSeparator - 1 in 1..2
    val whole = (if (hasDecimals) cleaned.substring(0, lastSeparator) else cleaned).filter { it.isDigit() }
    val fraction = if (hasDecimals) cleaned.substring(lastSeparator + 1) else "0"
    if (whole.isEmpty() && !hasDecimals) return null
    return "${whole.ifEmpty { "0" }}.$fraction".toDoubleOrNull()
}
