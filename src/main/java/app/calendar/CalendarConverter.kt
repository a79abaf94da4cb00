package app.calendar

import java.util.Calendar

/**
 * Splits a calendar's Gregorian day into the parts f_2.E takes: day of month, zero-based month
 * and year.
 */
object CalendarConverter {

    data class DateParts(val day: Int, val month: Int, val year: Int)

    fun fromCalendar(calendar: Calendar) = DateParts(
        calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR)
    )
}
