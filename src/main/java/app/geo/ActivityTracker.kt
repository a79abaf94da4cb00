/*
 * Keeps AppOpenAdManager.currentActivity pointing at whichever activity was last started or
 * resumed, and clears it when that activity is destroyed.
 */
package app.geo

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        AppOpenAdManager.currentActivity = activity
    }
    override fun onActivityResumed(activity: Activity) {
        AppOpenAdManager.currentActivity = activity
    }
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // The identity check stops the destruction of an older activity from wiping the reference
        // to the one now in front.
        if (AppOpenAdManager.currentActivity === activity) {
            AppOpenAdManager.currentActivity = null
        }
    }
}
