/*
 * Sends the user from a dialog button to this app's system settings. Kind 0 opens the app details
 * page through a package URI, and any other kind opens the app's notification settings. The two
 * different request codes let the activity's result callback tell the two returns apart.
 */
package app.location

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

// 0 → open app_info  (startActivityForResult 101)
// 1 → open notification_settings  (startActivityForResult 1011)

class SettingsDialogClickListener(
    val activity: Activity,
    val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        when (kind) {
            0 -> {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null as String?))
                activity.startActivityForResult(intent, 101)
            }
            else -> {
                val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    .putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName())
                activity.startActivityForResult(intent, 1011)
            }
        }
    }
}
