package app.update

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity

/**
 * The in-app update session of the main screen: its Play update manager and whether the remote
 * config asks for a flexible (in the background) rather than an immediate update.
 */
class NetworkCallback(val activity: MainActivity, val flexible: Boolean) {
    val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)

    /** The flow type the remote config asks for. */
    val updateType: Int
        get() = if (flexible) com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE
        else com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
}
