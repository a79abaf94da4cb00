/*
 * Clears the calendar activity's native frames or reloads its year, depending on the i given at
 * construction. With 0 it takes a Boolean from its caller. Any other i takes an Int from the Hijri
 * adjustment dialog and reruns loadYear on the IO dispatcher.
 */
package jalsaro.calendar

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.measurement.N0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import qibla.compass.finddirection.hijricalendar.presentation.activities.jalsaroCalender.JalsaroCalenderActivity

class CalendarCallback(private val i: Int, private val thiss: JalsaroCalenderActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (i) {
            0 -> {
                // The cast throws ClassCastException if p1 is not a Boolean. False leaves both
                // frames as they are.
                if (p1 as Boolean) {
                    thiss.binding.nativeFrame.removeAllViews()
                    thiss.binding.nativeFrame.visibility = View.GONE
                    thiss.binding.topNativeFrame.removeAllViews()
                    thiss.binding.topNativeFrame.visibility = View.GONE
                }
            }
            else -> {
                N0_2.t(p1 as Int, "thiss: ", "onHijriAdjustmentChanged")
                thiss.lifecycleScope.launch(Dispatchers.IO) {
                    thiss.loadYear()
                }
            }
        }
    }
}
