/*
 * Reacts only to the lifecycle start event, choosing its path by kind. With kind 0 it treats
 * target as an AppOpenAdManager and, unless an interstitial is showing, posts a SwitchRunnable to
 * the main looper when the "showOpenAd" preference is set. Any other kind passes target to
 * AppStartHandler as an Appdelegate. A target of the wrong type for its kind throws
 * ClassCastException on the first start.
 */
package app.ads

import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.runner.SwitchRunnable
import interstitial.InterstitialState
import qibla.compass.finddirection.hijricalendar.Appdelegate
import startup.AppStartHandler

/**
 * Lifecycle observer whose behaviour depends on [kind]:
 * 0 drives the app-open ad through an [AppOpenAdManager], any other value hands the
 * start event to [AppStartHandler] with an [Appdelegate].
 */
class AppLifecycleObserver(private val kind: Int, private val target: Any) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                logError("ON_START", "-->")
                val appOpenAdManager = target as AppOpenAdManager
                // Whether an interstitial is currently showing
                val isInterShowing = InterstitialState.isInterAdShowing(appOpenAdManager.context)
                logError("showAppOpenAd: true, isInterAdShow: $isInterShowing", "ON_START")

                if (isInterShowing) {
                    // An interstitial is showing; skip the app-open ad.
                    logError("skipping app-open: showAppOpenAd=true, inter-active=$isInterShowing", "ON_START")
                } else {
                    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(appOpenAdManager.context)
                    // Defaults to false, so the first start with no stored flag posts nothing; the
                    // write below then sets it for later starts.
                    if (sharedPreferences.getBoolean("showOpenAd", false)) {
                        val runnable = SwitchRunnable(16, appOpenAdManager)
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed(runnable, 10)
                    } else {
                        logError("else", "-->")
                    }
                    // Runs after the check, and only when no interstitial is showing, so a start
                    // skipped for an interstitial leaves the flag unchanged.
                    sharedPreferences.edit().putBoolean("showOpenAd", true).apply()
                }
            }
            else -> AppStartHandler.onAppStart(target as Appdelegate)
        }
    }

    /**
     * Resume, pause, stop and destroy do nothing here.
     */
    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
