package app.location

import qibla.compass.finddirection.hijricalendar.presentation.activities.jalsaroCalender.JalsaroCalenderActivity
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain

// 0 → (PrayerTimesMain).applySystemBarsPadding(binding.rootLayout)
// else → (JalsaroCalenderActivity).applySystemBarsPadding(binding.rootLayout)

class SystemBarsPaddingAction(
    val settingsFragment: PrayerSettingsFragment,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * mActivity must be a PrayerTimesMain for kind 0 and a JalsaroCalenderActivity otherwise,
     * because the cast throws ClassCastException. With no binding or rootLayout, nothing is
     * padded.
     */
    override fun invoke(mActivity: Any?) {
        when (kind) {
            0 -> {
                mActivity as PrayerTimesMain

                val fragment = settingsFragment
                fragment._binding?.root?.let {
                    mActivity.applySystemBarsPadding(
                        it
                    )
                }
            }
            else -> {
                mActivity as JalsaroCalenderActivity

                val fragment = settingsFragment
                fragment._binding?.root?.let {
                    mActivity.applySystemBarsPadding(
                        it
                    )
                }
            }
        }
    }
}
