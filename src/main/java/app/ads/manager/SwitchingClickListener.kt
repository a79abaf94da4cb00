/*
 * Handles many unrelated click actions through one View.OnClickListener. It picks the action by
 * kind and casts target and extra to the types that action expects. Each kind must be paired with
 * matching objects, because a wrong type only fails with ClassCastException when the click
 * arrives. Kinds 0 to 10 have their own branches, and every other value, negative ones included,
 * falls through to the hijri adjustment branch.
 */
package app.ads.manager

import kotlinx.coroutines.Dispatchers
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.a0_2
import androidx.viewpager2.widget.ViewPager2
import app.compass.ui.ChoiceDialog
import app.compass.ui.HomeFragment
import app.compass.ui.ThemeDialog
import app.lorrono.BaseBindingFragment
import app.geo.GeneralUtils
import app.geo.PermissionUtils
import app.geo.Utils2
import app.location.AzanSelectCoroutine
import app.ui.binding.ChoiceBinding
import app.ui.binding.DetailBinding
import app.ui.binding.MultiLayoutBinding
import app.ui.callbacks.ContentAdapter
import app.ui.callbacks.SpeakerMode
import adapters.DetailsListCallbacks
import app.widget.Stepper
import app.dialog.DialogHolder
import compass.ClickHandler
import com.google.android.material.timepicker.MaterialTimePicker
import com.belrivio.firebase.utils.TinyDB
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.data.entities.AzanModel
import qibla.compass.finddirection.hijricalendar.domain.models.LorroNoModel
import qibla.compass.finddirection.hijricalendar.domain.models.DuasItemModel
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.TasbeehActivity
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.CounterActivtiy
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain

