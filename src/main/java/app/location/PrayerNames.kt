package app.location

import android.content.Context
import android.content.res.Resources
import java.util.GregorianCalendar
import qibla.compass.finddirection.hijricalendar.R

/**
 * The name of prayer [index]: 0–5 are Fajr, sunrise, Dhuhr, Asr, Maghrib and Isha; any other
 * index (6, the next day's Fajr) gives the fajar string, as PrayerInfoDisplayer does.
 */
fun PrayerTimes.Companion.getName(resources: Resources, index: Int, day: GregorianCalendar): String =
    resources.getString(
        when (index) {
            0 -> R.string.txt_prayer1
            1 -> R.string.txt_prayer2
            2 -> R.string.txt_prayer3
            3 -> R.string.txt_prayer4
            4 -> R.string.txt_prayer5
            5 -> R.string.txt_prayer6
            else -> R.string.fajar
        }
    )

fun PrayerTimes.Companion.formatTime(context: Context, index: Int, day: GregorianCalendar): String =
    getName(context.resources, index, day)

fun PrayerTimes.Companion.formatPrayer(context: Context, index: Int, day: GregorianCalendar): String =
    getName(context.resources, index, day)
