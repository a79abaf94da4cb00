/*
 * Runs one of three deferred MainActivity jobs, picked by kind, when posted as a Runnable. Kind 0
 * decides whether to show the compass calibration guide and starts an accuracy observer. Kind 1
 * attaches SlideOffsetListener to the app bar, and any other kind hides the loading overlay.
 */
package app.ui.callbacks

import android.hardware.SensorManager
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.compass.ui.MapDialogFragment
import app.compass.ui.MapLocationDialogFragment
import app.geo.GeneralUtils
import app.geo.PermissionUtils
import app.ui.observeAccuracy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity

class DelayedMainTask(
    private val activity: MainActivity,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // getCompassSensor may return null; the guard below then skips the whole check.
                val compassManager = activity.getCompassSensor()

                /* Handle calibration level check */
                if (PermissionUtils.hasLocationPermission(activity) &&
                    activity.prefs.dataRepo.currentCity.value != null &&
                    !MapLocationDialogFragment.isShowing &&
                    !MapDialogFragment.isAttached &&
                    !activity.isFinishing &&
                    !activity.isDestroyed &&
                    activity.compassFragment.locationViewModel.isLoaded() &&
                    compassManager != null &&
                    PermissionUtils.isLocationReady(activity) &&
                    System.currentTimeMillis() - GeneralUtils.lastCheckTime >= 60_000L) {

                    // Reached only when every guard holds, including at least 60,000 ms since
                    // GeneralUtils.lastCheckTime; for example, a check 45 seconds after that time
                    // does nothing.
                    val repo = activity.prefs.dataRepo
                    val isCalibrationShown =
                        repo.prefs.getBoolean("is_calibration_shown", false)

                    val accelAccuracy = compassManager.accelAccuracy
                    val magAccuracy = compassManager.magAccuracy

                    // Both SENSOR_STATUS_ACCURACY_HIGH and SENSOR_STATUS_UNRELIABLE count here, so
                    // an accelerometer at HIGH with the magnetometer at MEDIUM still gets past the
                    // early return below.
                    val isAccelHighOrUnreliable =
                        accelAccuracy == SensorManager.SENSOR_STATUS_ACCURACY_HIGH
                                || accelAccuracy == SensorManager.SENSOR_STATUS_UNRELIABLE

                    val isMagHighOrUnreliable =
                        magAccuracy == SensorManager.SENSOR_STATUS_ACCURACY_HIGH
                                || magAccuracy == SensorManager.SENSOR_STATUS_UNRELIABLE

                    // Calibration was already shown and both sensors report high or unreliable accuracy
                    if (isCalibrationShown && isAccelHighOrUnreliable && isMagHighOrUnreliable) return
                    val shouldShowGuide = activity.tinyDb.getBoolean(
                        activity.showGuideKey,
                        true)
                    // A missing key counts as true, and the key is cleared before the dialog
                    // opens, so the guide shows once until something sets showGuideKey back to
                    // true.
                    if (shouldShowGuide) {
                        activity.tinyDb.putBoolean(activity.showGuideKey, false)
                        activity.showLocationDialog(false)
                        // Marks the compass as not calibrated before the observer starts reading
                        // accuracy.
                        compassManager.calibrated = false

                        // Start the accuracy observer coroutine
                        val accuracyObserver = activity.calibrationDialog
                        if (accuracyObserver != null) {
                            // The observer runs observeAccuracy on Dispatchers.IO in the host
                            // activity's lifecycleScope, and its Job is kept on
                            // accuracyObserver.job; a null calibrationDialog skips this step.
                            accuracyObserver.job = (accuracyObserver.host as MainActivity).lifecycleScope.launch(
                                Dispatchers.IO,
                                block = { observeAccuracy(compassManager, accuracyObserver) }
                            )
                        }
                    }
                }
            }

            1 -> {
                activity.binding.appBar.addOnOffsetChangedListener(
                    SlideOffsetListener(activity)
                )
            }

            else -> {
                activity.binding.loadingOverlay.setVisibility(View.GONE)
            }
        }
    }
}
