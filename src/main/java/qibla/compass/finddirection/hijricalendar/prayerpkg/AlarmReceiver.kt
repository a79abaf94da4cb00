/*
 * Handles a prayer alarm broadcast by waking the device, handing the prayer index to
 * ForegroundWorker as unique work, telling listeners to refresh, and scheduling the next alarm
 * through PrayerAlarms. The wake lock it acquires is released when the worker starts or when its
 * timeout runs out.
 */
package qibla.compass.finddirection.hijricalendar.prayerpkg

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.util.Log

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.google.android.gms.internal.measurement.c5_2

import logging.LogHolder

import preferences.PrefsStore

import prayertimes.PrayerAlarms

class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // The index defaults to 2 when the extra is absent, which is the same fallback the worker
        // uses.
        val index = intent.getIntExtra("com.holy.action.PRAYER", 2)
        LogHolder.logger.debug()
        Log.d("ForegroundWorker", "INDEX:  $index")
        val wakeLock = c5_2.e
        // A new lock is made only when none is held, so back-to-back alarms don't stack locks.
        if (wakeLock == null || !wakeLock.isHeld) {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
            powerManager?.let {
                c5_2.e = it.newWakeLock(
                    PowerManager.SCREEN_DIM_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
                    "WakeLocker"
                )
                LogHolder.logger.debug()
                //noinspection WakelockTimeout
                c5_2.e!!.acquire(360500)
            }
        } else {
            LogHolder.logger.warn()
        }

        try {
            val map = mapOf("com.holy.action.PRAYER" to index)
            val data = Data.Builder().putAll(map).build()
            val request: OneTimeWorkRequest =
                OneTimeWorkRequestBuilder<ForegroundWorker>().setInputData(data)
                    .build()
            // REPLACE under one fixed name means a newer alarm supersedes any job still pending
            // for an older one.
            WorkManager.getInstance(context).beginUniqueWork(
                "appName_notification_work",
                ExistingWorkPolicy.REPLACE,
                request
            ).enqueue()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        context.sendBroadcast(Intent("com.example.android.bilal.UPDATE"))
        val prefs = PrefsStore.getInstance(context)
        PrayerAlarms.scheduleAlarm(context, prefs)
    }

}
