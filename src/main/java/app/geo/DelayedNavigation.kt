/*
 * A Runnable for the splash that reposts itself on the handler every second while
 * DefinitionModule.shouldWait returns true, then hands the shared flags, handler and observer
 * reference to AdOverlayHelper.runOnceWithAd with stayOnSplashForOpenAd false.
 */
package app.geo

import android.os.Handler
import androidx.lifecycle.DefaultLifecycleObserver
import app.splash.phase.SplashStep
import app.util.DefinitionModule
import kotlin.jvm.internal.Ref
import qibla.compass.finddirection.hijricalendar.presentation.activities.splash.SplashActivity

internal class DelayedNavigation(
    private val activity: SplashActivity,
    private val handler: Handler,
    private val hasAdLoaded: Ref.BooleanRef,
    private val navigateAndFinish: SplashStep,
    private val lifecycleObserverRef: Ref.ObjectRef<DefaultLifecycleObserver?>
) : Runnable {

    override fun run() {
        if (DefinitionModule.shouldWait(activity)) {
            // It reposts this same instance, so removing the handler's callbacks and messages
            // stops the loop.
            handler.postDelayed(this, 1000L)
            return
        }

        AdOverlayHelper.runOnceWithAd(
            alreadyRun = hasAdLoaded,
            activity = activity,
            continuation = navigateAndFinish,
            timeoutHandler = handler,
            lifecycleObserver = lifecycleObserverRef,
            stayOnSplashForOpenAd = false
        )
    }
}
