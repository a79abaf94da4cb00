package fragments

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * Tells the user that the device has no compass sensor. Closing it runs onClose. isShowing is
 * shared by all instances and is true from show until the dialog is dismissed.
 */
class SensorInfoDialog(private val activity: Activity, private val onClose: () -> Unit) {

    companion object {
        @JvmField
        var isShowing = false
    }

    fun show() {
        val dialog = AlertDialog.Builder(activity)
            .setMessage("This device has no compass sensor.")
            .setPositiveButton(android.R.string.ok, null)
            .create()
        dialog.setOnDismissListener {
            isShowing = false
            onClose()
        }
        dialog.show()
        isShowing = true
    }
}
