/*
 * Handles a location result for the map location dialog. Type 0 receives the last known location
 * from the fused provider; other types take a location and load its address.
 */
package app.compass.ui

import android.location.Location
import android.view.View
import android.widget.Toast
import qibla.compass.finddirection.hijricalendar.R

class LocationResultHandler(
    val fragment: MapLocationDialogFragment,
    val type: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                // On null, the progress layout is hidden and location_fetch_failed is shown if a
                // context exists.
                val loc: Location? = value as Location?
                if (loc == null) {
                    fragment.progressLayout?.visibility = View.GONE
                    fragment.context?.let { context ->
                        val errorMessage = fragment.getString(R.string.location_fetch_failed)
                        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    fragment.progressLayout?.visibility = View.VISIBLE
                    // Progress is shown before the callback. An exception from locationCallback is
                    // printed and not rethrown.
                    try {
                        fragment.locationCallback(loc)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                // Non-nullable cast: a null or non-Location value throws here.
                val loc = value as Location
                val lat = loc.latitude
                val lng = loc.longitude
                fragment.loadAddress(lat, lng)
            }
        }
        return Unit
    }
}
