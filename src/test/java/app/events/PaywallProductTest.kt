/*
 * Checks PaywallProduct.periodDays on ISO-8601 periods: P1W counts as 7 days, P1M as 30, and text
 * that is not a period as 0.
 */
package app.events

import org.junit.Assert.assertEquals
import org.junit.Test

class PaywallProductTest {

    @Test
    fun trialPeriodsCountInDays() {
        assertEquals(3, PaywallProduct.periodDays("P3D"))
        assertEquals(7, PaywallProduct.periodDays("P1W"))
        assertEquals(30, PaywallProduct.periodDays("P1M"))
        assertEquals(0, PaywallProduct.periodDays("not a period"))
    }
}
