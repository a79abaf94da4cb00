/*
 * Several callbacks built on the same Ref flag share it, so only the first one invoked runs its
 * action. Mode 1 requires a non-null action, while the other modes skip a null action.
 */
package app.geo

import kotlin.jvm.internal.Ref

/**
 * Runs [action] only on the first call while the shared [fired] flag is still unset.
 */
class OneShotCallback(
    val fired: Ref.BooleanRef,
    val action: (() -> Any?)?,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                if (!fired.element) {
                    // The flag is set before the action runs, so a call made from inside the
                    // action, or after the action throws, does nothing.
                    fired.element = true
                    action?.invoke()
                }
            }
            1 -> {
                if (!fired.element) {
                    fired.element = true
                    action!!.invoke()
                }
            }
            else -> {
                if (!fired.element) {
                    fired.element = true
                    action?.invoke()
                }
            }
        }
    }
}
