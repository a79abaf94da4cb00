/*
 * Drives the main screen's second compass page under Robolectric and checks three things about its
 * fragment. A premium skin picked while unpaid is parked, not applied. Skin indexes 5 and 13 load
 * the dial drawables numbered one higher. With no saved city, the caption has no degree figure.
 * Each test builds a fresh MainActivity through mainOnCompassPage, which must idle the main looper
 * after switching the pager so the page's fragment exists before it is read.
 */
package app.compass.ui

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.OldPremiumActivity

@RunWith(RobolectricTestRunner::class)
class CompassFragment2Test {

    /** The main screen turned to the second compass page, as its pager tab does. */
    private fun mainOnCompassPage(): MainActivity {
        // setup() runs the activity through create, start and resume, so its binding and fragments
        // exist before the pager is moved.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.pager.currentItem = 1
        // Idling runs whatever the page switch left queued on the main looper, so
        // alternateCompassFragment is attached and its views are built before a test reads them.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun aPremiumSkinStaysLockedWhileUnpaid() {
        val activity = mainOnCompassPage()
        val fragment = activity.alternateCompassFragment

        // Skin 5 is not among the free skins; picking it while unpaid keeps the current skin.
        SelectionHandler(fragment, 0).invoke(5)

        // The -1 default on the next check tells a stored 5 apart from no value at all.
        assertEquals(0, fragment.tinyDb.getInt("compassSelected", 0))
        assertEquals(5, fragment.tinyDb.getInt("compassPendingPremium", -1))
        // The unpaid pick must also open OldPremiumActivity, read from the next intent the shadow
        // activity recorded.
        assertEquals(
            OldPremiumActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className
        )
    }

    @Test
    fun eachSkinFromTheSixthOnShowsItsOwnDial() {
        val activity = mainOnCompassPage()
        val fragment = activity.alternateCompassFragment

        // Skin indexes count from zero while the dial drawables are numbered from one: index 5
        // maps to dial_6_no_location and index 13 to dial_14_no_location. createdFromResId names
        // the resource each drawable came from.
        fragment.applySkin(5)
        assertEquals(R.drawable.dial_6_no_location, shadowOf(fragment.dialImage!!.drawable).createdFromResId)
        fragment.applySkin(13)
        assertEquals(R.drawable.dial_14_no_location, shadowOf(fragment.dialImage!!.drawable).createdFromResId)
    }

    @Test
    fun withNoSavedCityTheDialShowsNoQiblaAngle() {
        val activity = mainOnCompassPage()

        // With no current city in the repository, the caption text (read through the binding as a
        // TextView) must lack the ° sign that a qibla angle would carry.
        assertNull(activity.prefs.dataRepo.currentCity.value)
        assertFalse((activity.alternateCompassFragment.binding!!.caption as android.widget.TextView).text.contains("°"))
    }
}
