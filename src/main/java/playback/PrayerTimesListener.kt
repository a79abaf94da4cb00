package playback

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.widget.SeekBar
import qibla.compass.finddirection.hijricalendar.presentation.activities.names.PlayNamesActivity

/** Watches system settings while the names screen is shown, so the volume bar follows the volume keys. */
class PrayerTimesListener(
    private val context: Context,
    private val activity: PlayNamesActivity,
    handler: Handler,
) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        val volume = activity.audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: return
        activity.savedVolume = volume
        (activity.binding.caption as SeekBar).progress = volume
    }
}
