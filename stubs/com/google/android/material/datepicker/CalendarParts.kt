// Stand-ins for Material's date picker internals that ScrollListener's kind 1 body (MaterialCalendar's
// month scroll listener) names under decompiled names; the app never builds that kind.
package com.google.android.material.datepicker

import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar

/** MaterialCalendar: d0 its month list, Z the current month. */
class i_2(@JvmField val d0: RecyclerView) {
    @JvmField var Z: Any? = null
}

/** CalendarConstraints' start month: a is its first day in UTC milliseconds. */
class StartMonth(@JvmField val a: Long)

/** CalendarConstraints: a its start month. */
class Constraints(@JvmField val a: StartMonth)

/** MonthsPagerAdapter: d its constraints. */
class p_2(@JvmField val d: Constraints)

/** Month of a calendar. */
class l_2(@JvmField val calendar: Calendar)

/** UtcDates: a copies a time or a calendar into a UTC calendar. */
object t_2 {
    @JvmStatic
    fun a(millis: Long): Calendar = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")).apply { timeInMillis = millis }

    @JvmStatic
    fun a(calendar: Calendar): Calendar = a(calendar.timeInMillis)
}
