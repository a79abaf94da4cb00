package app.update

import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Takes the update info request's result: an available update of the allowed type starts the
 * update flow; a flexible update, once downloaded, offers a restart on [binding]. A failure is
 * only logged.
 */
class UpdateResultHandler(
    private val session: NetworkCallback,
    private val binding: ConstraintLayout,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        if (result !is AppUpdateInfo) {
            Log.e("update", "update info failed: $result")
            return
        }
        if (result.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE ||
            !result.isUpdateTypeAllowed(session.updateType)
        ) {
            return
        }
        val manager = session.appUpdateManager
        if (session.flexible) {
            lateinit var listener: InstallStateUpdatedListener
            listener = InstallStateUpdatedListener { state ->
                if (state.installStatus() == InstallStatus.FAILED || state.installStatus() == InstallStatus.CANCELED) {
                    manager.unregisterListener(listener)
                }
                if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    manager.unregisterListener(listener)
                    Snackbar.make(binding, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)
                        .setAction("RESTART") { manager.completeUpdate() }
                        .show()
                }
            }
            manager.registerListener(listener)
        }
        manager.startUpdateFlowForResult(result, session.updateType, session.activity, REQUEST_CODE)
    }

    companion object {
        /** The request code the update flow reports back with. */
        const val REQUEST_CODE = 11211
    }
}
