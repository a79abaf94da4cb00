/*
 * Reads the stored coordinates, computes today's prayer times and, on the main dispatcher, fills
 * the table, sets the date header, shows either the current or the next prayer text, and finally
 * re-themes the rows. Without a stored location, or when no prayer time is held in PrayerAlarms,
 * it stops early and leaves the later UI steps undone.
 */
package app.location

import app.logging.AppLogger
import app.prayertimes.PrayerTimes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain
import java.util.Calendar
import java.util.GregorianCalendar

class PrayerTimesLoader {

    /** Computes today's prayer times for the stored location and updates the screen on the main dispatcher. */
    suspend fun loadPrayerTimes(prayers: PrayerTimesMain) {
        val db = prayers.tinyDb()
        PrayerAlarms.logBootReceiverState(prayers)
        AppLogger.instance.info("getActualPrayerTimes running")
        val latitude = db.getDouble("latitude", 0.0)
        val longi = db.getDouble("longi", 0.0)
        val alti = db.getDouble("alti", 0.0)

        // Latitude and longitude both at 0.0 count as no stored location, and the method returns
        // before touching the UI; a null result from getFormattedPrayerTimes also returns.
        val formattedPrayers = (if (latitude == 0.0 && longi == 0.0) null else {
            PrayerAlarms.getFormattedPrayerTimes(prayers, GregorianCalendar().apply { add(Calendar.DATE, 0) }, latitude, longi)
        }) ?: return

        prayers.currentPrayerIndex = PrayerAlarms.getCurrentPrayerIndex()
        val time_current = GregorianCalendar()

        // The table is filled even when the activity is stopping; only the header and prayer-text
        // steps check isStopping.
        withContext(Dispatchers.Main) { FillPrayerTableCoroutine(prayers, formattedPrayers.values.toList(), null).invokeSuspend(Unit) }

        if (!prayers.isStopping) {
            val date = PrayerTimes.formatPrayer(prayers, 2, time_current)
            withContext(Dispatchers.Main) { SetTableHeaderCoroutine(prayers, date, null).invokeSuspend(Unit) }
        }

        val sPrayerTimes = PrayerAlarms.prayerTimes
        // A missing prayer time skips the prayer text and row theming, though the table and header
        // are already set.
        val time_prayer = (if (sPrayerTimes == null) {
            AppLogger.instance.error("sPrayerTimes == null")
            null
        } else {
            sPrayerTimes.calendar
        }) ?: return
        // Current time minus prayer time: at 12:04 for a 12:00 prayer the difference is 240000 ms,
        // inside 0 to 360000, so the current prayer text shows; at 12:07 it is 420000 ms and a
        // prayer still ahead gives a negative value, both showing the next prayer text.
        val difference = time_current.timeInMillis - time_prayer.timeInMillis

        // Up to six minutes after the prayer time
        if (difference in 0L..360000L && !prayers.isStopping) {
            val copyStr = PrayerAlarms.getCurrentPrayerText(prayers, time_current)
            withContext(Dispatchers.Main) { ShowLoadingOffCoroutine(prayers, copyStr, null).invokeSuspend(Unit) }
        } else if(!prayers.isStopping){
            val copyStr = PrayerAlarms.getNextPrayerText(prayers, time_current)
            withContext(Dispatchers.Main) { ShowLoadingOnCoroutine(prayers, copyStr, null).invokeSuspend(Unit) }
        }

        // Theming runs regardless of isStopping.
        withContext(Dispatchers.Main) { PrayerRowThemer().themePrayerRows(prayers) }
    }



}
