/*
 * Checks the app's Hijri conversion against ICU's IslamicCalendar in ISLAMIC_TBLA mode. The checks
 * cover Gregorian to Hijri for every day from 1990 through 2039, Hijri to Gregorian for every day
 * of years 1410 to 1460, a day adjustment in either direction, an adjustment stored in
 * preferences, and localized digits. The converters get a wrapped context whose resources answer
 * any string id.
 */
package app.calendar

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.icu.util.IslamicCalendar
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.e_2
import com.bumptech.glide.f_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.Locale

/**
 * The app's arithmetic Hijri calendar (CalendarDate: 30-year cycle, Thursday epoch) checked
 * against ICU's tabular Islamic calendar of the same kind.
 */
@RunWith(RobolectricTestRunner::class)
class HijriConversionTest {

    private val app: Context = ApplicationProvider.getApplicationContext()

    /** Month names are resources of another part of the app; any name will do here. */
    private val context = object : ContextWrapper(app) {
        private val names = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            // Any id yields "month" plus its number, e.g. 7 gives "month7", so no lookup can fail.
            override fun getString(id: Int) = "month$id"
        }

        override fun getResources() = names
    }

    /**
     * ICU's months are 0-based, so callers add 1 before comparing with the app's month.
     */
    private fun icu(millis: Long) = IslamicCalendar().apply {
        calculationType = IslamicCalendar.CalculationType.ISLAMIC_TBLA
        timeInMillis = millis
    }

    /**
     * Noon keeps the instant away from midnight, so an offset of a few hours cannot move it to a
     * neighbouring day.
     */
    private fun noon(year: Int, month: Int, day: Int) = Calendar.getInstance().apply {
        clear()
        set(year, month, day, 12, 0)
    }

    @Test
    fun gregorianDaysGiveTheReferenceHijriDate() {
        val day = noon(1990, 0, 1)
        // About 18,260 days, one per turn; each day's date string labels a failing assert.
        while (day.get(Calendar.YEAR) < 2040) {
            // The month goes in 0-based, as Calendar gives it, and the last argument is an
            // adjustment of 0 days.
            val hijri = f_2.E(context, day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.MONTH), day.get(Calendar.YEAR), 0)
            val expected = icu(day.timeInMillis)
            assertEquals(day.time.toString(), listOf(expected.get(Calendar.YEAR), expected.get(Calendar.MONTH) + 1, expected.get(Calendar.DATE)),
                listOf(hijri.year, hijri.month, hijri.day))
            day.add(Calendar.DATE, 1)
        }
    }

    @Test
    fun hijriDatesGiveTheReferenceGregorianDay() {
        for (year in 1410..1460) for (month in 0..11) {
            // ICU supplies each month's length, 29 or 30 days, so day runs only over days the
            // reference calendar has.
            val length = IslamicCalendar().apply {
                calculationType = IslamicCalendar.CalculationType.ISLAMIC_TBLA
                clear()
                set(year, month, 1)
            }.getActualMaximum(Calendar.DATE)
            for (day in 1..length) {
                val hijri = CalendarHelper()
                hijri.setDate(year, month, day)
                // Takes the instant of the Hijri date, and its fields are compared with
                // Calendar's, whose month is 0-based.
                val gregorian = CalendarHelper(null, 3)
                gregorian.setTimeInMillis(hijri.calendar.timeInMillis)
                val expected = IslamicCalendar().apply {
                    calculationType = IslamicCalendar.CalculationType.ISLAMIC_TBLA
                    clear()
                    set(year, month, day, 12, 0)
                }
                // ICU's noon instant is read back through the default Calendar to get the
                // Gregorian fields.
                val reference = Calendar.getInstance().apply { timeInMillis = expected.timeInMillis }
                assertEquals("$day/${month + 1}/$year",
                    listOf(reference.get(Calendar.YEAR), reference.get(Calendar.MONTH), reference.get(Calendar.DATE)),
                    listOf(gregorian.year, gregorian.month, gregorian.day))
            }
        }
    }

    @Test
    fun adjustmentMovesTheHijriDateByDays() {
        // 1 March 2025 is 2 Ramadan 1446 in this calendar, so -2 crosses back into the month before.
        val day = noon(2025, 2, 1)
        for (adjustment in listOf(-2, 2)) {
            val hijri = f_2.E(context, 1, 2, 2025, adjustment)
            // The reference moves by whole days of 86,400,000 ms, e.g. -2 compares against 27
            // February 2025.
            val expected = icu(day.timeInMillis + adjustment * 86_400_000L)
            assertEquals(listOf(expected.get(Calendar.YEAR), expected.get(Calendar.MONTH) + 1, expected.get(Calendar.DATE)),
                listOf(hijri.year, hijri.month, hijri.day))
        }
    }

    @Test
    fun storedAdjustmentAppliesToTheCalendarsHijriDate() {
        // commit() writes at once, so the stored 1 is in place before F runs; F on 1 March must
        // then equal E with adjustment 1.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("hijriAdjustmentKey", 1).commit()
        assertEquals(f_2.E(context, 1, 2, 2025, 1), f_2.F(context, noon(2025, 2, 1)))
    }

    @Test
    fun digitsFollowTheUiLanguage() {
        val arabic = app.createConfigurationContext(Configuration().apply { setLocale(Locale("ar")) })
        // Under an Arabic locale the digits become those the assert lists and the rest of the text
        // stays; the default locale returns the text unchanged.
        assertEquals("\u0661\u0664\u0664\u0666 AH", e_2.f(arabic, "1446 AH"))
        assertEquals("1446 AH", e_2.f(app, "1446 AH"))
    }
}
