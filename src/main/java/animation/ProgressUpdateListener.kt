package animation

import android.animation.ValueAnimator

/**
 * Update listener of the loading countdown before a full-screen ad. The countdown only times the
 * dialog, so a step changes nothing on screen.
 */
class ProgressUpdateListener : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
    }
}
