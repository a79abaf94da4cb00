package playback

import logging.AppLogger
import qibla.compass.finddirection.hijricalendar.presentation.activities.names.PlayNamesActivity

/** Runs off the main thread when a name is shown: kind 0 logs which entry the shown screen is at. */
class CheckRunnable(private val kind: Int) : Runnable {
    override fun run() {
        val activity = PlayNamesActivity.soundPlayer?.activity?.get() ?: return
        AppLogger.log("names entry " + activity.alphabetCount)
    }
}
