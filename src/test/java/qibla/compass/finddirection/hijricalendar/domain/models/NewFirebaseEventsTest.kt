/*
 * Checks that NewFirebaseEvents logs each event name at most once and logs nothing after a call
 * that asks to stop. A Timber tree planted only for this test records each log as a tag and
 * message pair. Between calls, the test waits for the TinyDB flag each step leaves, so the next
 * call sees it.
 */
package qibla.compass.finddirection.hijricalendar.domain.models

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.belrivio.firebase.utils.TinyDB
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class NewFirebaseEventsTest {

    /**
     * Synchronized because the tree may be called from a thread other than the test's while the
     * test later copies the list.
     */
    private val logged = Collections.synchronizedList(ArrayList<Pair<String?, String>>())
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            logged.add(tag to message)
        }
    }

    /**
     * Timber's planted trees are global, so uprooting keeps this tree from collecting logs in
     * other tests.
     */
    @After
    fun uproot() = Timber.uproot(tree)

    @Test
    fun eachEventIsLoggedOnceAndNothingAfterTheStop() {
        Timber.plant(tree)
        val tinyDB = TinyDB(ApplicationProvider.getApplicationContext<Context>())
        val events = NewFirebaseEvents(tinyDB)

        events.logFoEvent("fo_splash_screen_shown")
        // Waits until the first call has stored its name as true, so the repeat on the next line
        // finds it already logged.
        waitFor { tinyDB.getBoolean("fo_splash_screen_shown") }
        events.logFoEvent("fo_splash_screen_shown")
        events.logFoEvent("fo_splash_ad_shown", stopLoggingFoEvents = true)
        // STOP_FO_EVENTS must be set before the last event is sent, or that event could still be
        // logged.
        waitFor { tinyDB.getBoolean(NewFirebaseEvents.STOP_FO_EVENTS) }
        events.logFoEvent("fo_splash_ad_dismissed")
        // The fixed pause gives a wrongly logged last event time to arrive before the list is
        // checked.
        Thread.sleep(200)

        assertEquals(
            listOf("fo_splash_screen_shown" to "fo_splash_screen_shown", "fo_splash_ad_shown" to "fo_splash_ad_shown"),
            logged.toList(),
        )
    }

    /**
     * Polls every 10 ms for up to 5 seconds and returns quietly on timeout; the assertion that
     * follows then reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(10)
    }
}
