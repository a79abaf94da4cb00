/*
 * Runs one location-picker step on a LocationMapFragment, with the step chosen by kind at
 * construction. The steps toggle the loading placeholder, centre the map, fetch the last known
 * location, or confirm the chosen coordinates to the listening dialog and close. When confirming
 * without permissions, the action creates a new instance of itself as the permission follow-up,
 * and that instance lands in the fallback branch.
 */
package app.compass.ui

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import androidx.core.content.ContextCompat
import app.ads.manager.CallbackDispatcher
import com.google.android.gms.tasks.TaskExecutors
import app.geo.PermissionUtils

class LocationUiAction(
    private val fragment: LocationMapFragment,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // Hide the shimmer placeholder and show the text
                (fragment.binding.caption as ShimmerFrameLayout).visibility = View.GONE
                (fragment.binding.overlay as TextView).visibility = View.VISIBLE
            }
            // Uses the saved location if there is one, otherwise asks for the last known location.
            // My-location display is enabled in both cases.
            1 -> {
                val loc = fragment.savedLocation
                if (loc != null) fragment.moveCameraToLocation(loc) else fragment.requestLastLocation()
                fragment.enableMyLocation()
            }
            2 -> {
                val pc = fragment.requireActivity()
                // With location services on, the current coordinates go straight to the listener's
                // dialog and the fragment closes without any permission check. With no listener,
                // it just closes.
                if (PermissionUtils.isLocationEnabled(pc)) {
                    val listener = fragment.locationListener
                    if (listener != null) {
                        // If a listener is set, currentLatLng must be non-null or this throws.
                        val latLng = fragment.currentLatLng!!
                        (listener.target as MapLocationDialogFragment).setLocation(latLng.latitude, latLng.longitude)
                    }
                    fragment.dismiss()
                    return
                }
                // With no attached context nothing happens: the fragment neither closes nor
                // requests permissions.
                val ctx = fragment.context
                if (ctx != null) {
                    // Both permission checks must return PERMISSION_GRANTED. If either does not,
                    // permissions are requested with kind 4 as the follow-up, which requests the
                    // last location again.
                    if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    ) {
                        val listener = fragment.locationListener
                        if (listener != null) {
                            val latLng = fragment.currentLatLng!!
                            (listener.target as MapLocationDialogFragment).setLocation(latLng.latitude, latLng.longitude)
                        }
                        fragment.dismiss()
                    } else {
                        PermissionUtils.requestPermissions(
                            fragment.hostActivity!!,
                            fragment.viewModel.newFirebaseEvents,
                            LocationUiAction(fragment, 4)
                        )
                    }
                }
            }
            // Delivers the last known location on the main thread to a kind-1 LocationCallback.
            // Only a success listener is attached.
            3 -> {
                val client = fragment.fusedLocationClient
                client.lastLocation
                    .addOnSuccessListener(
                        TaskExecutors.MAIN_THREAD,
                        CallbackDispatcher(12, LocationCallback(fragment, 1))
                    )
            }
            else -> {
                // Kind 4, created as the permission follow-up above, and any unknown kind end
                // here.
                fragment.requestLastLocation()
            }
        }
    }
}
