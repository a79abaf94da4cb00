/*
 * Asks the user for location access, takes one location fix, then closes. onCreate sets
 * "activity_executed" in prefs, may show a Play services dialog and wires the grant and skip
 * buttons to PermissionClickListener. setupLocationClient runs from the grant path or from
 * onActivityResult with request code 12121 and RESULT_OK. If permission is held it shows progress
 * and requests fused location updates, otherwise it closes the screen. The first non-null fix
 * given to locationCallback is stored, a LocateMapContinuation is launched on the IO dispatcher,
 * and the screen closes; locationHandled keeps later fixes from repeating that, and onStop removes
 * the updates.
 */
package qibla.compass.finddirection.hijricalendar.presentation.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult

import app.geo.AppUtils
import app.geo.PermissionUtils
import app.remote.config.SettingsViewModel
import app.ui.callbacks.BackPressCallback
import app.ui.callbacks.LocateMapContinuation
import app.ui.callbacks.PermissionClickListener
import coroutines.CoroutineLauncher
import geolocation.LocationHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.databinding.ActivityDeviceAcceptBinding
import storage.PrefsStore
import tracking.Tracker
import tracking.TrackerHolder

import kotlinx.coroutines.Dispatchers

class DeviceAcceptActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDeviceAcceptBinding
    /**
     * Created on first access, with no synchronization.
     */
    private val prefs: PrefsStore by lazy(LazyThreadSafetyMode.NONE) {
        PrefsStore(this)
    }
    /**
     * Created in onCreate; setupLocationClient and onStop reach the fused client through it, and
     * while it is null their location calls do nothing.
     */
    var locationClient: LocationHelper? = null
    private var location: Location? = null

    /**
     * The same callback object is passed to both requestLocationUpdates and removeLocationUpdates,
     * which is how removal finds the request it has to stop.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            super.onLocationResult(result)
            // lastLocation can be null, and onLocationReceived ignores a null fix.
            onLocationReceived(location = result.lastLocation)
        }
    }

    val viewModelLazy: Lazy<SettingsViewModel> = viewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PermissionUtils.applyEdgeToEdge(this)
        binding = ActivityDeviceAcceptBinding.inflate(layoutInflater)
        setContentView(binding.root)

        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 2))

        locationClient = LocationHelper(this)
        // Reading value creates the SettingsViewModel now rather than at first use.
        viewModelLazy.value
        prefs.putBoolean("activity_executed", true)
        // Play services not available on this device
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this@DeviceAcceptActivity) != 0 && PermissionUtils.canShowDialog(this)) {
            AppUtils.showPlayServicesDialog(this)
        }

        // The grant button asks for location (then LocationPermissionListener calls
        // setupLocationClient); skip closes the screen.
        binding.btnAccessGrant.setOnClickListener(PermissionClickListener(this, 0))
        binding.tvSkip.setOnClickListener(PermissionClickListener(this, 1))

        // Glide loads the two drawables into the location icon and the background image.
        Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.ic_loc)).into(binding.ivLoc)
        Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.img_pro_back)).into(binding.imgBack)
    }

    override fun onStop() {
        // Updates are requested only by setupLocationClient (after a grant or a 12121 result), and are removed here
        // so the callback stops once the screen is no longer visible.
        locationClient?.fusedLocationClient?.removeLocationUpdates(locationCallback)
        super.onStop()
    }

    @SuppressLint("MissingPermission")
    fun setupLocationClient() {
        // Progress is shown before the permission check; on the denied path the screen closes
        // anyway.
        binding.progress.visibility = View.VISIBLE
        Tracker.log()
        if (PermissionUtils.hasLocationPermission(this)) {
            locationClient?.let { helper ->
                if (ContextCompat.checkSelfPermission(helper.activity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(helper.activity, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED
                ) {
                    // An interval of 0 ms asks for fixes as often as possible, limited only by the
                    // helper's minimum interval; a value of 1000 there would allow at most one fix
                    // per second.
                    val request = LocationRequest.Builder(0L)
                        .setMinUpdateIntervalMillis(helper.minUpdateIntervalMillis)
                        .build()
                    // A null Looper delivers results on the calling thread's Looper.
                    helper.fusedLocationClient?.requestLocationUpdates(request, locationCallback, null)
                }
            }
            // Runs whenever permission is held, even when no update request was made above.
            locationClient?.checkLocationSettings { }
        } else {
            closeScreen()
        }
    }

    fun onLocationReceived(location: Location?) {
        if (location != null) {
            try {
                this.location = location
                Tracker.log()
                // Only the first fix triggers the lookup and the close; later fixes only replace
                // this.location.
                if (!locationHandled) {
                    try {
                        // The city of the fix is looked up and saved off the main thread.
                        this.location?.let {
                            CoroutineLauncher.launch(lifecycleScope, Dispatchers.IO, null, LocateMapContinuation(it, this, null), 2)
                        }
                    } catch (e: Exception) {
                        e.toString()
                        Tracker.log()
                    }


                    // The screen closes without waiting for the lookup, and the flag is set after
                    // the close call.
                    closeScreen()
                    locationHandled = true
                }

            } catch (e: Exception) {
                e.printStackTrace()
                e.toString()
                Tracker.log()
            }
        }
    }


    /**
     * Declared after its first use; false until a fix has been handled.
     */
    private var locationHandled = false

    /**
     * Logs the event, sends the tracker and finishes with no exit animation.
     */
    private fun closeScreen() {
        TrackerHolder.tracker.logEvent("loctngrnt_mainactvtycal")
        Tracker.send()
        Tracker.log()
        try {
            finish()
            // Zero for both resources turns off the exit transition.
            overridePendingTransition(0, 0)
        } catch (e: Exception) {
            e.toString()
            Tracker.log()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 12121 with RESULT_OK restarts location setup; any other result leaves
        // the screen open as it is.
        if (requestCode == 12121 && resultCode == Activity.RESULT_OK) {
            setupLocationClient()
        }
    }

}
