package app.ui.callbacks

import android.view.View
import app.compass.ui.ChoiceDialog
import com.belrivio.firebase.utils.TinyDB
import qibla.compass.finddirection.hijricalendar.presentation.activities.CalendarActivity

class CalendarClickListener(
    private val activity: CalendarActivity,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val activity = activity

        // Type 0 opens the choice dialog, and CalendarCallback type 1 handles its
        // selection. Other types act as the back button.
        when (clickType) {
            0 -> {
                val dialog = ChoiceDialog(activity, activity.adsPrefs as TinyDB)
                dialog.listener = CalendarCallback(activity, 1)
                dialog.show()
            }

            else -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
