/*
 * Swaps the compass image between the active and inactive drawables, then vibrates once if the
 * compass page is showing and vibration is allowed. The fragment holds the shared state: its image
 * view, its vibrator and its hasVibrated flag, which this code sets so that later runs only update
 * the image.
 */
package app.compass.ui

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Vibrator
import androidx.appcompat.widget.AppCompatImageView
import compass.DirectionState
import haptics.DefaultVibration
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity
import vibrationcompat.OneShotVibration

class CompassImageCoroutine(
    private val useActiveIcon: Boolean,
    private val compassFragment: CompassFragment,
    private val activeIcon: Drawable,
    private val inactiveIcon: Drawable,
    private val canVibrate: Boolean,
    private val directionState: DirectionState
) {
    fun run() {
        val imageView: AppCompatImageView? = compassFragment.compassImage
        if (useActiveIcon) {
            imageView?.setImageDrawable(activeIcon)
        } else {
            imageView?.setImageDrawable(inactiveIcon)
        }
        // Once hasVibrated is true, later runs skip the whole haptic block.
        if (!compassFragment.hasVibrated) {
            // The cast throws unless the fragment's context is a MainActivity.
            val mainActivity = compassFragment.context as MainActivity
            // Vibration also requires the pager to show index 1 and the info screen to be closed.
            if (mainActivity.binding.pager.currentItem == 1 &&
                canVibrate && !directionState.isSuppressed && !InfoFragment.isInfoOpen
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val vibrator: Vibrator? = compassFragment.vibrator
                    // API 26 and up takes the VibrationEffect from DefaultVibration.
                    vibrator?.vibrate(DefaultVibration.effect())
                } else {
                    val vibrator: Vibrator? = compassFragment.vibrator
                    if (vibrator != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(OneShotVibration.effect())
                        } else {
                            // Older platforms take a plain duration of 200 milliseconds.
                            vibrator.vibrate(200L)
                        }
                    }
                }
                // The flag is set only after all checks pass, so a blocked run leaves a later one
                // free to vibrate.
                compassFragment.hasVibrated = true
            }
        }
    }
}
