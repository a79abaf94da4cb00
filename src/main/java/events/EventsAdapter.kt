package events

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.domain.models.EventsModel

/**
 * The list of Islamic events under the month grid: name, Hijri date and Gregorian date per row.
 * kind names the list style the host asked for (the calendar passes 1).
 */
class EventsAdapter(val kind: Int) : RecyclerView.Adapter<EventsAdapter.EventHolder>() {

    val items: MutableList<EventsModel> = ArrayList()

    class EventHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.txtDescription)
        val hijriDate: TextView = view.findViewById(R.id.txtFeeders)
        val gregorianDate: TextView = view.findViewById(R.id.txtTime)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventHolder =
        EventHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_event, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: EventHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        holder.hijriDate.text = item.hijriDate
        holder.gregorianDate.text = item.gregorianDate
    }
}
