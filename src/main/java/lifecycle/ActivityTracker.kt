package lifecycle

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import loading.LoadingStateUtils

/**
 * The loading state shown over the current activity while a full-screen ad loads: attach puts it
 * on an activity, release takes it off; a pending task (posted on handler) can be cancelled.
 */
object ActivityTracker {
    @JvmField
    var active = false

    @JvmField
    var currentActivity: Activity? = null

    @JvmField
    var cancelled = false

    @JvmField
    var pendingTask: Runnable? = null

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    private var attached: Activity? = null

    fun attach(activity: AppCompatActivity?) {
        attached = activity
        if (activity != null) {
            LoadingStateUtils.setLoading(activity, true)
        }
    }

    fun release() {
        val activity = attached ?: currentActivity
        attached = null
        if (activity != null) {
            LoadingStateUtils.setLoading(activity, false)
        }
    }
}
