package playback

import android.media.AudioManager
import android.widget.SeekBar
import qibla.compass.finddirection.hijricalendar.presentation.activities.names.PlayNamesActivity

/** The volume bar sets the music stream volume; the bar hides 3 s after the last touch. */
class VolumeSeekListener(private val activity: PlayNamesActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            activity.audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
            activity.savedVolume = progress
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        activity.handler?.removeCallbacksAndMessages(null)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        activity.scheduleHide()
    }
}
