/*
 * Button handler for the camera-permission dialog: kind 0 opens this app's settings page, and any
 * other kind dismisses the dialog and finishes the camera compass screen.
 */
package app.ui.callbacks

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import qibla.compass.finddirection.hijricalendar.presentation.activities.CameraCompassActivity

class CameraPermissionClickListener(
    val activity: CameraCompassActivity,
    val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The package URI opens the details page on this app; 101 is the request code
                    // the activity gets back with the result.
                    data = Uri.fromParts("package", activity.packageName, null)
                }
                activity.startActivityForResult(intent, 101)
            }
            else -> {
                dialog.dismiss()
                activity.finish()
            }
        }
    }

}
