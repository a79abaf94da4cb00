/*
 * Reacts to TabLayout selections for four targets chosen by kind: MainActivity's compass tabs, a
 * DuaTabsFragment's list and favorites tabs, a ViewPager, or a ViewPager2. Only selection is
 * handled.
 */
package app.ui.callbacks

import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.lorrono.DuaTabsFragment
import app.logging.AppLogger
import com.google.android.material.tabs.TabLayout
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.domain.models.FirebaseEvents
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity

class TabSelectionListener(
    private val kind: Int,
    private val target: Any,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (kind) {
            0 -> {
                val activity = target as MainActivity
                // Keeps the pager in step with the tab; tab is force-unwrapped, so a null tab
                // throws here.
                activity.binding.pager.setCurrentItem(tab!!.position)
                // Sets toolbar buttons by position: 0 shows premium, vibrate and camera and calls
                // refresh, 1 hides only the camera, and 2 hides all three; positions above 2 only
                // move the pager.
                when (tab.position) {
                    0 -> {
                        // Premium visibility is left untouched when inApp is true, so it keeps
                        // whatever state it already had.
                        if (!activity.inApp) {
                            activity.binding.btnPremium.setVisibility(View.VISIBLE)
                        }
                        activity.binding.btnVibrate.setVisibility(View.VISIBLE)
                        activity.binding.btnCompasscamera.setVisibility(View.VISIBLE)
                        activity.refresh()
                        AppLogger.log("User click on compass fragment")
                        FirebaseEvents(
                            activity.tinyDb.getBoolean("open_first")
                        )
                            .eventCompassTabClicked()
                    }

                    1 -> {
                        if (!activity.inApp) {
                            activity.binding.btnPremium.setVisibility(View.VISIBLE)
                        }
                        activity.binding.btnVibrate.setVisibility(View.VISIBLE)
                        activity.binding.btnCompasscamera.setVisibility(View.GONE)

                        AppLogger.log("User click on Arrow fragment")

                        FirebaseEvents(
                            activity.tinyDb.getBoolean(
                                "open_first"
                            )
                        )
                            .eventArrowTabClicked()
                    }

                    2 -> {
                        if (!activity.inApp) {
                            activity.binding.btnPremium.setVisibility(View.GONE)
                        }
                        activity.binding.btnVibrate.setVisibility(View.GONE)
                        activity.binding.btnCompasscamera.setVisibility(View.GONE)
                        AppLogger.log("User click on Map fragment")

                        FirebaseEvents(
                            activity.tinyDb.getBoolean("open_first")
                        )
                            .eventMapTabClicked()
                    }
                }
            }
            1 -> {
                val fragment = target as DuaTabsFragment
                // A null tab gives a null position and matches neither branch, so nothing changes.
                val position = tab?.position
                if (position == 1) {
                    tab.setText(fragment.requireContext().getString(R.string.title_fav))
                    // The view model's isFavoriteTab follows the selected tab: true at position 1
                    // and false at position 0.
                    fragment.getViewModel().isFavoriteTab = true
                } else if (position == 0) {
                    tab.setText(fragment.requireContext().getString(R.string.dua_title))
                    fragment.getViewModel().isFavoriteTab = false
                }
            }
            2 -> {
                val viewPager = target as ViewPager
                viewPager.setCurrentItem(tab!!.position)
            }
            else -> {
                // Any kind other than 0, 1 or 2 is treated as a ViewPager2 target.
                val viewPager = target as ViewPager2
                viewPager.setCurrentItem(tab!!.position)
            }
        }
    }

    /**
     * Unselect and reselect are left empty, so tapping the current tab again does not re-run the
     * button or event logic.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
