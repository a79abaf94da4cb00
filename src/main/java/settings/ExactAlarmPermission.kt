package settings

import android.content.Context
import app.location.LocationPermissions

/** Whether the app still needs the exact-alarm permission. */
object ExactAlarmPermission {
    @JvmStatic
    fun needsPermission(context: Context): Boolean = LocationPermissions.needsExactAlarmPermission(context)
}
