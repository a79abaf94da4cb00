/*
 * Checks how PrayerTimes picks the current and next prayer from seven calendars, Fajr to Isha and
 * then the next day's Fajr, around the day boundary.
 */
package app.location

import java.util.Calendar
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Test

class PrayerTimesTest {
    private fun at(day: Int, hour: Int, minute: Int) = GregorianCalendar(2024, Calendar.JANUARY, day, hour, minute)

    /** Fajr .. Isha of 15 January and Fajr of the 16th, as PrayerAlarms lays them out. */
    private val day: Array<GregorianCalendar?> = arrayOf(
        at(15, 5, 59), at(15, 8, 0), at(15, 12, 10), at(15, 14, 1), at(15, 16, 20), at(15, 18, 14), at(16, 5, 58)
    )

    @Test
    fun afterIshaTheNextIsTomorrowsFajr() {
        val times = PrayerTimes(at(15, 23, 30), day)
        assertEquals(5, times.currentIndex)
        assertEquals(6, times.nextIndex)
        assertEquals(day[6], times.nextTime)
    }

    @Test
    fun afterMidnightBeforeFajrTheCurrentIsLastNightsIsha() {
        val times = PrayerTimes(at(15, 0, 30), day)
        assertEquals(5, times.currentIndex)
        assertEquals(0, times.nextIndex)
        // Before Fajr the current prayer is Isha of the day before, so currentTime moves index 5
        // back one day: 15 January 18:14 becomes 14 January 18:14.
        assertEquals(at(14, 18, 14), times.currentTime)
    }
}
