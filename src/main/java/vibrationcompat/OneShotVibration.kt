package vibrationcompat

import android.os.VibrationEffect
import androidx.annotation.RequiresApi

/** A single 200 ms buzz at the default amplitude (API 26 and up). */
@RequiresApi(26)
object OneShotVibration {
    fun effect(): VibrationEffect = VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE)
}
