package app.location

import android.view.View

// 0 → PrayerSettingsFragment.onBackClick()
// 1 → toggle radioFive / rotate iconTwo
// 2 → toggle scrollView visibility / rotate iconThree / sync cardTwo and expandOne with automaticSwitch
// 3 → toggle radioFour / rotate iconFour
// else → toggle radioOne / rotate iconOne

class SettingsToggleClickListener(
    val settingsFragment: PrayerSettingsFragment,
    val kind: Int
) : View.OnClickListener {

    /**
     * Kinds 1, 3 and else toggle their radio, and the arrow is rotated with true when opening and
     * false when closing.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> this.settingsFragment.onBackClick()

            1 -> {
                val fragment = settingsFragment
                // With a null binding the else branch runs, but every call there is null-safe, so
                // nothing changes.
                if (fragment.binding != null && fragment.binding!!.radioFive.isChecked) {
                    fragment.binding?.radioFive?.setChecked(false)
                    val binding = fragment.binding
                    if (binding != null) {
                        fragment.rotateArrow(binding.iconTwo, false)
                    }
                } else {
                    fragment.binding?.radioFive?.setChecked(true)
                    val binding = fragment.binding
                    if (binding != null) {
                        fragment.rotateArrow(binding.iconTwo, true)
                    }
                }
            }
            2 -> {
                val fragment = settingsFragment
                // 0 is View.VISIBLE and 8 is View.GONE. This kind needs a non-null binding,
                // because the !! calls throw otherwise.
                if (fragment.binding!!.scrollView.getVisibility() == 0) {
                    fragment.binding!!.scrollView.setVisibility(8)
                    fragment.binding?.cardTwo?.setChecked(false)
                    val binding = fragment.binding
                    if (binding != null) {
                        fragment.rotateArrow(binding.iconThree, false)
                    }
                } else {
                    val binding = fragment.binding
                    if (binding != null) {
                        fragment.rotateArrow(binding.iconThree, true)
                    }
                    fragment.binding!!.scrollView.setVisibility(0)
                    // On reopening, cardTwo and expandOne are made to match automaticSwitch the
                    // same way its own check listener sets them.
                    if (fragment.binding!!.automaticSwitch.isChecked) {
                        fragment.binding?.cardTwo?.setChecked(false)
                        fragment.binding!!.expandOne.setVisibility(0)
                    } else {
                        fragment.binding!!.expandOne.setVisibility(8)
                        fragment.binding?.cardTwo?.setChecked(true)
                    }
                }
            }
            3 -> {
                val fragment = settingsFragment
                if (fragment.binding != null && fragment.binding!!.radioFour.isChecked) {
                        fragment.binding?.radioFour?.setChecked(false)
                        val binding = fragment.binding
                        if (binding != null) {
                            fragment.rotateArrow(binding.iconFour, false)
                        }
                    } else {
                        fragment.binding?.radioFour?.setChecked(true)
                        val binding = fragment.binding
                        if (binding != null) {
                            fragment.rotateArrow(binding.iconFour, true)
                        }
                    }
            }
            else -> {
                val fragment = settingsFragment
                if (fragment.binding != null && fragment.binding!!.radioOne.isChecked) {
                        fragment.binding?.radioOne?.setChecked(false)
                        val binding = fragment.binding
                        if (binding != null) {
                            fragment.rotateArrow(binding.iconOne, false)
                        }
                    } else {
                        fragment.binding?.radioOne?.setChecked(true)
                        val binding = fragment.binding
                        if (binding != null) {
                            fragment.rotateArrow(binding.iconOne, true)
                        }
                    }
            }
        }
    }
}
