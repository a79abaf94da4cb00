package app.geo

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.ads.AdConfigManager
import app.ads.AdManager2
import androidx.appcompat.app.AppCompatActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.OldPremiumActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.PremiumActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.splash.SplashActivity
import tasks.CheckRunnable

/**
 * App-open ad state and presentation.
 */
@SuppressLint("StaticFieldLeak")
internal object AppOpenAdManager {

    /** Class names of the splash and premium activities. */
    val excludedActivityNames: Set<String> = setOf(
        SplashActivity::class.java.name,
        PremiumActivity::class.java.name,
        OldPremiumActivity::class.java.name
    )

    /**
     * Main looper, so the watchdog and dismiss runnables run on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /** Current active activity, set by ActivityTracker */
    var currentActivity: Activity? = null

    // --- Runnables for cleanup ---
    var dismissRunnable: CheckRunnable? = null
    var timeoutRunnable: CheckRunnable? = null


    /**
     * Reset all state cleanly.
     * Cancels pending runnables, resets the showing flag and dismisses the ad dialog.
     */
    fun resetAdState() {
        // Callbacks are removed while the references are still held, since removeCallbacks needs
        // the same instance that was posted.
        dismissRunnable?.let { mainHandler.removeCallbacks(it) }
        dismissRunnable = null
        timeoutRunnable?.let { mainHandler.removeCallbacks(it) }
        timeoutRunnable = null
        isAdShowing = false

        // A failing dismiss must not stop appOpenAd from being cleared below.
        runCatching {
            appOpenAd?.dismissAllowingStateLoss()
        }
        appOpenAd = null
    }

    fun showAppOpenAd(activity: AppCompatActivity?) {
        // A null activity counts as a failed show: all state is reset and nothing is posted.
        if (activity == null) {
            resetAdState()
            return
        }

        // --- Watchdog: post a check after 6 seconds ---
        timeoutRunnable?.let { mainHandler.removeCallbacks(it) }
        timeoutRunnable = null

        val timeoutRunnableLocal = CheckRunnable(2)
        // After 6000 ms this check runs unless the shown callback removes it first.
        mainHandler.postDelayed(timeoutRunnableLocal, 6000)
        timeoutRunnable = timeoutRunnableLocal

        // --- Use AdManager to show app open ad ---
        // A registered ad unit's own config takes precedence over the default one.
        val adManager = AdManager2.adManager
        val adConfigManager = adManager.appOpenAds[AdConfigManager.APP_LEVEL_OPEN_AD.name]?.adConfigManager
            ?: AdConfigManager.APP_LEVEL_OPEN_AD
        // Both the dismiss and the failure callbacks fully reset state, while the shown callback
        // only cancels the watchdog.
        adManager.showAd(activity, adConfigManager, onClosed = {
            resetAdState()
        }, onNotShown = {
            resetAdState()
        }, onShown = {
            // Ad has shown - cancel the watchdog timeout guard.
            timeoutRunnable?.let { mainHandler.removeCallbacks(it) }
            timeoutRunnable = null
        })
    }

    var appOpenAd: LoadingDialogFragment? = null

    /**
     * Volatile so a write on one thread is visible to readers on others.
     */
    @Volatile
    var isInitialized: Boolean = false

    /** Track if ad is currently being displayed */
    var isAdShowing: Boolean = false

    var isAdLoaded: Boolean = false
}
