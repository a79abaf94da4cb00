package app.location

import com.islamic.calendar.prayertimes.PrayerDateModel

/**
 * The six times of [date], each in hours of universal time counted from 0h UT of that date (so
 * they may fall below 0 or above 24). NaN where the time does not occur that day.
 */
class PrayerTimeModel(
    val date: PrayerDateModel,
    val fajr: Double,
    val sunrise: Double,
    val dhuhr: Double,
    val asr: Double,
    val maghrib: Double,
    val isha: Double
)
