/*
 * Fetches events on the IO dispatcher. Back on the caller's dispatcher, it replaces the adapter's
 * items in place and shows the header when events exist, or the label when the list is empty.
 */
package app.compass.ui

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CalendarFragment.loadEvents(eventType: Int) {
    val events = withContext(Dispatchers.IO) {
        fetchEvents(eventType)
    }

    eventsAdapter.items.apply {
        clear()
        addAll(events)
    }
    eventsAdapter.notifyDataSetChanged()
    if (events.isNotEmpty()){
        binding?.labelView?.visibility = View.GONE
        binding?.headerView?.visibility = View.VISIBLE
    }else{
        binding?.labelView?.visibility = View.VISIBLE
        binding?.headerView?.visibility = View.GONE
    }
}
