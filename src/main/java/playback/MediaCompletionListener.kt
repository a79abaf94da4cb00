package playback

import android.media.MediaPlayer
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.presentation.activities.names.PlayNamesActivity

/** The recitation ended: the play button shows play again; the next tap starts over from entry 0. */
class MediaCompletionListener(private val activity: PlayNamesActivity, private val kind: Int) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer) {
        activity.playButton?.setImageResource(R.drawable.play_icon)
    }
}
