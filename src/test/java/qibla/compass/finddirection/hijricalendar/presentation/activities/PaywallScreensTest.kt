/*
 * Builds each of the three paywall activities, drains the main looper, and checks how each one
 * leaves. Back on the free-trial screen starts MainActivity and finishes. Back on the comparison
 * screen, and the close button on the premium screen, only finish.
 */
package qibla.compass.finddirection.hijricalendar.presentation.activities

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The free-trial, comparison and premium paywalls: they open (view model from Koin), show no price, and close. */
@RunWith(RobolectricTestRunner::class)
class PaywallScreensTest {

    @Test
    fun freeTrialShowsNoPriceAndBackGoesToMain() {
        val activity = Robolectric.buildActivity(FreeTrialActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // priceText must stay empty, as no plan is loaded here; the !! fails the test if the
        // layout has no such view.
        assertEquals("", activity.binding!!.priceText!!.text.toString())
        activity.onBackPressed()
        // The next started activity must be MainActivity, so back from this screen leads on to
        // main instead of just closing.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun comparisonOpensAndCloses() {
        val activity = Robolectric.buildActivity(PremiumComparisonActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun premiumClosesWithItsCloseButton() {
        val activity = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.binding!!.closeButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
