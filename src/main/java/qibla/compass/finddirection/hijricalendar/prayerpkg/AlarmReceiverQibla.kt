/*
 * Handles a prayer alarm broadcast by reading the prayer number from the intent, waking the screen
 * with a wake lock, and queuing a one-time ForegroundWorker that carries the prayer in its input
 * data. It then sends an update broadcast and asks PrayerAlarmScheduler to schedule again. The
 * wake lock lives in the static field b_2.h and is shared across alarms, so a new lock is created
 * only when none is held.
 */
package qibla.compass.finddirection.hijricalendar.prayerpkg

import K0.B_2

import alarm.PrayerAlarmScheduler

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager

import androidx.appcompat.app.b_2
import androidx.work.Data
import androidx.work.OneTimeWorkRequest

import logging.AppLogs

import settings.AppSettings

class AlarmReceiverQibla : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // If the intent has no prayer extra, the value 2 is used.
        val prayer = intent.getIntExtra("com.holy.action.PRAYER", 2)
        val logger = AppLogs.logger

        logger.log("=============== Athan alarm is ON: $prayer")

        // Wake the screen and hold a wake lock for about six minutes,
        // unless one is already held.
        val wakeLock = b_2.h
        if (wakeLock != null && wakeLock.isHeld) {
            logger.i("sWakeLock isHeld")
        } else {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
            if (powerManager != null) {
                b_2.h = powerManager.newWakeLock(
                    PowerManager.SCREEN_DIM_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
                    "WakeLocker"
                )
                logger.log("sWakeLock.acquire")
                // The timeout releases the lock by itself after 360500 ms, so no explicit release
                // is needed here.
                b_2.h.acquire(360500L)
            }
        }

        // Any failure while building or queuing the work is only printed, so the update broadcast
        // and rescheduling below still run.
        try {
            val data = Data(
                mapOf(
                    "com.holy.action.PRAYER" to prayer,
                    "prayer.action.message" to ""
                )
            )

            Data.c(data)

            val request = OneTimeWorkRequest.Builder(ForegroundWorker::class.java).setInputData(data).build()

            B_2.Z(context)
                .V(listOf(request))
                .Q()

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Let listeners know that an update happened
        context.sendBroadcast(Intent("com.example.prayer.UPDATE"))

        // Rescheduling runs on every alarm, even when queuing the worker failed.
        val settings = AppSettings.getInstance(context)
        PrayerAlarmScheduler.schedule(context, settings)
    }
}
