/*
 * Fills the calendar adapter with one Islamic year. It empties the list, builds a month flow for
 * that year with the stored Hijri adjustment, runs CalendarFlowAction before the first emission
 * and passes every emission to DataCollector(1, this).
 */
package jalsaro.calendar

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart
import app.ui.callbacks.DataCollector
import app.events.SwitchFlow
import app.ads.manager.AppDataRepository
import app.geo.islamicMonthFlow
import qibla.compass.finddirection.hijricalendar.presentation.activities.jalsaroCalender.JalsaroCalenderActivity

suspend fun JalsaroCalenderActivity.loadCalendarData(year: Int) {
    // Clearing and refreshing first keeps the previous year's rows from showing while the new flow
    // loads.
    adapter!!.items.clear()
    adapter!!.refresh()

    Log.d(
        "ramazanCalenderAdapter -> ",
        "getCalenderListData: " + (viewModel as AppDataRepository).getHijriAdjustment()
    )

    val calendarFlow = islamicMonthFlow(this, year, (viewModel as AppDataRepository).getHijriAdjustment())

    val calendarDataFlow = SwitchFlow(calendarFlow)

    @Suppress("UNCHECKED_CAST")
    val combinedFlow = calendarDataFlow.onStart(CalendarFlowAction(this, null) as suspend FlowCollector<Any?>.() -> Unit)

    // collect suspends until the flow ends or until calendarJob is cancelled.
    combinedFlow.collect(DataCollector(1, this))
}
