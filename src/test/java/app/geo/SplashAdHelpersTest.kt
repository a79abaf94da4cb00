/*
 * Works on a SplashActivity that is built but not set up. One test has CallbackAction hide the
 * content view, then calls AdOverlayHelper.runOnceWithAd twice with one shared flag; it expects
 * the action to run once and the content to be visible again. The other sends back presses through
 * BackPressCallback and expects them to be ignored until the stage is GET_STARTED, when back
 * finishes the activity.
 */
package app.geo

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import app.ads.CallbackAction
import app.ui.callbacks.BackPressCallback
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import qibla.compass.finddirection.hijricalendar.presentation.activities.splash.SplashActivity

@RunWith(RobolectricTestRunner::class)
class SplashAdHelpersTest {

    @Test
    fun contentHiddenForTheAdIsRestoredAndTheSplashContinuesOnce() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).get()
        val handler = Handler(Looper.getMainLooper())
        CallbackAction(2, Ref.BooleanRef(), handler, null, activity).invoke()
        val content = activity.findViewById<View>(android.R.id.content)
        assertEquals(View.INVISIBLE, content.visibility)

        val alreadyRun = Ref.BooleanRef()
        var runs = 0
        repeat(2) {
            // alreadyRun is shared by both calls, so the second call finds it set and skips the
            // action.
            AdOverlayHelper.runOnceWithAd(alreadyRun, activity, { runs++ }, handler, Ref.ObjectRef<DefaultLifecycleObserver?>(), false)
        }
        assertEquals(1, runs)
        assertEquals(View.VISIBLE, content.visibility)
    }

    @Test
    fun backIsIgnoredWhileLoadingAndFinishesTheSplashAtGetStarted() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).get()
        // The activity's starting stage is not GET_STARTED, so this press must leave the activity
        // running.
        BackPressCallback(activity, 9).handleOnBackPressed()
        assertFalse(activity.isFinishing)
        activity.stage = SplashActivity.Stage.GET_STARTED
        BackPressCallback(activity, 9).handleOnBackPressed()
        assertTrue(activity.isFinishing)
    }
}
