package haptics

import android.os.VibrationEffect
import androidx.annotation.RequiresApi

/** The compass's alignment buzz from API 26: 200 ms at the default amplitude, as the older fallback. */
@RequiresApi(26)
object DefaultVibration {
    fun effect(): VibrationEffect = VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE)
}
