package app.lorrono

import android.content.Intent
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import app.lorrono.DuaSubCategoryAction
import app.list.DuaListAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import qibla.compass.finddirection.hijricalendar.databinding.FragmentDnaDetailsBinding

class SubCategoryFragment : BaseBindingFragment<FragmentDnaDetailsBinding>(), DuaSubCategoryAction {

    lateinit var listAdapter: DuaListAdapter

    override fun getInflater(): (LayoutInflater) -> FragmentDnaDetailsBinding =
        DetailsBindingInflater

    override fun setupViews() {
        // With no arguments this is null and nothing loads. With arguments but no id, -1 is passed
        // to the repository.
        val subCategoryId = arguments?.getInt("DUA_SUB_CAT_ID", -1)
        binding?.let { binding ->
            listAdapter = DuaListAdapter(this)
            val recyclerView = binding.recyclerView
            recyclerView.adapter = listAdapter

            // Follow the duas of this sub-category and show each update on the main thread
            lifecycleScope.launch(Dispatchers.IO) {
                if (subCategoryId != null) {
                    // collectLatest cancels a pending main-thread update when a newer list
                    // arrives, so only the latest list reaches the adapter.
                    viewModel.duaAzkarRepo.getDuaAzkarsList(subCategoryId)
                        .collectLatest { categoryAzkar ->
                            withContext(Dispatchers.Main) {
                                listAdapter.updateList(categoryAzkar)
                            }
                        }
                }
            }
        }
    }

    /**
     * The favorite is saved on the IO dispatcher, and no adapter update is made here.
     */
    override fun onDuaToggled(duaId: Int, isFavorite: Boolean) {
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.setFavorite(duaId, isFavorite)
        }
    }


    /**
     * Any failure to build the intent or start the chooser is printed and swallowed, so sharing
     * cannot crash the fragment.
     */
    override fun shareText(message: String) {
        try {
            val Share = Intent(Intent.ACTION_SEND)
            Share.type = "text/plain"
            Share.putExtra(
                Intent.EXTRA_SUBJECT,
                "Qibla Direction"
            )
            Share.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            Share.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            Share.putExtra(Intent.EXTRA_TEXT, message)
            startActivity(Intent.createChooser(Share, "choose one"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
