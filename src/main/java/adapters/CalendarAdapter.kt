/*
 * Binds a list of CalenderModel day rows into CalendarViewHolder views, showing the Islamic date,
 * a zero-padded Gregorian day with a localized month name, and the sehar and iftar times. The row
 * whose day and month match todayDate and todayMonth gets the today indicator and a green
 * background. Every other row is reset to the day indicator and a white background. Callers reach
 * the same list through items, and edits reach the screen after refresh().
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.internal.measurement.N0_2

import androidx.core.content.ContextCompat as ColorUtils

import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.domain.models.CalenderModel
import qibla.compass.finddirection.hijricalendar.presentation.activities.jalsaroCalender.JalsaroCalenderActivity

/**
 * todayMonth is read as a 0-based index (0 is Jan, 11 is Dec) and todayDate as a day of the month;
 * both can be changed later and take effect on the next bind.
 */
class CalendarAdapter(
    val mContext: JalsaroCalenderActivity,
    val mList: ArrayList<Any>,
    var todayDate: Int,
    var todayMonth: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** The rows, under the name the loaders use. */
    val items: ArrayList<Any> get() = mList

    /**
     * Rebinds every row, so edits to the list or to todayDate and todayMonth appear on screen.
     */
    fun refresh() = notifyDataSetChanged()

    override fun getItemCount(): Int = mList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        holder as CalendarViewHolder
        val item = mList[pos]
        // mList is typed Any, so an entry that is not a CalenderModel throws ClassCastException
        // here.
        item as CalenderModel
        val islamicDate = item.islamicDate
        val georgianMonth = item.georgianMonth
        holder.islamicDateText.text = islamicDate
        // Pads single-digit days: georgianDate 7 becomes "07", while 15 stays as it is.
        val date = if (item.georgianDate.toString().length == 1) "0${item.georgianDate}" else item.georgianDate
        // The keys must match the model's month spellings exactly; any value not listed, including
        // "Dec", falls through to R.string.dec.
        val month = when(georgianMonth){
            "Jan" -> mContext.getString(R.string.jan)
            "Feb" -> mContext.getString(R.string.feb)
            "March" -> mContext.getString(R.string.march)
            "April" -> mContext.getString(R.string.april)
            "May" -> mContext.getString(R.string.may)
            "June" -> mContext.getString(R.string.june)
            "July" -> mContext.getString(R.string.july)
            "August" -> mContext.getString(R.string.aug)
            "Sept" -> mContext.getString(R.string.sept)
            "Oct" -> mContext.getString(R.string.oct)
            "Nov" -> mContext.getString(R.string.nov)
            else -> {mContext.getString(R.string.dec)}
        }
        val combinedDate = "$date $month"
        holder.georgianDateText.text = combinedDate
        holder.seharText.text = item.seharTime
        holder.iftarText.text = item.iftarTime
        N0_2.t(todayDate, "georgianMonth ", "onBindViewHolder")
        // Both day and month must match: with todayDate 5 and todayMonth 2 the month becomes
        // "March", so the row with georgianDate 5 and georgianMonth "March" turns green, while day
        // 5 of April stays white.
        if (todayDate == item.georgianDate) {
            var todayGMonth : String
            // Converts the index into the same spellings the model stores; an index outside 0 to
            // 11 gives an empty string.
            when (todayMonth) {
                0 -> {
                    todayGMonth = "Jan"

                }

                1 -> {
                    todayGMonth = "Feb"
                }

                2 -> {
                    todayGMonth = "March"

                }

                3 -> {
                    todayGMonth = "April"

                }

                4 -> {
                    todayGMonth = "May"

                }

                5 -> {
                    todayGMonth = "June"
                }

                6 -> {
                    todayGMonth = "July"
                }

                7 -> {
                    todayGMonth = "August"
                }

                8 -> {
                    todayGMonth = "Sept"
                }

                9 -> {
                    todayGMonth = "Oct"
                }

                10 -> {
                    todayGMonth = "Nov"
                }

                11 -> {
                    todayGMonth = "Dec"
                }
                else->{
                    todayGMonth = ""
                }
            }
            if (todayGMonth == item.georgianMonth){
                holder.todayIndicator.visibility = View.VISIBLE
                holder.dayIndicator.visibility = View.GONE
                holder.container.setBackgroundColor(ColorUtils.getColor(mContext, R.color.islamick_green))
            }else{
                holder.todayIndicator.visibility = View.GONE
                holder.dayIndicator.visibility = View.VISIBLE
                holder.container.setBackgroundColor(ColorUtils.getColor(mContext, R.color.white))
            }
        } else {
            // Holders are recycled with the state of their last bind, so each non-today branch
            // must reset both indicators and the background.
            holder.todayIndicator.visibility = View.GONE
            holder.dayIndicator.visibility = View.VISIBLE
            holder.container.setBackgroundColor(ColorUtils.getColor(mContext, R.color.white))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout parameters.
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_calendar_day, parent, false)
        return CalendarViewHolder(v)
    }
}
