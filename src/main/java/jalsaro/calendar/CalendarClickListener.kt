/*
 * Click handler for the calendar activity whose action depends on i. With 0 it acts as the back
 * action and hands the activity to AdUtils.showInterstitialAndFinish with MultiTask(8, activity),
 * but only while the activity is still alive. Any other i opens the prayer settings dialog, wired
 * so that a Hijri adjustment change reloads the calendar.
 */
package jalsaro.calendar

import app.ads.AdConfigManager
import android.util.Log
import android.view.View
import app.geo.AdUtils
import qibla.compass.finddirection.hijricalendar.presentation.activities.jalsaroCalender.JalsaroCalenderActivity
import app.location.PrayerSettingsFragment
import app.coroutines.MultiTask

class CalendarClickListener(private val i: Int, private val activity: JalsaroCalenderActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(i) {
            0 -> {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    Log.d("JalsaroCaleder ->", "handleOnBackPressed")
                    AdUtils.showInterstitialAndFinish(
                        activity,
                        AdConfigManager.RAMADAN_INTER_AD, null,
                        MultiTask(8, activity)
                    )

                }
            }
            else -> {
                // Cancels any calendar load that is still collecting, so it cannot keep filling
                // the adapter while the dialog is open. A new load starts only when
                // CalendarCallback(1) calls loadYear after an adjustment.
                activity.calendarJob?.cancel(null)
                activity.calendarJob = null
                val dialog = PrayerSettingsFragment()
                dialog.cardsHidden = true
                val cb = CalendarCallback(1, activity)
                dialog.hijriAdjustmentListener = cb
                val fragmentManager = activity.supportFragmentManager
                dialog.show(fragmentManager, "DialogFragmentCalculationMethod")
            }
        }
    }

}
