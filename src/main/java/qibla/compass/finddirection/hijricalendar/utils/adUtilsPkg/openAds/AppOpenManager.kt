/*
 * Loads and shows app-open ads for the Appdelegate process. Activity lifecycle callbacks keep
 * currentActivity pointing at the latest started or resumed activity. A ProcessLifecycleOwner
 * observer acts each time the app comes to the foreground. If the companion flag enabled is set
 * and the stored "inApp" flag is false, it preloads on the splash screen, shows a fresh held ad
 * elsewhere, or else calls loadAd. loadAd checks freshness, that flag and the network transport
 * before requesting.
 */
package qibla.compass.finddirection.hijricalendar.utils.adUtilsPkg.openAds

import android.app.Activity
import android.app.Application
import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import f5.e_2
import h6.f_2
import h6.o3_2
import ib.PrefsStore
import ph.AdShowCallback
import qh.AdLoadCallback
import qibla.compass.finddirection.hijricalendar.Appdelegate
import qibla.compass.finddirection.hijricalendar.activities.SplashActivity
import java.util.Date

internal class AppOpenManager(
    val application: Appdelegate, val adUnitId: String
) : Application.ActivityLifecycleCallbacks, LifecycleObserver {
    var appOpenAd: f_2? = null
    var loadCallback: AdLoadCallback? = null
    var currentActivity: Activity? = null
    var isShowingAd = false
    var loadTime: Long = 0

    init {
        // Registered in init so currentActivity is tracked from construction onward.
        this.application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().getLifecycle().addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
            }

            override fun onStart(owner: LifecycleOwner) {
                if (enabled && !PrefsStore.getInstance(application).getBoolean("inApp", false)) {
                    // An ad is never shown over the splash screen; a load starts there only when
                    // no fresh ad is held.
                    if (currentActivity is SplashActivity) {
                        if (!isAdAvailable()) loadAd()
                    } else if (!isShowingAd && isAdAvailable()) {
                        Log.d(logTag, "Will show ad.")
                        val showCallback = AdShowCallback(this@AppOpenManager, 0x1)
                        val ad = appOpenAd
                        // The show callback is attached to ad.b before that same object is written
                        // into the parcel below.
                        if (ad != null) ad.b.b = showCallback
                        val activity = currentActivity
                        // Nothing is shown without both a current activity and a held ad, and a
                        // RemoteException from the remote call is caught so onStart does not
                        // throw.
                        if (activity != null && ad != null) try {
                            val remote = ad.a
                            val activityWrapper = f6.b_2(activity)
                            val callbackWrapper = ad.b
                            val parcel = remote.F0()
                            h6.c_2.e(parcel, activityWrapper)
                            h6.c_2.e(parcel, callbackWrapper)
                            remote.J0(parcel, 0x4)
                        } catch (e: RemoteException) {
                            o3_2.g(e)
                        }
                    } else {
                        // Reached when an ad is already showing or none is fresh; loadAd itself
                        // returns early if a fresh ad exists.
                        Log.d(logTag, "Can not show ad.")
                        loadAd()
                    }
                }
                Log.d(logTag, "onStart")
            }

            override fun onResume(owner: LifecycleOwner) {}

            override fun onPause(owner: LifecycleOwner) {}

            override fun onStop(owner: LifecycleOwner) {}

            override fun onDestroy(owner: LifecycleOwner) {}
        })
    }

    fun loadAd() {
        if (isAdAvailable()) return
        val context: Appdelegate = this.application
        if (PrefsStore.getInstance(application).getBoolean("inApp", false)) return
        // Only a cellular, Wi-Fi or Ethernet transport on the active network sets this. No active
        // network, no capabilities or any other transport leaves it false, and then no request is
        // made.
        var netok = false
        run {
            val cm = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val n = cm.activeNetwork
            if (n != null) {
                val nc = cm.getNetworkCapabilities(n)
                if (nc != null) {
                    if (nc.hasTransport(TRANSPORT_CELLULAR)) {
                        netok = true
                        Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                    } else if (nc.hasTransport(TRANSPORT_WIFI)) {
                        netok = true
                        Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                    } else if (nc.hasTransport(TRANSPORT_ETHERNET)) {
                        netok = true
                        Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
                    }
                }
            }
        }
        if (netok.not()) return
        loadCallback = AdLoadCallback(this)
        val builder = d3.c_2(25)
        val request = e_2(builder)
        try {
            // An exception while starting the request is printed and not rethrown, and
            // loadCallback stays set either way.
            f_2.a(context, adUnitId, request, loadCallback!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // A loaded ad counts as usable for four hours.
    fun isAdAvailable(): Boolean {
        // Example: for an ad loaded at T, a check at T+3 h gives 10,800,000 ms, under 14,400,000
        // (4 × 3,600,000), so it is true; at T+4 h it is false. A null appOpenAd is never
        // available.
        return appOpenAd != null && Date().time - this.loadTime < 14400000L
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        this.currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The destruction of any activity clears the reference, so onStart cannot show an ad until
        // another activity starts or resumes.
        this.currentActivity = null
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        /**
         * Shared by all instances. When false, the foreground handler skips both showing and
         * loading, though loadAd can still be called directly.
         */
        var enabled = true
    }

    val logTag: String = "AppOpenManager"
}
