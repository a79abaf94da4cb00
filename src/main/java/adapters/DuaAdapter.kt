/*
 * Shows DuasItemModel titles as cards. onCreateViewHolder inflates item_dua, whose root must be a
 * MaterialCardView, finds its title view and wraps both in a CardHolderBinding with a back
 * reference to this adapter. onBindViewHolder then writes each item's title into the binding. Rows
 * are added directly to items, and the adapter is not notified by the list itself.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

import utils.TimeUtils

import app.ui.binding.CardHolderBinding

import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.domain.models.DuasItemModel

class DuaAdapter(var position: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<Any>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        holder as DuaViewHolder
        val item = items[pos]
        // items holds Any, so an entry that is not a DuasItemModel throws ClassCastException.
        item as DuasItemModel

        val selectedPosition = holder.adapter.position
        val absoluteAdapterPosition = holder.layoutPosition
        (holder.binding.contentTree as MaterialTextView).text=item.title

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_dua, parent, false)
        val card = v as MaterialCardView
        // A layout without the title view stops here with the resource name in the message, rather
        // than failing later during a bind.
        val title = TimeUtils.findChildView(v, R.id.title) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.title))
        return DuaViewHolder(
            this,
            CardHolderBinding(card, title, 2)
        )
    }
}
