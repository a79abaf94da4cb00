/*
 * Starts the splash screen the way the launcher would and follows its stages on the main looper's
 * virtual clock. idle advances that clock by whole seconds, so timed steps fire without real
 * waiting. The first run, with no stored flags, stops at GET_STARTED. Stored TinyDB flags make a
 * later run go straight on to MainActivity, and a backstop timer marks the config as handled when
 * no answer comes.
 */
package qibla.compass.finddirection.hijricalendar.presentation.activities.splash

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.ads.manager.AppDataRepository
import com.belrivio.firebase.utils.TinyDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import qibla.compass.finddirection.hijricalendar.Appdelegate
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.OldPremiumActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun startFromTheManifestBuildsTheKoinGraphAndShowsGetStartedOnTheFirstRun() {
        val app = ApplicationProvider.getApplicationContext<Appdelegate>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        // The application's Koin graph must already exist before any activity is built, holding
        // the application itself as the repository's context.
        assertEquals(app, GlobalContext.get().get<AppDataRepository>().context)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        idle(1)
        // One second is enough for the first-run path to reach GET_STARTED and show its button.
        assertEquals(SplashActivity.Stage.GET_STARTED, splash.stage)
        assertEquals(View.VISIBLE, splash.binding.btnGetStarted.visibility)

        // Get started on the first run opens the onboarding paywall, as remote config's default asks.
        splash.binding.btnGetStarted.performClick()
        idle(1)
        assertEquals(OldPremiumActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLaterRunSkipsGetStartedAndTheLanguageScreen() {
        val prefs = TinyDB(ApplicationProvider.getApplicationContext())
        prefs.putBoolean("is_splash_shown", true)
        prefs.putBoolean("FULL_LANG_SCREEN_CHECK", true)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Fifteen seconds lets every timed step on the splash run out before the started activity
        // is checked.
        idle(15)
        assertFalse(splash.stage == SplashActivity.Stage.GET_STARTED)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun theBackstopContinuesEightSecondsInWhenConfigNeverArrives() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(1)
        // As if the fetch had not answered: the backstop that startSplash launched is still waiting.
        splash.isConfigHandled = false
        // Six more seconds makes seven since launch, still short of the backstop's eight, so the
        // flag stays false; two more makes nine, past it, so the flag turns true.
        idle(6)
        assertFalse(splash.isConfigHandled)
        idle(2)
        assertTrue(splash.isConfigHandled)
    }
}
