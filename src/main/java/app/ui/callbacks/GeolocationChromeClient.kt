package app.ui.callbacks

import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import app.geo.PermissionDeniedToastListener
import app.geo.isLocationGranted
import app.permissions.PermissionOptions
import camera.KoinHolder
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
        if (activity.isLocationGranted()) {
            callback?.invoke(origin, true, false)
        } else {
            // After a grant, the origin is allowed the same way, again without being remembered.
            val onSuccess: () -> Unit = { callback?.invoke(origin, true, false) }
            val onDenied: () -> Unit = { }
            val permissions = arrayOf("android.permission.ACCESS_FINE_LOCATION")
            val options = PermissionOptions()
            options.title = "Grant Permission"
            // Ask for location access with a rationale, then report the result to the page
            KoinHolder.checkPermissions(
                activity,
                arrayOf(*permissions),
                activity.getString(2131951718) + " Require GPS Permission",
                options,
                PermissionDeniedToastListener(onSuccess, onDenied, activity)
            )
        }
    }
}
