package app.ads

import android.app.Activity
import androidx.lifecycle.ActivityCallbacksBase

/**
 * Keeps the app-open manager's currentActivity on the activity in front, and drops it once that
 * activity is destroyed.
 */
class ActivityLifecycleListener(private val manager: AppOpenAdManager) : ActivityCallbacksBase() {
    override fun onActivityStarted(activity: Activity) {
        if (!manager.isShowingAd) manager.currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        manager.currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (manager.currentActivity === activity) manager.currentActivity = null
    }
}
