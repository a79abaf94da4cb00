/*
 * Takes the year from f_2.F for the current calendar and starts loadCalendarData for it on the
 * main dispatcher. The job is kept in calendarJob so that the settings click can cancel it.
 */
package jalsaro.calendar

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.f_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import qibla.compass.finddirection.hijricalendar.presentation.activities.jalsaroCalender.JalsaroCalenderActivity
import java.util.Calendar

suspend fun JalsaroCalenderActivity.loadYear() {
    val calendar = Calendar.getInstance()
    val currentIslamicYear =
        f_2.F(this, calendar).year

    Log.d("getCalenderData", "currentIslamicYear $currentIslamicYear")
    // The function returns as soon as the job is launched, so an IO caller such as
    // CalendarCallback never waits for the load.
    calendarJob = lifecycleScope.launch(Dispatchers.Main) {
        loadCalendarData(currentIslamicYear)
    }
}
