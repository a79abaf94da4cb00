package playback

import qibla.compass.finddirection.hijricalendar.presentation.activities.names.PlayNamesActivity

/**
 * Moves the names screen to entry index (0 is "Allah", 1 to 99 the names): the recitation is
 * moved to where that entry starts (trackDurations holds where each entry ends) and its image shown.
 */
fun PlayNamesActivity.moveToName(index: Int) {
    val target = index.coerceIn(0, 99)
    alphabetCount = target
    pausedPosition = target
    restoredPosition = target
    mediaPlayer?.seekTo(if (target == 0) 0 else trackDurations[target - 1].toInt())
    showImageAt(target)
}
