package app.ui.callbacks

import qibla.compass.finddirection.hijricalendar.R
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import app.callbacks2.MultiActionLambda
import app.coroutines.MultiTask
import app.geo.PermissionDeniedToastListener
import app.geo.PermissionUtils
import app.permissions.PermissionRequest
import qibla.compass.finddirection.hijricalendar.utils.kotlin_permissions.Permissions
import qibla.compass.finddirection.hijricalendar.presentation.activities.MapWebViewActivity

class GeolocationChromeClient(
    private val activity: MapWebViewActivity
) : WebChromeClient() {
    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        val activity = activity
        // With location already granted, the page is allowed at once. retain=false means the grant
        // is not remembered for the origin.
        if (PermissionUtils.hasLocationPermission(activity)) {
            callback?.invoke(origin, true, false)
        } else {
            // After a grant, the origin is allowed the same way, again without being remembered
            // (MultiActionLambda kind 9); a denial shows "Need permission" and closes the page
            // (MultiTask kind 5).
            val onSuccess = MultiActionLambda(9, callback, origin)
            val onDenied = MultiTask(5, activity)
            val permissions = arrayOf("android.permission.ACCESS_FINE_LOCATION")
            val options = PermissionRequest()
            options.title = "Grant Permission"
            // Ask for location access with a rationale, then report the result to the page
            Permissions.check(
                activity,
                arrayOf(*permissions),
                activity.getString(R.string.app_name) + " Require GPS Permission",
                options,
                PermissionDeniedToastListener(onSuccess, onDenied, activity)
            )
        }
    }
}
