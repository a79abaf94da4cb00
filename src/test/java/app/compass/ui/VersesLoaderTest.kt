package app.compass.ui

import androidx.fragment.app.FragmentActivity
import androidx.room.util.performBlocking
import androidx.test.core.app.ApplicationProvider
import app.adapter.DatabaseQueryFunction
import app.datepicker.DateModel
import app.hadith.NewVerseModel
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.VerseDatabase
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.awaitStartSync

/** Runs under the app's Application, which starts Koin; the start's data sync fills a row a day from the bundled islamic360.db. */
@RunWith(RobolectricTestRunner::class)
class VersesLoaderTest {
    private val io = Executors.newSingleThreadExecutor()

    @After
    fun tearDown() = io.shutdown()

    @Suppress("UNCHECKED_CAST")
    private fun allRows(): List<Any?> {
        awaitStartSync(ApplicationProvider.getApplicationContext())
        return io.submit<List<Any?>> {
            performBlocking(GlobalContext.get().get<VerseDatabase>(), true, false, DatabaseQueryFunction(8)) as List<Any?>
        }.get()
    }

    @Test
    fun versesListPagesThroughTheRowsFromTodaysRow() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = VersesFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "versefragment").commitNow()
        val items = allRows()
        val current = Ref.ObjectRef<Any?>()

        val verses = runBlocking { VersesLoader(ArrayList(), fragment, DateModel(7, 7, 1448, ""), items, current) }

        val today = current.element as NewVerseModel
        assertEquals(7 to 7, today.date to today.month)
        // Ids start at 1: today's row first, then the rows before it, nearest first, then the
        // rest from the last back to the day after today's.
        assertEquals(today, verses.first())
        assertEquals(items.last(), verses[today.id])
        assertEquals(items[today.id], verses.last())
        assertEquals(items.size, verses.size)
    }
}
