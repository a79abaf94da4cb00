/*
 * Lists languages in a RecyclerView, always drawing from the filtered list. It checks the radio
 * button of the row whose code equals selectedLangCode. Clicks on a row's container and on its
 * radio button both go to LanguageClickListener, with modes 0 and 1. Filtering goes through a
 * LanguageFilter that receives this adapter.
 */
package app.geo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemHeaderBinding
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.utils.Language

class LanguageAdapter(
    val languagesList: ArrayList<Language>,
    val languagesListFiltered: ArrayList<Language>,
    var selectedLangCode: String,
    val view_noResults: View
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * The count comes from the filtered list, so whatever the filter leaves in it is what gets
     * shown.
     */
    override fun getItemCount(): Int = languagesListFiltered.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as LanguageViewHolder

        val filteredLanguagesItem = languagesListFiltered[position]
        vh.nameView.text = filteredLanguagesItem.name

        // Every row whose code matches is checked and every other row is cleared, so recycled
        // holders never keep a stale check.
        val isChecked = selectedLangCode == filteredLanguagesItem.code
        vh.radioButton.isChecked = isChecked
        // New listeners are set on each bind and capture the item, so a recycled holder always
        // acts on the item it now shows.
        vh.container.setOnClickListener(LanguageClickListener(filteredLanguagesItem, this, 0))
        vh.radioButton.setOnClickListener(LanguageClickListener(filteredLanguagesItem, this, 1))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = LanguageViewHolder(
        this,
        ItemHeaderBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_language, parent, false
            )
        ).rootView
    )

    override fun getFilter(): Filter = LanguageFilter(this)
}
