package app.geo

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import dispatch.DispatchRunnable
import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.internal.Ref
import java.util.WeakHashMap
import qibla.compass.finddirection.hijricalendar.presentation.activities.splash.SplashActivity

/**
 * Shared state for hiding the splash content while an app-open ad may cover it, and for restoring
 * it exactly once.
 */
internal object AdOverlayHelper {

    // Stores the previous visibility of content views so we can restore them reliably.
    val savedVisibility = WeakHashMap<AppCompatActivity, Int>()

    fun restoreContentVisibility(activity: AppCompatActivity) {
        // remove() makes the restore a one-shot per saved value. Nothing happens when no
        // visibility was saved.
        savedVisibility.remove(activity)?.let { prev ->
            val contentView = activity.findViewById<View>(android.R.id.content)
            contentView?.visibility = prev
        }
    }

    fun runOnceWithAd(
        alreadyRun: Ref.BooleanRef,
        activity: SplashActivity,
        continuation: () -> Any?,
        timeoutHandler: Handler,
        lifecycleObserver: Ref.ObjectRef<DefaultLifecycleObserver?>,
        stayOnSplashForOpenAd: Boolean,
    ) {
        // The shared flag lets only the first caller through. A later timeout or lifecycle path
        // then does nothing.
        if (alreadyRun.element) return
        alreadyRun.element = true

        // Passing null clears every pending callback and message on this handler, not only the
        // timeout.
        timeoutHandler.removeCallbacksAndMessages(null)
        lifecycleObserver.element?.let { observer ->
            runCatching {
                activity.lifecycle.removeObserver(observer)
            }
        }
        lifecycleObserver.element = null

        // A destroyed activity gets no restore or continuation, and its saved entry stays in the
        // weak map.
        if (activity.isDestroyed) return

        // Unless staying on the splash screen for the open ad,
        // make sure the content is visible before continuing.
        if (!stayOnSplashForOpenAd) {
            restoreContentVisibility(activity)
        }

        try {
            continuation()
        } catch (t: Throwable) {
            // If continuation fails, make sure we don't get stuck with hidden content.
            restoreContentVisibility(activity)
            t.message
            // The failure still reaches the caller, but only after the content is visible again.
            throw t
        }

        // While the content is still hidden, watch the lifecycle and post a delayed fallback.
        if (!activity.isFinishing && savedVisibility.containsKey(activity)) {
            val resumedSinceStart = Ref.BooleanRef()
            val timeoutHandlerSafetyNet = Handler(Looper.getMainLooper())

            val safetyObserver = SplashLifecycleObserver(
                isStopped = resumedSinceStart,
                activity = activity,
                handler = timeoutHandlerSafetyNet
            )

            activity.lifecycle.addObserver(safetyObserver)
            timeoutHandlerSafetyNet.postDelayed(DispatchRunnable(resumedSinceStart, activity, safetyObserver, 8), 3000L)
        }
    }
}
