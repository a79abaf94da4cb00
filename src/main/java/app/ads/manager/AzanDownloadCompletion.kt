/*
 * Finishes an azan download: it records the azan as downloaded in Room, logs it, and then
 * schedules the athan notification on the main thread.
 */
package app.ads.manager

import ads.internal.FormatHelper
import app.logging.AppLogger
import app.utils.Enums
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import qibla.compass.finddirection.hijricalendar.data.entities.AzanModel

suspend fun azanDownloadCompletion(
    mainScope: CoroutineScope,
    repository: AppDataRepository,
    azanModel: AzanModel,
    activity: AzanDownloadListener
) {
    // A null path throws here, before the row is updated or anything is logged.
    repository.roomDatabase.azanDao().onDownloadComplete(azanModel.azanId, Enums.AZAN_DOWNLOADED, azanModel.path!!)
    AppLogger.log(FormatHelper.join("Azan downloaded", azanModel.name))
    // The launch is not awaited, so this function returns once the database update and log are
    // done.
    mainScope.launch(Dispatchers.Main) {
        athanNotificationScheduler(repository, azanModel, activity)
    }
}
