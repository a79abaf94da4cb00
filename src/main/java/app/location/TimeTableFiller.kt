package app.location

import app.prayertimes.PrayerTimes
import java.util.GregorianCalendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain

/**
 * Fills the six prayer time table rows, updating each row on the main dispatcher.
 */

suspend fun fillTimeTable(prayers: PrayerTimes, activity: PrayerTimesMain) {
    // Fill all prayer time table rows sequentially
    for (i in 0 until 6) {
        // calendars must hold at least six entries, or this throws.
        val itemTime = (prayers.calendars as Array<GregorianCalendar>)[i]
        val timeString = PrayerTimes.formatTime(activity, itemTime)

        // Запускаем каждую строку на UI потоке
        withContext(Dispatchers.Main) {
            // Each row gets a fresh Ref, so the advance inside updateTimeTableRow never carries
            // over and row i always gets time i.
            updateTimeTableRow(activity, Ref.IntRef().apply { element = i }, timeString)
        }
    }
}
