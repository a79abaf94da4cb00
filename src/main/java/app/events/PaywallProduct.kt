package app.events

import com.android.billingclient.api.ProductDetails

/**
 * A product on the paywall: its id, its price as Play formats it (the recurring price of a
 * subscription) and its free trial in days (0 without one).
 */
data class PaywallProduct(val productId: String, val price: String?, val trialDays: Int) {

    companion object {
        fun of(details: ProductDetails): PaywallProduct {
            val phases = details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList.orEmpty()
            val price = phases.lastOrNull()?.formattedPrice ?: details.oneTimePurchaseOfferDetails?.formattedPrice
            val trial = phases.firstOrNull { it.priceAmountMicros == 0L }
            return PaywallProduct(details.productId, price, trial?.let { periodDays(it.billingPeriod) } ?: 0)
        }

        /** Days in an ISO 8601 period such as P3D, P1W or P1M (a month counts 30 days). */
        fun periodDays(period: String): Int {
            val match = Regex("P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?").matchEntire(period) ?: return 0
            val (years, months, weeks, days) = match.destructured
            return (years.toIntOrNull() ?: 0) * 365 + (months.toIntOrNull() ?: 0) * 30 +
                (weeks.toIntOrNull() ?: 0) * 7 + (days.toIntOrNull() ?: 0)
        }
    }
}
