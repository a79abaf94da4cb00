package app.ui.callbacks

import android.content.DialogInterface
import qibla.compass.finddirection.hijricalendar.presentation.activities.TasbeehActivity

/** The tasbeeh reset dialog's confirm button: resets the count and deletes the stored counts. */
class ListenerCallback(private val kind: Int, private val activity: TasbeehActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.viewModel.resetCount()
    }
}
