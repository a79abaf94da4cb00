/*
 * Implements the AzanModel DAO over Room. Every write runs through performBlocking as writable
 * (isReadOnly false) and inside a transaction, with positional bindings numbered from 1. The
 * downloaded list is exposed as LiveData, which Room re-queries whenever AzanModel is written,
 * including by these update methods.
 */
package qibla.compass.finddirection.hijricalendar.data.daos

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import app.adapter.AzanPathUpdater
import app.adapter.AzanProgressUpdater
import app.adapter.AzanStatusUpdater
import app.adapter.DatabaseQueryFunction
import app.adapter.EntityInsertAdapter
import qibla.compass.finddirection.hijricalendar.data.entities.AzanModel

class AzanDao_Impl(private val __db: RoomDatabase) : AzanDao {

    private val __insertAdapterOfAzanModel = EntityInsertAdapter(0)

    /**
     * The invalidation tracker watches the AzanModel table and runs the query function again after
     * each change. The false argument means the query runs outside a transaction. The result type
     * is only cast, unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getAzanDownloadedListLive(): LiveData<List<AzanModel>> =
        __db.invalidationTracker.createLiveData(arrayOf("AzanModel"), false, DatabaseQueryFunction(0))
            as LiveData<List<AzanModel>>

    override fun updateDownloadProgress(azanId: Int, progress: Int, status: String) {
        performBlocking(__db, false, true, AzanProgressUpdater(progress, azanId, status))
    }

    override fun updateDownloadStatus(azanId: Int, status: String) {
        performBlocking(__db, false, true, AzanStatusUpdater(status, azanId))
    }

    override fun onDownloadComplete(azanId: Int, status: String, path: String) {
        performBlocking(__db, false, true, AzanPathUpdater(status, path, azanId))
    }

    /**
     * The new status is bound first and the old one second, the reverse of the parameter order.
     * Every row holding statusfrom moves to statusto, and if no row matches, nothing changes.
     */
    override fun resetDownloadingStatuses(statusfrom: String, statusto: String) {
        performBlocking(__db, false, true) { connection ->
            connection.prepare("UPDATE AzanModel SET azanDownloadStatus = ? WHERE azanDownloadStatus = ?").use {
                it.bindText(1, statusto)
                it.bindText(2, statusfrom)
                it.step()
            }
        }
    }

    /**
     * The insert adapter writes the model with its own insert statement inside the same
     * transaction.
     */
    override fun addAudioItem(azanModel: AzanModel) {
        performBlocking(__db, false, true) { __insertAdapterOfAzanModel.insert(it, azanModel) }
    }

    /**
     * The row is found by azanId, and if no row has that id, the update changes nothing and raises
     * no error.
     */
    override fun updateAzan(azanModel: AzanModel) {
        performBlocking(__db, false, true) { connection ->
            connection.prepare("UPDATE AzanModel SET name = ?, localName = ?, path = ?, link = ?, azanDownloadStatus = ?, progress = ? WHERE azanId = ?").use {
                it.bindText(1, azanModel.name)
                it.bindText(2, azanModel.localName)
                val path = azanModel.path
                // Only path may be null, and it is bound as SQL NULL in that case.
                if (path == null) it.bindNull(3) else it.bindText(3, path)
                it.bindText(4, azanModel.link)
                it.bindText(5, azanModel.azanDownloadStatus)
                // Progress and id are widened to long because SQLite binds integers as 64-bit
                // values.
                it.bindLong(6, azanModel.progress.toLong())
                it.bindLong(7, azanModel.azanId.toLong())
                it.step()
            }
        }
    }
}
