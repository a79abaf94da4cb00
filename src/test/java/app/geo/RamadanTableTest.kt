/*
 * Builds the month table with islamicMonthFlow for saved coordinates and checks its rows. One test
 * computes prayer times first, then expects thirty rows numbered 1 to 30, each with a sehar time
 * earlier than its iftar time. The other clears PrayerAlarms.prayerTimes and expects the flow to
 * fill both times on its own.
 */
package app.geo

import android.content.Context
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.location.PrayerAlarms
import com.belrivio.firebase.utils.TinyDB
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Ramadan sehar/iftar table (JalsaroCalenderActivity) for the saved location. */
@RunWith(RobolectricTestRunner::class)
class RamadanTableTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun oneRowPerDayOfRamadanWithSeharBeforeIftar() {
        val prefs = TinyDB(context)
        prefs.putDouble("latitude", 21.4225)
        prefs.putDouble("longi", 39.8262)
        // The test stores "1" under time_hour_f before times are computed; the rows are then
        // expected in a two-digit hours:minutes form.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("time_hour_f", "1").commit()
        // Times are computed for the saved coordinates before the flow is collected.
        PrayerAlarms.updatePrayerTimes2(context, false, prefs)

        val rows = runBlocking { islamicMonthFlow(context, 1446, 0).toList() }

        assertEquals((1..30).map { it.toString() }, rows.map { it.islamicDate })
        for (row in rows) {
            assertTrue(row.toString(), row.seharTime.matches(Regex("\\d\\d:\\d\\d")))
            // Both strings match the zero-padded hh:mm pattern, so comparing them as text orders
            // them like clock times: 04:50 sorts before 18:40.
            assertTrue(row.toString(), row.seharTime < row.iftarTime)
        }
    }

    @Test
    fun theTableHasTimesBeforeAnyOtherScreenComputedThem() {
        // A new process that opens on the table: no prayer times are held yet.
        PrayerAlarms.prayerTimes = null
        val prefs = TinyDB(context)
        prefs.putDouble("latitude", 21.4225)
        prefs.putDouble("longi", 39.8262)

        // toList() collects the whole flow, so every row is built before the check.
        val rows = runBlocking { islamicMonthFlow(context, 1446, 0).toList() }

        assertTrue(rows.all { it.seharTime.isNotEmpty() && it.iftarTime.isNotEmpty() })
    }
}
