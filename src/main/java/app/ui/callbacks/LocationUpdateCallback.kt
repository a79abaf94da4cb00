/*
 * Receives fused location results for one of two screens, chosen by kind. Kind 0 hands a non-null
 * last location to DeviceAcceptActivity and stops its updates. Any other kind stores the fix for
 * PrayerTimesMain and calls finishLocationRequest(true) whether or not a location came back. The
 * target is cast on each result, so a target that does not match its kind throws
 * ClassCastException.
 */
package app.ui.callbacks

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import qibla.compass.finddirection.hijricalendar.presentation.activities.DeviceAcceptActivity
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain

class LocationUpdateCallback(
    private val callbackTarget: Any,
    private val kind: Int
) : LocationCallback() {

    override fun onLocationResult(result: LocationResult) {
        when (kind) {
            0 -> {
                result.lastLocation?.let { location ->
                    val activity = callbackTarget as DeviceAcceptActivity
                    activity.onLocationReceived(location)
                    // Removes this same callback object, so kind 0 stops after its first delivered
                    // location; a null lastLocation leaves updates running.
                    activity.locationClient?.fusedLocationClient?.removeLocationUpdates(this)
                }
            }
            else -> {
                val activity = callbackTarget as PrayerTimesMain
                val location = result.lastLocation
                if (location == null) {
                    activity.finishLocationRequest(true)
                } else {
                    val location1 = result.lastLocation
                    if (location1 != null) {
                        try {
                            val latitude = location1.latitude
                            val longitude = location1.longitude
                            // Saved under the keys latitude, longi and alti before
                            // onLocationUpdated; a failure in any of these steps is only printed,
                            // and the updates below are still removed.
                            activity.getTinyDB().putDouble("latitude", latitude)
                            activity.getTinyDB().putDouble("longi", longitude)
                            activity.getTinyDB().putDouble("alti", location1.altitude)
                            activity.onLocationUpdated(latitude, longitude, location1)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Unregisters the callback held by locationHelper, which need not be this
                        // object, and only when both the helper and its callback are non-null.
                        activity.locationHelper?.let { helper ->
                            helper.locationCallback?.let { callback ->
                                helper.fusedLocationClient?.removeLocationUpdates(callback)
                            }
                        }
                    }
                    activity.finishLocationRequest(true)
                }
            }
        }
    }
}
