package playback

import android.view.View
import android.widget.ImageView
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.presentation.activities.names.PlayNamesActivity

/**
 * Posted tasks of the names screen: 0 starts the recitation (opened with "play"), 1 hides the
 * volume bar again (scheduleHide).
 */
class InterstitialAdHelper(private val activity: PlayNamesActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> activity.togglePlayback()
            else -> {
                activity.binding.caption.visibility = View.GONE
                activity.binding.recycler.visibility = View.GONE
                (activity.binding.badgeTwo as ImageView).setImageResource(R.drawable.background_rounded_corner_transparent)
            }
        }
    }
}
