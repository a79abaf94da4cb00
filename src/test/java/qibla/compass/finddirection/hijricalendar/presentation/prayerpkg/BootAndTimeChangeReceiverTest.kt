/*
 * Sends a boot-completed broadcast to BootAndTimeChangeReceiver with a stored location. It checks
 * that exactly one alarm is scheduled, set for the next prayer time that PrayerAlarms keeps in its
 * static prayerTimes after the receiver has run.
 */
package qibla.compass.finddirection.hijricalendar.presentation.prayerpkg

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.location.PrayerAlarms
import com.belrivio.firebase.utils.TinyDB
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(RobolectricTestRunner::class)
class BootAndTimeChangeReceiverTest {
    @Test
    fun bootSchedulesTheNextPrayerAlarm() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val tinyDB = TinyDB.getInstance(context)
        tinyDB.putDouble("latitude", 21.4224698)
        tinyDB.putDouble("longi", 39.8262066)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)

        BootAndTimeChangeReceiver().onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))

        // single() fails if the receiver scheduled no alarm or more than one.
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        assertEquals(PrayerAlarms.prayerTimes!!.nextTime!!.timeInMillis, alarm.triggerAtTime)
    }
}
