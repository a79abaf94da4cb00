/*
 * Handles the result of a city lookup for the map dialog: it shows a no-internet toast and stops,
 * or, when the city name is empty, stores a placeholder CitiesData built from the tapped
 * coordinates, or otherwise reveals the content and title. In the last case the progress layout
 * stays up for at least 1500 ms after lastTimestamp. Only the first and third elements of the
 * triple are read.
 */
package app.compass.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import com.google.android.gms.maps.model.LatLng
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.worker.CitiesData

fun MapLocationDialogFragment.lookupCity(
    cityLookupResult: Triple<String, *, String?>,
    selected: LatLng
) {
    // When the fragment is detached, activity is null and the function does nothing, so the
    // progress layout keeps its current visibility.
    val ctx      = activity
    val cityName = cityLookupResult.first
    val title    = cityLookupResult.third

    // ── no internet ───────────────────────────────────────────────────────────
    if (ctx != null) {
        // Connectivity is checked before the name, so an empty name with no network reports no
        // internet rather than not found.
        if (!app.geo.GeneralUtils.isNetworkAvailable(ctx)) {
            progressLayout?.visibility = View.GONE
            Toast.makeText(ctx, ctx.getString(R.string.noInternet), Toast.LENGTH_SHORT).show()
            return
        }

        // ── city not found ────────────────────────────────────────────────────
        if (cityName == "") {
            progressLayout?.visibility = View.GONE
            // An empty name still yields a CitiesData, holding the selected coordinates with
            // "Unknown" as both text fields, so later code has a location to use.
            citiesData = CitiesData(
                "Unknown",
                selected.latitude,
                selected.longitude,
                "Unknown"
            )
            binding?.content?.visibility = View.VISIBLE
            // update title display
            if (title.isNullOrEmpty()) {
                binding?.separator?.text = "Unknown"
            } else {
                binding?.separator?.text = title
            }
            Toast.makeText(ctx, ctx.getString(R.string.locationNotFound), Toast.LENGTH_SHORT).show()
            return
        }

        // ── normal flow ───────────────────────────────────────────────────────
        val elapsed = System.currentTimeMillis() - lastTimestamp
        if (elapsed < 1500L) {
            Handler(Looper.getMainLooper()).postDelayed({
                // show content
                binding?.content?.visibility = View.VISIBLE
                // update title display
                if (title.isNullOrEmpty()) {
                    binding?.separator?.text = "Unknown"
                } else {
                    binding?.separator?.text = title
                }
                progressLayout?.visibility = View.GONE
            }, 1500 - elapsed)
        } else {
            // show content
            binding?.content?.visibility = View.VISIBLE
            // update title display
            if (title.isNullOrEmpty()) {
                binding?.separator?.text = "Unknown"
            } else {
                binding?.separator?.text = title
            }
            progressLayout?.visibility = View.GONE
        }
    }
}
