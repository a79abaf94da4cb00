/*
 * Sets the recycler view's adapter to a ListItemAdapter over the dua categories and routes each
 * tapped item to one LambdaDispatcher built around the fragment, passing true as the adapter's
 * last argument.
 */
package ui

import adapters.ListItemAdapter
import app.callbacks.LambdaDispatcher
import app.lorrono.DuaCategoriesFragment
import app.ui.binding.RecyclerListBinding
import kotlinx.coroutines.CoroutineScope
import qibla.compass.finddirection.hijricalendar.domain.models.ListItemModel

/** Shows the dua categories; a tapped one opens its sub-categories. Runs on the main thread. */
class DuaCategoriesBinder(
    private val list: List<*>,
    private val binding: RecyclerListBinding,
    private val fragment: DuaCategoriesFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * The cast is unchecked: every element of list must be a ListItemModel, or the failure appears
     * only when the adapter reads that element.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Built once here and reused for every tap; the wrapper forwards the tapped item as is.
        val open = LambdaDispatcher(17, fragment)
        binding.recyclerView.adapter = ListItemAdapter(list as List<ListItemModel>, object : (ListItemModel) -> Any? {
            override fun invoke(p1: ListItemModel) = open(p1)
        }, true)
    }
}
