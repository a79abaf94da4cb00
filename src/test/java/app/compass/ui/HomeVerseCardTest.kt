/*
 * Tests two pieces of the home card against the Room databases the app registers in Koin. One test
 * loads every verse row, hands them with a DateModel to ContextVersesLoader, and expects the row
 * for that date both in the found reference and at the head of the shown list. The other seeds
 * three HadithImageModel rows and checks that HadithImageChooser moves the lasthadithimgkey
 * preference to the next id, wrapping from the highest back to the lowest. Database work runs on a
 * single-thread executor that the @After method shuts down.
 */
package app.compass.ui

import androidx.room.util.performBlocking
import app.adapter.DatabaseQueryFunction
import app.datepicker.DateModel
import app.hadith.NewVerseModel
import com.belrivio.firebase.utils.TinyDB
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
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.AppDatabase
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.VerseDatabase
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.awaitStartSync

/** The home card's verse lookup and hadith image rotation, under the app's Application (Koin). */
@RunWith(RobolectricTestRunner::class)
class HomeVerseCardTest {
    /**
     * Blocking Room calls are submitted here so they run off the test's main thread. get() on each
     * Future waits for the result and rethrows a failure wrapped in ExecutionException.
     */
    private val io = Executors.newSingleThreadExecutor()

    @After
    fun tearDown() = io.shutdown()

    /**
     * Adds a fresh HomeFragment with no container view under the tag home; commitNow attaches it
     * synchronously, so requireContext works right away.
     */
    private fun homeFragment(): HomeFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = HomeFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "home").commitNow()
        return fragment
    }

    @Test
    fun todaysVerseComesFromTheRowWithTodaysDate() {
        val fragment = homeFragment()
        // Waits for the start-up data sync, so the verse table is filled before it is queried.
        awaitStartSync(fragment.requireContext())
        @Suppress("UNCHECKED_CAST")
        val rows = io.submit<List<NewVerseModel>> {
            // performBlocking opens a read-only connection without a transaction and runs
            // DatabaseQueryFunction(8) on it; the result is cast unchecked to the verse model
            // list.
            performBlocking(GlobalContext.get().get<VerseDatabase>(), true, false, DatabaseQueryFunction(8)) as List<NewVerseModel>
        }.get()
        val found = Ref.ObjectRef<NewVerseModel?>()
        val shown = ArrayList<NewVerseModel>()

        // The loader is a suspend call, so it runs under runBlocking on the executor thread. found
        // and shown are filled in place as its outputs.
        io.submit { runBlocking { ContextVersesLoader(found, fragment, DateModel(7, 7, 1448, ""), shown, rows).load() } }.get()

        assertEquals(Triple(7, 7, 1448), found.element!!.let { Triple(it.date, it.month, it.year) })
        // The card shows the first of the list: today's row.
        assertEquals(found.element, shown.first())
    }

    @Test
    fun hadithImageChooserShowsTheImageAfterTheLastShownOne() {
        val fragment = homeFragment()
        io.submit {
            // A writable connection inside one transaction inserts ids 1 to 3. INSERT OR REPLACE
            // overwrites a row that has the same id instead of failing.
            performBlocking(GlobalContext.get().get<AppDatabase>(), false, true) { connection ->
                for (id in 1..3) {
                    connection.prepare("INSERT OR REPLACE INTO HadithImageModel (id, link, filePath) VALUES (?, ?, ?)").use {
                        it.bindLong(1, id.toLong()); it.bindText(2, "http://127.0.0.1/hadith/$id.png"); it.bindText(3, "/files/hadith/$id.png"); it.step()
                    }
                }
            }
        }.get()
        val prefs = TinyDB(fragment.requireContext())
        // Worked cycle with three rows: a last shown id of 1 gives 2, and a last shown id of 3,
        // the highest, wraps to 1.
        prefs.putInt("lasthadithimgkey", 1)
        runBlocking { HadithImageChooser(fragment).run() }
        assertEquals(2, prefs.getInt("lasthadithimgkey", -1))

        prefs.putInt("lasthadithimgkey", 3)
        runBlocking { HadithImageChooser(fragment).run() }
        assertEquals(1, prefs.getInt("lasthadithimgkey", -1))
    }
}
