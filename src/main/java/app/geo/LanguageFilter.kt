package app.geo

import android.view.View
import android.widget.Filter
import qibla.compass.finddirection.hijricalendar.utils.Language
import java.util.Locale

class LanguageFilter(private val adapter: LanguageAdapter): Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val results = FilterResults()
        val query = constraint.toString()
        val langs = adapter.languagesList
        // An empty query restores the full list. Otherwise name and query are both lowercased with
        // Locale.ROOT, so matching ignores case.
        val any = if (query.isEmpty()) {
            adapter.languagesListFiltered.apply {
                clear()
                addAll(langs)
            }

        } else {
            buildList<Language> {
                langs.forEach {
                    if (it.name.lowercase(Locale.ROOT).contains(
                            query.lowercase(Locale.ROOT),
                            false
                        )
                    ) add(it)
                }
            }

                .also { adapter.languagesListFiltered.clear();adapter.languagesListFiltered.addAll(it) }

        }
        // results.values is the adapter's own filteredLanguages list, so the adapter already holds
        // the new items before publishResults runs.
        results.values = adapter.languagesListFiltered
        return results
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        results?.let {
            val isEmptyList = (it.values as List<*>).isEmpty()

            adapter.view_noResults.run {
                // The no-results view is shown only when the filtered list is empty.
                visibility = if (isEmptyList) View.VISIBLE else View.GONE
            }
        }

        adapter.notifyDataSetChanged()
    }

    }
