/*
 * A no-argument callback that, each time it is invoked, hands its shared flags, handler and
 * observer reference to AdOverlayHelper.runOnceWithAd. stayOnSplashForOpenAd takes the value
 * isStopped holds at the moment of the call, not at construction, because the Ref is read inside
 * invoke.
 */
package app.geo

import android.os.Handler
import androidx.lifecycle.DefaultLifecycleObserver
import app.splash.phase.SplashStep
import kotlin.jvm.internal.Ref
import qibla.compass.finddirection.hijricalendar.presentation.activities.splash.SplashActivity

internal class NavigateCallback(
    private val isStopped: Ref.BooleanRef,
    private val hasAdLoaded: Ref.BooleanRef,
    private val activity: SplashActivity,
    private val navigateAndFinish: SplashStep,
    private val handler: Handler,
    private val lifecycleObserverRef: Ref.ObjectRef<DefaultLifecycleObserver?>
) : () -> Any? {
    override fun invoke() {
        AdOverlayHelper.runOnceWithAd(
            alreadyRun = hasAdLoaded,
            activity = activity,
            continuation = navigateAndFinish,
            timeoutHandler = handler,
            lifecycleObserver = lifecycleObserverRef,
            stayOnSplashForOpenAd = isStopped.element
        )
    }
}
