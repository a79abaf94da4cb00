// Stand-in for androidx.fragment's special-effects internals under decompiled names: an operation (its fragment's
// view and final state), the effects controller's container and an animation effect.
package effects

import android.view.View
import android.view.ViewGroup

class EffectFragment {
    @JvmField
    var rootView: View? = null
}

class EffectState {
    fun applyState(view: View?) {}
}

class PrayerTimesRefresher(@JvmField val fragment: EffectFragment, @JvmField val finalState: EffectState)

class ViewEffectsController(@JvmField val container: ViewGroup)

class AnimationEffect {
    fun complete() {}
}
