/*
 * Starts one local server from the default places file for the whole class and publishes its
 * address as a system property. Each test calls searchAndList, which runs the search job to
 * completion, drains the main looper, and feeds the view model's result to a MultiTypeAdapter
 * through the same MultiActionLambda the screen uses.
 */
package app.ads.manager

import android.location.Location
import app.callbacks2.MultiActionLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import qibla.compass.finddirection.hijricalendar.koinNearby.NearByMosqueActivity
import qibla.compass.finddirection.hijricalendar.koinNearby.Result

/** The nearby search of NearByMosqueActivity against the local Places server, down to the list. */
@RunWith(RobolectricTestRunner::class)
class NearbyMosqueSearchTest {
    companion object {
        private lateinit var server: LocalServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The address is published before any test runs a search.
            server = LocalServer(0, LocalServer.defaultPlacesFile())
            System.setProperty("localserver.baseUrl", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    /** Runs the search job at (lat, lng) and hands its answer to the screen's list, as the screen's observer does. */
    private fun searchAndList(lat: Double, lng: Double): MultiTypeAdapter {
        val viewModel = GlobalContext.get().get<NearbyViewModel>()
        // Blocks on IO until the job's suspend body ends, so nearbyResults holds its answer before
        // the list is built.
        runBlocking {
            withContext(Dispatchers.IO) {
                @Suppress("UNCHECKED_CAST")
                (NearbyMosqueSearchJob(viewModel, lat, lng, 1L, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
            }
        }
        // Lets any work the job posted to the main thread run before the value is read.
        ShadowLooper.idleMainLooper()
        val activity = Robolectric.buildActivity(NearByMosqueActivity::class.java).get()
        // The activity is only created, not started; lastLocation gets the same point the job
        // searched around.
        activity.lastLocation = Location("gps").apply { latitude = lat; longitude = lng }
        val adapter = MultiTypeAdapter()
        MultiActionLambda(7, adapter, activity).invoke(viewModel.nearbyResults.value)
        return adapter
    }

    @Test
    fun listsTheMosquesWithinTheRadius() {
        // The two names and their order must match the default places file for this point.
        val adapter = searchAndList(21.4225, 39.8262)
        @Suppress("UNCHECKED_CAST")
        val names = (adapter.items as List<Result>).map { it.name }
        assertEquals(listOf("Masjid al-Haram", "Masjid al-Jinn"), names)
        assertEquals(2, adapter.itemCount)
    }

    @Test
    fun anEmptyAnswerLeavesTheListEmpty() {
        // At (0, 0) the answer holds no results, so the adapter stays at zero items.
        assertEquals(0, searchAndList(0.0, 0.0).itemCount)
    }
}
