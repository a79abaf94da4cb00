package v1

import com.android.billingclient.api.ProductDetails

// Play Billing's product-details classes under their decompiled names, with the short field names
// the code reads handed on to the real getters.

/** The subscription offers and base plans (null for one-time products). */
val ProductDetails.h: List<ProductDetails.SubscriptionOfferDetails>?
    get() = subscriptionOfferDetails

/** The offer id: null for a base plan. */
val ProductDetails.SubscriptionOfferDetails.a: String?
    get() = offerId

val ProductDetails.SubscriptionOfferDetails.c: ProductDetails.PricingPhases
    get() = pricingPhases

val ProductDetails.PricingPhases.a: List<ProductDetails.PricingPhase>
    get() = pricingPhaseList

val ProductDetails.PricingPhase.a: String
    get() = formattedPrice

val ProductDetails.PricingPhase.b: Long
    get() = priceAmountMicros

/** The ISO 8601 billing period, e.g. "P1W". */
val ProductDetails.PricingPhase.c: String
    get() = billingPeriod

/** ProductDetails.RecurrenceMode: 1 recurs without end, 2 a set number of cycles, 3 once. */
val ProductDetails.PricingPhase.d: Int
    get() = recurrenceMode
