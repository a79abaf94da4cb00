/*
 * Polls the compass sensor every 100 ms, logging its accelerometer and magnetometer accuracy,
 * until it reports calibrated. It then waits 500 ms and, if the activity is still alive, switches
 * to the main thread to show a toast and move the pager to its second page.
 */
package app.ui

import androidx.viewpager2.widget.ViewPager2
import app.geo.Utils2
import app.ui.binding.MultiLayoutBinding
import compass.CompassSensor
import host.ActivityHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity

suspend fun observeAccuracy(
    compassSensor: CompassSensor,
    host: ActivityHolder,
) {
    // This loop only ends once calibrated becomes true or the coroutine is cancelled, since delay
    // is a cancellation point.
    while (!compassSensor.calibrated) {

        val combinedValues = compassSensor.accelAccuracy.toString() + " , " + compassSensor.magAccuracy.toString()

        Utils2.logTestTag("observing accuracy... :" + combinedValues)
        delay(100)
    }
    delay(500)
    // Touching views of a finishing or destroyed activity is skipped by returning early.
    if ((host.activity as MainActivity).isFinishing || host.activity.isDestroyed) {
        return
    }
    withContext(Dispatchers.Main) {
        val activity = host.activity
        val message = activity.getString(R.string.showing_accurate_and_zoomed_image)
        Utils2.showToast(activity, message)
        (host.binding as MultiLayoutBinding?)?.let { (it.labelView as ViewPager2).setCurrentItem(1) }
    }
}
