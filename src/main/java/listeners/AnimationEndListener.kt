package listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import animation.AnimatorHolder

/**
 * Runs the holder's end action once the animation ends (a cancelled animation ends too).
 */
class AnimationEndListener(private val kind: Int, private val holder: AnimatorHolder) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        holder.onEnd?.invoke()
    }
}
