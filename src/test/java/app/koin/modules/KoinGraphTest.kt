/*
 * Resolves the Koin graph the application built and exercises AppDataRepository against a
 * LocalServer. One test asks Koin for each listed type. Another points the repository at the
 * server through the localserver.baseUrl system property, searches near fixed coordinates and
 * expects exactly two names in order. The third downloads an azan file and checks the path and
 * status set on the model at once. It then polls the download's task info until its status reaches
 * 5 and compares its progress with the file size. The main looper runs in paused mode, and each
 * server is stopped in a finally block.
 */
package app.koin.modules

import android.hardware.SensorManager
import android.location.Geocoder
import app.adapter.DatabaseRef
import app.adapter.DatabaseWrapper
import app.ads.manager.AppDataRepository
import app.ads.manager.NearbyViewModel
import app.ads.manager.PlacesApi
import app.azkar.viewmodel.DuaAzkarViewModel
import app.azkar.viewmodel.DuasViewModel
import app.azkar.viewmodel.TasbeehViewModel
import app.dua2.DuaAzkarRepository
import app.events.BillingViewModel
import app.remote.config.SettingsViewModel
import calendar.CalenderRepository
import com.belrivio.firebase.utils.TinyDB
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import compass.CompassSensor
import jalsaro.calendar.CalenderFlow
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import prayer.PrayerRepository
import qibla.compass.finddirection.hijricalendar.data.entities.AzanModel
import java.io.File
import provider.CalendarProvider
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.AppDatabase
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.DuaNAzkarDB
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.VerseDatabase
import qibla.compass.finddirection.hijricalendar.domain.models.NewFirebaseEvents
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** The app's start builds the Koin graph from KoinSetup; everything it registers resolves. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class KoinGraphTest {

    @After
    fun tearDown() {
        // Removing the property keeps this server's URL from reaching later tests in the same JVM.
        System.clearProperty("localserver.baseUrl")
    }

    @Test
    fun everyRegisteredTypeResolves() {
        val koin = GlobalContext.get()
        val types = listOf(
            PlacesApi::class, Geocoder::class, TinyDB::class, CalendarProvider::class, AppDatabase::class,
            VerseDatabase::class, DuaNAzkarDB::class, DatabaseRef::class, DatabaseWrapper::class,
            DuaAzkarRepository::class, FirebaseRemoteConfig::class, FirebaseAnalytics::class,
            AppDataRepository::class, NewFirebaseEvents::class, SensorManager::class, CompassSensor::class,
            CalenderRepository::class, PrayerRepository::class, NearbyViewModel::class, SettingsViewModel::class,
            BillingViewModel::class, CalenderFlow::class, DuaAzkarViewModel::class, DuasViewModel::class,
            TasbeehViewModel::class
        )
        for (type in types) {
            // simpleName is the failure message, so a null result names its type.
            assertNotNull(type.simpleName, koin.get<Any>(type))
        }
    }

    @Test
    fun nearbySearchThroughKoinReturnsThePlacesWithinTheRadius() {
        val server = LocalServer(0, LocalServer.defaultPlacesFile())
        try {
            // The property is set before the repository is resolved, so the nearby search goes to
            // the local server.
            System.setProperty("localserver.baseUrl", server.baseUrl())
            val repository = GlobalContext.get().get<AppDataRepository>()
            // At Masjid al-Haram: Masjid al-Jinn (1.1 km) is within 4000 m, Masjid Aisha (6.6 km) is not.
            val response = runBlocking { repository.fetchNearbyMosques(21.4225, 39.8262, 0L).await() }
            // await() waits for the response; a 200 code shows the server answered before the
            // names are read.
            assertEquals(200, response.code())
            val names = response.body()!!.results.map { it.name }
            assertEquals(listOf("Masjid al-Haram", "Masjid al-Jinn"), names)
        } finally {
            server.stop()
        }
    }

    @Test
    fun azanDownloadFetchesTheFileIntoTheAzansFolder() {
        val server = LocalServer(0, LocalServer.defaultPlacesFile())
        try {
            val repository = GlobalContext.get().get<AppDataRepository>()
            // The download URL is built from the server's base URL, so this test needs no system
            // property.
            val model = AzanModel(3, "Makkah", "Makkah", null, server.baseUrl() + "azan/makkah")
            runBlocking { repository.downloadAzan(model, object : app.ads.manager.AzanDownloadListener {}) }
            // The expected file name combines the model's name and id: Makkah and 3 give
            // azan_Makkah_3.mp3 under .AlQuran/Azans.
            val file = File(repository.context.filesDir, ".AlQuran/Azans/azan_Makkah_3.mp3")
            assertEquals(file.absolutePath, model.path)
            // Right after the call, the model already holds the final path and the
            // AZAN_DOWNLOADING status, while the transfer itself continues.
            assertEquals("AZAN_DOWNLOADING", model.azanDownloadStatus)
            // The newest entry in ComponentHolder's secondary list is taken as this download's
            // task info.
            val info = (app.core.ComponentHolder.instance!!.secondary as List<*>).last() as model.DownloadTaskInfo
            // Polls every 20 ms for up to ten seconds until the status reaches 5, so a slow
            // transfer fails the assertion below instead of hanging the test.
            val deadline = System.currentTimeMillis() + 10_000
            while (info.status != 5 && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
            }
            assertEquals(5, info.status)
            assertTrue(file.length() > 0L)
            // progress must equal the bytes written to the file, showing the whole file arrived.
            assertEquals(file.length(), info.progress)
        } finally {
            server.stop()
        }
    }
}
