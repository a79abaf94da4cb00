/*
 * Handles taps on the home screen; the integer mode fixed at construction decides what a click
 * does, whatever view was tapped. Some modes show a VersesFragment over the fragment's items.
 * Others start screens through the hosting MainActivity, step the names pager and refresh its
 * indicators, or flip the alert setting of the next prayer in the fragment's prefs. The clicked
 * view is never read; everything comes from the HomeFragment at click time.
 */
package app.compass.ui

import qibla.compass.finddirection.hijricalendar.R
import android.content.Intent
import android.view.View
import app.geo.Utils
import app.location.PrayerAlarms
import app.log.AppLogger
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.OldPremiumActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.names.PlayNamesActivity

/**
 * The mode selects the click action. Any mode not listed opens the verses sheet with titleMode 0.
 */
class ClickHandler(
    val fragment: HomeFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Modes 0, 1 and the default differ only in titleMode (1, 2, 0) and share the
                // "versefragment" tag.
                val versesFragment = VersesFragment()
                versesFragment.setVerses(fragment.items)
                versesFragment.titleMode = 1
                // The sheet is shown through the parent fragment manager, so it is added alongside
                // HomeFragment rather than as its child.
                versesFragment.show(fragment.getParentFragmentManager(), "versefragment")
            }
            1 -> {
                val versesFragment2 = VersesFragment()
                versesFragment2.setVerses(fragment.items)
                versesFragment2.titleMode = 2
                versesFragment2.show(fragment.getParentFragmentManager(), "versefragment")
            }
            2 -> {
                val activity = fragment.getActivity()
                if (activity != null) {
                    if (activity is MainActivity) {
                        val activity2 = fragment.getActivity() as MainActivity
                        AppLogger.instance.log("User clicked on Allah Name button")
                        val intent = Intent(activity2, PlayNamesActivity::class.java)
                        // Passing play as true is the only difference from ActionHandler's names
                        // entry, which passes false.
                        intent.putExtra("play", true)
                        activity2.startActivity(intent)
                    }
                }
            }
            3 -> {
                val activity2 = fragment.getActivity()
                if (activity2 != null) {
                    if (activity2 is MainActivity) {
                        (fragment.getActivity() as MainActivity).openNearbyMosques()
                    }
                }
            }
            4 -> {
                val pager = fragment.binding?.pager
                // With no binding, the index reads as 0. At index 0 the step back is skipped and
                // the indicators are not refreshed.
                val currentItem = pager?.getCurrentItem() ?: 0
                if (currentItem > 0) {
                    val pager2 = fragment.binding?.pager
                    pager2?.setCurrentItem(pager2.getCurrentItem() - 1)
                    fragment.updateIndicators()
                }
            }
            5 -> {
                val pager3 = fragment.binding?.pager
                val currentItem2 = pager3?.getCurrentItem() ?: 0
                // Steps forward only while before the last name, so the pager never passes
                // items.size - 1.
                if (currentItem2 < fragment.namesAdapter.items.size - 1) {
                    val pager4 = fragment.binding?.pager
                    // Re-reads the pager's current item rather than reusing currentItem2, then
                    // redraws the indicators to match the new page.
                    pager4?.setCurrentItem(pager4.getCurrentItem() + 1)
                    fragment.updateIndicators()
                }
            }
            6 -> {
                val activity3 = fragment.getActivity()
                if (activity3 != null) {
                    // The bottom panel slides out while shown and back in once hidden.
                    if (!(activity3 as MainActivity).interstitialPending) {
                        activity3.hideBottomPanel()
                    } else {
                        activity3.showBottomPanel()
                    }
                }
            }
            7 -> {
                Utils.logErrorWithKey("CHECK_CLICK", "homePremiumCard clicked")
                val activity4 = fragment.getActivity()
                if (activity4 != null) {
                    // Both log lines use the CHECK_CLICK key; this second one is written only when
                    // an activity is attached.
                    Utils.logErrorWithKey("CHECK_CLICK", "homePremiumCard code executed")
                    fragment.viewModel.dataRepo.selectedIndex = 2
                    fragment.startActivity(Intent(activity4 as android.content.Context, OldPremiumActivity::class.java))
                }
            }
            8 -> {
                // An out-of-range next prayer index falls back to the first code. codes must
                // therefore hold at least one entry, because index 0 is then read without a check.
                val nextPrayerIndex = PrayerAlarms.getNextPrayerIndex()
                val strArr = fragment.codes
                var i = nextPrayerIndex
                if (nextPrayerIndex >= strArr.size) {
                    i = 0
                }
                val str = strArr[i]
                val db = fragment.prefs
                val codes = fragment.codes
                var i2 = nextPrayerIndex
                if (nextPrayerIndex >= codes.size) {
                    i2 = 0
                }
                val i3 = fragment.prefs.getInt(codes[i2], 0)
                // Toggles the stored alert. The values 1, 3, 4 and -100 count as sound on and
                // become 0; any other value becomes 3 for the code s1 and 1 for every other code.
                // For example, a stored 0 under a code other than s1 becomes 1, and a stored 4
                // becomes 0.
                db.putInt(str, if (i3 == 1 || i3 == 3 || i3 == 4 || i3 == -100) 0 else if (str == "s1") 3 else 1)
                val binding = fragment.binding
                if (binding != null) {
                    val codes2 = fragment.codes
                    var i4 = nextPrayerIndex
                    if (nextPrayerIndex >= codes2.size) {
                        i4 = 0
                    }
                    // Reads the same key again after the write and applies the same four-value
                    // test. A value turned to 1 or 3 shows alert_sound, and a 0 shows
                    // alert_silent.
                    val i5 = fragment.prefs.getInt(codes2[i4], 0)
                    binding.sixthLabel.setText(if (i5 == 1 || i5 == 3 || i5 == 4 || i5 == -100) R.string.alert_sound else R.string.alert_silent)
                }
            }
            9 -> {
                if (fragment.getActivity() != null) {
                    (fragment.getActivity() as MainActivity).openNearbyMosques()
                }
            }
            else -> {
                val versesFragment3 = VersesFragment()
                versesFragment3.setVerses(fragment.items)
                versesFragment3.titleMode = 0
                versesFragment3.show(fragment.getParentFragmentManager(), "versefragment")
            }
        }
    }
}
