/*
 * Saves prayer settings when options on the settings screen change. Every kind except the last
 * acts only when its button becomes checked, so in a radio group the option being unchecked writes
 * nothing, and one switch gives one save. Values go to the fragment's prefs, and labels on the
 * fragment's binding are updated to match.
 */
package app.location

import android.view.View
import android.content.Intent
import android.widget.CompoundButton

/**
 * Check listeners of the prayer settings screen.
 *
 *   0 → hijriAdjustment = -2
 *   1 → hijriAdjustment = -1
 *   2 → hijriAdjustment =  0
 *   3 → hijriAdjustment = +1
 *   4 → hijriAdjustment = +2
 *   5 → Shafi, set text
 *   6 → Hanafi, set text
 *   7 → update binding.labelFour + prefs("time_hour_f", "2")
 *   8 → update binding.labelFour + prefs("time_hour_f", "1")
 *   else → automatic calculation method switch
 */
class SettingsCheckListener(
    val settingsFragment: PrayerSettingsFragment,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        button: CompoundButton,
        isChecked: Boolean
    ) {
        val fragment = settingsFragment
        when (kind) {
            // Each hijri choice stores its offset as an int under one shared key and updates the
            // label with the same number; for example, kind 3 stores 1.
            0 -> {
                if (isChecked) {
                    fragment.prefs.putInt("hijriAdjustmentKey", -2)
                    fragment.updateHijriAdjustmentLabel(-2)
                }
                return
            }
            1 -> {
                if (isChecked) {
                    fragment.prefs.putInt("hijriAdjustmentKey", -1)
                    fragment.updateHijriAdjustmentLabel(-1)
                }
                return
            }
            2 -> {
                if (isChecked) {
                    fragment.prefs.putInt("hijriAdjustmentKey", 0)
                    fragment.updateHijriAdjustmentLabel(0)
                }
                return
            }
            3 -> {
                if (isChecked) {
                    fragment.prefs.putInt("hijriAdjustmentKey", 1)
                    fragment.updateHijriAdjustmentLabel(1)
                }
                return
            }
            4 -> {
                if (isChecked) {
                    fragment.prefs.putInt("hijriAdjustmentKey", 2)
                    fragment.updateHijriAdjustmentLabel(2)
                }
                return
            }
            // The label copies the checked button's own text, so it shows whatever that option
            // reads. With no binding, only the madhab is set.
            5 -> {
                if (isChecked) {
                    fragment._binding?.labelTwo?.setText(button.text)
                    fragment.setMadhab(
                        app.calc.Madhab.SHAFI
                    )
                }
                return
            }
            6 -> {
                if (isChecked) {
                    fragment._binding?.labelTwo?.setText(button.text)
                    fragment.setMadhab(
                        app.calc.Madhab.HANAFI
                    )
                }
                return
            }
            // time_hour_f is stored as the string "2" for kind 7 and "1" for kind 8, and then the
            // UPDATE action is broadcast. If the fragment has no context, the value is still saved
            // but nothing is sent.
            7 -> {
                if (isChecked) {
                    fragment._binding?.labelFour?.setText(button.text)
                    fragment.prefs.putString("time_hour_f", "2")
                    fragment.context?.sendBroadcast(
                        Intent("com.example.prayertimes.UPDATE")
                    )
                    return
                }
                return
            }
            8 -> {
                if (isChecked) {
                    fragment._binding?.labelFour?.setText(button.text)
                    fragment.prefs.putString("time_hour_f", "1")
                    fragment.context?.sendBroadcast(
                        Intent("com.example.prayertimes.UPDATE")
                    )
                    return
                }
                return
            }
            else -> if (isChecked) {
                // Any kind above 8 or below 0 is the automatic switch. When it is checked, the
                // method is detected first, the flag is saved as true, cardCalculation is
                // unchecked and expandOne is shown.
                fragment.autoDetectCalculationMethod()
                fragment.prefs.putBoolean(
                    "automaticSwitch",
                    true
                )
                fragment._binding?.cardCalculation?.setChecked(false)
                // _binding!! throws NullPointerException if the view is gone, so this switch must
                // only change while the fragment's view exists.
                fragment._binding!!.expandOne.setVisibility(View.VISIBLE)
                return
            } else {
                // Unchecked reverses it: save false, hide expandOne (8 = GONE), check cardCalculation and
                // rotate the arrow.
                fragment.prefs.putBoolean(
                    "automaticSwitch",
                    false
                )
                fragment._binding!!.expandOne.setVisibility(View.GONE)
                fragment._binding?.cardCalculation?.setChecked(true)
                val binding = fragment._binding
                if (binding != null) {
                    PrayerSettingsFragment.rotateArrow(binding.iconThree, true)
                    return
                }
                return
            }
        }
    }
}
