/*
 * Builds PrayerTimesMain on a saved location and checks the table it fills against
 * PrayerAlarms.getFormattedPrayerTimes for the same place and day. It then drives the calculation
 * settings fragment and checks what it stores in TinyDB and in the static PrayerAlarms.calcMethod.
 * The table is filled off the main thread, so tests poll with waitFor before reading a view.
 * expected reads PrayerAlarms' static settings at the moment it is called, so where it is called
 * relative to settings changes matters.
 */
package qibla.compass.finddirection.hijricalendar.presentation.prayerpkg

import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.calc.CalculationMethod
import app.calc.Madhab
import app.location.LocationHelper
import app.location.PrayerAlarms
import app.location.PrayerSettingsFragment
import com.belrivio.firebase.utils.TinyDB
import com.google.android.gms.common.ConnectionResult
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import qibla.compass.finddirection.hijricalendar.Appdelegate
import qibla.compass.finddirection.hijricalendar.R

/**
 * The prayer times table (PrayerTimesMain), with the app's Koin graph (TinyDB, AppDataRepository,
 * SettingsViewModel) started by Appdelegate as the manifest's application.
 */
@RunWith(RobolectricTestRunner::class)
class PrayerTimesMainTest {

    /**
     * The same coordinates feed both the screen, through saveLocation, and the expected values, so
     * both computations work from one place.
     */
    private val lat = 21.4225
    private val lng = 39.8262

