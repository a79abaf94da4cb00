/*
 * Checks that EventsModel.getEventsList puts the Islamic New Year event on the right Gregorian day
 * for Hijri year 1446 with an adjustment of 1. The test finds that day itself: starting from noon
 * on 1 June 2024, it steps forward a day at a time until f_2.E with the same adjustment gives day
 * 1, month 1, year 1446. It then compares the event's two date strings with strings built from
 * that day.
 */
package qibla.compass.finddirection.hijricalendar.domain.models

import android.app.Activity
import com.bumptech.glide.d_2
import com.bumptech.glide.f_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** Events of assets/events.json placed on their days of a Hijri year. */
@RunWith(RobolectricTestRunner::class)
class EventsModelTest {

    @Test
    fun islamicNewYearFallsOnTheGregorianDayOfFirstMuharramWithTheAdjustment() {
        // The same activity is passed to getEventsList and to every helper call, so all of them
        // use one context.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adjustment = 1

        val newYear = EventsModel.getEventsList(activity, 1446, adjustment).first { it.name == "Islamic New Year" }

        // The Gregorian day whose adjusted Hijri date is 1 Muharram 1446.
        val day = Calendar.getInstance().apply { clear(); set(2024, Calendar.JUNE, 1, 12, 0) }
        // The loop has no upper bound; it stops only when the value has day 1, month 1 and year
        // 1446.
        while (f_2.E(activity, day[Calendar.DAY_OF_MONTH], day[Calendar.MONTH], day[Calendar.YEAR], adjustment)
                .let { it.day != 1 || it.month != 1 || it.year != 1446 }) {
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        assertEquals(
            d_2.q(activity, day[Calendar.MONTH]) + " " + day[Calendar.DAY_OF_MONTH] + ", " + day[Calendar.YEAR],
            newYear.gregorianDate
        )
        assertEquals("1 " + d_2.v(activity, 0) + " 1446 AH", newYear.hijriDate)
    }
}
