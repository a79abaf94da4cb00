/*
 * Starts the real application under Robolectric against a LocalServer whose address is published
 * before any test. It checks that a prayer alarm ends in notification 42 and that the main screen
 * hides its ad slots, logs analytics and asks for the app-open ad again on return. It also checks
 * that dark mode survives a restart and that the first start syncs hadith images into the
 * database. Much of this work finishes on other threads, so tests pump the main looper with idle
 * and poll with waitFor.
 */
package qibla.compass.finddirection.hijricalendar

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.room.util.performBlocking
import androidx.test.core.app.ApplicationProvider
import app.adapter.DatabaseQueryFunction
import app.geo.AppOpenAdManager
import app.hadith.HadithImageModel
import com.belrivio.firebase.utils.TinyDB
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.AppDatabase
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.AlarmReceiverQibla
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.awaitStartSync

/** What the application's start sets up, used as the app uses it (no test WorkManager, no ads SDK call). */
@RunWith(RobolectricTestRunner::class)
class AppdelegateTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Advances the main looper's clock by the given seconds and runs the tasks that fall due in
     * that span.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Polls for up to ten seconds, idling the looper between checks so main-thread callbacks can
     * run. It then asserts once more, so a timeout fails the test.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        assertTrue(done())
    }

    @Test
    fun aPrayerAlarmPostsItsNotificationThroughTheAppsWorkManager() {
        TinyDB.getInstance(app).putDouble("latitude", 21.4224698)
        TinyDB.getInstance(app).putDouble("longi", 39.8262066)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)

        // The receiver is called directly with prayer index 2. The notification arrives later, so
        // the test waits for it.
        AlarmReceiverQibla().onReceive(app, Intent().putExtra("com.holy.action.PRAYER", 2))

        waitFor { app.getSystemService(NotificationManager::class.java).activeNotifications.any { it.id == 42 } }
    }

    @Test
    fun theMainScreenEndsItsAdSlotsLogsAnalyticsAndAsksForTheAppOpenAdOnReturning() {
        FirebaseAnalytics.getInstance(app).events.clear()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Wi-Fi is reported on the active network before the activity is built, so the screen
        // starts with a connection.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(3)

        // The ads SDK stand-in has started, so each load ends in no fill and its slot is hidden.
        assertEquals(View.GONE, controller.get().binding.relativeLayoutMainNative.visibility)
        assertEquals(View.GONE, controller.get().binding.bannerFrame.visibility)
        waitFor { FirebaseAnalytics.getInstance(app).events.any { it.first == "fo_main_screen_shown" } }

        // Pause and stop send the app to the background. After the first ask times out, start
        // brings it back, isAdShowing must then be true, and 16 more seconds without an ad must
        // clear it.
        controller.pause().stop()
        idle(16) // the app-open ask of the first start, which no ad answers, has timed out
        controller.start()
        assertTrue(AppOpenAdManager.isAdShowing)
        idle(16)
        assertFalse(AppOpenAdManager.isAdShowing)
    }

    @Test
    fun darkModeChosenInTheDialogAppliesAtOnceAndAfterARestart() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.navView.btnDarkmode.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RadioButton>(R.id.darkMode).isChecked = true
        dialog.findViewById<View>(R.id.buttonLater).performClick()
        idle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // The mode is reset by hand before onCreate runs again, so MODE_NIGHT_YES can only come
        // back from what the dialog saved.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun theFirstStartSyncsTheVersesAndTheHadithImagesTheHomeCardReads() {
        awaitStartSync(app)

        @Suppress("UNCHECKED_CAST")
        val images = Executors.newSingleThreadExecutor().submit<List<HadithImageModel>> {
            // The query runs on its own single-thread executor and is awaited with get(), which
            // keeps it off the test thread.
            performBlocking(GlobalContext.get().get<AppDatabase>(), true, false, DatabaseQueryFunction(1)) as List<HadithImageModel>
        }.get()
        // Seven rows are expected, each pointing to an existing, non-empty file. File.length gives
        // 0 for a missing file.
        assertEquals(7, images.size)
        assertTrue(images.all { File(it.filePath).length() > 0 })
    }

    companion object {
        private lateinit var server: LocalServer

        /** The local server is up before the first start of each test. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Started once for the class. Its address goes into the localserver.baseUrl system
            // property before any test starts the application.
            server = LocalServer(0, LocalServer.defaultPlacesFile())
            System.setProperty("localserver.baseUrl", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // The property is cleared as well, so later classes in the same JVM do not see a
            // stopped server's address.
            server.stop()
            System.clearProperty("localserver.baseUrl")
        }
    }
}
