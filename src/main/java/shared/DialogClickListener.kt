package shared

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog

/** Click listener of a rating dialog's button: closes the dialog. */
class DialogClickListener(
    private val kind: Int,
    private val dialog: AlertDialog,
    private val activity: Activity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
