package app.splash.phase

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import app.ads.AdConfigManager
import app.geo.AdUtils
import kotlinx.coroutines.delay
import qibla.compass.finddirection.hijricalendar.presentation.activities.splash.SplashActivity

/**
 * Polls every 150 ms for up to 14 s: shows the splash interstitial as soon as it is loaded while
 * the activity is started, or moves on once the window has elapsed or no interstitial can arrive.
 */
internal suspend fun runNativeWatch(activity: SplashActivity) {
    // The deadline uses elapsedRealtime, so wall-clock changes cannot stretch or cut it. At 150 ms
    // per poll the 14000 ms window allows about 93 checks.
    val releaseDeadline = SystemClock.elapsedRealtime() + 14000L
    while (!activity.hasNavigated && !activity.isFinishing) {
        val terminal = activity.isInterstitialFailed || !AdUtils.isOnline(activity)
        val windowOpen = !terminal && SystemClock.elapsedRealtime() < releaseDeadline
        if (windowOpen && !activity.isInterstitialShowing && activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && AdUtils.isSlotEnabled(
                if (activity.tinyDB.getBoolean(
                        "splash_first_launch", !activity.tinyDB.getBoolean("is_splash_shown", false)
                    )
                ) {
                    AdConfigManager.FO_SPLASH_INTER_AD
                } else AdConfigManager.SPLASH_INTER_AD
            )
        ) {
            SplashActivity.log("native watch → interstitial loaded → show")
            activity.showInterstitial()
            return
        }
        if (!windowOpen) {
            SplashActivity.log(if (terminal) "native watch → no interstitial can arrive → next" else "native watch → window elapsed → next")
            // Kind 10 reaches SplashStep's default branch, which is navigateNext(false).
            activity.runNext(SplashStep(activity, 10))
            return
        }
        // The loop also ends without either action once navigation has happened or the activity is
        // finishing.
        delay(150L)
    }

    SplashActivity.log("native watch → already navigated/finishing → stop")
}
