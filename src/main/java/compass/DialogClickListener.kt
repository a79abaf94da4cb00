package compass

import android.app.Dialog
import android.view.View

/** Click listener of a dialog's button; kind 8 (ChoiceDialog's card text) closes the dialog. */
class DialogClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        (target as Dialog).dismiss()
    }
}
