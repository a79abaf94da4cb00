/*
 * Sets up location updates for `PrayerTimesMain` through Google Play services. The constructor
 * builds a high-priority request, creates a `GoogleApiClient` and connects it right away.
 * `onConnected` then requests updates if permission is granted and also checks the device's
 * location settings. It hands the check to `CallbackDispatcher(0, this)`, whose `onComplete` reads
 * this helper's request, callback, client and activity reference to request updates again or start
 * a settings resolution. `onConnectionFailed` either shows a resolution or logs.
 */
package app.location

import android.content.IntentSender
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import java.lang.ref.WeakReference
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain

class LocationHelper(
    val activity: PrayerTimesMain,
    locationCallBack: LocationCallback,
) : GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * These fields are null until `init` finds the activity. `CallbackDispatcher.onComplete` reads
     * them too, so they must stay filled for its request to happen.
     */
    var locationRequest: LocationRequest? = null
    var fusedLocationClient: FusedLocationProviderClient? = null
    var googleApiClient: GoogleApiClient? = null
    var locationCallback: LocationCallback? = null
    /**
     * Only `onConnected` and `CallbackDispatcher.onComplete` read through this weak reference. The
     * other uses go through the strong `activity` property.
     */
    val activityRef: WeakReference<PrayerTimesMain> = WeakReference<PrayerTimesMain>(activity)

    /**
     * The helper's fields are filled only if the activity is still reachable. Otherwise they stay
     * null, and onConnected skips the update request.
     */
    init {
        val mInterface = activityRef.get()
        if (mInterface != null) {
            if (locationRequest == null) {
                @Suppress("DEPRECATION")
                val request = LocationRequest.create()
                // Updates are requested every 10,000 ms, and a fastest interval of 0 accepts
                // updates as soon as any are available.
                request.setFastestInterval(0L)
                request.setInterval(10000L)
                val manager = mInterface.getSystemService("location") as LocationManager
                // The provider state is queried but the priority stays the same either way.
                if (!manager.isProviderEnabled("network")) {
                    manager.isProviderEnabled("gps")
                }
                request.setPriority(100)
                locationRequest = request
            }
            if (googleApiClient == null) {
                val builder = GoogleApiClient.Builder(mInterface)
                builder.addConnectionCallbacks(this)
                builder.addOnConnectionFailedListener(this)
                builder.addApi(LocationServices.API)
                val client = builder.build()
                this.googleApiClient = client
                // Connecting starts from the constructor, so onConnected and onConnectionFailed can fire
                // soon after construction.
                client.connect()
            }
            // The fused client and callback are set after `connect()` has been called. A
            // connection that completes before this line would find them null and skip the update
            // request.
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(mInterface)
            this.locationCallback = locationCallBack
        }
    }

    override fun onConnected(bundle: Bundle?) {
        // The field is copied to a local so the null check and the use see the same value.
        val locationRequest = this.locationRequest
        if (locationRequest != null) {
            val locationCallback = this.locationCallback
            // Updates start only when both the request and the callback exist and coarse-location
            // permission is granted. The settings check below runs in every case.
            if (locationCallback != null && ContextCompat.checkSelfPermission(
                    activity,
                    "android.permission.ACCESS_COARSE_LOCATION"
                ) == 0
            ) {
                fusedLocationClient?.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    Looper.myLooper()!!
                )
            }
        }
        // With no request, the settings check is sent with an empty list.
        val locationRequests = ArrayList<LocationRequest>()
        if (locationRequest != null) {
            locationRequests.add(locationRequest)
        }
        // `setAlwaysShow(true)` asks for the settings dialog to be shown. BLE is not required.
        val settingsRequest = LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).setAlwaysShow(true).setNeedBle(false).build()
        // This throws if the activity has already been collected.
        val hostActivity = activityRef.get()!!
        val settingsClient = LocationServices.getSettingsClient(hostActivity)
        // Kind 0 does not affect `onComplete`, which ignores `kind` and treats `this` as the
        // `LocationHelper`.
        settingsClient.checkLocationSettings(settingsRequest).addOnCompleteListener(CallbackDispatcher(0, this) as com.google.android.gms.tasks.OnCompleteListener<com.google.android.gms.location.LocationSettingsResponse>)
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        // A resolvable failure is handed to the user (the activity connects again once it is
        // resolved); a reconnect is tried only when the resolution cannot start. Otherwise the
        // failure is just logged.
        if (connectionResult.hasResolution()) {
            // With a null client, a resolvable failure falls through to the log line below instead
            // of being shown.
            val client = googleApiClient
            if (client != null) {
                try {
                    // 9000 is the request code the activity receives when the resolution finishes.
                    connectionResult.startResolutionForResult(activity, RESOLUTION_REQUEST)
                } catch (e: IntentSender.SendIntentException) {
                    client.connect()
                }
                return
            }
        }
        Log.d("GPS", "Connection failed")
    }

    /**
     * A suspended connection is ignored. Nothing here reconnects or stops updates.
     */
    override fun onConnectionSuspended(i: Int) {
    }

    companion object {
        const val RESOLUTION_REQUEST = 9000
    }
}
