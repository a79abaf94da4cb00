/*
 * Reacts to the result of a location permission request for DeviceAcceptActivity, and only a grant
 * leads to any action. On a grant it first checks whether device location is switched on. If it
 * is, the activity sets up its location client directly. Otherwise a location settings check is
 * started, and its task goes to TaskCompletionListener together with the activity.
 */
package app.ui.callbacks

import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import listeners.TaskCompletionListener
import permissions.PrayerTimeCalculator
import qibla.compass.finddirection.hijricalendar.presentation.activities.DeviceAcceptActivity

class LocationPermissionListener(
  val activity: DeviceAcceptActivity,
) : PrayerTimeCalculator() {
  /**
   * The denied, blocked and just-blocked callbacks are empty, so in those cases nothing further
   * happens here.
   */
  override fun onPermissionDenied(context: Context, deniedPermissions: ArrayList<String>) {
  }

  override fun onPermissionGranted() {
    val context = activity
    // LocationManager.isLocationEnabled exists from API 28, which is why there is a version split.
    val locationEnabled = if (Build.VERSION.SDK_INT >= 28) {
      (context.getSystemService("location") as LocationManager).isLocationEnabled
    } else {
      // Below API 28 the secure location_mode setting is read. A value of 0 means location is off,
      // and the default of 0 treats a missing setting as off too.
      Settings.Secure.getInt(context.contentResolver, "location_mode", 0) != 0
    }
    if (!locationEnabled) {
      // Location is off: check the location settings so the user can be asked to turn it on
      val locationRequest = LocationRequest.Builder(104, 10000L)
        .setMinUpdateIntervalMillis(5000L)
        .build()
      val settingsRequest = LocationSettingsRequest.Builder()
        .addLocationRequest(locationRequest)
      val result = LocationServices.getSettingsClient(context)
        .checkLocationSettings(settingsRequest.build())
      // The task is handed to the listener it is attached to, so the listener can read that task's
      // result when it completes.
      result.addOnCompleteListener(TaskCompletionListener(9, result, context))
    } else {
      activity.setupLocationClient()
    }
  }

  override fun onPermissionBlocked(context: Context, blockedList: ArrayList<String>) {

  }

  override fun onPermissionJustBlocked(context: Context, justBlockedList: ArrayList<String>, deniedPermissions: ArrayList<String>) {

  }
}
