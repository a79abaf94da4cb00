package app.location

import com.islamic.calendar.prayertimes.PrayerModel
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone

/** Turns calculated times into the device's local clock times. */
object PrayerCalculator {

    /**
     * Fajr, sunrise, Dhuhr, Asr, Maghrib and Isha in the device's time zone, to the second. A time
     * that does not occur that day (polar day or night) comes out as 00:00:00.
     */
    fun calculatePrayers(model: PrayerTimeModel): List<PrayerModel> {
        val midnightUtc = GregorianCalendar(TimeZone.getTimeZone("UTC")).apply {
            clear()
            set(model.date.year, model.date.month - 1, model.date.day)
        }.timeInMillis
        val local = GregorianCalendar(TimeZone.getDefault())
        return listOf(model.fajr, model.sunrise, model.dhuhr, model.asr, model.maghrib, model.isha).map { hours ->
            if (hours.isNaN()) {
                PrayerModel(0, 0, 0)
            } else {
                local.timeInMillis = midnightUtc + Math.round(hours * 3600.0) * 1000L
                PrayerModel(local.get(Calendar.HOUR_OF_DAY), local.get(Calendar.MINUTE), local.get(Calendar.SECOND))
            }
        }
    }
}
