package qibla.compass.finddirection.hijricalendar.worker

import android.content.Context
import androidx.room.util.performBlocking
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.adapter.DatabaseQueryFunction
import app.hadith.HadithImageModel
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.AppDatabase
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.VerseDatabase
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.VerseDatabase_Impl
import storage.DatabaseBuilders

@RunWith(RobolectricTestRunner::class)
class DataSyncTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val io = Executors.newSingleThreadExecutor()
    private val server = LocalServer(0, LocalServer.defaultPlacesFile())

    @After
    fun tearDown() {
        io.shutdown()
        server.stop()
        System.clearProperty("localserver.baseUrl")
    }

    /** The worker whose context DataSync uses. */
    class HostWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork(): Result = Result.success()
    }

    /** Parameters without the executors and updaters WorkManager would add: DataSync uses none. */
    private fun worker() = HostWorker(
        context,
        WorkerParameters::class.java.constructors.single { it.parameterCount == 12 }.newInstance(
            UUID.randomUUID(), Data.EMPTY, emptyList<String>(), WorkerParameters.RuntimeExtras(), 0, 0,
            io, Dispatchers.IO, null, null, null, null,
        ) as WorkerParameters,
    )

    @Test
    fun fillsAnEmptyVerseTableFromTheBundledRowsAndStoresTheHadithImages() {
        System.setProperty("localserver.baseUrl", server.baseUrl())
        // No asset: the table starts empty.
        val verseDb = DatabaseBuilders.builder(context, VerseDatabase::class.java, "verseDatabase").b() as VerseDatabase_Impl
        val appDb = DatabaseBuilders.builder(context, AppDatabase::class.java, "QiblaDirectionDb").b()
        assertEquals(0, io.submit<Int> { verseDb.verseDao().getCount() }.get())

        io.submit { DataSync(verseDb, appDb).dataSync(worker()) }.get()

        assertEquals(62, io.submit<Int> { verseDb.verseDao().getCount() }.get())
        @Suppress("UNCHECKED_CAST")
        val images = io.submit<List<HadithImageModel>> {
            performBlocking(appDb, true, false, DatabaseQueryFunction(1)) as List<HadithImageModel>
        }.get()
        assertEquals((1..7).toList(), images.map { it.id })
        assertEquals(server.baseUrl() + "hadith/1.png", images[0].link)
        assertTrue(File(images[0].filePath).length() > 0)
    }
}
