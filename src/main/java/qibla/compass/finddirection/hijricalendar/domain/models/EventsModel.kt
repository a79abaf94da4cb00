/*
 * Builds the list of calendar events shown for one Hijri year from the bundled "events.json"
 * asset. Each JSON entry supplies a day, a 1-based month and a name. The Hijri label is assembled
 * directly from those fields. The Gregorian label comes from setting that day on one
 * CalendarHelper, copying its instant into a second helper and shifting it back by the user's day
 * adjustment. Entries come out in the same order as the JSON array, one model per entry.
 */
package qibla.compass.finddirection.hijricalendar.domain.models

import android.app.Activity
import app.calendar.CalendarHelper
import com.bumptech.glide.d_2
import org.json.JSONArray
import app.geo.GeneralUtils
import java.util.Calendar

data class EventsModel(
    val name: String,
    val hijriDate: String,
    val gregorianDate: String
) {
    companion object {
        fun getEventsList(
            activity: Activity,
            year: Int,
            adjustment: Int
        ): List<EventsModel> {
            val events = mutableListOf<EventsModel>()
            // The !! throws a NullPointerException when the asset can't be read, so no partial
            // list is returned.
            val eventsJsonArray: JSONArray = GeneralUtils.readJsonAsset(activity, "events.json")!!

            for (i in 0 until eventsJsonArray.length()) {

                val day = eventsJsonArray.getJSONObject(i).getLong("date")
                val month = eventsJsonArray.getJSONObject(i).getLong("month")
                // The JSON month is 1-based, so month 9 is passed as index 8.
                val monthName = d_2.v(activity, (month - 1).toInt())
                val date = "$day $monthName "
                // The trailing space in date gives a single separator, e.g. day 10 and year 1446
                // yield "10 <month> 1446 AH".
                val dateName = "$date$year AH"

                // Hijri date of the event in the requested year
                val gregorianDate =
                    CalendarHelper().apply {
                        setDate(year, month.toInt() - 1, day.toInt())
                    }


                val gregorianCalendar =
                    CalendarHelper(null, 3).apply {
                        // The instant is copied before shifting, so gregorianDate itself stays
                        // unchanged; an adjustment of 1 moves the result one day earlier, and -1
                        // one day later.
                        setTimeInMillis(gregorianDate.calendar.timeInMillis)
                        add(
                            Calendar.DATE,
                            -adjustment
                        )
                    }


                val dateString =
                    try {
                        d_2.q(
                            activity,
                            gregorianCalendar.month
                        ) + " " + gregorianCalendar.day + ", " + gregorianCalendar.year
                    } catch (e: Exception) {
                        e.printStackTrace()
                        d_2.q(activity, gregorianCalendar.month)
                    }

                // getLong and getString throw JSONException when a key is missing, which stops the
                // whole loop.
                val name = eventsJsonArray.getJSONObject(i).getString("name")
                val eventsModel = EventsModel(name, dateName, dateString)
                events.add(eventsModel)
            }
            return events
        }
    }
}
