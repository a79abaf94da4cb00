package app.util

import android.app.Activity

/** Lifecycle checks before showing UI on an activity. */
object ActivityState {
    /** True once the activity is finishing or destroyed (a dialog shown then fails). */
    @JvmStatic
    fun isClosing(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed
}
