/*
 * Handles clicks on a LocationMapFragment, and the kind passed in picks the action. Kind 0
 * dismisses the fragment. Any other kind centres the map: if the fragment has no target, it either
 * fetches the last known location, when permission is held, or asks for permission; if it has one,
 * it zooms to it.
 */
package app.compass.ui

import app.ads.manager.CallbackDispatcher
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import app.geo.PermissionUtils

class ClickHandler2(val owner: LocationMapFragment, val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) = when (kind) {
        0 -> {
            owner.dismiss()
            Unit
        }
        else -> {
            val fragment = owner
            val latLng = fragment.targetLatLng
            if (latLng == null) {
                // hostActivity is force-unwrapped, so this throws if the fragment has no host
                // activity.
                val tActivity = fragment.hostActivity!!
                if (PermissionUtils.hasLocationPermission(tActivity)) {
                    val locationInfo = fragment.fusedLocationClient.lastLocation
                    val encoder = LocationCallback(fragment, 2)
                    locationInfo.addOnSuccessListener(CallbackDispatcher(13, encoder))
                } else {
                    val tActivity2 = fragment.hostActivity!!
                    // LocationUiAction(fragment, 3) is handed to the permission request and is
                    // what this request carries forward once it resolves.
                    PermissionUtils.requestLocationPermission(tActivity2, fragment.viewModel.newFirebaseEvents, LocationUiAction(fragment, 3))
                }
            } else {
                val lyricsLine = fragment.googleMap
                if (lyricsLine != null) {
                    // The zoom is fixed at 15. Without a GoogleMap yet, the click does nothing.
                    lyricsLine.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f))
                }
            }
            Unit
        }
    }
}
