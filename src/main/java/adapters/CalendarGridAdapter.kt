package adapters

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.calendar.CalendarHelper
import com.bumptech.glide.e_2
import compass.CalendarDay
import qibla.compass.finddirection.hijricalendar.R
import java.util.Calendar

/**
 * Cells of the month grid, seven to a row. Blank cells (day -1) pad the first row so day 1 falls
 * in its weekday column. Each cell shows its day and, below it, the other calendar's day; the
 * cell of today's Hijri date (moved by the saved adjustment) is highlighted.
 */
class CalendarGridAdapter(
    context: Context,
    private var weekStart: Int
) : ArrayAdapter<CalendarDay>(context, 0) {

    /** Which fill built the cells: true for the forward fill, false for the backward one. */
    var isForward = false

    /** Sets the Hijri adjustment (days) used to find today's cell. */
    fun setWeekStart(adjustment: Int) {
        weekStart = adjustment
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val cell = (convertView as? TextView) ?: TextView(context).apply {
            gravity = Gravity.CENTER
            minHeight = (40 * resources.displayMetrics.density).toInt()
        }
        val item = getItem(position)
        if (item == null || item.day == -1) {
            cell.text = ""
            cell.setBackgroundColor(0)
            return cell
        }
        cell.text = e_2.f(context, item.day.toString()) + "\n" + e_2.f(context, item.otherDay.toString())
        val today = CalendarHelper().apply {
            setTimeInMillis(System.currentTimeMillis())
            add(Calendar.DAY_OF_MONTH, weekStart)
        }
        val isToday = item.day == today.day && item.month == today.month + 1
        cell.setTypeface(null, if (isToday) Typeface.BOLD else Typeface.NORMAL)
        cell.setBackgroundColor(if (isToday) ContextCompat.getColor(context, R.color.islamick_green) else 0)
        return cell
    }
}
