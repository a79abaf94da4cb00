/*
 * Reacts to the buttons of the tasbeeh counting screen, with the mode given at construction
 * picking the action. Mode 0 goes back, and mode 1 asks for confirmation before a reset. Mode 2
 * opens a count-jump dialog and wires its controls to other listeners. Every other mode counts one
 * tap: it gives silent, sound or vibration feedback, raises the counter, and saves the current
 * item's serial number and total in the background through TasbeehCountSaver.
 */
package app.ui.callbacks

import android.annotation.SuppressLint
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.os.VibrationEffect
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.DialogTitle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dua.Tasbeeh
import qibla.compass.finddirection.hijricalendar.domain.models.DuasItemModel
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.presentation.activities.TasbeehActivity

class TasbeehClickListener(private val activity: TasbeehActivity, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                activity.onBackPressed()
            }

            1 -> {
                // The positive button hands the reset to ListenerCallback mode 0, while the
                // negative button has no listener and only closes the dialog.
                AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.reset_tasbeeh))
                    .setMessage(activity.getString(R.string.reset_message))
                    .setPositiveButton(activity.getString(R.string.reset), ListenerCallback(0, activity))
                    .setNegativeButton(activity.getString(R.string.action_cancel), null)
                    .setCancelable(true)
                    .create().apply {
                        // The background is the custom dialog shape inset by 20 pixels on each
                        // side, and the safe call skips this when the dialog has no window.
                        window?.setBackgroundDrawable(
                            InsetDrawable(
                                AppCompatResources.getDrawable(this@TasbeehClickListener.activity, R.drawable.custom_dialog_bg), 20
                            )
                        )
                    }
                    .apply {
                        // show() must come first because the dialog's views are only created when
                        // it is shown, and getButton would return null before that.
                        show()
                        getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                            ContextCompat.getColor(
                                this@TasbeehClickListener.activity, R.color.text_green
                            )
                        )
                        getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                            ContextCompat.getColor(
                                this@TasbeehClickListener.activity, R.color.text_red
                            )
                        )
                        findViewById<DialogTitle>(androidx.appcompat.R.id.alertTitle)
                            ?.setTextColor(ContextCompat.getColor(this@TasbeehClickListener.activity, R.color.black))
                        findViewById<TextView>(android.R.id.message)?.setTextColor(
                            ContextCompat.getColor(this@TasbeehClickListener.activity, R.color.bg_main)
                        )
                    }
            }

            2 -> {
                // The layout is inflated with no parent because the dialog, not a view group,
                // hosts it, and the lint check for that is suppressed.
                @SuppressLint("InflateParams") val dialogView = LayoutInflater.from(
                    activity
                ).inflate(R.layout.dialog_jump_count, null)
                val jumpDialog = AlertDialog.Builder(activity).setView(dialogView).create().apply {
                    window!!.setBackgroundDrawable(
                        InsetDrawable(
                            AppCompatResources.getDrawable(
                                activity,
                                R.drawable.custom_dialog_bg
                            ), 20
                        )
                    )
                    show()
                }
                // All four counter listeners share this one edit text and differ only by modes 0
                // to 3, while submit passes both the field and the dialog to ClickHandler mode 1.
                val ediTxtNumber: TextInputEditText = dialogView.findViewById(R.id.ediTxtNumber)
                val txtNext = dialogView.findViewById<TextView>(R.id.txtNext)
                val txtBefore = dialogView.findViewById<TextView>(R.id.txtBefore)
                val txtAfter = dialogView.findViewById<TextView>(R.id.txtAfter)
                dialogView.findViewById<ImageView>(R.id.imgDismiss).setOnClickListener(
                    TasbeehCounterClickListener(ediTxtNumber, 0)
                )
                txtNext.setOnClickListener(TasbeehCounterClickListener(ediTxtNumber, 1))
                txtBefore.setOnClickListener(
                    TasbeehCounterClickListener(
                        ediTxtNumber,
                        2
                    )
                )
                txtAfter.setOnClickListener(
                    TasbeehCounterClickListener(
                        ediTxtNumber,
                        3
                    )
                )
                dialogView.findViewById<TextView>(R.id.txtSubmit).setOnClickListener(
                    ClickHandler(
                        ediTxtNumber, activity, jumpDialog, 1
                    )
                )
                dialogView.findViewById<TextView>(R.id.txtCancel).setOnClickListener(
                    DialogDismissClickListener(jumpDialog, 1)
                )
            }

            else -> {
                // Sound mode by ordinal: 0 silent, 1 sound pool, 2 vibration.
                when (activity.currentSoundMode.ordinal) {
                    0 -> println("Switched to Silent mode")
                    1 -> activity.soundPool.play(activity.soundId, 1f, 1f, 1, 0, 1f)
                    2 -> runCatching {
                        // On API 29 the first branch runs because 29 > 26, but 29 is not above Q,
                        // so the default amplitude is used. API 30 and up uses amplitude 100, and
                        // API 26 and below take the deprecated 100 ms call. runCatching swallows
                        // any failure so counting goes on.
                        val sdkInt = Build.VERSION.SDK_INT
                        if (sdkInt > Build.VERSION_CODES.O) {
                            activity.vibrator.vibrate(
                                VibrationEffect.createOneShot(
                                    100,
                                    if (sdkInt > Build.VERSION_CODES.Q) 100 else VibrationEffect.DEFAULT_AMPLITUDE
                                )
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            activity.vibrator.vibrate(100L)
                        }
                    }
                }
                // The counter is raised and updated on every tap, whatever the sound mode.
                activity.viewModel.tasbeehCounter.count += 1
                activity.viewModel.tasbeehCounter.update()
                val adapter = activity.tasbeehAdapter
                // position must be a valid index into items, or this throws.
                val serialNo = (adapter.items[adapter.position] as DuasItemModel).serialNo
                // The serial number and total are captured here on the main thread into a Tasbeeh,
                // so the IO block only touches the DAO.
                val totalCount = activity.viewModel.tasbeehData.value.totalCount
                // lifecycleScope ties the save to the activity and cancels it if the activity is
                // destroyed first.
                activity.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = TasbeehCountSaver(activity, Tasbeeh(serialNo, totalCount))
                )
            }
        }
    }
}
