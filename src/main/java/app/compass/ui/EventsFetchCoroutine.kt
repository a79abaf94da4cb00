/*
 * Loads the events of one type for CalendarFragment, applying the Hijri adjustment stored in the
 * fragment's settings repository.
 */
package app.compass.ui

import qibla.compass.finddirection.hijricalendar.domain.models.EventsModel

suspend fun CalendarFragment.fetchEvents(eventType: Int): List<EventsModel> {
    // requireActivity throws if the fragment is detached while this runs on the IO dispatcher.
    val activity = requireActivity()
    val adjustment = settings.dataRepo.getHijriAdjustment()
    return EventsModel.getEventsList(activity, eventType, adjustment)
}
