/*
 * Filters the adapter's languagesList by matching the query as a substring of each name, ignoring
 * case. Filter runs performFiltering on a worker thread, so that step only builds a new list.
 * publishResults, which runs on the UI thread, then replaces languagesListFiltered and shows
 * view_noResults only when nothing matched.
 */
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
        // An empty query returns every language.
        val matches = if (query.isEmpty()) {
            langs.toList()

        } else {
            buildList<Language> {
                langs.forEach {
                    // Both sides are lowercased with Locale.ROOT, so matching does not depend on
                    // the device locale; for example, "eng" matches "English".
                    if (it.name.lowercase(Locale.ROOT).contains(
                            query.lowercase(Locale.ROOT),
                            false
                        )
                    ) add(it)
                }
            }



        }
        // results.values is a new list; publishResults copies it into the adapter's
        // filteredLanguages list.
        results.values = matches
        return results
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        // Null results leave the filtered list and the no-results view unchanged, but the list is
        // still refreshed below.
        results?.let {
            val filtered = (it.values as List<*>).filterIsInstance<Language>()
            adapter.languagesListFiltered.clear()
            adapter.languagesListFiltered.addAll(filtered)
            val isEmptyList = filtered.isEmpty()

            adapter.view_noResults.run {
                visibility = if (isEmptyList) View.VISIBLE else View.GONE
            }
        }

        adapter.notifyDataSetChanged()
    }

    }
