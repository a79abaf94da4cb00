package app.lorrono

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.RoomFlowOperator
import kotlinx.coroutines.launch
import app.ui.binding.RecyclerListBinding

/**
 * Lists dua categories vertically. The rows come from the view model's zduaCategories flow.
 */
class DuaCategoriesFragment : BaseBindingFragment<RecyclerListBinding>() {

    override val getInflater: (LayoutInflater) -> RecyclerListBinding
        get() = { inflater ->
            RecyclerListBinding.inflate(inflater)
        }


    override fun setupViews() {
        binding?.apply {
            val manager = LinearLayoutManager(requireContext())
            recyclerView.layoutManager = manager
            // Runs in the view lifecycle's lifecycleScope, so collection stops when the fragment's
            // view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                getViewModel().zduaCategories.collect(RoomFlowOperator(4, this@apply, this@DuaCategoriesFragment))
            }
        }
    }

}
