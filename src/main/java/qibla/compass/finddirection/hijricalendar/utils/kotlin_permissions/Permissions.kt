package qibla.compass.finddirection.hijricalendar.utils.kotlin_permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.geo.PermissionUtils
import app.permissions.PermissionRequest
import permissions.PrayerTimeCalculator

/** Entry of the bundled permission helper. */
object Permissions {
    /**
     * Answers at once when every permission is held; otherwise PermissionsActivity asks (showing
     * rationale first when the system advises it) and reports to handler.
     */
    @JvmStatic
    fun check(
        context: Context,
        permissions: Array<String>,
        rationale: String?,
        options: PermissionRequest?,
        handler: PrayerTimeCalculator
    ) {
        if (PermissionUtils.hasPermissions(context, *permissions)) {
            handler.onPermissionGranted()
            return
        }
        PermissionsActivity.permissionHandler = handler
        val intent = Intent(context, PermissionsActivity::class.java)
            .putExtra(PermissionsActivity.EXTRA_PERMISSIONS, ArrayList(permissions.toList()))
            .putExtra(PermissionsActivity.EXTRA_RATIONALE, rationale)
            .putExtra(PermissionsActivity.EXTRA_OPTIONS, options ?: PermissionRequest())
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
