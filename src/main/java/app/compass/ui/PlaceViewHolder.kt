/*
 * A RecyclerView holder that looks up ten text and image views of one row once, at construction.
 * Its init block takes a font from the adapter's items, which it casts to VersesFragment, and
 * applies it to titleText only.
 */
package app.compass.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.ContentAdapter
import qibla.compass.finddirection.hijricalendar.R

class PlaceViewHolder(adapter: ContentAdapter, itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    val titleText = itemView.findViewById<TextView>(R.id.text1)
    val subtitleText = itemView.findViewById<TextView>(R.id.textPlaceNum)
    val detailText = itemView.findViewById<TextView>(R.id.textPlaceName)
    val itemRoot = itemView.findViewById<View>(R.id.layoutSearch)
    val valueText = itemView.findViewById<TextView>(R.id.text2)
    val dateText = itemView.findViewById<TextView>(R.id.text3)
    val labelText = itemView.findViewById<TextView>(R.id.text4)
    val iconView = itemView.findViewById<ImageView>(R.id.imageFLag)
    val amountText = itemView.findViewById<TextView>(R.id.text5)
    val timeText = itemView.findViewById<TextView>(R.id.textType)

    init {
        // Throws ClassCastException if the adapter's items is not a VersesFragment. A null
        // quranTypeface leaves the title in its default font.
        val typeface = (adapter.items as app.compass.ui.VersesFragment).quranTypeface
        if (typeface != null) {
            titleText.setTypeface(typeface)
        }
    }
}
