package geolocation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult

/**
 * Location access of the onboarding screen (DeviceAcceptActivity). Fixes come from the platform
 * LocationManager, which works on every device, with or without Play services.
 */
class LocationHelper(val activity: Activity) {
    /** Fastest rate at which fixes are handed on, in milliseconds. */
    val minUpdateIntervalMillis: Long = 5000L

    val fusedLocationClient: LocationUpdatesClient? = LocationUpdatesClient(activity)

    /**
     * Reports whether device location is on. When it is off, the location settings screen is
     * opened for result 12121, which DeviceAcceptActivity.onActivityResult answers.
     */
    fun checkLocationSettings(onResult: (Boolean) -> Unit) {
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val enabled = LocationManagerCompat.isLocationEnabled(manager)
        if (!enabled) {
            activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 12121)
        }
        onResult(enabled)
    }
}

/**
 * The two calls of FusedLocationProviderClient that the screen makes, answered by LocationManager:
 * every fix reaches the callback as a one-location LocationResult.
 */
class LocationUpdatesClient(context: Context) {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = HashMap<LocationCallback, LocationListener>()

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?) {
        removeLocationUpdates(callback)
        val listener = LocationListener { location: Location ->
            callback.onLocationResult(LocationResult.create(listOf(location)))
        }
        listeners[callback] = listener
        val providers = manager.getProviders(true)
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            if (provider in providers) {
                manager.requestLocationUpdates(
                    provider, request.minUpdateIntervalMillis, 0f, listener, looper ?: Looper.myLooper() ?: Looper.getMainLooper()
                )
            }
        }
    }

    fun removeLocationUpdates(callback: LocationCallback) {
        listeners.remove(callback)?.let { manager.removeUpdates(it) }
    }
}
