package haptics

import android.os.VibrationEffect
import androidx.annotation.RequiresApi

/** Vibration patterns of the app's option feedback. */
object HapticPatterns {
    /** One 500 ms buzz at the device's default strength. */
    @RequiresApi(26)
    fun defaultEffect(): VibrationEffect = VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE)
}
