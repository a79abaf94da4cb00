/*
 * Handles permission results. On grant it invokes onSuccess with an empty string. On denial it
 * invokes onDenied and then shows a long toast asking the user to allow the feature. Blocked and
 * just-blocked outcomes do nothing, so neither callback runs for them.
 */
package app.geo

import android.app.Activity
import android.content.Context
import android.widget.Toast
import app.callbacks2.MultiActionLambda
import app.coroutines.MultiTask
import permissions.PrayerTimeCalculator
import qibla.compass.finddirection.hijricalendar.R

import java.util.ArrayList

/**
 * Shows a localized toast when permissions are denied.
 */
internal class PermissionDeniedToastListener(
    private val onSuccess: MultiActionLambda,
    private val onDenied: MultiTask,
    private val activity: Activity
) : PrayerTimeCalculator() {
    override fun onPermissionGranted() {
        onSuccess.invoke("")
    }

    override fun onPermissionDenied(context: Context, deniedPermissions: ArrayList<String>) {
        // onDenied runs before the toast is built, so it still runs even if making the toast
        // fails.
        onDenied.invoke()
        Toast.makeText(
            activity.applicationContext,
            activity.getString(R.string.please_allow_to_use_this_feature_to_use_app),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onPermissionBlocked(context: Context, blockedList: ArrayList<String>) {}

    override fun onPermissionJustBlocked(
        context: Context,
        justBlockedList: ArrayList<String>,
        deniedPermissions: ArrayList<String>
    ) {}
}
