/*
 * Handles taps on the built-in azan options of the counter screen. Each kind unchecks the four
 * other boxes, checks its own box, saves a code for the current prayer and sets the result to -1,
 * which equals Activity.RESULT_OK. Kinds map to saved codes as 0→0, 1→2, 2→3, 3→1 and any other
 * kind→4, so the kind is not the stored value. Kinds 2 and up also play a preview sound and may
 * open the skip dialog.
 */
package app.location

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.widget.CheckBox
import haptics.HapticPatterns
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.CounterActivtiy

class CounterOptionClickListener(
    val firstCheckBox: CheckBox,
    val secondCheckBox: CheckBox,
    val thirdCheckBox: CheckBox,
    val fourthCheckBox: CheckBox,
    val activity: CounterActivtiy,
    val choiceBox: CheckBox,
    val kind: Int
) : View.OnClickListener {
    /**
     * The four boxes passed in are the other options. Clearing them before checking choiceBox
     * leaves exactly one option checked.
     */
    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 stops any playback and plays nothing before saving code 0.
            0 -> {
                firstCheckBox.isChecked = false
                secondCheckBox.isChecked = false
                thirdCheckBox.isChecked = false
                fourthCheckBox.isChecked = false
                activity.isPlaying = false
                activity.isSkipChecked = false
                activity.releasePlayer()
                choiceBox.isChecked = true
                activity.saveAzanChoice(activity.prayerIndex, 0, null, null)
                // -1 is RESULT_OK, and it is set on each branch after the save.
                activity.setResult(-1)
                return
            }
            // Kind 1 stops playback and gives one vibration as its preview, then saves code 2.
            1 -> {
                firstCheckBox.isChecked = false
                secondCheckBox.isChecked = false
                thirdCheckBox.isChecked = false
                fourthCheckBox.isChecked = false
                activity.isPlaying = false
                activity.isSkipChecked = false
                activity.releasePlayer()
                // VibratorManager exists only from API 31, so older releases read the vibrator
                // service directly.
                val vibrator =
                    if (Build.VERSION.SDK_INT >= 31) {
                        (activity.getSystemService("vibrator_manager") as VibratorManager)
                            .defaultVibrator
                    } else {
                        @Suppress("DEPRECATION")
                        activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    }
                // Vibration effects need API 26; below that, a plain 500 ms vibration is used.
                if (Build.VERSION.SDK_INT >= 26) {
                    vibrator.vibrate(HapticPatterns.defaultEffect())
                } else {
                    @Suppress("DEPRECATION")
                    vibrator.vibrate(500L)
                }
                choiceBox.isChecked = true
                activity.saveAzanChoice(activity.prayerIndex, 2, null, null)
                activity.setResult(-1)
                return
            }
            // Kind 2 previews short_azan and saves code 3.
            2 -> {
                firstCheckBox.isChecked = false
                secondCheckBox.isChecked = false
                thirdCheckBox.isChecked = false
                fourthCheckBox.isChecked = false
                activity.isPlaying = false
                activity.isSkipChecked = false
                activity.playAzan(
                    R.raw.short_azan
                )
                choiceBox.isChecked = true
                activity.saveAzanChoice(activity.prayerIndex, 3, null, null)
                // The skip dialog appears only when the device manufacturer matches the activity's
                // list, ignoring case, and only for the options that play a sound.
                if (activity.ignoredBatteryOptimizationNotifications.contains(
                        Build.MANUFACTURER,
                        ignoreCase = true
                    )
                ) {
                    activity.showSkipDialog()
                }
                activity.setResult(-1)
                return
            }
            // Kind 3 releases the current player before previewing full_makkah, then saves code 1.
            3 -> {
                firstCheckBox.isChecked = false
                secondCheckBox.isChecked = false
                thirdCheckBox.isChecked = false
                fourthCheckBox.isChecked = false
                activity.releasePlayer()
                activity.playAzan(
                    R.raw.full_makkah
                )
                choiceBox.isChecked = true
                activity.saveAzanChoice(activity.prayerIndex, 1, null, null)
                if (activity.ignoredBatteryOptimizationNotifications.contains(
                        Build.MANUFACTURER,
                        ignoreCase = true
                    )
                ) {
                    activity.showSkipDialog()
                }
                activity.setResult(-1)
                return
            }
            else -> {
                // Any kind other than 0 to 3 lands here: it previews full_madina and saves code 4.
                firstCheckBox.isChecked = false
                secondCheckBox.isChecked = false
                thirdCheckBox.isChecked = false
                fourthCheckBox.isChecked = false
                activity.releasePlayer()
                activity.playAzan(
                    R.raw.full_madina
                )
                choiceBox.isChecked = true
                activity.saveAzanChoice(activity.prayerIndex, 4, null, null)
                if (activity.ignoredBatteryOptimizationNotifications.contains(
                        Build.MANUFACTURER,
                        ignoreCase = true
                    )
                ) {
                    activity.showSkipDialog()
                }
                activity.setResult(-1)
                return

            }
        }
    }
}
