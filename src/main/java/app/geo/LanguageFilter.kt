package app.geo

import android.view.View
import android.widget.Filter
import qibla.compass.finddirection.hijricalendar.utils.Language
import t7.o_2
import java.util.Locale

class LanguageFilter(private val adapter: LanguageAdapter): Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val results = FilterResults()
        val query = constraint.toString()
        val langs = adapter.languages
        // An empty query restores the full list. Otherwise name and query are both lowercased with
        // Locale.ROOT, so matching ignores case.
        val any = if (query.isEmpty()) {
            adapter.filteredLanguages.apply {
                clear()
                addAll(langs)
            }

        } else {
            buildList<Language> {
                langs.forEach {
                    if (o_2.Z(
                            it.name.lowercase(Locale.ROOT),
                            query.lowercase(Locale.ROOT),
                            false
                        )
                    ) add(it)
                }
            }

                .also { adapter.filteredLanguages.clear();adapter.filteredLanguages.addAll(it) }

        }
        // results.values is the adapter's own filteredLanguages list, so the adapter already holds
        // the new items before publishResults runs.
        results.values = adapter.filteredLanguages
        return results
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        results?.let {
            val isEmptyList = (it.values as List<*>).isEmpty()

            adapter.noResultsView.run {
                // The no-results view is shown only when the filtered list is empty.
                visibility = if (isEmptyList) View.VISIBLE else View.GONE
            }
        }

        adapter.d()
    }

    }
