package app.ui.callbacks

import android.view.View
import qibla.compass.finddirection.hijricalendar.presentation.activities.CalendarActivity

/**
 * Callbacks for CalendarActivity: type 0 hides the top native ad area when the flag is set,
 * any other type refreshes the calendar fragments.
 */
class CalendarCallback(
    val activity: CalendarActivity,
    val callbackType: Int,
) : (Any?) -> Any? {

    override fun invoke(p0: Any?) {
        when (callbackType) {
            // Type 0 expects a Boolean. Any other value makes the cast throw ClassCastException.
            0 -> {
                val isAdLoaded = p0 as Boolean
                CalendarActivity.displayCount
                // Only a true flag hides the top ad area. It also removes the frame's children, so
                // they must be added again to show.
                if (isAdLoaded) {
                    activity.binding.topAdLayout.visibility = View.GONE
                    activity.binding.topNativeFrame.removeAllViews()
                    activity.binding.topNativeFrame.visibility = View.GONE
                }
            }
            else -> {
                (p0 as Int).javaClass
                // The argument must be an Int, or the cast above throws. Either fragment may be
                // null and is then skipped.
                activity.firstFragment?.updateCalendarView()
                activity.secondFragment?.let { frag ->
                    if (frag.initialized) {
                        // The summary is refreshed only after the second fragment reports it is
                        // initialized.
                        frag.updateSummary()
                    }
                }
            }
        }
    }
}
