/*
 * Fragment whose setupViews gives the list a linear layout manager, then passes each emission of a
 * view-model flow to a RoomFlowOperator, together with the binding and this fragment.
 */
package app.lorrono

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.RoomFlowOperator
import kotlinx.coroutines.launch
import app.ui.binding.RecyclerListBinding

/**
 * Lists the azkar categories vertically. The rows come from the view model's zazkarCategories flow.
 */
class CategoriesFragment : BaseBindingFragment<RecyclerListBinding>() {

    override val getInflater: (LayoutInflater) -> RecyclerListBinding
        get() = CategoriesBindingInflater

    override fun setupViews() {

        // Without a binding there is no view yet, so setup is skipped.
        val binding = binding ?: return
        binding.recyclerView.layoutManager=LinearLayoutManager(requireContext())
                // Collection runs in the view's lifecycle scope, so it is cancelled when the view
                // is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    getViewModel().zazkarCategories.collect(RoomFlowOperator(6, binding, this@CategoriesFragment))

        }
    }


    }
