/*
 * A background worker that runs a data sync only when the object from createPendingAcks reports no
 * verses, and logs when it starts and ends. Both helpers are created lazily on first use in
 * doWork, and each is given this worker as its ScopeOwner. getForegroundInfo supplies an ongoing,
 * high-priority notification on its own channel for when the work runs in the foreground.
 */
package qibla.compass.finddirection.hijricalendar.worker

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import di.ScopeOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import java.util.Calendar

class DataSyncWorkManager(
    private val context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters), ScopeOwner {
    private val notificationManager: NotificationManager =
        context.getSystemService(NotificationManager::class.java)
    private val viewModel by lazy { createPendingAcks(this) }
    private val syncManager by lazy { createDataSync(this) }

    override suspend fun doWork(): Result {
        AppLogger.log("worker started "+ Calendar.getInstance().time)
        // A count of zero triggers the sync; any stored verses skip it entirely.
        if (viewModel.countVerses() == 0) {
            // The sync runs on the IO dispatcher and is passed the worker itself.
            withContext(Dispatchers.IO) {
                syncManager.dataSync(this@DataSyncWorkManager);
            }
        }
        AppLogger.log("worker ended "+ Calendar.getInstance().time)
        // Success is returned whether or not the sync ran, as long as nothing threw.
        return Result.success()
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // Notification channels exist only from API 26 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationManager.createNotificationChannel(
                NotificationChannel("data_sync_notification_channel", "Data sync", NotificationManager.IMPORTANCE_HIGH)
            )

        val builder = NotificationCompat.Builder(context, "data_sync_notification_channel").apply {
            setContentTitle("Data sync")
            setSmallIcon(android.R.drawable.ic_popup_sync)
            setOngoing(true)
            priority = NotificationCompat.PRIORITY_HIGH

        }
        val notification : Notification = builder.build()

        // 1002 is the notification id that this foreground work shows under.
        return ForegroundInfo(1002, notification)
    }

}
