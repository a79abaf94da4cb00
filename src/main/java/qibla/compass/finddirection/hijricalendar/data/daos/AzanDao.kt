/*
 * Declares data access for azan audio items: a live list, download progress and status updates,
 * recording a stored path on completion, inserting an item and rewriting a whole item. Status
 * values are passed as strings.
 */
package qibla.compass.finddirection.hijricalendar.data.daos

import androidx.annotation.Keep
import androidx.lifecycle.LiveData

import qibla.compass.finddirection.hijricalendar.data.entities.AzanModel

@Keep
interface AzanDao {

    fun getAzanDownloadedListLive(): LiveData<List<AzanModel>>

    fun updateDownloadProgress(azanId: Int, progress: Int, status: String)

    fun updateDownloadStatus(azanId: Int, status: String)

    fun onDownloadComplete(azanId: Int, status: String, path: String)

    /**
     * The default statuses match AzanModel's default status, AZAN_ONLINE, so calling this with no
     * arguments targets items that were left in AZAN_DOWNLOADING.
     */
    fun resetDownloadingStatuses(statusfrom : String = "AZAN_DOWNLOADING",statusto : String = "AZAN_ONLINE")

    fun addAudioItem(azanModel: AzanModel)

    /** Writes every field of the stored row with the same azanId. */
    fun updateAzan(azanModel: AzanModel)
}
