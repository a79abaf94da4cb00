package ui

import app.callbacks.LambdaDispatcher
import app.lorrono.DuaCategoriesFragment
import app.ui.binding.RecyclerListBinding
import app.ui.callbacks.ContentAdapter
import kotlinx.coroutines.CoroutineScope
import qibla.compass.finddirection.hijricalendar.domain.models.ListItemModel

/** Shows the dua categories; a tapped one opens its sub-categories. Runs on the main thread. */
class DuaCategoriesBinder(
    private val list: List<*>,
    private val binding: RecyclerListBinding,
    private val fragment: DuaCategoriesFragment
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        binding.recyclerView.adapter = ContentAdapter(list as List<ListItemModel>, LambdaDispatcher(17, fragment))
    }
}
