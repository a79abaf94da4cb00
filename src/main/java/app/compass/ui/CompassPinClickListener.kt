package app.compass.ui

import android.view.View

import app.geo.PermissionUtils

class CompassPinClickListener(
    private val target: MapDialogFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Mode 0 logs "later" and dismisses. Any other mode logs "allow" and requests permission,
        // passing the activity and CallbackRef(0, target).
        when (mode) {
            0 -> {
                target.firebaseEvents?.logFoEvent("fo_main_compass_pin_dialog_later_clicked")
                target.dismiss()
            }
            else -> {
                target.firebaseEvents?.logFoEvent("fo_main_compass_pin_dialog_allow_clicked")
                PermissionUtils.requestPermission(target.activity, target.firebaseEvents, CallbackRef(0, target))
            }
        }
    }
}
