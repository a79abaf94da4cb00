/*
 * Inflates the home screen layout ahead of time while the main thread's message queue is idle, and
 * caches it on HomeFragment for later use.
 */
package app.ui.callbacks

import android.os.MessageQueue
import androidx.constraintlayout.widget.ConstraintLayout
import app.compass.ui.HomeFragment
import app.ui.binding.ScreenBinding
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity

class IdleInflateHandler(
    private val activity: MainActivity
) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        // Cleared first so a new handler can be posted even when this run bails out; returning
        // false removes the handler after a single run.
        activity.idleHandlerPosted = false
        if (activity.isFinishing || activity.isDestroyed) return false
        if (activity.isHomeShowing) return false

        val inflater = activity.layoutInflater
        val container = activity.binding.fragmentContainer
        if (HomeFragment.cachedView == null) {
            var layout: ConstraintLayout? = null
            try {
                layout = ScreenBinding.bind(
                    inflater.inflate(R.layout.screen_binding, container, false)
                ).rootLayout
            } catch (e: Exception) {
                e.printStackTrace()
            }
            HomeFragment.cachedView = layout
            // Stores the identity hash of the activity that inflated the view, or 0 when inflation
            // failed and the cache stays null.
            HomeFragment.cachedViewHash = if (layout != null) System.identityHashCode(activity) else 0
        }
        return false
    }
}
