package callbacks

import android.view.View
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity

/** Close action of a dialog. Kind 23: the main hub's sensor-info dialog closed, its info button shows again. */
class DialogAction(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            23 -> (target as MainActivity).binding.btnInfo.visibility = View.VISIBLE
        }
    }
}