class SwitchingClickListener(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> { // PlaceViewHolder.bindData cardView click listener
                val location = target
                // target is the location captured at bind time, and extra must be the
                // PlaceViewHolder that registered this listener.
                PlaceViewHolder.onCardClick(location, extra as PlaceViewHolder, v)
            }
            1 -> {
                val dialog = target as Dialog
                dialog.dismiss()
                (extra as MainActivity).exitApp()
            }
            2 -> { // TasbeehActivity sound toggle button
                val activity = target as TasbeehActivity
                // Chooses the new mode by the current mode's ordinal: 0 becomes VOLUME, 1 becomes
                // VIBRATION and 2 becomes MUTE. Any other ordinal throws
                // NoWhenBranchMatchedException. The speaker icon is then redrawn from the new
                // mode.
                activity.currentSoundMode = when (activity.currentSoundMode.ordinal) {
                    0 -> SpeakerMode.VOLUME
                    1 -> SpeakerMode.VIBRATION
                    2 -> SpeakerMode.MUTE
                    else -> throw NoWhenBranchMatchedException()
                }
                activity.updateSoundIcon((extra as DetailBinding).btnSpeaker)
            }
            3 -> {
                val adapter = target as ContentAdapter
                // The adapter's listener must be both a BaseBindingFragment and a
                // DetailsListCallbacks; it receives the ayat and translation joined by a newline.
                val raw = adapter.listener
                val fragment = raw as BaseBindingFragment<*>
                val note = extra as LorroNoModel
                (fragment as DetailsListCallbacks).onDuaText("${note.ayat}\n${note.translation}")
            }
            4 -> {
                val item = target as DuasItemModel
                Log.d("showDhikrList ->", "showDhikrList else item $item")
                val callback = (extra as ContentAdapter).listener as Function1<DuasItemModel, *>
                callback.invoke(item)
            }
            5 -> {
                val binding = target as MultiLayoutBinding
                val pager = binding.labelView as ViewPager2
                // Dismisses on the last page and otherwise moves forward one page. With 3 pages,
                // currentItem 2 dismisses and currentItem 1 moves to page 2. A missing adapter
                // gives a limit of -1, so the dialog is always dismissed.
                if (pager.currentItem >= (pager.adapter?.itemCount ?: 0) - 1) {
                    val holder = extra as DialogHolder
                    val dialog = holder.dialog
                    dialog?.dismiss()
                } else {
                    pager.setCurrentItem(pager.currentItem + 1)
                }
            }
            6 -> { // ThemeDialog: save the chosen theme
                val binding = target as MultiLayoutBinding
                val rb = binding.labelView as RadioButton
                val dialog = extra as ThemeDialog
                // The first checked button, in the order labelView, headerView, iconView, picks
                // the stored ThemeName. If none is checked, nothing is written, but the steps
                // below still run.
                if (rb.isChecked) {
                    val sp = dialog.context.getSharedPreferences("Theme", Context.MODE_PRIVATE)
                    val edited = sp.edit()
                    edited.putString("ThemeName", "lightmode")
                    edited.apply()
                } else if ((binding.headerView as RadioButton).isChecked) {
                    val sp = dialog.context.getSharedPreferences("Theme", Context.MODE_PRIVATE)
                    val edited = sp.edit()
                    edited.putString("ThemeName", "darkmode")
                    edited.apply()
                } else if ((binding.iconView as RadioButton).isChecked) {
                    val sp = dialog.context.getSharedPreferences("Theme", Context.MODE_PRIVATE)
                    val edited = sp.edit()
                    edited.putString("ThemeName", "systemdefault")
                    edited.apply()
                }
                // After apply queues the write, true is passed to themeChanged.k, the dialog
                // closes, and the notification permission is requested from the host activity.
                val activity = dialog.host as MainActivity
                activity.prefs.themeChanged.k(true)
                dialog.dismiss()
                PermissionUtils.requestNotificationPermission(activity)
            }
            7 -> { // HomeFragment: open prayer times
                val fragment = target as HomeFragment
                val context = extra as Context
                val intent = Intent(context, PrayerTimesMain::class.java)
                fragment.startActivity(intent)
            }
            8 -> {
                val stepper = target as Stepper
                val delegate = extra as ClickHandler
                // The delegate handles the click first, so it sees the stepper as it was before
                // advance(1).
                delegate.onClick(v)
                stepper.advance(1)
            }
            9 -> { // CounterActivtiy time picker result
                val picker = target as MaterialTimePicker
                // Limits the hour to 0 to 23 and zero-pads both parts; hour 7 and minute 5 give
                // "07:05". saveAlarmSound receives this 24-hour string whichever format is
                // displayed, and the alarm switch is turned on.
                val hour = picker.hour % 24
                val minute = picker.minute
                val activity = extra as CounterActivtiy
                val h = String.format("%02d", hour)
                val m = String.format("%02d", minute)
                val time24 = "$h:$m"
                val display = if (activity.timeFormat == 1) {
                    time24
                } else {
                    CounterActivtiy.formatTime12(hour, minute)
                }
                activity.saveAlarmSound(time24)
                activity.binding.tvAlarmTime.setText(display)
                activity.binding.alarmSwitch.isChecked = true
            }
            10 -> {
                val activity = target as CounterActivtiy
                // Without a network, only a toast is shown. Otherwise, the scope from a0_2.f,
                // Dispatchers.IO and an AzanSelectCoroutine for the chosen entry are passed to
                // v7.E_2.v.
                if (!GeneralUtils.isNetworkAvailable(activity)) {
                    Utils2.showToast(activity, activity.getString(R.string.check_internet))
                } else {
                    val entry = extra as AzanModel
                    val scope = a0_2.f(activity)
                    v7.E_2.v(scope, Dispatchers.IO, null, AzanSelectCoroutine(activity, entry, null), 2)
                }
            }
            else -> { // ChoiceDialog: save hijri adjustment
                val binding = target as ChoiceBinding
                // The checks run in this order, so the first checked button wins: choiceThree
                // gives -2, choiceOne -1, choiceTwo 1 and choiceFour 2, and no checked button
                // gives 0.
                val adjustment = when {
                    (binding.choiceThree as RadioButton).isChecked -> -2
                    (binding.choiceOne as RadioButton).isChecked -> -1
                    (binding.choiceTwo as RadioButton).isChecked -> 1
                    (binding.choiceFour as RadioButton).isChecked -> 2
                    else -> 0
                }
                // The adjustment is stored under hijriAdjustmentKey in the dialog's host, which
                // must be a TinyDB. It is then passed to the listener if one is set, and only
                // after that is the dialog dismissed.
                val dialog = extra as ChoiceDialog
                (dialog.host as TinyDB).putInt("hijriAdjustmentKey", adjustment)
                val callback = dialog.listener as ((Int) -> Any?)?
                callback?.invoke(adjustment)
                dialog.dismiss()
            }
        }
    }
}
