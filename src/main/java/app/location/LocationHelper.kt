package app.location

import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.util.Log
import com.google.android.gms.location.LocationRequest
import java.lang.ref.WeakReference
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain

class LocationHelper(
    val activity: PrayerTimesMain,
    locationCallBack: d3.b_2,
) : I2.j_2, I2.k {
    var locationRequest: LocationRequest? = null
    var fusedLocationClient: Y2.c_2? = null
    var googleApiClient: J2.A_2? = null
    var locationCallback: d3.b_2? = null
    val activityRef: WeakReference<PrayerTimesMain> = WeakReference<PrayerTimesMain>(activity)

    /**
     * The helper's fields are filled only if the activity is still reachable. Otherwise they stay
     * null, and G skips the update request.
     */
    init {
        val mInterface = activityRef.get()
        if (mInterface != null) {
            if (locationRequest == null) {
                val request = LocationRequest()
                request.c(0L)
                request.f = 10000L
                val manager = mInterface.getSystemService("location") as LocationManager
                // The provider state is queried but the priority stays the same either way.
                if (!manager.isProviderEnabled("network")) {
                    manager.isProviderEnabled("gps")
                }
                d3.b_2.b(100)
                request.d = 100
                locationRequest = request
            }
            if (googleApiClient == null) {
                val builder = I2.i_2(mInterface)
                builder.l.add(this)
                builder.m.add(this)
                builder.a(d3.c_2.a)
                val client = builder.b()
                this.googleApiClient = client
                // Connecting starts from the constructor, so G and onConnectionFailed can fire
                // soon after construction.
                client.a()
            }
            fusedLocationClient = d3.c_2.a(mInterface)
            this.locationCallback = locationCallBack
        }
    }

    override fun G(bundle: Bundle?) {
        val locationRequest = this.locationRequest
        if (locationRequest != null) {
            val locationCallback = this.locationCallback
            // Updates are requested only when both the callback exists and the permission check
            // returns 0.
            if (locationCallback != null && H.f_2.a(
                    activity,
                    "android.permission.ACCESS_COARSE_LOCATION"
                ) == 0
            ) {
                fusedLocationClient?.g(
                    locationRequest,
                    locationCallback,
                    Looper.myLooper()!!
                )
            }
        }
        val locationRequests = ArrayList<LocationRequest>()
        // A null request still produces a settings check, just with an empty list.
        if (locationRequest != null) {
            locationRequests.add(locationRequest)
        }
        val settingsRequest = d3.d_2(locationRequests, true, false)
        // This throws if the activity has been collected since construction.
        val hostActivity = activityRef.get()!!
        val settingsClient: I2.h_2 = Y2.c_2(
            hostActivity,
            hostActivity,
            Y2.c_2.i,
            I2.b_2.a,
            I2.g_2.b
        )
        val taskBuilder = I3.e_2()
        taskBuilder.b = true
        taskBuilder.d = q1.c_2(25, settingsRequest)
        taskBuilder.c = 2426
        // The settings result goes to CallbackDispatcher.onComplete, which may request updates a
        // second time or start a resolution.
        settingsClient.d(0, taskBuilder.a()).c(CallbackDispatcher(0, this))
    }

    override fun onConnectionFailed(connectionResult: H2.b_2) {
        // A reconnect is tried only when connectionResult.b() is true, and only if a client
        // exists. Otherwise the failure is just logged.
        if (connectionResult.b()) {
            val client = googleApiClient
            if (client != null) {
                client.a()
                return
            }
        }
        Log.d("GPS", "Connection failed")
    }

    override fun onConnectionSuspended(i: Int) {
    }
}
