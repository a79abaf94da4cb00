/*
 * Emits one CalenderModel per day for thirty days of a Hijri month. Each civil Hijri date is
 * converted to a Gregorian date and, when a stored location exists, two of that day's prayer times
 * are attached. The flow is cold, so all the work, including reading the coordinates from TinyDB,
 * runs again on each collection in the collector's context. Days are emitted one at a time as each
 * is computed.
 */
package app.geo

import android.content.Context
import android.icu.util.IslamicCalendar
import android.util.Log
import app.datepicker.DateModel
import app.location.PrayerAlarms
import com.belrivio.firebase.utils.TinyDB
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.domain.models.CalenderModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.collections.getOrNull

fun islamicMonthFlow(
    context: Context,
    year: Int,
    dayOffsetInFuture: Int,
): Flow<CalenderModel> = flow {

    // i runs from 1 to 30, and dayOffsetInFuture shifts the Hijri day: with offset 2 the days are
    // -1 to 28, and IslamicCalendar, lenient by default, rolls days out of range into the
    // neighbouring month.
    for (i in 1 until 31) {
        val date = i - dayOffsetInFuture
        val dateModel = DateModel(date, 9, year, context.getString(R.string.compass_direction))
        // IslamicCalendar months are 0-based, so 8 is the ninth month, matching the 9 given to
        // DateModel. The civil calculation type uses the arithmetic tabular calendar.
        val myIslamicDate = IslamicCalendar(year, 8, date)
        myIslamicDate.calculationType = IslamicCalendar.CalculationType.ISLAMIC_CIVIL
        val dateObj = myIslamicDate.time
        val ms = dateObj.time

        Log.w("IslamicCalanderManager", "getGregorianCalendarFromIslamic: $dateObj")

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = ms
        val gDateYear = calendar.get(Calendar.YEAR)
        val gDateMonth = calendar.get(Calendar.MONTH)
        val gDateDay = calendar.get(Calendar.DATE)

        val tinyDB = TinyDB.getInstance(context)
        PrayerAlarms.logBootReceiverState(context)

        val lat = tinyDB.getDouble(
            "latitude", 0.0
        )
        val lng = tinyDB.getDouble(
            "longi", 0.0
        )
        val alt = tinyDB.getDouble(
            "alti", 0.0
        )

        // Coordinates that are both 0.0 count as no location and give null prayer times, so both
        // prayer fields become empty strings.
        val myTaken = if (lat != 0.0 || lng != 0.0) {
            val cal = GregorianCalendar()
            // cal keeps the current time of day, and only its year, month and day are replaced
            // with the converted Gregorian date.
            cal.set(gDateYear, gDateMonth, gDateDay)
            Log.d(
                "worked",
                "days $gDateDay month $gDateMonth year $gDateYear"
            )
            PrayerAlarms.getFormattedPrayerTimes(context, cal, lat, lng)
        } else {
            null
        }


        val prayer = (myTaken?.values?.toList())


        val ed = i.toString() //byDay
        val edd = dateObj.date //day
        val dfFull = SimpleDateFormat("EEEE", Locale.getDefault()) //dayname
        // Keeps at most the first three characters of the localized weekday name, so "Friday"
        // becomes "Fri".
        val day = dfFull.format(dateObj).substring(0, minOf(dfFull.format(dateObj).length, 3))
        // Date.month is 0-based like Calendar's month constants, so they can be compared directly.
        // The labels mix short and full month names.
        val mainCal = when (dateObj.month) {
            Calendar.JANUARY -> "Jan"
            Calendar.FEBRUARY -> "Feb"
            Calendar.MARCH -> "March"
            Calendar.APRIL -> "April"
            Calendar.MAY -> "May"
            Calendar.JUNE -> "June"
            Calendar.JULY -> "July"
            Calendar.AUGUST -> "August"
            Calendar.SEPTEMBER -> "Sept"
            Calendar.OCTOBER -> "Oct"
            Calendar.NOVEMBER -> "Nov"
            Calendar.DECEMBER -> "Dec"
            else -> ""
        }
        // Indices 0 and 4 are the first and fifth prayer times in the map's iteration order. A
        // shorter list gives "" instead of throwing.
        val prayer1 = prayer?.getOrNull(0) ?: ""
        val prayer2 = prayer?.getOrNull(4) ?: ""

        val imsakiMonth = CalenderModel(ed, edd, day, mainCal, prayer1, prayer2)
        emit(imsakiMonth)
    }
}
