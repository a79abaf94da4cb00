/*
 * Handles CompassFragment3's map buttons, one listener per button, with the behaviour picked by
 * mode. Every branch first calls scheduleRefresh when a map exists, then moves the camera. Mode 2
 * requests location permission with CallbackRef(2, target) and flies to the current location. Any
 * other mode above 1 frames the Kaaba and the current location together. isCameraMoving is raised
 * for these animations and lowered by a main-thread post two seconds later.
 */
package app.compass.ui

import android.os.Handler
import android.os.Looper
import android.view.View

import app.geo.PermissionUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import timber.log.Timber

class MapActionClickListener(
    private val target: CompassFragment3,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Mode 0 zooms out and mode 1 zooms in (camera-factory codes 2 and 1).
        when (mode) {
            0 -> {
                target.googleMap?.let { mMap ->
                    target.scheduleRefresh(mMap)
                    mMap.animateCamera(CameraUpdateFactory.zoomOut())
                }
            }
            1 -> {
                target.googleMap?.let { mMap ->
                    target.scheduleRefresh(mMap)
                    mMap.animateCamera(CameraUpdateFactory.zoomIn())
                }
            }
            2 -> {
                target.googleMap?.let { map ->
                    target.scheduleRefresh(map)
                }
                // isUserInteracting is set true here and is set false only by the fit branch
                // below.
                target.isUserInteracting = true
                target.activity?.let {
                    // The permission request is skipped when the fragment has no activity, but the
                    // camera move below still runs.
                    PermissionUtils.requestPermission(it, target.viewModel.value.newFirebaseEvents, CallbackRef(2, target))
                }

                try {
                    // The flag is raised even when currentLocation is null and nothing animates;
                    // the posted reset still clears it.
                    target.isCameraMoving = true
                    target.currentLocation?.let { loc ->
                        target.googleMap?.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(loc, 14f),
                            800, null
                        )
                    }
                    // The 2000 ms delay outlasts the 800 ms animation, and each press posts its
                    // own reset.
                    Handler(Looper.getMainLooper()).postDelayed({
                        target.isCameraMoving = false
                    }, 2000)
                } catch (exx: Exception) {
                    Timber.d("exxx22 $exx")
                }
            }
            else -> {
                target.googleMap?.let { map ->
                    target.scheduleRefresh(map)
                }
                // fit the Kaaba and the current location into one view
                try {
                    // isUserInteracting is cleared at the end even when there is no Kaaba target
                    // or no location, so no fit happened.
                    target.let { fragment ->
                        fragment.kaabaTarget?.let { kaaba ->
                            if (fragment.currentLocation != null) {
                                fragment.isCameraMoving = true
                                // The smallest box holding both points, with padding 0, lets the
                                // Kaaba and the user sit on the map edges.
                                val builder = LatLngBounds.Builder().apply {
                                    include(kaaba)
                                    include(fragment.currentLocation!!)
                                }
                                val bounds = builder.build()
                                fragment.googleMap?.animateCamera(
                                    CameraUpdateFactory.newLatLngBounds(bounds, 0),
                                    1000, null
                                )
                                // The 2000 ms delay covers the 1000 ms fit animation.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    fragment.isCameraMoving = false
                                }, 2000)
                            }
                        }
                        fragment.isUserInteracting = false
                    }
                } catch (exx: Exception) {
                    Timber.d("Ex's $exx")
                }
            }
        }
    }
}
