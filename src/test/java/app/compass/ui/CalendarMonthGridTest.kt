package app.compass.ui

import android.content.Context
import android.widget.GridView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.f_2
import compass.CalendarDay
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import qibla.compass.finddirection.hijricalendar.R
import java.util.Calendar

/**
 * The month grid of the calendar tab (CalendarActivity tab 1), with the settings view model from
 * the app's Koin graph and no adjustment saved.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarMonthGridTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun dayOneOfTheShownHijriMonthSitsInItsWeekdayColumn() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = CalendarFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        val grid = fragment.requireView().findViewById<GridView>(R.id.calendarGrid)
        val cells = (0 until grid.adapter.count).map { grid.adapter.getItem(it) as CalendarDay }
        val firstDayIndex = cells.indexOfFirst { it.day == 1 }

        // The Gregorian day on which today's Hijri month began, found through the converter.
        val today = Calendar.getInstance()
        val hijriMonth = f_2.E(context, today[Calendar.DAY_OF_MONTH], today[Calendar.MONTH], today[Calendar.YEAR], 0).month
        val start = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -31) }
        while (f_2.E(context, start[Calendar.DAY_OF_MONTH], start[Calendar.MONTH], start[Calendar.YEAR], 0)
                .let { it.day != 1 || it.month != hijriMonth }) {
            start.add(Calendar.DAY_OF_MONTH, 1)
        }

        // The grid's rows start on Saturday: Saturday is column 0, Sunday 1, ..., Friday 6.
        assertEquals(start[Calendar.DAY_OF_WEEK] % 7, firstDayIndex)
        assertEquals(List(firstDayIndex) { CalendarDay(-1, -1, -1) }, cells.take(firstDayIndex))
        assertEquals(start[Calendar.DAY_OF_MONTH], cells[firstDayIndex].otherDay)
    }
}
