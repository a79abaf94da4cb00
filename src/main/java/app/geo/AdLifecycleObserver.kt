/*
 * A lifecycle observer for the splash activity that, on a resume while the shared isStopped flag
 * is set, hands its flags, handler and observer reference to AdOverlayHelper.runOnceWithAd with
 * stayOnSplashForOpenAd true. All state lives in the Ref holders passed in, so whoever else holds
 * them sees the writes made here.
 */
package app.geo

import android.os.Handler
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.splash.phase.SplashStep
import kotlin.jvm.internal.Ref
import qibla.compass.finddirection.hijricalendar.presentation.activities.splash.SplashActivity

internal class AdLifecycleObserver(
    private val isStopped: Ref.BooleanRef,
    private val hasAdLoaded: Ref.BooleanRef,
    private val activity: SplashActivity,
    private val navigateAndFinish: SplashStep,
    private val handler: Handler,
    private val lifecycleObserverRef: Ref.ObjectRef<DefaultLifecycleObserver?>
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        // While isStopped is false, resume does nothing.
        if (isStopped.element) {
            AdOverlayHelper.runOnceWithAd(
                alreadyRun = hasAdLoaded,
                activity = activity,
                continuation = navigateAndFinish,
                timeoutHandler = handler,
                lifecycleObserver = lifecycleObserverRef,
                stayOnSplashForOpenAd = true
            )
        }
    }

    override fun onCreate(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStart(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {
        hasAdLoaded.element = true
        // Passing null removes every pending callback and message on this handler, not only those
        // posted for this observer.
        handler.removeCallbacksAndMessages(null)
        lifecycleObserverRef.element?.let { observer ->
            runCatching { activity.lifecycleRegistry.removeObserver(observer) }
        }
        // Clearing the reference after removal means a second onDestroy skips the registry call.
        lifecycleObserverRef.element = null
    }
}
