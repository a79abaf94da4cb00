/*
 * Tests OldPremiumActivity opened from the splash and from the home card while Play Billing cannot
 * answer. Opened from the splash, it shows an empty price caption, its close view finishes it with
 * RESULT_CANCELED, and its continue view does nothing without a loaded plan. For the home case,
 * the intent HomeFragment starts is replayed through ActivityScenario to check which plan is
 * preselected.
 */
package qibla.compass.finddirection.hijricalendar.presentation.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ads.manager.AppDataRepository
import app.compass.ui.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OldPremiumActivityTest {

    @Test
    fun splashPaywallShowsNoPriceAndClosesWithAResult() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), OldPremiumActivity::class.java)
            .putExtra("from_splash_inapp", true)
        // launchActivityForResult is needed to read scenario.result; a plain launch records no
        // result.
        ActivityScenario.launchActivityForResult<OldPremiumActivity>(intent).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { activity ->
                // Play Billing cannot answer here: no plan is loaded and no price is written.
                assertNull(activity.productDetails)
                // Empty text, not a placeholder, shows that no price was written.
                assertEquals("", (activity.binding!!.caption as TextView).text.toString())

                // The close button (PremiumClickListener mode 0) leaves the paywall.
                activity.binding!!.poster.performClick()
                // scenario.result waits for the activity to finish, so this close must happen for
                // the read below to return.
                assertTrue(activity.isFinishing)
            }
            // The splash's paywallLauncher receives the result.
            assertEquals(Activity.RESULT_CANCELED, scenario.result.resultCode)
        }
    }

    @Test
    fun theContinueButtonBuysNothingWithoutALoadedPlan() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), OldPremiumActivity::class.java)
            .putExtra("from_splash_inapp", true)
        ActivityScenario.launch<OldPremiumActivity>(intent).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { activity ->
                activity.binding!!.badgeOne.performClick()
                // No billing flow started, so the paywall stays open and the user stays unpaid.
                assertTrue(!activity.isFinishing)
                // inApp is read with a default of false, so a missing key also counts as unpaid.
                assertTrue(!activity.tinyDB.getBoolean("inApp", false))
            }
        }
    }

    @Test
    fun theHomeCardOpensTheHomePaywall() {
        // The onboarding paywall was shown at the start.
        GlobalContext.get().get<AppDataRepository>().selectedIndex = 1
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = HomeFragment()
        // commitNow attaches the fragment at once, so its binding exists for the click below.
        main.supportFragmentManager.beginTransaction().add(home, "home").commitNow()

        home.binding!!.dividerBottom.performClick()

        // The intent the home card started is replayed as it is, so the extras the card set reach
        // the paywall unchanged.
        val intent = shadowOf(main).nextStartedActivity
        ActivityScenario.launch<OldPremiumActivity>(intent).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            // With selectedIndex 1, the paywall is expected to preselect monthly_main_sub.
            scenario.onActivity { activity -> assertEquals("monthly_main_sub", activity.selectedPlanId) }
        }
    }
}
