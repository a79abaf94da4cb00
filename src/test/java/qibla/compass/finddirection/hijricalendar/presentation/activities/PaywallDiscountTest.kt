package qibla.compass.finddirection.hijricalendar.presentation.activities

import org.junit.Assert.assertEquals
import org.junit.Test

class PaywallDiscountTest {

    @Test
    fun savingIsMeasuredAgainstTheWeeklyPriceOverThePlansWeeks() {
        // 4 weeks at 2.50 cost 10.00; the monthly plan at 7.50 saves 25 %.
        assertEquals(25, calcDiscount("$2.50", "$7.50", 4))
        // Comma decimals and thousands separators: 52 weeks at 100 cost 5,200; 1.300,00 saves 75 %.
        assertEquals(75, calcDiscount("100,00 €", "1.300,00 €", 52))
    }

    @Test
    fun aMissingPriceSavesNothing() {
        assertEquals(0, calcDiscount(null, "$7.50", 4))
    }
}
