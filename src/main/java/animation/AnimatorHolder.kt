package animation

import android.animation.ValueAnimator

/**
 * The loading animation shown before a full-screen ad: its animator, and what runs when it ends.
 */
class AnimatorHolder {
    var animator: ValueAnimator? = null
    var onEnd: (() -> Unit)? = null
}
