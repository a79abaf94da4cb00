/*
 * Holds the permission sets the app asks for and the checks and requests built on them.
 * requestPermissions returns at once when everything in requiredPermissions is held. Otherwise
 * requestPermissionsFor sets up a PermissionRequest with accept, deny and forever-deny handlers
 * before asking. permissionDialog is shared state that PrayerTimesAction uses so that only one
 * exact alarm dialog is shown. There is also an exact alarm check and a plain settings dialog.
 */
package app.location

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat as ColorUtils
import classfile.signature.PermissionRequest
import app.geo.CustomAlertDialog
import app.geo.PermissionUtils
import app.ui.callbacks.CitiesLocationFunction
import com.belrivio.firebase.utils.TinyDB

object LocationPermissions {

    val locationPermissions: Array<String> = if (Build.VERSION.SDK_INT >= 31)
        arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    else
        arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

    // Notifications are requested together with location from Android 13 on
    val requiredPermissions: Array<String> = if (Build.VERSION.SDK_INT >= 33)
        arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS
        )
    else
        locationPermissions

    /**
     * PrayerTimesAction kind 8 builds and shows a new exact alarm dialog only while this is null,
     * and stores it here before showing.
     */
    @JvmField
    var permissionDialog: CustomAlertDialog? = null

    /**
     * Either grant is enough, so approximate location alone counts as having location.
     */
    fun hasLocationPermission(context: Context): Boolean {
        return PermissionUtils.hasPermissions(context, Manifest.permission.ACCESS_COARSE_LOCATION) ||
                PermissionUtils.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    fun hasAllPermissions(context: Context): Boolean {
        return PermissionUtils.hasPermissions(context, *requiredPermissions)
    }

    /**
     * When every required permission is already held, onSuccess gets false right away and no
     * request is made; otherwise the request handlers decide when it runs.
     */
    fun requestPermissions(activity: Activity, onSuccess: (Boolean) -> Unit, tinyDB: TinyDB) {
        if (hasAllPermissions(activity)) {
            onSuccess.invoke(false)
            return
        }
        requestPermissionsFor(activity, tinyDB, onSuccess, *requiredPermissions)
    }

    fun requestPermissionsFor(
        activity: Activity,
        tinyDB: TinyDB,
        onSuccess: (Boolean) -> Unit,
        vararg allPerms: String
    ) {
        // The cast throws ClassCastException if the activity is not an AppCompatActivity.
        val host = activity as AppCompatActivity
        val request = PermissionRequest(host)
        request.permissions = allPerms.toList()
        // Accepted and denied results both end in onSuccess(false) through
        // PermissionResultHandler; forever-denied goes to CitiesLocationFunction with the TinyDB.
        request.onAccepted(PermissionResultHandler(0, onSuccess))
        request.onDenied(PermissionResultHandler(1, onSuccess))
        request.onForeverDenied(CitiesLocationFunction(activity, onSuccess, tinyDB))
        request.ask()
    }

    /**
     * Below Android 12 this returns false. From 12 on it returns true when the alarm manager is
     * missing or cannot schedule exact alarms, because a null manager gives !false.
     */
    fun needsExactAlarmPermission(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val alarmManager = ColorUtils.getSystemService(context.applicationContext, AlarmManager::class.java)
            return !(alarmManager?.canScheduleExactAlarms() ?: false)
        }
        return false
    }

    /**
     * Settings and Close buttons are handled by SettingsDialogClickListener and
     * DialogDismissListener, each built with kind 1.
     */
    fun showSettingsDialog(activity: Activity) {
        val builder = AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_NoActionBar)
        builder.setMessage("If you reject permission,you can not use this service\n\nPlease turn on Notifications at [Setting] > [Permission]")
        builder.setPositiveButton("Settings", SettingsDialogClickListener(activity, 1))
        builder.setNegativeButton("Close", DialogDismissListener(1))
        builder.create().show()
    }
}
