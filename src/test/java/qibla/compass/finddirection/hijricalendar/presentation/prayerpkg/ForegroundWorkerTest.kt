/*
 * Enqueues ForegroundWorker as the unique notification work, with a prayer index and a message as
 * input. It runs the worker on the calling thread through freshWorkManager and inspects the
 * notifications and channels left behind. Index 7 with a message gives the download notice, and 1
 * gives the daily verse notice when keyAyatNotif is on; both use id 1214. Azan indices give
 * notification 42.
 */
package qibla.compass.finddirection.hijricalendar.presentation.prayerpkg

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import com.belrivio.firebase.utils.TinyDB
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import qibla.compass.finddirection.hijricalendar.R

@RunWith(RobolectricTestRunner::class)
class ForegroundWorkerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Each call replaces the WorkManager but not the NotificationManager, so notifications and
     * channels from an earlier call in the same test are still there. The result lists every
     * active notification as an id and notification pair.
     */
    private fun run(prayer: Int, message: String): List<Pair<Int, Notification>> {
        val workManager = freshWorkManager(context)
        val data = Data.Builder().putInt("com.holy.action.PRAYER", prayer).putString("prayer.action.message", message).build()
        workManager.beginUniqueWork(
            "appName_notification_work", ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.Builder(ForegroundWorker::class.java).setInputData(data).build()
        ).enqueue()
        assertNotificationWorkSucceeded(workManager)
        return context.getSystemService(NotificationManager::class.java).activeNotifications.map { it.id to it.notification }
    }

    @Test
    fun downloadCompletedNotice() {
        // single() also checks that this notice is the only active notification.
        val (id, notification) = run(7, "Athan: Makkah").single()
        assertEquals(1214, id)
        assertEquals("AlQuran_download_azan", notification.channelId)
        assertEquals("Athan: Makkah", notification.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun sunriseGivesTheDailyVerseNoticeWhenItIsOn() {
        TinyDB.getInstance(context).putBoolean("keyAyatNotif", true)

        val (id, notification) = run(1, "").single()
        assertEquals(1214, id)
        assertEquals("AlQuran_everyday_nc", notification.channelId)
    }

    @Test
    fun theAzanNotificationNamesThePrayer() {
        val (id, notification) = run(3, "").single()
        val asr = context.getString(R.string.txt_prayer4)
        assertEquals(42, id)
        assertEquals("Time for $asr", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("It is time for $asr prayer", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
    }

    @Test
    fun eachAzanNotificationLeavesOneChannelBehind() {
        // After runs for index 3 and then 4, only one channel with the channel_01 prefix remains,
        // rather than one channel per run.
        run(3, "")
        run(4, "")
        val channels = context.getSystemService(NotificationManager::class.java).notificationChannels
        assertEquals(1, channels.count { it.id.startsWith("channel_01") })
    }
}
