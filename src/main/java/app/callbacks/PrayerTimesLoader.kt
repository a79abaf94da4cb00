package app.callbacks

import app.ads.manager.AppDataRepository
import app.ads.manager.AzanDownloadListener
import app.ads.manager.azanDownloadCompletion
import app.logging.AppLogger
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import model.DownloadListener
import model.DownloadTaskInfo
import qibla.compass.finddirection.hijricalendar.data.entities.AzanModel

/**
 * Kind 19: hears an azan's download. Progress goes to the repository's live data; once done, the
 * repository marks the azan downloaded and tells the screen; on an error the azan is online again.
 */
class PrayerTimesLoader(
    private val azanModel: AzanModel,
    private val repository: AppDataRepository,
    private val listener: AzanDownloadListener,
    private val kind: Int
) : DownloadListener {

    override fun onProgress(info: DownloadTaskInfo, percent: Int) {
        repository.downloadActive.postValue(true)
        repository.downloadProgress.postValue(percent)
    }

    override fun onComplete(info: DownloadTaskInfo) {
        repository.downloadActive.postValue(false)
        repository.launch {
            azanDownloadCompletion(MainScope(), repository, azanModel, listener)
        }
    }

    override fun onError(info: DownloadTaskInfo, message: String?) {
        repository.downloadActive.postValue(false)
        // The row leaves AZAN_DOWNLOADING, so its download button shows again.
        azanModel.azanDownloadStatus = "AZAN_ONLINE"
        repository.launch { repository.roomDatabase.azanDao().updateDownloadStatus(azanModel.azanId, "AZAN_ONLINE") }
        AppLogger.debug("azan download failed: " + info.uri + " " + message)
    }
}
