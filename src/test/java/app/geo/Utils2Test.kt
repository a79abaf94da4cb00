/*
 * Checks Utils2's price and period helpers on a subscription whose first phase is discounted. The
 * product is built from JSON through a ProductDetails constructor reached by reflection.
 * checkPricePhases must return the regular phase's formatted price, and weeklyPriceMicros that
 * phase's micros. parsePeriodToDays turns P1W into 7 and P3D into 3.
 */
package app.geo

import com.android.billingclient.api.ProductDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Utils2Test {

    /** An annual plan with an intro offer: one discounted year, then the regular price for good. */
    private fun annualWithIntroOffer(): ProductDetails {
        val json = """
            {"productId":"annual_main_sub_30percent_popup","type":"subs","title":"Annual","name":"Annual",
             "description":"","skuDetailsToken":"token",
             "subscriptionOfferDetails":[{"basePlanId":"annual","offerId":"intro30","offerIdToken":"offer",
               "offerTags":[],
               "pricingPhases":[
                 {"priceAmountMicros":14000000,"priceCurrencyCode":"USD","formattedPrice":"$14.00",
                  "billingPeriod":"P1Y","recurrenceMode":2,"billingCycleCount":1},
                 {"priceAmountMicros":20000000,"priceCurrencyCode":"USD","formattedPrice":"$20.00",
                  "billingPeriod":"P1Y","recurrenceMode":1,"billingCycleCount":0}]}]}
        """.trimIndent()
        // getDeclaredConstructor finds the String constructor whatever its visibility, and
        // isAccessible lets the test call it.
        val constructor = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
        constructor.isAccessible = true
        return constructor.newInstance(json)
    }

    @Test
    fun originalPriceOfADiscountedPlanIsItsRegularPhase() {
        val product = annualWithIntroOffer()

        // The first phase is 14,000,000 micros for one cycle and the second 20,000,000 with no
        // end; both results come from the second, regular phase.
        assertEquals("$20.00", Utils2.checkPricePhases(product))
        assertEquals(20_000_000L, Utils2.weeklyPriceMicros(product))
    }

    @Test
    fun trialPeriodsCountInDays() {
        assertEquals(7, Utils2.parsePeriodToDays("P1W"))
        assertEquals(3, Utils2.parsePeriodToDays("P3D"))
    }
}
