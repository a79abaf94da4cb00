/*
 * Handles taps on header rows of the prayer settings screen. Kind 0 leaves through the back
 * interstitial ad. The other kinds treat a radio button's checked state, or the scroll view's
 * visibility, as a section's open flag, flip it, and rotate the section's arrow, with true when
 * opening and false when closing.
 */
package app.location

import android.view.View

// 0 → PrayerSettingsFragment.onBackClick()
// 1 → toggle radioFive / rotate iconTwo
// 2 → toggle scrollView visibility / rotate iconThree / sync cardCalculation and expandOne with toggleSwitch
// 3 → toggle radioFour / rotate iconFour
// else → toggle radioOne / rotate iconOne

class SettingsToggleClickListener(
    val settingsFragment: PrayerSettingsFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> this.settingsFragment.showBackInterstitialAd()

            1 -> {
                val fragment = settingsFragment
                // With no binding the test fails and the else branch runs, but its ?. calls then
                // do nothing, so a tap after the view is gone has no effect.
                if (fragment._binding != null && fragment._binding!!.radioFive.isChecked) {
                    fragment._binding?.radioFive?.setChecked(false)
                    val binding = fragment._binding
                    if (binding != null) {
                        PrayerSettingsFragment.rotateArrow(binding.iconTwo, false)
                    }
                } else {
                    // Unchecked means closed, so tapping a closed section checks radioFive and
                    // turns iconTwo with true.
                    fragment._binding?.radioFive?.setChecked(true)
                    val binding = fragment._binding
                    if (binding != null) {
                        PrayerSettingsFragment.rotateArrow(binding.iconTwo, true)
                    }
                }
            }
            2 -> {
                val fragment = settingsFragment
                // Visibility 0 is View.VISIBLE. A shown list is hidden and its arrow turned back;
                // any other value, hidden or gone, reopens it.
                if (fragment._binding!!.scrollView.getVisibility() == 0) {
                    fragment._binding!!.scrollView.setVisibility(View.GONE)
                    // Closing the list also unchecks cardCalculation, whatever toggleSwitch holds.
                    fragment._binding?.cardCalculation?.setChecked(false)
                    val binding = fragment._binding
                    if (binding != null) {
                        PrayerSettingsFragment.rotateArrow(binding.iconThree, false)
                    }
                } else {
                    // The arrow turns before the list is shown. This kind reads _binding!!, so it
                    // must only run while the fragment's view exists.
                    val binding = fragment._binding
                    if (binding != null) {
                        PrayerSettingsFragment.rotateArrow(binding.iconThree, true)
                    }
                    fragment._binding!!.scrollView.setVisibility(View.VISIBLE)
                    // On reopening, cardCalculation and expandOne are made to match toggleSwitch the
                    // same way its own check listener sets them.
                    if (fragment._binding!!.toggleSwitch.isChecked) {
                        fragment._binding?.cardCalculation?.setChecked(false)
                        fragment._binding!!.expandOne.setVisibility(View.VISIBLE)
                    } else {
                        fragment._binding!!.expandOne.setVisibility(View.GONE)
                        fragment._binding?.cardCalculation?.setChecked(true)
                    }
                }
            }
            // Kind 3 follows the same open and close pattern with radioFour and iconFour.
            3 -> {
                val fragment = settingsFragment
                if (fragment._binding != null && fragment._binding!!.radioFour.isChecked) {
                        fragment._binding?.radioFour?.setChecked(false)
                        val binding = fragment._binding
                        if (binding != null) {
                            PrayerSettingsFragment.rotateArrow(binding.iconFour, false)
                        }
                    } else {
                        fragment._binding?.radioFour?.setChecked(true)
                        val binding = fragment._binding
                        if (binding != null) {
                            PrayerSettingsFragment.rotateArrow(binding.iconFour, true)
                        }
                    }
            }
            else -> {
                // Any kind other than 0 to 3 uses radioOne, and its arrow is imgDropdownAdjust.
                val fragment = settingsFragment
                if (fragment._binding != null && fragment._binding!!.radioOne.isChecked) {
                        fragment._binding?.radioOne?.setChecked(false)
                        val binding = fragment._binding
                        if (binding != null) {
                            PrayerSettingsFragment.rotateArrow(binding.imgDropdownAdjust, false)
                        }
                    } else {
                        fragment._binding?.radioOne?.setChecked(true)
                        val binding = fragment._binding
                        if (binding != null) {
                            PrayerSettingsFragment.rotateArrow(binding.imgDropdownAdjust, true)
                        }
                    }
            }
        }
    }
}
