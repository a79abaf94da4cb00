/*
 * Checks the app's Room databases against real SQLite under Robolectric: a verse database opened
 * from a bundled asset, dua bookmarks and tasbeeh counts across a close and reopen, azan download
 * state updates, and a schema migration from version 1. Each test gets its database from
 * DatabaseBuilders.builder and sends every database call through onIo, so the calls run in order
 * on one worker thread. Reads mostly go through performBlocking, whose untyped result is cast to
 * the expected model. Each test closes its database at the end.
 */
package qibla.compass.finddirection.hijricalendar.data.roomDatabase

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.util.performBlocking
import androidx.test.core.app.ApplicationProvider
import app.adapter.ContentQuery
import app.adapter.ContentUpdate
import app.adapter.DatabaseQueryFunction
import app.dua.DuaEntity
import app.dua.Tasbeeh
import app.hadith.NewVerseModel
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import qibla.compass.finddirection.hijricalendar.data.entities.AzanModel
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.awaitStartSync
import storage.DatabaseBuilders

@RunWith(RobolectricTestRunner::class)
class DatabasesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A single worker thread runs every call in a test, so writes and the reads after them run in
     * the order they were submitted.
     */
    private val io = Executors.newSingleThreadExecutor()

    /**
     * JUnit makes a new instance for each test, so each test gets its own executor, and this ends
     * that executor's thread once the test is done.
     */
    @After
    fun tearDown() = io.shutdown()

    /** Room refuses queries on the main thread, so each call runs on a worker as in the app. */
    private fun <T> onIo(block: () -> T): T = io.submit(block).get()

    /**
     * Both opens in the reopen test go through this helper, so they use the same name and r value;
     * the survival check depends on that.
     */
    private fun duaDb(): DuaNAzkarDB = DatabaseBuilders.builder(context, DuaNAzkarDB::class.java, "dua_azkar")
        .apply { r = "dua_azkar.db" }.b()

    @Test
    fun verseDatabaseFromAssetFindsTheDayVerseOnceTheStartHasSynced() {
        // The asset's verse table comes empty: the data sync that the start enqueues fills it.
        awaitStartSync(context)
        val builder = DatabaseBuilders.builder(context, VerseDatabase::class.java, "verseDatabase")
        builder.r = "islamic360.db"
        val db = builder.b() as VerseDatabase_Impl
        // performBlocking gets the database, two flags and a ContentUpdate. The result is cast to
        // NewVerseModel, so a different type fails here with a ClassCastException.
        val verse = onIo { performBlocking(db, true, false, ContentUpdate(7, 7, 2)) } as NewVerseModel
        assertEquals(1448, verse.year)
        // The 62 rows can only be there after awaitStartSync has returned.
        assertEquals(62, onIo { db.verseDao().getCount() })
        db.close()
    }

    @Test
    fun duaBookmarkAndTasbeehCountSurviveReopen() {
        // db is a var so the second open can replace it after the first instance is closed.
        var db = duaDb() as DuaNAzkarDB_Impl
        onIo {
            performBlocking(db, false, true, ContentUpdate(1, 3, 0))
            // Tasbeeh(2, 33) is written here, and a count of 33 is expected when ContentQuery(2,
            // 5) reads it back after the reopen.
            db.getAzkarDao().updateTasbeehItem(Tasbeeh(2, 33))
        }
        // The first instance is closed before the second is built, so the two never hold the file
        // at the same time.
        db.close()

        db = duaDb() as DuaNAzkarDB_Impl
        @Suppress("UNCHECKED_CAST")
        val bookmarked = onIo { performBlocking(db, true, false, DatabaseQueryFunction(4)) } as List<DuaEntity>
        // Only zPk 3 is expected, matching the 3 passed in ContentUpdate(1, 3, 0) before the
        // reopen.
        assertEquals(listOf(3), bookmarked.map { it.zPk })
        val tasbeeh = onIo { performBlocking(db, true, false, ContentQuery(2, 5)) } as Tasbeeh
        assertEquals(33, tasbeeh.count)
        db.close()
    }

    @Test
    fun azanDownloadUpdatesAreReadBack() {
        // Writes go to the DAO directly, and reads go through performBlocking with
        // DatabaseQueryFunction(0).
        val db = DatabaseBuilders.builder(context, AppDatabase::class.java, "QiblaDirectionDb").b()
        val dao = db.azanDao()
        onIo {
            // The row is inserted with no status or progress. The seven-argument form below shows
            // the two fields the update is expected to fill.
            dao.addAudioItem(AzanModel(1, "Makkah", "Makkah", null, "https://example.org/makkah.mp3"))
            dao.updateDownloadProgress(1, 40, "AZAN_DOWNLOADING")
        }
        @Suppress("UNCHECKED_CAST")
        val downloading = onIo { performBlocking(db, true, false, DatabaseQueryFunction(0)) } as List<AzanModel>
        // AzanModel equality compares every field, so both the status string and the 40 must land
        // in their own fields and nothing else may change.
        assertEquals(AzanModel(1, "Makkah", "Makkah", null, "https://example.org/makkah.mp3", "AZAN_DOWNLOADING", 40), downloading.single())

        onIo { dao.onDownloadComplete(1, "AZAN_DOWNLOADED", "/files/makkah.mp3") }
        @Suppress("UNCHECKED_CAST")
        val done = onIo { performBlocking(db, true, false, DatabaseQueryFunction(0)) } as List<AzanModel>
        // Pairing status with path checks both values written by onDownloadComplete in one
        // assertion.
        assertEquals("AZAN_DOWNLOADED" to "/files/makkah.mp3", done.single().let { it.azanDownloadStatus to it.path })
        db.close()
    }

    @Test
    fun appDatabaseMigratesFromVersionOneKeepingRows() {
        // The file is created at the path Room uses for the name QiblaDirectionDb, so the builder
        // below opens this prepared file instead of a new one.
        val file = context.getDatabasePath("QiblaDirectionDb")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            // The version 1 schema here has only VerseModel. One row with id 7 is inserted so its
            // survival can be checked.
            it.execSQL("CREATE TABLE `VerseModel` (`id` INTEGER NOT NULL, `ayat` TEXT NOT NULL, `ayat_en` TEXT NOT NULL, `ayat_ur` TEXT NOT NULL, `ayat_num` INTEGER NOT NULL, `surah` INTEGER NOT NULL, `hadith` TEXT NOT NULL, `hadith_en` TEXT NOT NULL, `hadith_ur` TEXT NOT NULL, `hadith_num` INTEGER NOT NULL, `hadith_book` TEXT NOT NULL, `hadith_chapter` TEXT NOT NULL, PRIMARY KEY(`id`))")
            it.execSQL("INSERT INTO VerseModel VALUES (7, 'a', 'b', 'c', 1, 112, 'h', 'he', 'hu', 1, 'book', 'chapter')")
            // Setting the SQLite user_version to 1 marks the file as schema version 1 for Room.
            it.version = 1
        }
        val builder = DatabaseBuilders.builder(context, AppDatabase::class.java, "QiblaDirectionDb")
        // The five migrations cover each step from version 1 to 6, in order.
        builder.a(AppDatabase.migration1To2, AppDatabase.migration2To3, AppDatabase.migration3To4, AppDatabase.migration4To5, AppDatabase.migration5To6)
        val db = builder.b()
        val ids = onIo {
            // A raw connection reads the first VerseModel row; step() moves onto that row before
            // getLong(0) reads its id.
            performBlocking(db, true, false) { connection ->
                connection.prepare("SELECT id FROM VerseModel").use { it.step(); it.getLong(0) }
            }
        }
        assertEquals(7L, ids)
        db.close()
    }
}
