/*
 * Opens CounterActivtiy with the extras the prayer table passes (prayer key, prayer index, time
 * text) and checks what the screen writes to TinyDB: the sound code per prayer, a 24-hour alarm
 * override that the switch clears, and the 12-hour display of a stored time. Two tests run the
 * azan download against a LocalServer whose address travels in the localserver.baseUrl system
 * property. They then poll the Room azan table until the row's download status changes. The looper
 * is paused, so posted work only runs when a test idles it.
 */
package qibla.compass.finddirection.hijricalendar.presentation.prayerpkg

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import app.location.AzanSelectCoroutine
import com.belrivio.firebase.utils.TinyDB
import com.google.android.material.timepicker.MaterialTimePicker
import java.io.File
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import qibla.compass.finddirection.hijricalendar.data.daos.AzanDao
import qibla.compass.finddirection.hijricalendar.data.entities.AzanModel

/** The per-prayer alert screen, opened as the prayer table opens it (CounterIntentAction's extras). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CounterActivtiyTest {

    @After
    fun tearDown() {
        // Clearing the property keeps one test's server address from reaching the next test.
        System.clearProperty("localserver.baseUrl")
    }

    /**
     * prayer is the screen's key prefix ("asr" pairs with "asralarm", "isha" with "ishaalarm") and
     * index is the prayer position, from 0 for fajar to 5 for isha in these tests.
     */
    private fun open(prayer: String, index: Int): CounterActivtiy {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val intent = Intent(context, CounterActivtiy::class.java)
            .putExtra("namaz", prayer).putExtra("counter", index).putExtra("time", "12:30")
        return Robolectric.buildActivity(CounterActivtiy::class.java, intent).setup().get()
    }

    @Test
    fun choosingAnOptionSavesThePrayersSoundCode() {
        val activity = open("dhuhr", 2)
        // The vibrate box is the screen's second option, but its stored code is 2.
        activity.binding.radioThree.performClick()
        assertEquals(2, activity.prefs.getInt("d1", -1))
        assertTrue(activity.binding.radioThree.isChecked)
        assertFalse(activity.binding.radioTwo.isChecked)
    }

    @Test
    fun aTimeOverrideIsSavedAsHourAndMinute() {
        val activity = open("asr", 3)
        activity.openTimePicker()
        // The picker is shown through a fragment transaction, which only runs when the paused
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.supportFragmentManager.findFragmentByTag("materialTimePickerBuilder") as MaterialTimePicker
        picker.hour = 7
        picker.minute = 5
        picker.requireView().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Stored as 24-hour "HH:mm", the form PrayerAlarms splits (the 12-hour picker keeps the PM of the asr
        // time it opened at, so 7 reads back as 19); turning the switch off clears it again.
        assertEquals("%02d:05".format(picker.hour), activity.prefs.getString("asralarm"))
        activity.binding.alarmSwitch.isChecked = false
        assertEquals("", activity.prefs.getString("asralarm"))
    }

    @Test
    fun aMidnightAlarmReadsTwelveOnTheTwelveHourClock() {
        TinyDB.getInstance(ApplicationProvider.getApplicationContext()).putString("ishaalarm", "00:10")
        assertEquals("12:10 AM", open("isha", 5).binding.tvAlarmTime.text.toString())
    }

    @Test
    fun anAzanDownloadedFromTheScreenIsStoredDoneWithItsFile() {
        // Port 0 lets the server take any free port.
        val server = LocalServer(0, LocalServer.defaultPlacesFile())
        try {
            System.setProperty("localserver.baseUrl", server.baseUrl())
            // The alarm chain that the completion starts needs a WorkManager (see WorkRunner.kt).
            freshWorkManager(ApplicationProvider.getApplicationContext())
            val activity = open("fajar", 0)
            val dao = activity.viewModel.dataRepo.roomDatabase.azanDao()
            // The screen puts the azan list in Room on its first opening.
            val makkah = awaitRows(dao) { it.isNotEmpty() }.first { it.name == "Makkah" }
            // The coroutine's body is run directly inside runBlocking rather than being started
            // from a tap on the screen.
            runBlocking { AzanSelectCoroutine(activity, makkah, null).invokeSuspend() }
            // Waits for the Makkah row to read AZAN_DOWNLOADED, then checks that the file at its
            // stored path is not empty.
            val done = awaitRows(dao) { rows ->
                rows.any { it.azanId == makkah.azanId && it.azanDownloadStatus == "AZAN_DOWNLOADED" }
            }.first { it.azanId == makkah.azanId }
            assertTrue(File(done.path!!).length() > 0L)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aFailedAzanDownloadCanBeTriedAgain() {
        // The local server's address with nothing listening there yet: the download fails.
        val firstServer = LocalServer(0, LocalServer.defaultPlacesFile())
        // Stopping the server after reading its address leaves a port with nothing listening,
        // which the retry below reuses so that the same URL answers the second time.
        val baseUrl = firstServer.baseUrl()
        firstServer.stop()
        System.setProperty("localserver.baseUrl", baseUrl)
        freshWorkManager(ApplicationProvider.getApplicationContext())
        val activity = open("fajar", 0)
        val dao = activity.viewModel.dataRepo.roomDatabase.azanDao()
        val makkah = awaitRows(dao) { it.isNotEmpty() }.first { it.name == "Makkah" }
        runBlocking { AzanSelectCoroutine(activity, makkah, null).invokeSuspend() }
        awaitRows(dao) { rows -> rows.any { it.azanId == makkah.azanId && it.azanDownloadStatus == "AZAN_ONLINE" } }
        // The row is expected back at AZAN_ONLINE after the failure, and the makkah object handed
        // to the coroutine reads the same status.
        assertEquals("AZAN_ONLINE", makkah.azanDownloadStatus)

        // The server is up again: the second try downloads it.
        val server = LocalServer(java.net.URI(baseUrl).port, LocalServer.defaultPlacesFile())
        try {
            runBlocking { AzanSelectCoroutine(activity, makkah, null).invokeSuspend() }
            val done = awaitRows(dao) { rows ->
                rows.any { it.azanId == makkah.azanId && it.azanDownloadStatus == "AZAN_DOWNLOADED" }
            }
            assertTrue(done.any { it.azanId == makkah.azanId && it.azanDownloadStatus == "AZAN_DOWNLOADED" })
        } finally {
            server.stop()
        }
    }

    /**
     * Observes the DAO's LiveData and idles the main looper every 20 ms until the until check
     * accepts the latest list or 10 s pass. It returns the latest list even on timeout, so callers
     * then fail on their own first() or assertion. The observer is removed on every call, so
     * repeated calls do not pile up observers.
     */
    private fun awaitRows(dao: AzanDao, until: (List<AzanModel>) -> Boolean): List<AzanModel> {
        val live = dao.getAzanDownloadedListLive()
        var latest: List<AzanModel> = emptyList()
        val observer = Observer<List<AzanModel>> { latest = it }
        live.observeForever(observer)
        val deadline = System.currentTimeMillis() + 10_000
        while (!until(latest) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        live.removeObserver(observer)
        return latest
    }
}
