/*
 * Sets the recycler view's adapter to a ListItemAdapter over the given categories and routes each
 * tapped item to one LambdaDispatcher built around the fragment.
 */
package ui

import adapters.ListItemAdapter
import app.callbacks.LambdaDispatcher
import app.lorrono.CategoriesFragment
import app.ui.binding.RecyclerListBinding
import kotlinx.coroutines.CoroutineScope
import qibla.compass.finddirection.hijricalendar.domain.models.ListItemModel

/** Shows the azkar categories; a tapped one opens its sub-categories. Runs on the main thread. */
class CategoriesBinder(
    private val binding: RecyclerListBinding,
    private val list: List<*>,
    private val fragment: CategoriesFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * The cast is unchecked: every element of list must be a ListItemModel, or a
     * ClassCastException surfaces only when the adapter reads a wrong element.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // One dispatcher per invoke, shared by all rows; the wrapper passes each tapped item to it
        // unchanged.
        val open = LambdaDispatcher(15, fragment)
        binding.recyclerView.adapter = ListItemAdapter(list as List<ListItemModel>, object : (ListItemModel) -> Any? {
            override fun invoke(p1: ListItemModel) = open(p1)
        }, false)
    }
}
