/*
 * Observes the view model's dua item flow and, for each emitted list, switches between the
 * empty-state view and the recycler view on the main thread, passing non-empty lists to the
 * fragment's list adapter.
 */
package app.lorrono

import android.view.View
import app.ui.binding.LorroNoBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

/** Shows the empty state or the filled list for every emitted dua list. */
internal suspend fun DuasFragment.collectDuaFlow(binding: LorroNoBinding) {
    val viewModel = getViewModel()
    // collectLatest cancels handling of an earlier list when a newer one arrives, so only the
    // latest emission is expected to reach the views.
    viewModel.zduaItems.collectLatest { items ->
        withContext(Dispatchers.Main) {
            if (items.isEmpty()) {
                binding.emptyState.root.visibility = View.VISIBLE
                binding.recyclerViewLorroNo.visibility = View.GONE
            } else {
                binding.emptyState.root.visibility = View.GONE
                binding.recyclerViewLorroNo.visibility = View.VISIBLE
                // Only non-empty lists reach the adapter, so an empty emission leaves the old
                // items in the adapter, only hidden.
                listAdapter.updateList(items)
            }
        }
    }
}
