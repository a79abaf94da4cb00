package qibla.compass.finddirection.hijricalendar.worker

import android.content.Context
import androidx.room.util.performBlocking
import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.work.ListenableWorker
import app.adapter.DatabaseQueryFunction
import app.adapter.EntityInsertAdapter
import app.hadith.NewVerseModel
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
 * Fills the verse table from the bundled islamic360.db and stores the hadith images of the image
 * host (one file per id under files/hadith) with their rows.
 */
class DataSync(
    private val verseDatabase: VerseDatabase,
    private val appDatabase: AppDatabase,
    private val client: OkHttpClient = OkHttpClient(),
) {

    fun dataSync(worker: ListenableWorker) {
        val context = worker.applicationContext
        val verses = readBundledVerses(context)
        performBlocking(verseDatabase, false, true) { connection ->
            EntityInsertAdapter(2).insert(connection, verses)
        }
        AppLogger.log("dataSync verses ${verses.size}")
        seedHadithImages(context)
    }

    @Suppress("UNCHECKED_CAST")
    private fun readBundledVerses(context: Context): List<NewVerseModel> {
        val copy = File(context.cacheDir, "islamic360-sync.db")
        context.assets.open("islamic360.db").use { input -> copy.outputStream().use { input.copyTo(it) } }
        val connection = AndroidSQLiteDriver().open(copy.path)
        try {
            return DatabaseQueryFunction(8).invoke(connection) as List<NewVerseModel>
        } finally {
            connection.close()
            copy.delete()
        }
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
