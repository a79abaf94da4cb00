/*
 * Opens the dua and azkar database and bookmarks one zikr through DuaAzkarRepository. It closes
 * the database, opens it again and checks that getZazkarItems lists only that item, marked as
 * bookmarked.
 */
package app.dua2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.adapter.DatabaseRef
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.DuaNAzkarDB
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.DuaNAzkarDB_Impl
import qibla.compass.finddirection.hijricalendar.domain.models.LorroNoModel
import storage.DatabaseBuilders

@RunWith(RobolectricTestRunner::class)
class DuaAzkarRepositoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Each call builds a new database instance over the same dua_azkar database, so closing one
     * and calling this again reads what the first wrote.
     */
    private fun open() = DatabaseBuilders.builder(context, DuaNAzkarDB::class.java, "dua_azkar")
        .apply { r = "dua_azkar.db" }.b() as DuaNAzkarDB_Impl

    /** A bookmarked zikr is on the azkar bookmarks list, also after the database is opened again. */
    @Test
    fun bookmarkShowsOnTheBookmarksListAndSurvivesARestart() = runBlocking {
        var db = open()
        val repository = DuaAzkarRepository(DatabaseRef(db))
        // The test expects no bookmarks at the start; first() takes the flow's current value.
        assertEquals(emptyList<LorroNoModel>(), repository.getZazkarItems().first())
        // The test expects this call to bookmark item 3, which the reopened database must then
        // return.
        repository.fetchPage(3, true)
        // Closing before reopening shows the bookmark reached the stored database and was not only
        // held by the first instance.
        db.close()

        db = open()
        val bookmarks = DuaAzkarRepository(DatabaseRef(db)).getZazkarItems().first()
        assertEquals(listOf(3), bookmarks.map { it.id })
        assertEquals(true, bookmarks.single().isBookmarked)
        db.close()
    }
}
