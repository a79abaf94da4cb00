/*
 * Fires the prayer alarm receiver for Dhuhr at a stored location and checks its two effects. It
 * expects a notification posted through the unique notification work, on a channel whose sound
 * follows the stored choice, and a new alarm left with AlarmManager.
 */
package qibla.compass.finddirection.hijricalendar.presentation.prayerpkg

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.belrivio.firebase.utils.TinyDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import qibla.compass.finddirection.hijricalendar.R

@RunWith(RobolectricTestRunner::class)
class AlarmReceiverQiblaTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun alarmPostsThePrayerNotificationWithTheChosenSoundAndReschedules() {
        val workManager = freshWorkManager(context)
        val tinyDB = TinyDB.getInstance(context)
        tinyDB.putDouble("latitude", 21.4224698)
        tinyDB.putDouble("longi", 39.8262066)
        tinyDB.putInt("d1", 3) // Dhuhr: beep
        // Allowing exact alarms lets the receiver's rescheduling reach the shadow AlarmManager
        // checked at the end.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)

        AlarmReceiverQibla().onReceive(context, Intent().putExtra("com.holy.action.PRAYER", 2))
        // freshWorkManager runs the work on the calling thread, so by this point the notification
        // has been posted or the check throws.
        assertNotificationWorkSucceeded(workManager)

        val nm = context.getSystemService(NotificationManager::class.java)
        val notification = nm.activeNotifications.single { it.id == 42 }.notification
        // The expected sound is the raw beep resource, addressed by package name and resource id.
        val beep = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.beep)
        assertEquals(beep, nm.getNotificationChannel(notification.channelId).sound)
        assertTrue(shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.isNotEmpty())
    }
}
