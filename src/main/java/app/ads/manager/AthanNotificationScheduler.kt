/*
 * Announces a ready azan: it shows a toast with the azan's name, queues a one-time
 * ForegroundWorker with the prayer details, and then has the calling screen restore its saved
 * checks. The calling screen must be a CounterActivtiy, or the final cast throws.
 */
package app.ads.manager

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.geo.Utils2
import qibla.compass.finddirection.hijricalendar.data.entities.AzanModel
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.CounterActivtiy
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.ForegroundWorker

internal fun athanNotificationScheduler(repository: AppDataRepository, modelInit: AzanModel, activity: AzanDownloadListener) {
    Utils2.showToast(repository.context, "Athan: ${modelInit.name}")
    // The worker input holds a fixed action code, the enqueue time in epoch milliseconds, and the
    // same text the toast shows.
    val data = Data.Builder()
        .putInt("com.holy.action.PRAYER", 7)
        .putLong("prayer.action.time", System.currentTimeMillis())
        .putString("prayer.action.message","Athan: ${modelInit.name}")
        .build()
    val work = OneTimeWorkRequest.Builder(ForegroundWorker::class.java).setInputData(data).build()
    // REPLACE under one fixed name cancels any earlier request still queued or running, so only
    // the newest notification job remains.
    WorkManager.getInstance(repository.context)
        .beginUniqueWork("appName_notification_work", ExistingWorkPolicy.REPLACE, work).enqueue()
    (activity as CounterActivtiy).restoreSavedChecks()
}
