/*
 * Exercises MainActivity on its two bottom tabs: the compass pager with its tabs and location
 * prompt, and the home fragment with the names pager and next-prayer card. launch() builds the
 * activity through setup and drains the main looper, so posted fragment work is done before any
 * assertion. Other tests follow the unpaid exit and in-app review paths, and a recreate that must
 * keep the location prompt.
 */
package qibla.compass.finddirection.hijricalendar.presentation.activities

import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import app.compass.ui.MapDialogFragment
import com.belrivio.firebase.utils.TinyDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Used by every test except the recreate one, which needs the controller itself in order to
     * call recreate.
     */
    private fun launch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun opensOnTheCompassTab() {
        val activity = launch()

        assertEquals(0, activity.binding.pager.currentItem)
        assertTrue(activity.binding.btQibla.isSelected)
        assertTrue(activity.compassFragment.isAdded)
    }

    @Test
    fun theLocationPromptIsKeptWhenTheScreenIsRecreated() {
        // Online, with compass sensors and no saved city: the compass page asks for a location.
        val app = RuntimeEnvironment.getApplication()
        // The accelerometer, the magnetic sensor and the Wi-Fi network must all be registered
        // before buildActivity, because the screen checks for them as it starts.
        val sensors = app.getSystemService(SensorManager::class.java)
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The prompt is looked up by tag and type, so renaming the tag or changing the dialog
        // class breaks this check.
        assertTrue(controller.get().supportFragmentManager.findFragmentByTag("CompassNeedleDialog") is MapDialogFragment)

        // recreate() destroys and rebuilds the activity through the same controller; the second
        // lookup checks the prompt is back afterwards.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.findFragmentByTag("CompassNeedleDialog") is MapDialogFragment)
    }

    // Unpaid and no exit ad loaded (the ads SDK stand-in never fills): no sheet, the app closes.
    @Test
    fun exitWhileUnpaidWithoutAnExitAdClosesTheApp() {
        val activity = launch()
        // inApp false is the unpaid state this path depends on.
        assertFalse(activity.inApp)

        activity.showExitDialog()

        assertNull(activity.exitDialog)
        assertTrue(activity.isFinishing)
    }

    // Play cannot be reached here, so no ReviewInfo arrives: the in-app review reports "not rated"
    // and the exit path follows.
    @Test
    fun inAppReviewWithoutPlayGoesOnToTheExit() {
        val activity = launch()

        activity.showRatingPrompt(true)

        assertFalse(activity.rated)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun homeTabShowsTheNamesPager() {
        val activity = launch()

        activity.binding.btHome.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val home = activity.supportFragmentManager.fragments.filterIsInstance<app.compass.ui.HomeFragment>().single()
        val pager = home.binding!!.pager
        // The pager is measured and laid out by hand at 1080 by 1920, so its inner RecyclerView
        // creates the first page's view holder; without a layout pass it has no children.
        pager.measure(1080, 1920); pager.layout(0, 0, 1080, 1920)
        // ViewPager2 keeps its pages in an internal RecyclerView, which is its first child.
        val first = (pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(0)
        assertEquals("Allah", (first as app.compass.ui.VerseViewHolder).nameText.text.toString())
    }

    @Test
    fun compassTabsAreNamedForTheirPages() {
        val tabs = launch().binding.tabLayout

        // The labels are compared as shown text, in the tab order Compass, Arrow, Map.
        assertEquals(listOf("Compass", "Arrow", "Map"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun theCompassButtonBringsTheCompassBackFromHome() {
        val activity = launch()
        activity.binding.btHome.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        activity.binding.btQibla.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, activity.binding.pager.visibility)
        // none() over the fragments checks that the home fragment was removed from the manager,
        // not just hidden.
        assertTrue(activity.supportFragmentManager.fragments.none { it is app.compass.ui.HomeFragment })
    }

    @Test
    fun homeNamesTheNextPrayerAndShowsTheHadithImage() {
        val db = TinyDB(RuntimeEnvironment.getApplication())
        // The saved city and coordinates must be in TinyDB before launch so the home page has a
        // place to work out prayer times from.
        db.putString("city_pref", "Makkah"); db.putDouble("latitude", 21.4225); db.putDouble("longi", 39.8262)
        val activity = launch()
        activity.binding.btHome.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val home = activity.supportFragmentManager.fragments.filterIsInstance<app.compass.ui.HomeFragment>().single().binding!!
        // The !! make the test fail if the home page has not filled PrayerAlarms.prayerTimes or
        // its next time.
        val next = app.location.PrayerAlarms.prayerTimes!!.nextTime!!
        // Only membership in the six names is checked, because which prayer comes next depends on
        // the clock when the test runs.
        assertTrue(home.seventhLabel.text.toString() in listOf("Fajr", "Sunrise", "Dhuhr", "Asr", "Maghrib", "Isha"))
        assertEquals(app.location.PrayerTimes.formatPrayerTime(activity, next), home.eighthLabel.text.toString())
        assertTrue(home.seventhLabel.parent === home.nextPrayerCard)
        // Measuring with exact specs gives the badge icon a height; a zero height would mean it is
        // gone or collapsed.
        home.root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        assertTrue(home.badgeIcon.measuredHeight > 0)
    }
}
