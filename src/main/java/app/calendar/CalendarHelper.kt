package app.calendar

import app.datepicker.CalendarDate
import java.util.Calendar
import java.util.TimeZone

/**
 * One day held as an instant in [calendar] and read or set as a date of one calendar: the
 * arithmetic Hijri calendar of [CalendarDate] for the no-argument form, the Gregorian calendar
 * for kind 3. Months are zero-based in both, as in java.util.Calendar. A null time zone means the
 * default one.
 */
class CalendarHelper(timeZone: TimeZone?, private val kind: Int) {

    constructor() : this(null, HIJRI)

    val calendar: Calendar = Calendar.getInstance(timeZone ?: TimeZone.getDefault())

    val year: Int
        get() = if (kind == GREGORIAN) calendar.get(Calendar.YEAR) else hijriDate().year

    val month: Int
        get() = if (kind == GREGORIAN) calendar.get(Calendar.MONTH) else hijriDate().month - 1

    val day: Int
        get() = if (kind == GREGORIAN) calendar.get(Calendar.DAY_OF_MONTH) else hijriDate().dayOfMonth

    /** Moves to the given date of this helper's calendar, keeping the time of day. */
    fun setDate(year: Int, month: Int, day: Int) {
        if (kind == GREGORIAN) {
            calendar.set(year, month, day)
            return
        }
        val date = CalendarDate()
        date.julianDay = CalendarDate.islamicToJulianDay(year, month + 1) + day - 1
        date.julianToGregorian()
        calendar.set(date.year, date.month - 1, date.dayOfMonth)
    }

    fun setTimeInMillis(millis: Long) {
        calendar.timeInMillis = millis
    }

    /** Adds to a field of the underlying instant; days count the same in both calendars. */
    fun add(field: Int, amount: Int) {
        calendar.add(field, amount)
    }

    /** The value of a java.util.Calendar field of the instant, e.g. 7 (DAY_OF_WEEK). */
    fun weekOffset(field: Int): Int = calendar.get(field)

    private fun hijriDate(): CalendarDate {
        val date = CalendarDate()
        date.julianDay = date.gregorianToJulianDay(
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)
        )
        date.julianToIslamic()
        return date
    }

    private companion object {
        const val HIJRI = 0
        const val GREGORIAN = 3
    }
}
