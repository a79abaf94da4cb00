/*
 * Performs one of two activity actions for TasbeehActivity, picked by kind. Kind 0 finishes the
 * activity and returns Unit. Any other kind returns the device's default Vibrator.
 */
package app.ui.callbacks

import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import qibla.compass.finddirection.hijricalendar.presentation.activities.TasbeehActivity

class TasbeehActionLambda (
    val activity: TasbeehActivity,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (this.kind) {
            0 -> {
                val activity = this.activity
                activity.finish()
                // Unit is returned explicitly because invoke must produce Any.
                return Unit
            }

            else -> {
                val activity = this.activity
                // SDK_INT > 31 means API 32 and up. VibratorManager exists from API 31, so API 31
                // itself still takes the direct Vibrator service path.
                if (Build.VERSION.SDK_INT > 31) {
                    val systemService = activity.getSystemService(VibratorManager::class.java)
                    return (systemService as VibratorManager).defaultVibrator
                } else {
                    val systemService2 = activity.getSystemService(Vibrator::class.java)
                    return systemService2 as Vibrator
                }
            }
        }
    }
}
