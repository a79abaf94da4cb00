/*
 * Mode 0 logs the MapDialogFragment's pin dialog shown event; any other mode calls the target as a
 * Boolean callback with true, skipping a null target.
 */
package app.compass.ui

import android.content.DialogInterface

class ShowDialogListener(
    private val mode: Int,
    private val target: Any?
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        when (mode) {
            0 -> {
                val target = target as MapDialogFragment
                target.firebaseEvents?.logFoEvent("fo_main_compass_pin_dialog_shown")
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as ((Boolean) -> Unit)?)?.invoke(true)
            }
        }
    }
}
