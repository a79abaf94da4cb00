// Stand-in for androidx.fragment.app.FragmentManager's internals under the decompiled name p0.F_2 (the fragment
// back-press path): execPendingActions y, the back-press callback h, popBackStackImmediate R, the dispatcher g.
package p0

import androidx.activity.OnBackPressedCallback

abstract class F_2 {
    abstract val h: OnBackPressedCallback
    abstract val g: BackDispatcher

    abstract fun y(allowStateLoss: Boolean): Boolean

    abstract fun R(): Boolean

    /** The host's back-press dispatcher: c hands the press on. */
    interface BackDispatcher {
        fun c()
    }
}
