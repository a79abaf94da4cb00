/*
 * Shows ChoiceDialog on a plain activity, ticks the plus-one radio button and applies it. It then
 * checks the saved adjustment, the single value passed to the listener and that the dialog closed.
 * Finally it compares the day, month and year of an f_2.F result for one calendar day with an
 * f_2.E result built from the next day's numbers.
 */
package app.compass.ui

import android.app.Activity
import android.widget.RadioButton
import android.widget.TextView
import com.belrivio.firebase.utils.TinyDB
import com.bumptech.glide.f_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import qibla.compass.finddirection.hijricalendar.R
import java.util.Calendar

/** The Hijri adjustment dialog (ChoiceDialog mode 1). */
@RunWith(RobolectricTestRunner::class)
class HijriAdjustmentDialogTest {

    @Test
    fun applyingPlusOneSavesItAndMovesTheHijriDateOneDay() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val prefs = TinyDB(activity)
        val reported = mutableListOf<Any?>()
        val dialog = ChoiceDialog(activity, prefs)
        // Every value the dialog reports is collected, so the list assertion also proves it
        // reported exactly once.
        dialog.listener = { value: Any? -> reported.add(value) }
        dialog.show()

        // rbApply is a TextView, not a radio button; clicking it is what saves the checked option.
        dialog.findViewById<RadioButton>(R.id.rbPlusOne).isChecked = true
        dialog.findViewById<TextView>(R.id.rbApply).performClick()

        assertEquals(1, prefs.getInt("hijriAdjustmentKey"))
        assertEquals(listOf<Any?>(1), reported)
        assertFalse(dialog.isShowing)
        // clear() drops every field of the current time, seconds and milliseconds included, so the
        // Calendar holds only the year, month, day, hour and minute set here.
        val day = Calendar.getInstance().apply { clear(); set(2025, Calendar.MARCH, 10, 12, 0) }
        val shifted = f_2.F(activity, day)
        val nextDay = f_2.E(activity, 11, Calendar.MARCH, 2025, 0)
        assertEquals(listOf(nextDay.day, nextDay.month, nextDay.year), listOf(shifted.day, shifted.month, shifted.year))
    }
}
