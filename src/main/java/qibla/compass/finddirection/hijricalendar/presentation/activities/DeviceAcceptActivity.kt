package qibla.compass.finddirection.hijricalendar.presentation.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult

import adcheck.AdEligibility
import adutils.AdUtils
import geolocation.LocationHelper
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.databinding.ActivityDeviceAcceptBinding
import remoteconfig.RemoteConfigHolder
import storage.PrefsStore
import theme.ThemeHelper
import tracking.Tracker
import tracking.TrackerHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceAcceptActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDeviceAcceptBinding
    private val prefs: PrefsStore by lazy(LazyThreadSafetyMode.NONE) {
        PrefsStore(this)
    }
    private var locationHelper: LocationHelper? = null
    private var location: Location? = null

    /**
     * Fixes arrive with a possibly null lastLocation; onLocationReceived drops null ones, so an
     * empty result neither closes the screen nor sets locationHandled.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            super.onLocationResult(result)
            onLocationReceived(location = result.lastLocation)
        }
    }

    private val adsHelperLazy: Lazy<RemoteConfigHolder> =
        lazy(LazyThreadSafetyMode.NONE) { RemoteConfigHolder.getInstance() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.applyTo(this)
        binding = ActivityDeviceAcceptBinding.inflate(layoutInflater)
        setContentView(binding.root)

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeScreen()
                }

            },
        )

        locationHelper = LocationHelper(this)
        adsHelperLazy.value.initialize(this)
        // Set on every creation, before and whether or not location access is granted.
        prefs.putBoolean("activity_executed", true)
        // Play services not available on this device
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this@DeviceAcceptActivity) != 0 && AdEligibility.isEligible(this)) {
            AdUtils.onPlayServicesUnavailable(this)
        }

        binding.btnAccessGrant.setOnClickListener {
            requestLocationUpdates()
        }

        binding.tvSkip.setOnClickListener {
            closeScreen()
        }

        Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.ic_loc)).into(binding.ivLoc)
        Glide.with(this).load(ContextCompat.getDrawable(this, R.drawable.img_pro_back)).into(binding.imgBack)
    }

    override fun onStop() {
        // Updates are requested only from the grant button or a 12121 result, and are removed here
        // so the callback stops once the screen is no longer visible.
        locationHelper?.fusedLocationClient?.removeLocationUpdates(locationCallback)
        super.onStop()
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        binding.progress.visibility = View.VISIBLE
        Tracker.log()
        // Without location access the screen closes at once, with the same event as Skip.
        if (AdUtils.hasLocationAccess(this)) {
            locationHelper?.let { helper ->
                if (ContextCompat.checkSelfPermission(helper.activity, "android.permission.ACCESS_FINE_LOCATION") == 0
                    || ContextCompat.checkSelfPermission(helper.activity, "android.permission.ACCESS_COARSE_LOCATION") == 0
                ) {
                    // A 0 ms interval asks for fixes as fast as the provider gives them, limited
                    // only by the helper's minimum update interval.
                    val request = LocationRequest.Builder(0L)
                        .setMinUpdateIntervalMillis(helper.minUpdateIntervalMillis)
                        .build()
                    // A null looper delivers callbacks on the calling thread's looper, the main
                    // thread here, so locationHandled is only touched from one thread.
                    helper.fusedLocationClient?.requestLocationUpdates(request, locationCallback, null)
                }
            }
            // Runs whether or not updates were requested; a RESULT_OK result for request code
            // 12121 lands in onActivityResult, which repeats this request.
            locationHelper?.checkLocationSettings { }
        } else {
            closeScreen()
        }
    }

    private fun onLocationReceived(location: Location?) {
        if (location != null) {
            try {
                this.location = location
                Tracker.log()
                // Only the first non-null fix closes the screen; fixes arriving before onStop
                // removes the callback are ignored.
                if (!locationHandled) {
                    try {
                        this.location?.let {
                            lifecycleScope.launch(Dispatchers.IO) {

                            }

                        }
                    } catch (e: Exception) {
                        e.toString()
                        Tracker.log()
                    }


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


    private var locationHandled = false

    private fun closeScreen() {
        TrackerHolder.tracker.logEvent("loctngrnt_mainactvtycal")
        Tracker.send()
        Tracker.log()
        try {
            finish()
            // Zero resources remove the exit animation of this finish.
            overridePendingTransition(0, 0)
        } catch (e: Exception) {
            e.toString()
            Tracker.log()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 12121 && resultCode == Activity.RESULT_OK) {
            requestLocationUpdates()
        }
    }

}
