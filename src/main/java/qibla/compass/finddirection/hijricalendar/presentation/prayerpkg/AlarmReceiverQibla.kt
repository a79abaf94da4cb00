/*
 * Handles a prayer alarm: it wakes the screen through the wake lock stored in WakeLocks, passes
 * the prayer index to ForegroundWorker as unique work, broadcasts that prayer data should be
 * refreshed, and then schedules the next alarms through PrayerAlarms.updatePrayerTimes2. The wake
 * lock is kept in a shared holder, so it outlives a single receipt.
 */
package qibla.compass.finddirection.hijricalendar.presentation.prayerpkg

import app.location.PrayerAlarms
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.belrivio.firebase.utils.TinyDB
import logging.AppLogger
import wakelock.WakeLocks

class AlarmReceiverQibla : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // If the intent carries no prayer extra, index 2 is used.
        val prayer = intent.getIntExtra("com.holy.action.PRAYER", 2)
        AppLogger.d("=============== Athan alarm is ON: $prayer");

        // A new lock is made only when none exists or the stored one is no longer held, so a
        // second alarm inside the timeout reuses the held lock instead of adding another.
        if (WakeLocks.wakeLock == null || !WakeLocks.wakeLock!!.isHeld) {
            // to ensure device wake up when receiving the broadcast
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
            if (powerManager != null) {
                WakeLocks.wakeLock = powerManager.newWakeLock(
                    PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.SCREEN_DIM_WAKE_LOCK,
                    "WakeLocker"
                )
                AppLogger.d("sWakeLock.acquire")
                // The 360500 ms timeout (about six minutes) releases the lock by itself if nothing
                // else does.
                WakeLocks.wakeLock!!.acquire(360500L)
            }
        } else AppLogger.v("sWakeLock isHeld")
        val work: OneTimeWorkRequest
        try {
            val data = Data.Builder()
                .putInt("com.holy.action.PRAYER", prayer)
                .putString(
                    "prayer.action.message",
                    ""
                )
                .build()
            work = OneTimeWorkRequest.Builder(ForegroundWorker::class.java).setInputData(data).build()
            // REPLACE under a fixed unique name means a newer alarm cancels any pending or running
            // notification work, so only the latest prayer is handled.
            WorkManager.getInstance(context)
                .beginUniqueWork(
                    "appName_notification_work",
                    ExistingWorkPolicy.REPLACE,  // Or APPEND
                    work
                )
                .enqueue()
        } catch (e: Exception) {
            // A failure to build or enqueue the work is only printed, and the refresh broadcast
            // and rescheduling below still run.
            e.printStackTrace()
        }

        // broadcast that the prayer data should be refreshed
        context.sendBroadcast(Intent("com.example.android.bilal.UPDATE"))

        // reschedule the prayer alarms
        val tinyDB = TinyDB.getInstance(context)

        PrayerAlarms.updatePrayerTimes2(context, schedule = true, tinyDB)
    }
}
