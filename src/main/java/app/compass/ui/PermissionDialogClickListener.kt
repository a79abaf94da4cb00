/*
 * Handles both buttons of LocationPermissionDialog. Action 0 logs an allow event and starts the
 * permission request; any other value logs a deny event, runs the dialog's deny callback and
 * closes the dialog. Each event name has a separate variant when SDK_INT is above 29, that is, API
 * 30 and later.
 */
package app.compass.ui

import android.os.Build
import android.view.View
import app.geo.PermissionUtils

// -------------------------
// PermissionDialogClickListener
// -------------------------
class PermissionDialogClickListener(
    private val dialog: LocationPermissionDialog,
    private val action: Int // 0 for Allow, anything else for Deny
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // "Allow" clicked
                if (Build.VERSION.SDK_INT > 29) {
                    dialog.firebaseEvents?.logFoEvent("fo_main_loc_permission_dialog_allow_above_ten_clicked")
                } else {
                    dialog.firebaseEvents?.logFoEvent("fo_main_loc_permission_dialog_allow_clicked")
                }
                // The dialog is not dismissed on this path; it is passed on, wrapped in
                // CallbackRef, together with the activity and the events object.
                PermissionUtils.requestLocationPermission(
                    dialog.activity,
                    dialog.firebaseEvents,
                    CallbackRef(1, dialog)
                )
            }
            else -> {
                // "Deny" clicked
                if (Build.VERSION.SDK_INT > 29) {
                    dialog.firebaseEvents?.logFoEvent("fo_main_loc_permission_dialog_deny_above_ten_clicked")
                } else {
                    dialog.firebaseEvents?.logFoEvent("fo_main_loc_permission_dialog_deny_clicked")
                }
                // The callback runs before dismiss, so it still sees the dialog showing.
                dialog.onDenyCallback?.invoke()
                dialog.dismiss()
            }
        }
    }
}
