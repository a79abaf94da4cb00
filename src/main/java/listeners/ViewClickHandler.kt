package listeners

import android.view.View
import playback.moveToName
import qibla.compass.finddirection.hijricalendar.presentation.activities.names.PlayNamesActivity

/** Kind 2: the names screen's next button moves to the next name. */
class ViewClickHandler(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = target as PlayNamesActivity
        activity.moveToName(activity.alphabetCount + 1)
    }
}
