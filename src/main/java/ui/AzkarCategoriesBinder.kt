package ui

import app.lorrono.AzkarCategoriesFragment
import app.lorrono.AzkarCategoriesFragmentAction
import app.ui.binding.ContentBinding
import app.ui.callbacks.ContentAdapter
import kotlinx.coroutines.CoroutineScope
import qibla.compass.finddirection.hijricalendar.domain.models.DuasItemModel

/** Shows the sub-categories of an azkar category; a tapped one opens its azkar. Main thread. */
class AzkarCategoriesBinder(
    private val binding: ContentBinding,
    private val list: List<*>,
    private val fragment: AzkarCategoriesFragment
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        binding.recyclerView.adapter = ContentAdapter(list as List<DuasItemModel>, AzkarCategoriesFragmentAction(fragment, 1))
    }
}
