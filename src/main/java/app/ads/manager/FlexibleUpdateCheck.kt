/*
 * Starts the in-app update check. The Remote Config flag decides whether the update is flexible,
 * and a NetworkCallback is built with that flag. On the main thread, the app update info request
 * is then registered, with one handler for both outcomes.
 */
package app.ads.manager

import androidx.constraintlayout.widget.ConstraintLayout
import app.update.NetworkCallback
import app.update.UpdateResultHandler
import app.geo.Utils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import qibla.compass.finddirection.hijricalendar.domain.models.FirebaseConstants
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity

/**
 * Flexible update path: reads the flexible-update flag from Remote Config and,
 * on the main thread, requests the current app update info from Play Core.
 */
internal class FlexibleUpdateCheck(
    private val repository: AppDataRepository,
    private val activity: MainActivity,
    private val binding: ConstraintLayout,
) {
    suspend fun run() {
        val flexible = repository.remoteConfig.getBoolean(FirebaseConstants.IN_APP_UPDATE_TYPE_FLEXIBLE)
        Utils2.logError("update type flexible: $flexible", "update")
        // The callback is created before switching threads, and its appUpdateManager supplies the
        // info task used below.
        val networkCallback = NetworkCallback(activity, flexible)
        withContext(Dispatchers.Main) {
            val onResult = UpdateResultHandler(networkCallback, binding)
            val appUpdateInfoTask = networkCallback.appUpdateManager.appUpdateInfo
            // run() returns as soon as both listeners are attached; the handler gets the result
            // later, whether the task succeeds or fails.
            appUpdateInfoTask.addOnSuccessListener { onResult(it) }
            appUpdateInfoTask.addOnFailureListener { onResult(it) }
        }
    }
}
