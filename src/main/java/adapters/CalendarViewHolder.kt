/*
 * Holds the views of one calendar day row, looked up once when the holder is created, so that
 * CalendarAdapter can set texts, indicator visibility and background on each bind without
 * searching the layout again.
 */
package adapters

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import qibla.compass.finddirection.hijricalendar.R

class CalendarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val container: ConstraintLayout = itemView.findViewById(R.id.container)
    val islamicDateText: TextView = itemView.findViewById(R.id.islamicDateText)
    val georgianDateText: TextView = itemView.findViewById(R.id.georgianDateText)
    val seharText: TextView = itemView.findViewById(R.id.seharText)
    val iftarText: TextView = itemView.findViewById(R.id.iftarText)
    /**
     * After each bind, exactly one of todayIndicator and dayIndicator is visible.
     */
    val todayIndicator: View = itemView.findViewById(R.id.todayIndicator)
    val dayIndicator: View = itemView.findViewById(R.id.dayIndicator)
}
