package app.location

import app.remote.config.fetchLocation
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain

/**
 * Passes the coordinates to the settings view model's location lookup, run on the IO dispatcher.
 */

suspend fun fetchPrayerTimes(
    activity: PrayerTimesMain,
    latitude: Double,
    longitude: Double,
    callback: () -> Any?
) {
    val settings = activity.settingsViewModel()
    val coordinates = LatLng(latitude, longitude)
    val callbackLocation = CoordinatesTextUpdate(activity, callback, latitude, longitude)
    // The location lookup runs on the IO dispatcher. It receives callbackLocation, which carries
    // the callback and the raw coordinates.
    withContext(Dispatchers.IO) { settings.fetchLocation(activity, coordinates, callbackLocation) }
}
