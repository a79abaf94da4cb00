package qibla.compass.finddirection.hijricalendar.presentation.prayerpkg

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.calc.Madhab
import app.location.PrayerAlarms
import app.location.PrayerSettingsFragment
import com.belrivio.firebase.utils.TinyDB
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The prayer times table (PrayerTimesMain), with the app's Koin graph (TinyDB, AppDataRepository,
 * SettingsViewModel) started by Appdelegate as the manifest's application.
 */
@RunWith(RobolectricTestRunner::class)
class PrayerTimesMainTest {

    private val lat = 21.4225
    private val lng = 39.8262

    private fun saveLocation(): TinyDB {
        val db = TinyDB.getInstance(ApplicationProvider.getApplicationContext())
        db.putDouble("latitude", lat)
        db.putDouble("longi", lng)
        db.putString("madhabkey", Madhab.SHAFI.name)
        return db
    }

    /** Runs the main looper until the table's IO work has written [check] true, or 5 s pass. */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun expected(key: String): String {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        return PrayerAlarms.getFormattedPrayerTimes(context, GregorianCalendar(), lat, lng)[key]!!
    }

    @Test
    fun showsTheDaysTableForTheSavedLocation() {
        saveLocation()
        val activity = Robolectric.buildActivity(PrayerTimesMain::class.java).setup().get()
        waitFor { activity.binding.ishaTime.text.isNotEmpty() }

        assertEquals(expected("fajar"), activity.binding.fajrTime.text.toString())
        assertEquals(expected("asr"), activity.binding.asrTime.text.toString())
        assertEquals(expected("isha"), activity.binding.ishaTime.text.toString())
        assertTrue(activity.binding.hijriText.text.endsWith(" AH"))
    }

    @Test
    fun aMadhabChangeInTheSettingsRecomputesTheTable() {
        saveLocation()
        val activity = Robolectric.buildActivity(PrayerTimesMain::class.java).setup().get()
        waitFor { activity.binding.asrTime.text.isNotEmpty() }
        val shafiAsr = activity.binding.asrTime.text.toString()

        val settings = PrayerSettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(settings, "settings").commitNow()
        settings.setMadhab(Madhab.HANAFI)
        waitFor { activity.binding.asrTime.text.toString() != shafiAsr }

        assertNotEquals(shafiAsr, activity.binding.asrTime.text.toString())
        assertEquals(expected("asr"), activity.binding.asrTime.text.toString())
    }
}
