package app.location

import android.content.Context
import androidx.preference.PreferenceManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/**
 * One day's prayer times around the moment [today]: [calendars] holds Fajr, sunrise, Dhuhr, Asr,
 * Maghrib, Isha and the next day's Fajr (index 6).
 */
class PrayerTimes(today: GregorianCalendar, val calendars: Array<GregorianCalendar?>) {

    /** The first entry after [today]; 6 (the next day's Fajr) once Isha has begun. */
    val nextIndex: Int

    /**
     * The entry that has begun last by [today]. Before Fajr that is the night's Isha (5), which
     * began the evening before.
     */
    val currentIndex: Int

    val currentTime: GregorianCalendar?
    val nextTime: GregorianCalendar?

    init {
        val now = today.timeInMillis
        var next = calendars.indexOfFirst { it != null && it.timeInMillis > now }
        if (next < 0) next = calendars.size - 1
        nextIndex = next
        nextTime = calendars[next]
        if (next == 0) {
            currentIndex = 5
            // Last night's Isha, taken as this evening's a day earlier.
            currentTime = (calendars[5]?.clone() as GregorianCalendar?)?.apply { add(Calendar.DAY_OF_MONTH, -1) }
        } else {
            currentIndex = next - 1
            currentTime = calendars[currentIndex]
        }
    }

    /** The start of the current entry (the name the countdown screens use). */
    val timeCalendar: GregorianCalendar?
        get() = currentTime

    val calendar: GregorianCalendar?
        get() = currentTime

    val nextPrayerTime: GregorianCalendar?
        get() = nextTime

    /** A line for the log: the entry's index and its date and time. */
    fun describeNextPrayer(context: Context, index: Int): String {
        val time = calendars.getOrNull(index) ?: return "prayer $index"
        return "prayer $index at " + SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(time.time)
    }

    companion object {
        /**
         * The clock time of [time]: "HH:mm" when the "time_hour_f" setting is "1", else the
         * 12-hour "hh:mm a" (the setting's default "2").
         */
        @JvmStatic
        fun formatPrayerTime(context: Context, time: Calendar): String? {
            val setting = PreferenceManager.getDefaultSharedPreferences(context).getString("time_hour_f", "2")
            val pattern = if (setting == "1") "HH:mm" else "hh:mm a"
            return SimpleDateFormat(pattern, Locale.getDefault()).format(time.time)
        }

        @JvmStatic
        fun formatTime(context: Context, time: Calendar): String = formatPrayerTime(context, time)!!

        /** The time from [from] to [to] (either order) as "HH:mm:ss". */
        @JvmStatic
        fun formatTimeBetween(context: Context, from: Calendar, to: Calendar): String {
            val seconds = Math.abs(to.timeInMillis - from.timeInMillis) / 1000
            return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        }
    }
}
