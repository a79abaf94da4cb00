package app.ui.callbacks

import android.content.IntentSender
import app.logging.AppLogger
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationSettingsResult
import kotlin.jvm.internal.Ref
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity

class LocationSettingsResultCallback(
    private val onSuccess: () -> Unit, // Callback for when location settings are satisfied
    private val attemptCount: Ref.IntRef, // Reference to keep track of how many times the settings have been checked
    private val activity: MainActivity
) : ResultCallback<LocationSettingsResult> {
    override fun onResult(callbackResult: LocationSettingsResult) {
        val status = callbackResult.status
        // 0, 6 and 8502 are the Play services codes for success, resolution required and settings
        // change unavailable. Any other code is ignored.
        when (status.statusCode) {

            // The client can initialize location requests here (location settings are satisfied).
            0 -> {
                AppLogger.log("All location settings are satisfied.")
                onSuccess.invoke()
            }

            // Location settings are not satisfied, user can upgrade settings.
            6 -> {
                AppLogger.log("Location settings are not satisfied. Show the user a dialog to upgrade location settings ")
                // On the first attempt the dialog is shown whatever the value of initialized, and
                // the count resets to 0.
                if (attemptCount.element == 1) {
                    try {
                        // Show the system dialog with the options to upgrade settings
                        status.startResolutionForResult(activity, 11211)
                        MainActivity.initialized = true
                        attemptCount.element = 0
                    } catch (e: IntentSender.SendIntentException) {
                        AppLogger.log("PendingIntent unable to execute request.")
                    }
                }
                // initialized is a static flag shared by all MainActivity instances. After a
                // successful launch above it is true and this block is skipped; if that launch
                // threw, this retries it once.
                if (!MainActivity.initialized) {
                    try {
                        status.startResolutionForResult(activity, 11211)
                        MainActivity.initialized = true
                    } catch (e: IntentSender.SendIntentException) {
                        AppLogger.log("PendingIntent unable to execute request.")
                    }
                }
            }

            // Location settings cannot be changed on this device.
            8502 -> AppLogger.log(
                "LocationLocal settings are inadequate, and cannot be fixed here. Dialog not created."
            )
        }
    }
}
