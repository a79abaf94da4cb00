/*
 * Reacts to lifecycle events in one of two modes chosen by kind. Kind 0 copies ON_START and
 * ON_STOP into the isStarted flag of a PrayerTimesListener. Any other kind reads a Ref.BooleanRef.
 * On ON_START it either uses up a one-shot skip, or it runs the current activity through a chain
 * of checks and then shows or loads the app-level open ad. Ad state is shared through the fields
 * of AppOpenAdManager: isAdShowing, isAdLoaded, timeoutRunnable and mainHandler.
 */
package app.openad

import android.net.ConnectivityManager
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import base.ActivityHost
import app.ads.AdConfigManager
import app.ads.AdManager2
import app.ads.isPremiumUser
import app.util.DefinitionModule
import app.lorrono.ActivityCallbackFunction
import app.geo.AdUtils
import app.geo.AppOpenAdManager
import app.koin.modules.DeferredInit
import tasks.CheckRunnable
import dispatch.TaskRunnable
import kotlin.jvm.internal.Ref

/**
 * target must match kind: a PrayerTimesListener for 0 and a Ref.BooleanRef for any other value.
 * Otherwise the cast in onStateChanged throws ClassCastException.
 */
class AppOpenLifecycleObserver(val kind: Int, val target: Any) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val registry = this.target as PrayerTimesListener
                // Other events leave isStarted unchanged, so it stays true from ON_START until
                // ON_STOP.
                if (event == Lifecycle.Event.ON_START) {
                    registry.isStarted = true
                } else if (event == Lifecycle.Event.ON_STOP) {
                    registry.isStarted = false
                }
            }
            else -> {
                val skipNextStart = this.target as Ref.BooleanRef
                if (event == Lifecycle.Event.ON_START) {
                    // A set flag swallows exactly one start; it is cleared here, so the next
                    // ON_START runs the checks.
                    if (skipNextStart.element) {
                         skipNextStart.element = false
                    } else {
                        val activity = AppOpenAdManager.currentActivity
                        val host = activity as? ActivityHost
                        // If any check fails, the call ends with no ad and no state change. The
                        // same happens when the device is offline or when isRussianRegion or
                        // shouldSkipAd returns true.
                        if (host != null && !AppOpenAdManager.isAdShowing && AppOpenAdManager.isInitialized && !AppOpenAdManager.excludedActivityNames.contains(host.javaClass.name) && !isPremiumUser(host)) {
                            val cm = host.getSystemService("connectivity") as ConnectivityManager
                            val caps = cm.getNetworkCapabilities(cm.activeNetwork)
                            // With no active network the capabilities are null, so nothing is
                            // shown.
                            if (caps != null) {
                                // Only cellular, Wi-Fi and ethernet count as online; a network
                                // with any other transport gives false.
                                val isOnline = if (caps.hasTransport(0)) {
                                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                                    true
                                } else if (caps.hasTransport(1)) {
                                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                                    true
                                } else if (caps.hasTransport(3)) {
                                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
                                    true
                                } else false
                                if (isOnline) {
                                    if (!AdUtils.isRussianRegion()) {
                                        if (!DefinitionModule.shouldSkipAd(host)) {
                                            // isAdShowing is set before any show or load, so a
                                            // further ON_START in the meantime fails the
                                            // isAdShowing check above.
                                            AppOpenAdManager.isAdLoaded = false
                                            AppOpenAdManager.isAdShowing = true
                                            // Any earlier timeout is removed before a new one is
                                            // stored, so at most one is pending.
                                            val pendingTimeout = AppOpenAdManager.timeoutRunnable
                                            if (pendingTimeout != null) AppOpenAdManager.mainHandler.removeCallbacks(pendingTimeout)
                                            AppOpenAdManager.timeoutRunnable = null
                                            val timeoutRunnable = CheckRunnable(3)
                                            // The delay is 15000 ms, which is 15 seconds.
                                            AppOpenAdManager.mainHandler.postDelayed(timeoutRunnable, 15000L)
                                            AppOpenAdManager.timeoutRunnable = timeoutRunnable
                                            AppOpenAdManager.mainHandler.post(TaskRunnable(3, host))
                                            val manager = AdManager2.adManager
                                            val md = AdConfigManager.APP_LEVEL_OPEN_AD
                                            // Uses the config of an ad registered under the name
                                            // of APP_LEVEL_OPEN_AD if there is one; with no entry
                                            // it falls back to APP_LEVEL_OPEN_AD itself.
                                            val internal = manager.appOpenAds[md.name]
                                            val mappedInternal = internal
                                            val config = if (mappedInternal != null) {
                                                mappedInternal.adConfigManager
                                            } else md
                                            // A ready ad is shown at once; otherwise one is loaded
                                            // against the process lifecycle, with the three
                                            // callbacks passed in order.
                                            if (manager.isAdReady(config)) {
                                                AppOpenAdManager.showAppOpenAd(host)
                                            } else {
                                                val lifecycle = ProcessLifecycleOwner.get()
                                                val deferred1 = DeferredInit(7)
                                                val callback = ActivityCallbackFunction(3)
                                                val deferred2 = DeferredInit(8)
                                                // The ad type is set on APP_LEVEL_OPEN_AD before
                                                // loadAd receives it.
                                                md.adConfig.setAdType("app_open")
                                                manager.loadAd(lifecycle, md, deferred1, callback, deferred2)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
