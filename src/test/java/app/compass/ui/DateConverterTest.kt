/*
 * Opens CalendarActivity on its converter tab and converts one date each way with the three number
 * pickers, checking the text of summaryView after each click on the convert view.
 */
package app.compass.ui

import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.presentation.activities.CalendarActivity

/** The date converter (CalendarActivity's second tab), no Hijri adjustment saved. */
@RunWith(RobolectricTestRunner::class)
class DateConverterTest {

    @Test
    fun convertsThePickedDateBothWays() {
        val activity = Robolectric.buildActivity(CalendarActivity::class.java).setup().get()
        // Selecting the tab and idling the main looper lets secondFragment be created before the
        // test reads it.
        activity.binding.tabLayout.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val converter = activity.secondFragment!!
        // The convert view is looked up by its raw resource id and clicked for both conversions.
        val convert = converter.requireView().findViewById<View>(2131362085)

        // The tab opens on Hijri: 1 Muharram 1448 (month 0) is 16 June 2026.
        converter.dayPicker!!.value = 1
        converter.monthPicker!!.value = 0
        converter.yearPicker!!.value = 1448
        convert.performClick()
        assertEquals("16 June 2026", converter.summaryView!!.text.toString())

        // After reset, the same three pickers take a Gregorian day, month and year, and convert
        // then yields the Hijri summary.
        converter.requireView().findViewById<View>(R.id.reset).performClick()
        converter.dayPicker!!.value = 16
        // Gregorian months also count from zero here: value 5 is the sixth month, the one named in
        // the expected summary.
        converter.monthPicker!!.value = 5
        converter.yearPicker!!.value = 2026
        convert.performClick()
        assertEquals("1 Muharram 1448", converter.summaryView!!.text.toString())
    }
}
