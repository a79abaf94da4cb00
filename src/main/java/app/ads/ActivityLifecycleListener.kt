package app.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the app-open manager's currentActivity on the activity in front, and drops it once that
 * activity is destroyed.
 */
class ActivityLifecycleListener(private val manager: AppOpenAdManager) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        if (!manager.isShowingAd) manager.currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        manager.currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (manager.currentActivity === activity) manager.currentActivity = null
    }
}
