package app.lorrono

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ads.AdFormat
import app.ads.AdLoadingSlot
import app.geo.AdUtils
import app.geo.runIfActivityAlive
import app.viewmodel.DuaListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import qibla.compass.finddirection.hijricalendar.databinding.FragmentDnaSubcategoriesBinding

class DuaListFragment : BaseBindingFragment<FragmentDnaSubcategoriesBinding>() {

    private val sharedViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelProvider(requireActivity()).get(DuaListViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Installs the back-press callback through DuaClickHandler with kind 0.
        runIfActivityAlive(DuaClickHandler(this, 0))

    }

    override fun getInflater(): (LayoutInflater) -> FragmentDnaSubcategoriesBinding =
        SubcategoriesBindingInflater

    override fun setupViews() {

        val binding = binding ?: return
        AdUtils.loadAd(
            viewLifecycleOwner,
            AdLoadingSlot.DUAS,
            binding.adContainer,
            binding.adPlaceholder,
            adFormat = AdFormat.BANNER
        )

        // Null when the fragment has no arguments, in which case no subcategories load.
        val categoryId = arguments?.getInt("DUA_CAT_ID", -1)


        lifecycleScope.launch(Dispatchers.IO) {
            if (categoryId != null) {
                // Every emission adds one folder for each subcategory it contains.
                viewModel.duaAzkarRepo.loadSubCategories(categoryId)
                    .collect { subCategories ->
                        subCategories.forEach { duaSubCategory ->
                            val subCategoryId = duaSubCategory.id
                            // A subcategory with no name gets an empty folder title.
                            val title = duaSubCategory.name ?: ""
                            // Folders are added in a new coroutine on lifecycleScope, whose
                            // default dispatcher is Main. This keeps the view work off the IO
                            // collector.
                            lifecycleScope.launch {
                                binding.addFolderOnFragment(
                                    fragmentClass = SubCategoryFragment::class,
                                    args = bundleOf("DUA_SUB_CAT_ID" to subCategoryId),
                                    folderName = title
                                )
                            }

                        }
                    }

            }
        }
    }

}
