package permissions

import android.content.Context
import android.widget.Toast
import java.util.ArrayList

/**
 * Receives the outcome of Permissions.check (the app's bundled permission helper): granted,
 * denied, blocked before the request ("don't ask again"), or blocked by this request.
 */
abstract class PrayerTimeCalculator {
    abstract fun onPermissionGranted()

    open fun onPermissionDenied(context: Context, deniedPermissions: ArrayList<String>) {
        Toast.makeText(context, "Permission Denied.", Toast.LENGTH_SHORT).show()
    }

    /** Every asked permission was already blocked; the settings prompt follows. */
    open fun onPermissionBlocked(context: Context, blockedList: ArrayList<String>) {
    }

    /** This request made some permissions blocked; the rest count as denied. */
    open fun onPermissionJustBlocked(
        context: Context,
        justBlockedList: ArrayList<String>,
        deniedPermissions: ArrayList<String>
    ) {
        onPermissionDenied(context, deniedPermissions)
    }
}
