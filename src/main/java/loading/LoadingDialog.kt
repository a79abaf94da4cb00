package loading

import android.app.Activity
import android.app.Dialog
import qibla.compass.finddirection.hijricalendar.R

/**
 * Full-screen loading dialog shown before a full-screen ad. It cannot be cancelled by back or an
 * outside tap; only code closes it.
 */
class LoadingDialog(private val activity: Activity, val adLoading: Boolean) {
    var dialog: Dialog? = null

    fun showDialog() {
        val newDialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        newDialog.setContentView(R.layout.loading_screen_dialog)
        newDialog.setCancelable(false)
        dialog = newDialog
        newDialog.show()
    }
}
