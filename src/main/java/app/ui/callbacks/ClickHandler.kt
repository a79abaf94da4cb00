/*
 * Routes click events from several screens through one listener, where the id picks the branch and
 * fixes how the three untyped arguments are cast. Each branch reads or writes shared state on the
 * activity it receives, such as stored preferences, the view model or the adapter, and then
 * refreshes the affected views. Every branch casts its arguments without checks, so the id and the
 * argument types must match at construction.
 */
package app.ui.callbacks

import android.content.Intent
import android.util.Log
import android.view.View

class ClickHandler(
    val arg1: Any,
    val arg2: Any,
    val arg3: Any,
    val id: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Branch 0 holds the language row click, 1 the loop-size dialog, 2 the bookmark toggle, 3
        // the notification-settings prompt, and any other id the stored on/off choice.
        when (id) {
            0 -> {
                val item = arg1 as qibla.compass.finddirection.hijricalendar.utils.Language
                val adapter = arg2 as app.ads.manager.MultiTypeAdapter
                val activity = arg3 as qibla.compass.finddirection.hijricalendar.presentation.activities.LanguageFullActivity

                // The adapter's items field holds the selected language code here, so tapping the
                // language that is already selected logs nothing and does not redraw the list.
                if (item.code != adapter.items) {
                    adapter.items = item.code

                    val openFirsttime = activity.tinyDB.getBoolean("open_first")
                    qibla.compass.finddirection.hijricalendar.domain.models.FirebaseEvents(openFirsttime).eventLanguageScreenClicked("selectedLanguage: " + item.name)
                    activity.viewModel.newFirebaseEvents.logFoEvent(
                        "fo_language_selected_" + item.name,
                        item.name
                    )
                    adapter.notifyDataSetChanged()
                }
            }
            1 -> {
                val editText = arg1 as com.google.android.material.textfield.TextInputEditText
                val activity = arg2 as qibla.compass.finddirection.hijricalendar.presentation.activities.TasbeehActivity
                val quickAdjustDialog = arg3 as android.app.Dialog

                try {
                    // The pattern accepts an optional minus sign followed by digits, so "12" and
                    // "-3" pass while "1.5" or "" go to the else branch; the dialog is dismissed
                    // in every case.
                    if (editText.text?.isNotEmpty() == true && java.util.regex.Pattern.compile("^-?\\d+$").matcher(editText.text.toString()).matches()) {
                        // Digit strings beyond the Int range, such as "99999999999", make toInt
                        // throw, and the catch block handles that case.
                        val newSize = editText.text.toString().toInt()
                        // The view model is updated before the new size is stored under loopKey.
                        activity.viewModel.updateLoopSize(newSize)
                        activity.tinyDb.putInt(activity.loopKey, newSize)
                        quickAdjustDialog.dismiss()
                    } else {
                        quickAdjustDialog.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    arg3.dismiss()
                }
            }
            2 -> {
                val model = arg1 as qibla.compass.finddirection.hijricalendar.domain.models.LorroNoModel
                val adapter = arg2 as ContentAdapter
                val holder = arg3 as adapters.ProgressItemViewHolder

                model.isBookmarked = !model.isBookmarked
                Log.d("DnaDetailsListAdapter ->", model.id.toString())
                // The listener is told only when the model has an id, but the holder's bookmark
                // look is updated either way.
                model.id?.let {
                    (adapter.listener as adapters.DetailsListCallbacks).onBookmarkChanged(it, model.isBookmarked)
                }
                ContentAdapter.applyBookmarkState(holder, model.isBookmarked)
            }
            3 -> {
                val activity = arg1 as qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.CounterActivtiy
                val checkbox = arg2 as android.widget.CheckBox
                val dialog = arg3 as android.app.Dialog

                // Opens this app's notification settings as a new task, passing the activity's
                // package name as the extra.
                val intent = android.content.Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                activity.startActivity(intent)

                // "drawer" is only ever set to true here, while "skipMessage" records the checkbox
                // state as a string both ways.
                val checkState = if (checkbox.isChecked) {
                    activity.prefs.putBoolean("drawer", true)
                    "checked"
                } else {
                    "NOT checked"
                }
                activity.prefs.putString("skipMessage", checkState)
                dialog.dismiss()
                activity.finish()
            }
            else -> {
                val activity = arg1 as qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain
                val key = arg2 as String
                val imageView = arg3 as android.widget.ImageView

                val currentValue = activity.tinyDb.getInt(key, 0)
                // Values 1, 3 and 4 count as on, and anything else, including the default 0 for a
                // missing key, counts as off. For example, key "s1" at 0 becomes 3, and a second
                // tap resets it to 0.
                if (currentValue != 1 && currentValue != 3 && currentValue != 4) {
                    val newValue = if (key == "s1") 3 else 1
                    activity.tinyDb.putInt(key, newValue)
                    activity.updateChoice(1, imageView)
                    return
                }
                activity.tinyDb.putInt(key, 0)
                activity.updateChoice(0, imageView)
            }
        }
    }
}
