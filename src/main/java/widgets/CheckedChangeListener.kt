/*
 * Sends a checked-state change to one of three handlers chosen by id, casting target to the type
 * that handler needs; a target of the wrong type throws ClassCastException.
 */
package widgets

import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.i
import qibla.compass.finddirection.hijricalendar.domain.models.FirebaseEvents
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.CounterActivtiy

class CheckedChangeListener(
    val target: KeyEvent.Callback,
    val id: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (id) {
            // Passes the change unchanged to the chip's i, and does nothing when it is null.
            0 -> (target as Chip).i?.onCheckedChanged(buttonView, isChecked)
            1 -> {
                // Logs the event with the stored open_first flag, then saves the new state under
                // keyAyatNotif.
                val activity = target as MainActivity
                FirebaseEvents(activity.tinyDb.getBoolean("open_first")).eventDailyAyatNotificationClicked()
                activity.tinyDb.putBoolean("keyAyatNotif", isChecked)
            }
            else -> {
                // Checking shows the checked view. Unchecking restores the unchecked view, clears
                // the alarm sound with an empty string and resets the time text, which is empty
                // when prayerTime is null.
                if (isChecked) {
                    (target as CounterActivtiy).binding.uncheckedView.visibility =
                        View.GONE
                    (target).binding.checkedView.visibility =
                        View.VISIBLE
                } else {
                    (target as CounterActivtiy).binding.uncheckedView.visibility =
                        View.VISIBLE
                    (target).binding.checkedView.visibility =
                        View.GONE
                    (target).saveAlarmSound("")
                    (target).binding.prayerTimeText.text = (target).prayerTime ?: ""
                }
            }
        }
    }
}
