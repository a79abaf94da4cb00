/*
 * Sets the recycler view's adapter to a ContentAdapter over the sub-categories; a tap wraps the
 * item in a DuaSubCategoryAction and hands that action, with the fragment, to
 * Utils2.runIfActivityAlive.
 */
package ui

import app.geo.Utils2
import app.lorrono.DuaListFragment
import app.lorrono.DuaSubCategoryAction
import app.ui.binding.ContentBinding
import app.ui.callbacks.ContentAdapter
import kotlinx.coroutines.CoroutineScope
import qibla.compass.finddirection.hijricalendar.domain.models.DuasItemModel

/** Shows the sub-categories of a dua category; a tapped one opens its duas. Main thread. */
class DuaListBinder(
    private val binding: ContentBinding,
    private val list: List<*>,
    private val fragment: DuaListFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * Unchecked: every element must be a DuasItemModel, or the adapter fails when it reads that
     * element.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Each tap builds a new action for that item with the second argument 1.
        binding.recyclerView.adapter = ContentAdapter(list as List<DuasItemModel>) { item: DuasItemModel ->
            Utils2.runIfActivityAlive(fragment, DuaSubCategoryAction(item, 1))
        }
    }
}
