/*
 * Checks, under Robolectric with a shadow AlarmManager, how PrayerAlarms turns a saved location
 * into one exact alarm, and how a saved time string replaces a calculated prayer time. Each test
 * starts from a latitude and longitude stored in TinyDB by the @Before method. It then calls
 * PrayerAlarms and reads either the alarms the shadow recorded or the PrayerTimes it produced.
 */
package app.location

import android.app.AlarmManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.belrivio.firebase.utils.TinyDB
import java.util.Calendar
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.AlarmReceiverQibla

@RunWith(RobolectricTestRunner::class)
class PrayerAlarmsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val tinyDB = TinyDB.getInstance(context)
    /**
     * A getter, so each read asks the shadow afresh for the alarms scheduled so far instead of
     * keeping one list.
     */
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms

    @Before
    fun savedLocation() {
        tinyDB.putDouble("latitude", 21.4224698)
        tinyDB.putDouble("longi", 39.8262066)
    }

    @Test
    fun schedulesTheNextPrayerAtItsComputedTime() {
        // Exact-alarm permission is granted on the shadow. The test below withdraws it and expects
        // no alarm at all.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        PrayerAlarms.updatePrayerTimes2(context, true, tinyDB)

        val times = PrayerAlarms.prayerTimes!!
        // single() fails unless exactly one alarm was scheduled.
        val alarm = alarms.single()
        assertEquals(times.nextTime!!.timeInMillis, alarm.triggerAtTime)
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis())
        val intent = shadowOf(alarm.operation).savedIntent
        assertEquals(AlarmReceiverQibla::class.java.name, intent.component!!.className)
        // The next day's Fajr (6) is announced as Fajr (0).
        assertEquals(times.nextIndex % 6, intent.getIntExtra("com.holy.action.PRAYER", -1))
    }

    @Test
    fun withoutExactAlarmPermissionNoAlarmIsSet() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        PrayerAlarms.updatePrayerTimes2(context, true, tinyDB)

        assertTrue(alarms.isEmpty())
    }

    @Test
    fun aSavedTimeReplacesTheCalculatedOne() {
        val day = GregorianCalendar(2024, Calendar.JUNE, 1)
        val calculated = PrayerAlarms.computePrayerTimes(context, day, 21.4224698, 39.8262066, tinyDB)
        // The saved Asr string is written between the two computations, so the first result keeps
        // the calculated times for comparison.
        tinyDB.putString("asralarm", "16:45")

        val times = PrayerAlarms.computePrayerTimes(context, day, 21.4224698, 39.8262066, tinyDB)

        assertEquals(16, times.calendars[3]!!.get(Calendar.HOUR_OF_DAY))
        assertEquals(45, times.calendars[3]!!.get(Calendar.MINUTE))
        // Index 2 has no saved string and must stay as calculated, so the override touches only
        // its own slot.
        assertEquals(calculated.calendars[2], times.calendars[2])
    }
}
