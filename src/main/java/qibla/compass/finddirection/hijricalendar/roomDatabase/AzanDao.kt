/*
 * Declares the AzanModel operations: a live list of downloaded items, inserting an item, and
 * updating the download status, progress and saved path of the item with a given azanId.
 */
package qibla.compass.finddirection.hijricalendar.roomDatabase

import androidx.annotation.Keep
import androidx.lifecycle.D_2

@Keep
interface AzanDao {
    fun getAzanDownloadedListLive(): D_2<List<AzanModel>>

    fun addAudioItem(azanModel: AzanModel)

    fun updateDownloadStatus(azanId: Int, status: String)


    fun resetDownloadingStatuses(statusfrom: String, statusto: String)


    fun onDownloadComplete(azanId: Int, status: String, path: String)


    fun updateDownloadProgress(azanId: Int, progress: Int, status: String)
}
