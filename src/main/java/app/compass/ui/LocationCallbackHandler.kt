/*
 * Redraws the compass map on CompassFragment3 when a city record or device location arrives,
 * acting as a one-argument function whose mode picks the input type. Mode 0 takes CitiesData and
 * skips the redraw while the user works the map within the same city. Whenever a context exists,
 * it stores the new value in fragment.citiesData. Any other mode takes a Location, starts a
 * background lookup, hands the location to MainActivity, redraws and then refreshes the fragment.
 * Both redraws clear the map, add a Kaaba marker and a user marker, join them with a patterned
 * line and move the camera. Along the way they read and write the fragment's shared fields, such
 * as currentLocation, isUserInteracting and isCameraMoving.
 */
package app.compass.ui

import android.location.Location
import android.os.Handler
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolylineOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.geo.GeneralUtils
import com.google.android.gms.maps.model.LatLng
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity
import qibla.compass.finddirection.hijricalendar.worker.CitiesData

/**
 * Mode 0 selects the CitiesData path. Every other value selects the Location path, including the 1
 * passed by CallbackRef branch 2.
 */
class LocationCallbackHandler(
    val fragment: CompassFragment3,
    val mode: Int
) : (Any?) -> Any? {

    /**
     * The casts of arg sit outside every try, so an argument of the wrong type throws to the
     * caller, while drawing failures are caught and logged.
     */
    override fun invoke(arg: Any?) {

        when(mode) {

            // -----------------------------------------------------------------------------------
            // MODE 0 — Cities Data Updates
            // -----------------------------------------------------------------------------------
            0 -> {

                val newLoc = arg as CitiesData?
                val ctx = fragment.context
                // With no context nothing happens, not even the citiesData update at the end, so
                // the next call still compares against the older city.
                if (ctx != null) {

                    // Null-safe comparison. With stored city A and new city A the result is true.
                    // With no stored record the result is false, unless the new city is itself
                    // null.
                    val isSameCity = fragment.citiesData?.city == newLoc?.city

                    if (newLoc != null) {
                        run {
                            // The redraw runs only when googleMap exists and either the user is
                            // not interacting or the city changed. A same-city update during
                            // interaction only updates citiesData.
                            try {

                                // Avoid updates when interacting with map
                                if ((!fragment.isUserInteracting || !isSameCity) &&
                                    fragment.googleMap != null
                                ) {

                                    // A city change ends the interaction state, so later updates
                                    // for the new city redraw until isUserInteracting is set again
                                    // elsewhere.
                                    if (!isSameCity)
                                        fragment.isUserInteracting = false

                                    // Update location
                                    fragment.currentLocation = LatLng(newLoc.latitude, newLoc.longitude)

                                    // Dot pattern dashes
                                    val pattern = listOf<PatternItem>(
                                        Dash(0f),
                                        Dash(1f)
                                    )

                                    // Clears the map (transaction 14)
                                    fragment.googleMap?.clear()

                                    // One MarkerOptions serves both markers. addMarker takes its
                                    // values at call time, so changing position, icon or anchor
                                    // afterwards leaves an added marker as it was.
                                    val markerUser = MarkerOptions()

                                    // Center camera to user
                                    fragment.currentLocation?.let {
                                        // This is an instant jump. The bounds update further down
                                        // may move the camera again.
                                        fragment.googleMap?.moveCamera(CameraUpdateFactory.newLatLng(it))
                                    }

                                    // Build icons
                                    val icGreen = GeneralUtils.createMarkerIcon(fragment.context!!, 0x7f080336)
                                    val icCompass = GeneralUtils.createMarkerIcon(fragment.context!!, 0x7f080378)

                                    val map = fragment.googleMap
                                    val kaaba = fragment.kaabaLocation

                                    // Kaaba marker
                                    if (map != null) {
                                        // A missing kaabaLocation throws into the catch below
                                        // after the map was already cleared, leaving it empty.
                                        // citiesData is still stored afterwards.
                                        if (kaaba == null) {
                                            throw IllegalArgumentException("latlng cannot be null - a position is required.")
                                        }
                                        markerUser.position(kaaba)
                                        markerUser.icon(icGreen)
                                        map.addMarker(markerUser)
                                    }

                                    // This centre anchor affects only the user marker, because the
                                    // Kaaba marker was already added with the options' default
                                    // anchor.
                                    markerUser.anchor(0.5f, 0.5f)

                                    // Current location marker
                                    fragment.currentLocation?.let {
                                        fragment.googleMap?.let { m ->
                                            markerUser.position(it)
                                            markerUser.icon(icCompass)
                                            m.addMarker(markerUser)
                                        }

                                        markerUser.anchor(1.0f, 1.0f)

                                        // Polyline
                                        fragment.googleMap?.let { m ->
                                            val polyOptions = PolylineOptions()
                                            // The line's vertices are appended to this point list:
                                            // user position first, then Kaaba, giving a single
                                            // two-point segment.
                                            val points = polyOptions.points
                                            // Non-geodesic, so the segment is drawn straight on
                                            // the map projection rather than along a great circle.
                                            polyOptions.geodesic(false)
                                            Preconditions.checkNotNull(points, "point must not be null.")
                                            points.add(it)

                                            Preconditions.checkNotNull(points, "point must not be null.")
                                            // kaaba is non-null here: this block needs a map, and
                                            // with a map present a null kaaba already threw above.
                                            points.add(kaaba)

                                            polyOptions.color(fragment.resources.getColor(0x7f0604db))
                                            polyOptions.pattern(pattern)

                                            val polyObj = m.addPolyline(polyOptions)

                                            // Polyline width 5.0f (transaction 5)
                                            polyObj.width = 5.0f
                                        }
                                    }

                                    // LatLng bounds (Start → user)
                                    val boundsStart = fragment.kaabaTarget
                                    // Framing needs both kaabaTarget, a field separate from
                                    // kaabaLocation, and currentLocation. If either is null, the
                                    // camera stays centred on the user.
                                    if (boundsStart != null &&
                                        fragment.currentLocation != null
                                    ) {
                                        val boundsBuilder = LatLngBounds.Builder()
                                        boundsBuilder.include(boundsStart)
                                        boundsBuilder.include(fragment.currentLocation!!)

                                        // Padding 0 lets both points touch the view's edge. The
                                        // same update is applied instantly and then animated, so
                                        // the animation starts from the framed position.
                                        val boundsUpdate = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 0)
                                        fragment.googleMap?.moveCamera(boundsUpdate)
                                        fragment.googleMap?.animateCamera(boundsUpdate)
                                    }
                                }

                            } catch (e: Exception) {
                                // Logs and prints the failure. Changes made before it, such as
                                // currentLocation and the cleared map, are kept.
                                w9.c_2.a.d("ExMap $e")
                                e.printStackTrace()
                            }
                        }
                    }

                    // Stored even when null and even when the redraw was skipped or failed, so it
                    // becomes the baseline for the next isSameCity check.
                    fragment.citiesData = newLoc
                }
            }

            // -----------------------------------------------------------------------------------
            // MODE 1 — Location Updates
            // -----------------------------------------------------------------------------------
            else -> {

                // A null location does nothing at all, including no refreshFragment call.
                val loc = arg as Location?
                if (loc != null) {
                    run {
                        // The outer try guards refreshFragment, which runs after the inner block
                        // whether or not the drawing failed.
                        try {
                            // launch returns at once, so LocationLookupSuspend runs on
                            // Dispatchers.Default alongside the drawing below and is cancelled
                            // with lifecycleScope. The MainActivity cast throws when the context
                            // is null or of another type, skipping all drawing but not the
                            // refresh.
                            try {

                                // Process the location on a background dispatcher
                                fragment.lifecycleScope.launch(
                                    Dispatchers.Default,
                                    block = LocationLookupSuspend(loc, fragment, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                                )

                                // Hand the location to the activity
                                (fragment.context as MainActivity).fetchAddress(loc)

                                // isCameraMoving is raised before drawing. DelayedRunnable with
                                // mode 0 is posted 2000 ms later on a Handler tied to the calling
                                // thread's Looper.
                                fragment.isCameraMoving = true
                                fragment.currentLocation = LatLng(loc.latitude, loc.longitude)

                                // Delayed follow-up on the fragment
                                Handler().postDelayed(DelayedRunnable(fragment, 0), 2000L)

                                val pattern = listOf<PatternItem>(
                                    Dash(0f),
                                    Dash(1f)
                                )

                                // Clears the map (transaction 14)
                                fragment.googleMap?.clear()

                                // As in mode 0, one MarkerOptions is reused and each addMarker
                                // takes its current settings.
                                val markerOpts = MarkerOptions()

                                // Move camera
                                fragment.googleMap?.moveCamera(
                                    CameraUpdateFactory.newLatLng(
                                        LatLng(loc.latitude, loc.longitude)
                                    )
                                )

                                // Build icons
                                val icGreen = GeneralUtils.createMarkerIcon(
                                    fragment.requireContext(),
                                    0x7f080336
                                )

                                val icCompass = GeneralUtils.createMarkerIcon(
                                    fragment.requireContext(),
                                    0x7f080378
                                )

                                val kaaba = fragment.kaabaLocation

                                // Kaaba marker
                                fragment.googleMap?.let {
                                    // A null kaabaLocation throws into the inner catch after the
                                    // map was cleared, so the map stays empty while
                                    // refreshFragment still runs.
                                    if (kaaba == null) {
                                        throw IllegalArgumentException("latlng cannot be null - a position is required.")
                                    }
                                    markerOpts.position(kaaba)
                                    markerOpts.icon(icGreen)
                                    it.addMarker(markerOpts)
                                }

                                // Current location marker
                                markerOpts.anchor(0.5f, 0.5f)

                                fragment.googleMap?.let {
                                    markerOpts.position(LatLng(loc.latitude, loc.longitude))
                                    markerOpts.icon(icCompass)
                                    it.addMarker(markerOpts)
                                }

                                markerOpts.anchor(1.0f, 1.0f)

                                // Polyline
                                fragment.googleMap?.let {
                                    // Same straight two-point line as mode 0, user then Kaaba, but
                                    // the width is left at the options default.
                                    val polyOptions = PolylineOptions()
                                    val points = polyOptions.points
                                    polyOptions.geodesic(false)
                                    val current = LatLng(loc.latitude, loc.longitude)
                                    Preconditions.checkNotNull(points, "point must not be null.")
                                    points.add(current)

                                    Preconditions.checkNotNull(points, "point must not be null.")
                                    points.add(kaaba)

                                    polyOptions.color(fragment.resources.getColor(0x7f0604db))
                                    polyOptions.pattern(pattern)

                                    it.addPolyline(polyOptions)
                                }

                                // Animate camera to location
                                fragment.googleMap?.let {
                                    // Zoom 14 centred on the location, animated over 500 ms with
                                    // no completion callback. The instant move above kept the
                                    // previous zoom, so this step does the zooming.
                                    val upd = CameraUpdateFactory.newLatLngZoom(
                                        LatLng(loc.latitude, loc.longitude),
                                        14.0f
                                    )
                                    it.animateCamera(upd, 500, null)
                                }

                            } catch (e: Exception) {
                                // Only logged; unlike mode 0 there is no stack trace.
                                w9.c_2.a.d("ExPermission $e")
                            }

                            // Refresh fragment
                            fragment.refreshFragment()
                        } catch (e: Exception) {
                            w9.c_2.a.d("exxx12 $e")
                        }
                    }
                }
            }
        }
    }
}
