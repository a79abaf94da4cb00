package app.lorrono

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.list.DuaCategoryAdapter
import kotlinx.coroutines.launch
import qibla.compass.finddirection.hijricalendar.databinding.FragmentDnaCategoriesBinding

class CategoriesFragment : BaseBindingFragment<FragmentDnaCategoriesBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, not once per view, so a recreated view reuses the
        // initialized view model.
        viewModel.initialize(requireContext())
    }

    override fun getInflater(): (LayoutInflater) -> FragmentDnaCategoriesBinding =
        CategoriesBindingInflater

    override fun setupViews() {

        val binding = binding ?: return
        binding.recyclerView.layoutManager=LinearLayoutManager(requireContext())
                lifecycleScope.launch {
                    // Each emission replaces the adapter with a new one built from the whole list.
                    // This also resets the scroll position.
                    viewModel.categories.collect { categories ->
                        binding.recyclerView.adapter =
                            DuaCategoryAdapter(categories, this@CategoriesFragment)
                    }

        }
    }


    }
