package app.location

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.geo.ActionListener
import app.geo.CustomAlertDialog

/**
 * The exact-alarm dialog's "Open settings" button: closes the dialog and opens this app's
 * exact-alarm permission screen (Android 12+, the only case the dialog is shown).
 */
class ExactAlarmSettingsListener(val activity: Activity) : ActionListener {
    override fun onAction(dialog: CustomAlertDialog) {
        dialog.dismiss()
        activity.startActivity(
            Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", Uri.fromParts("package", activity.packageName, null))
        )
    }
}
