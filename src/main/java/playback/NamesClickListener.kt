package playback

import android.view.View
import android.widget.ImageView
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.presentation.activities.names.PlayNamesActivity

/**
 * Clicks of the names screen: 0 the top bar (back), 1 the volume button (shows the volume bar
 * for 3 s), 2 the previous name, 3 play/pause.
 */
class NamesClickListener(private val activity: PlayNamesActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> {
                activity.binding.caption.visibility = View.VISIBLE
                activity.binding.recycler.visibility = View.VISIBLE
                (activity.binding.badgeTwo as ImageView).setImageResource(R.drawable.background_rounded_corner_transparent)
                activity.scheduleHide()
            }
            2 -> activity.moveToName(activity.alphabetCount - 1)
            else -> activity.togglePlayback()
        }
    }
}
