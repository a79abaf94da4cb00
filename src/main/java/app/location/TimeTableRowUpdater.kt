package app.location

import kotlin.jvm.internal.Ref
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain

/** Hides the row's second view, shows [text] in its third and returns the index before advancing it. */
suspend fun updateTimeTableRow(
    activity: PrayerTimesMain,
    index: Ref.IntRef,
    text: String
): Int {
    val views = activity.prayerViews

    // A null views list or row skips the update silently.
    views?.get(index.element)?.get(1)?.visibility = android.view.View.INVISIBLE
    views?.get(index.element)?.get(2)?.text = text

    // This is a post-increment: it returns the old index, then advances the caller's Ref by one.
    return index.element++
}
