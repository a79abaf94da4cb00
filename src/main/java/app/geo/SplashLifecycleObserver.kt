/*
 * Tracks whether the splash activity was stopped and cleans up when it comes back or is destroyed.
 * onStop sets the shared isStopped flag; a later onStart then calls
 * AdOverlayHelper.restoreContentVisibility, clears all pending handler messages and unregisters
 * this observer. onDestroy clears the handler and unregisters without touching visibility.
 */
package app.geo

import android.os.Handler
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref
import qibla.compass.finddirection.hijricalendar.presentation.activities.splash.SplashActivity

class SplashLifecycleObserver(
    private val isStopped: Ref.BooleanRef,
    private val activity: SplashActivity,
    private val handler: Handler
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {}
    override fun onCreate(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {
        // On the first start the flag is still false, so cleanup only runs when the activity
        // returns after a stop.
        if (isStopped.element) {
            AdOverlayHelper.restoreContentVisibility(activity)
            handler.removeCallbacksAndMessages(null)
            runCatching { activity.lifecycleRegistry.removeObserver(this) }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        isStopped.element = true
    }

    override fun onDestroy(owner: LifecycleOwner) {
        handler.removeCallbacksAndMessages(null)
        runCatching { activity.lifecycleRegistry.removeObserver(this) }
    }
}