    /**
     * Stores the location and the Shafi madhab under the keys the screen reads, and returns the
     * TinyDB so a test can add more keys.
     */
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
        // The loop ends either on the check or on the deadline; after a timeout, the caller's
        // assertion reports the mismatch.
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
    fun aResolvableLocationConnectionFailureIsHandedToTheUser() {
        // The coarse location grant is in place before loadLocation runs, after which
        // locationHelper is set for the call below.
        shadowOf(ApplicationProvider.getApplicationContext<Appdelegate>()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = Robolectric.buildActivity(PrayerTimesMain::class.java).setup().get()
        activity.loadLocation()
        val resolution = PendingIntent.getActivity(activity, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)

        // Play services are absent here: the failure is handed over as the client reports it.
        activity.locationHelper!!.onConnectionFailed(ConnectionResult(ConnectionResult.RESOLUTION_REQUIRED, resolution))
        // The resolution is launched as an intent sender for result, with
        // LocationHelper.RESOLUTION_REQUEST as its request code.
        assertEquals(LocationHelper.RESOLUTION_REQUEST, shadowOf(activity).lastIntentSenderRequest.requestCode)
    }

    @Test
    fun aMadhabChangeInTheSettingsRecomputesTheTable() {
        saveLocation()
        val activity = Robolectric.buildActivity(PrayerTimesMain::class.java).setup().get()
        waitFor { activity.binding.asrTime.text.isNotEmpty() }
        val shafiAsr = activity.binding.asrTime.text.toString()

        val settings = PrayerSettingsFragment()
        // commitNow attaches the fragment before setMadhab is called on it.
        activity.supportFragmentManager.beginTransaction().add(settings, "settings").commitNow()
        settings.setMadhab(Madhab.HANAFI)
        // Hanafi Asr uses a shadow ratio of two rather than one, so its time comes later and the
        // text must change.
        waitFor { activity.binding.asrTime.text.toString() != shafiAsr }

        assertNotEquals(shafiAsr, activity.binding.asrTime.text.toString())
        assertEquals(expected("asr"), activity.binding.asrTime.text.toString())
    }

    @Test
    fun aSavedCalculationMethodIsUsedAfterARestart() {
        saveLocation().putString("calculationkey", CalculationMethod.EGYPTIAN.name)
        // A new process: the method in memory is the default until the application starts.
        PrayerAlarms.calcMethod = CalculationMethod.MUSLIM_WORLD_LEAGUE
        // Computed now, with the default method in memory, so the test can show later that the
        // screen's fajr differs from it.
        val worldLeagueFajr = expected("fajar")
        // Calling onCreate again repeats the start-up step that reads calculationkey into
        // PrayerAlarms.calcMethod.
        ApplicationProvider.getApplicationContext<Appdelegate>().onCreate()

        val activity = Robolectric.buildActivity(PrayerTimesMain::class.java).setup().get()
        waitFor { activity.binding.fajrTime.text.isNotEmpty() }

        assertEquals(CalculationMethod.EGYPTIAN, PrayerAlarms.calcMethod)
        assertEquals(expected("fajar"), activity.binding.fajrTime.text.toString())
        assertNotEquals(worldLeagueFajr, activity.binding.fajrTime.text.toString())
    }

    @Test
    fun theMethodListIsChosenFromOnceAutomaticIsOff() {
        saveLocation()
        val activity = Robolectric.buildActivity(PrayerTimesMain::class.java).setup().get()
        // The action button shows PrayerSettingsFragment under the tag
        // DialogFragmentCalculationMethod; idling runs that transaction.
        activity.binding.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = activity.supportFragmentManager.findFragmentByTag("DialogFragmentCalculationMethod") as PrayerSettingsFragment

        settings.binding.panelTwo.performClick()
        settings.binding.panelThree.performClick()
        // After the two panel presses, the automatic switch is off and the method list is showing.
        shadowOf(Looper.getMainLooper()).idle()

        val list: RecyclerView = settings.binding.itemList
        assertTrue(!settings.binding.toggleSwitch.isChecked && list.isShown)
        assertTrue(list.childCount > 1)
        // The list's adapter position is the enum's declaration index, so EGYPTIAN's place in
        // values() finds its row.
        val egyptian = CalculationMethod.values().indexOf(CalculationMethod.EGYPTIAN)
        list.findViewHolderForAdapterPosition(egyptian)!!.itemView.performClick()
        assertEquals(CalculationMethod.EGYPTIAN.name, TinyDB.getInstance(activity).getString("calculationkey", ""))
        assertEquals(CalculationMethod.EGYPTIAN, PrayerAlarms.calcMethod)
    }

    @Test
    fun automaticModeGivesAlgeriaTheAlgerianMethod() {
        // With LocationCountryCode set to DZ, the automatic switch is expected to be on and
        // labelThree to show the ALGERIAN method's label.
        saveLocation().putString("LocationCountryCode", "DZ")
        val activity = Robolectric.buildActivity(PrayerTimesMain::class.java).setup().get()
        activity.binding.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = activity.supportFragmentManager.findFragmentByTag("DialogFragmentCalculationMethod") as PrayerSettingsFragment

        assertTrue(settings.binding.toggleSwitch.isChecked)
        assertEquals(com.bumptech.glide.f_2.I(activity, CalculationMethod.ALGERIAN), settings.binding.labelThree.text.toString())
    }

    @Test
    fun theHeaderNamesTheCurrentPrayer() {
        // A zone where it is now 13:xx, at a place on the equator whose solar noon is 12:00 there:
        // the current prayer is Dhuhr, not the Fajr of index 0.
        val utcHour = GregorianCalendar(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // The offset brings local time to 13:xx and stays within -12..11. At 20:00 UTC, 13 - 20 +
        // 12 = 5, floorMod gives 5, and minus 12 gives -7: GMT-7, where it is 13:00. At 02:00 UTC,
        // 23 - 12 gives 11: GMT+11, where it is also 13:00.
        val offset = Math.floorMod(13 - utcHour + 12, 24) - 12
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)))
        try {
            val db = TinyDB.getInstance(ApplicationProvider.getApplicationContext())
            db.putDouble("latitude", 0.0)
            // Fifteen degrees of longitude per hour of offset, for example -105 for GMT-7, puts
            // solar noon near 12:00 local time.
            db.putDouble("longi", offset * 15.0)
            val activity = Robolectric.buildActivity(PrayerTimesMain::class.java).setup().get()
            waitFor { activity.binding.gregorianText.text.isNotEmpty() }

            // Index 2 is Dhuhr in this numbering, and the header starts with the txt_prayer3 name
            // followed by a comma.
            assertEquals(2, PrayerAlarms.getCurrentPrayerIndex())
            assertTrue(activity.binding.gregorianText.text.startsWith(activity.getString(R.string.txt_prayer3) + ", "))
        } finally {
            // The default zone is JVM-wide, so it is restored even when an assertion fails.
            TimeZone.setDefault(zone)
        }
    }
}
