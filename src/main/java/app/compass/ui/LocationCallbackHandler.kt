package app.compass.ui

import android.location.Location
import android.os.Handler
import android.os.RemoteException
import app.geo.GeneralUtils
import com.google.android.gms.maps.model.LatLng
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity
import qibla.compass.finddirection.hijricalendar.worker.CitiesData

class LocationCallbackHandler(
    val fragment: CompassFragment3,
    val mode: Int
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {

        when(mode) {

            // -----------------------------------------------------------------------------------
            // MODE 0 — Cities Data Updates
            // -----------------------------------------------------------------------------------
            0 -> {

                val newLoc = arg as CitiesData?
                val ctx = fragment.n()
                if (ctx != null) {

                    // Computed before citiesData is overwritten at the end of this block. Two null
                    // cities also count as the same city.
                    val isSameCity = fragment.citiesData?.city == newLoc?.city

                    if (newLoc != null) {
                        run {
                            try {

                                // Avoid updates when interacting with map
                                if ((!fragment.isUserInteracting || !isSameCity) &&
                                    fragment.googleMap != null
                                ) {

                                    // A new city clears the interaction flag, so later updates for
                                    // that city redraw again.
                                    if (!isSameCity)
                                        fragment.isUserInteracting = false

                                    // Update location
                                    fragment.currentLocation = LatLng(newLoc.latitude, newLoc.longitude)

                                    // Dot pattern dashes
                                    val pattern = listOf<g3.i_2>(
                                        g3.d_2(0),
                                        g3.d_2(1)
                                    )

                                    // Remote map call (transaction 14)
                                    fragment.googleMap?.let { map ->
                                        try {
                                            // A RemoteException is rethrown wrapped and cannot
                                            // reach the later drawing steps.
                                            val delegate: V2.a_2 = map.b_3 as f3.e_2
                                            delegate.O(delegate.L(), 14)
                                        } catch (e: RemoteException) {
                                            throw C8.a_2(e)
                                        }
                                    }

                                    // A single options object is reused for both markers, so every
                                    // field set for one marker carries over unless it is set
                                    // again.
                                    val markerUser = g3.h_2()

                                    // Center camera to user
                                    fragment.currentLocation?.let {
                                        fragment.googleMap?.Q(android.support.v4.media.session.a_2.y(it))
                                    }

                                    // Build icons
                                    val icGreen = GeneralUtils.createMarkerIcon(fragment.n()!!, 0x7f080336)
                                    val icCompass = GeneralUtils.createMarkerIcon(fragment.n()!!, 0x7f080378)

                                    val map = fragment.googleMap
                                    val kaaba = fragment.kaabaLocation

                                    // Kaaba marker
                                    if (map != null) {
                                        if (kaaba == null) {
                                            // Thrown before any marker is added. The catch below
                                            // logs it, the remaining drawing is skipped, and
                                            // citiesData is still updated.
                                            throw IllegalArgumentException("latlng cannot be null - a position is required.")
                                        }
                                        markerUser.d = kaaba
                                        markerUser.g = icGreen
                                        map.r(markerUser)
                                    }

                                    // Set after the Kaaba marker is added, so that marker keeps
                                    // the values from construction and only the user marker gets
                                    // 0.5f.
                                    markerUser.h = 0.5f
                                    markerUser.i = 0.5f

                                    // Current location marker
                                    fragment.currentLocation?.let {
                                        fragment.googleMap?.let { m ->
                                            markerUser.d = it
                                            markerUser.g = icCompass
                                            m.r(markerUser)
                                        }

                                        markerUser.h = 1.0f
                                        markerUser.i = 1.0f

                                        // Polyline
                                        fragment.googleMap?.let { m ->
                                            val polyOptions = g3.k()
                                            // Two points, user first and Kaaba second, give a
                                            // single segment between them.
                                            val points = polyOptions.d
                                            polyOptions.i = false
                                            K2.C_2.i(points, "point must not be null.")
                                            points.add(it)

                                            K2.C_2.i(points, "point must not be null.")
                                            points.add(kaaba)

                                            polyOptions.f = fragment.s().getColor(0x7f0604db)
                                            polyOptions.n = pattern

                                            val polyObj = m.s(polyOptions)

                                            // Remote polyline call (transaction 5) with 5.0f
                                            try {
                                                val proxy: V2.a_2 = polyObj.a as Z2.b_2
                                                val parcel = proxy.L()
                                                parcel.writeFloat(5.0f)
                                                proxy.O(parcel, 5)
                                            } catch (e: RemoteException) {
                                                throw C8.a_2(e)
                                            }
                                        }
                                    }

                                    // LatLng bounds (Start → user)
                                    val boundsStart = fragment.citiesBoundsStart
                                    // Bounds are built only when both the stored start point and
                                    // the user location exist.
                                    if (boundsStart != null &&
                                        fragment.currentLocation != null
                                    ) {
                                        val boundsBuilder = g3.e_2()
                                        boundsBuilder.b(boundsStart)
                                        boundsBuilder.b(fragment.currentLocation!!)

                                        val boundsUpdate = android.support.v4.media.session.a_2.z(boundsBuilder.a())
                                        fragment.googleMap?.Q(boundsUpdate)
                                        fragment.googleMap?.u(boundsUpdate)
                                    }
                                }

                            } catch (e: Exception) {
                                // A drawing failure is only logged, so citiesData is still
                                // replaced below.
                                w9.c_2.a.d("ExMap $e")
                                e.printStackTrace()
                            }
                        }
                    }

                    // Runs even when newLoc is null, so a null update clears citiesData.
                    fragment.citiesData = newLoc
                }
            }

            // -----------------------------------------------------------------------------------
            // MODE 1 — Location Updates
            // -----------------------------------------------------------------------------------
            else -> {

                // A null location leaves the fragment untouched and skips refreshFragment.
                val loc = arg as Location?
                if (loc != null) {
                    run {
                        try {
                            try {

                                // Process the location on a background dispatcher
                                val scope = androidx.lifecycle.a0_2.f(fragment)
                                v7.E_2.v(
                                    scope,
                                    C7.d_2.c,
                                    null,
                                    MapLocationCoroutine(loc, fragment, null),
                                    2
                                )

                                // Hand the location to the activity
                                (fragment.n() as MainActivity).geocodeLocation(loc)

                                // Set before the delayed action is posted, which runs 2000 ms
                                // later.
                                fragment.isCameraMoving = true
                                fragment.currentLocation = LatLng(loc.latitude, loc.longitude)

                                // Delayed follow-up on the fragment
                                Handler().postDelayed(MapDelayedAction(fragment, 0), 2000L)

                                val pattern = listOf<g3.i_2>(
                                    g3.d_2(0),
                                    g3.d_2(1)
                                )

                                // Remote map call (transaction 14)
                                fragment.googleMap?.let { map ->
                                    try {
                                        val delegate: V2.a_2 = map.b_3 as f3.e_2
                                        delegate.O(delegate.L(), 14)
                                    } catch (e: RemoteException) {
                                        throw C8.a_2(e)
                                    }
                                }

                                val markerOpts = g3.h_2()

                                // Move camera
                                fragment.googleMap?.Q(
                                    android.support.v4.media.session.a_2.y(
                                        LatLng(loc.latitude, loc.longitude)
                                    )
                                )

                                // Build icons
                                val icGreen = GeneralUtils.createMarkerIcon(
                                    fragment.X(),
                                    0x7f080336
                                )

                                val icCompass = GeneralUtils.createMarkerIcon(
                                    fragment.X(),
                                    0x7f080378
                                )

                                val kaaba = fragment.kaabaLocation

                                // Kaaba marker
                                fragment.googleMap?.let {
                                    // A null Kaaba location stops this branch here, after the
                                    // camera move but before any marker or polyline is added.
                                    if (kaaba == null) {
                                        throw IllegalArgumentException("latlng cannot be null - a position is required.")
                                    }
                                    markerOpts.d = kaaba
                                    markerOpts.g = icGreen
                                    it.r(markerOpts)
                                }

                                // Current location marker
                                markerOpts.h = 0.5f
                                markerOpts.i = 0.5f

                                fragment.googleMap?.let {
                                    markerOpts.d = LatLng(loc.latitude, loc.longitude)
                                    markerOpts.g = icCompass
                                    it.r(markerOpts)
                                }

                                markerOpts.h = 1.0f
                                markerOpts.i = 1.0f

                                // Polyline
                                fragment.googleMap?.let {
                                    val polyOptions = g3.k()
                                    val points = polyOptions.d
                                    polyOptions.i = false
                                    val current = LatLng(loc.latitude, loc.longitude)
                                    K2.C_2.i(points, "point must not be null.")
                                    points.add(current)

                                    K2.C_2.i(points, "point must not be null.")
                                    points.add(kaaba)

                                    polyOptions.f = fragment.s().getColor(0x7f0604db)
                                    polyOptions.n = pattern

                                    it.s(polyOptions)
                                }

                                // Animate camera to location
                                fragment.googleMap?.let {
                                    val upd = android.support.v4.media.session.a_2.A(
                                        LatLng(loc.latitude, loc.longitude),
                                        14.0f
                                    )
                                    it.v(upd, 500)
                                }

                            } catch (e: Exception) {
                                // Failures here are only logged, and refreshFragment still runs.
                                w9.c_2.a.d("ExPermission $e")
                            }

                            // Refresh fragment
                            fragment.refreshFragment()
                        } catch (e: Exception) {
                            // Covers a failure in refreshFragment.
                            w9.c_2.a.d("exxx12 $e")
                        }
                    }
                }
            }
        }
    }
}
