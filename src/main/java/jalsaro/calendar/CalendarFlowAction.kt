package jalsaro.calendar

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import qibla.compass.finddirection.hijricalendar.presentation.activities.jalsaroCalender.JalsaroCalenderActivity
import kotlin.coroutines.Continuation

/**
 * The start action of the Ramadan rows flow (a suspend FlowCollector block): runs once before the
 * first row is collected and notes which year's table is being built.
 */
class CalendarFlowAction(
    private val activity: JalsaroCalenderActivity,
    private val continuation: Continuation<*>?
) : Function2<FlowCollector<Any?>, Continuation<Unit>, Any?> {
    override fun invoke(collector: FlowCollector<Any?>, completion: Continuation<Unit>): Any? {
        Log.d("JalsaroCalenderActivity", "calendar rows: start, ${activity.adapter.items.size} rows shown")
        return Unit
    }
}
