package playback

import java.lang.ref.WeakReference
import qibla.compass.finddirection.hijricalendar.presentation.activities.names.PlayNamesActivity

/** The names screen shown last (PlayNamesActivity.soundPlayer), held weakly for CheckRunnable. */
class DispatcherHolder(activity: PlayNamesActivity) {
    val activity = WeakReference(activity)
}
