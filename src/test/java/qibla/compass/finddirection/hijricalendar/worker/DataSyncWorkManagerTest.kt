/*
 * Runs DataSyncWorkManager against a LocalServer reached through the localserver.baseUrl property
 * and checks its two jobs: filling the verse table, and storing the hadith images with their
 * downloaded files. All database reads and the worker itself run on one single-thread executor,
 * since Room rejects main-thread access. A second run after one row is deleted checks that a table
 * which is not empty is left as it is.
 */
package qibla.compass.finddirection.hijricalendar.worker

import android.content.Context
import androidx.room.util.performBlocking
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.adapter.DatabaseQueryFunction
import app.hadith.HadithImageModel
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.AppDatabase
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.VerseDatabase
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.awaitStartSync

/** Runs under the app's Application, which starts Koin (VerseDatabase, AppDatabase, AppDataRepository). */
@RunWith(RobolectricTestRunner::class)
class DataSyncWorkManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * One thread serialises every database call the test makes.
     */
    private val io = Executors.newSingleThreadExecutor()
    private val server = LocalServer(0, LocalServer.defaultPlacesFile())

    @After
    fun tearDown() {
        io.shutdown()
        server.stop()
        System.clearProperty("localserver.baseUrl")
    }

    /**
     * The 12-argument constructor is found by reflection and given null for its last four
     * arguments, so doWork must not touch them.
     */
    private fun worker() = DataSyncWorkManager(
        context,
        WorkerParameters::class.java.constructors.single { it.parameterCount == 12 }.newInstance(
            UUID.randomUUID(), Data.EMPTY, emptyList<String>(), WorkerParameters.RuntimeExtras(), 0, 0,
            io, Dispatchers.IO, null, null, null, null,
        ) as WorkerParameters,
    )

    private val verseDb get() = GlobalContext.get().get<VerseDatabase>()

    private fun count() = io.submit<Int> { verseDb.verseDao().getCount() }.get()

    /** Room refuses the main thread, so the work runs on a worker thread as WorkManager runs it. */
    private fun runWork() = io.submit<ListenableWorker.Result> { runBlocking { worker().doWork() } }.get()

    @Test
    fun fillsAnEmptyVerseTableStoresTheHadithImagesAndLeavesAFullTable() {
        // Waiting first means the start's own sync cannot refill the table or overlap with the
        // clear below.
        awaitStartSync(context) // the start's own run first
        System.setProperty("localserver.baseUrl", server.baseUrl())
        io.submit { verseDb.clearAllTables() }.get()

        assertEquals(ListenableWorker.Result.success(), runWork())
        // An empty table filled from the server holds 62 verses.
        assertEquals(62, count())
        @Suppress("UNCHECKED_CAST")
        val images = io.submit<List<HadithImageModel>> {
            performBlocking(GlobalContext.get().get<AppDatabase>(), true, false, DatabaseQueryFunction(1)) as List<HadithImageModel>
        }.get()
        assertEquals((1..7).toList(), images.map { it.id })
        assertEquals(server.baseUrl() + "hadith/1.png", images[0].link)
        assertTrue(File(images[0].filePath).length() > 0)

        io.submit {
            performBlocking(verseDb, false, true) { connection ->
                connection.prepare("DELETE FROM NewVerseModel WHERE id = ?").use { it.bindLong(1, 1); it.step() }
            }
        }.get()
        runWork()
        // 62 minus the deleted row leaves 61, showing that the second run did not refill a table
        // that still had rows.
        assertEquals(61, count())
    }
}
