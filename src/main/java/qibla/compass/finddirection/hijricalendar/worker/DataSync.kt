package qibla.compass.finddirection.hijricalendar.worker

import android.content.Context
import androidx.room.util.performBlocking
import androidx.sqlite.execSQL
import androidx.work.ListenableWorker
import app.adapter.DatabaseQueryFunction
import di.ScopeOwner
import java.io.File
import java.io.IOException
import localserver.LocalServerSettings
import logging.AppLogger
import okhttp3.OkHttpClient
import okhttp3.Request
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.AppDatabase
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.VerseDatabase

/** The sync DataSyncWorkManager runs, built on the databases of the started Koin. */
fun createDataSync(owner: ScopeOwner): DataSync = DataSync(owner.getKoin().get(), owner.getKoin().get())

/**
 * Fills the verse table from the rows islamic360.db brings with it (BundledVerse; its NewVerseModel table comes
 * empty, so the first start syncs) and stores the hadith images of the image host (one file per id under
 * files/hadith) with their rows.
 */
class DataSync(
    private val verseDatabase: VerseDatabase,
    private val appDatabase: AppDatabase,
    private val client: OkHttpClient = OkHttpClient(),
) {

    fun dataSync(worker: ListenableWorker) {
        val verses = performBlocking(verseDatabase, false, true) { connection ->
            connection.execSQL("INSERT OR REPLACE INTO NewVerseModel SELECT * FROM BundledVerse")
            DatabaseQueryFunction(7).invoke(connection)
        }
        AppLogger.log("dataSync verses $verses")
        seedHadithImages(worker.applicationContext)
    }

    private fun seedHadithImages(context: Context) {
        val dir = File(context.filesDir, "hadith")
        dir.mkdirs()
        for (id in 1..HADITH_IMAGE_COUNT) {
            val link = LocalServerSettings.baseUrl() + "hadith/$id.png"
            val file = File(dir, "$id.png")
            try {
                client.newCall(Request.Builder().url(link).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $link")
                    file.outputStream().use { response.body!!.byteStream().copyTo(it) }
                }
            } catch (e: IOException) {
                AppLogger.log("hadith image $id not stored: $e")
                continue
            }
            performBlocking(appDatabase, false, true) { connection ->
                connection.prepare("INSERT OR REPLACE INTO HadithImageModel (id, link, filePath) VALUES (?, ?, ?)").use {
                    it.bindLong(1, id.toLong())
                    it.bindText(2, link)
                    it.bindText(3, file.absolutePath)
                    it.step()
                }
            }
        }
    }

    companion object {
        /** One image a day for a week, shown in turn by HadithImageChooser. */
        const val HADITH_IMAGE_COUNT = 7
    }
}
