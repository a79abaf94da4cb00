/*
 * Fragment that lists the duas of one sub-category and acts as DetailsListCallbacks for its
 * adapter. setupViews creates the adapter with this fragment. It then collects a Room flow over
 * two tables on the IO dispatcher, maps each result through ModelMappingCollector and passes the
 * list to the adapter on the main thread. Bookmark callbacks go to the view model on IO, and text
 * callbacks open a plain-text share chooser.
 */
package app.lorrono

import adapters.DetailsListCallbacks
import android.content.Intent
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.room.coroutines.createFlow
import app.adapter.ContentQuery
import app.dua2.ModelMappingCollector
import app.ui.callbacks.ContentAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.binding.ListScreenBinding

/**
 * Shows the duas of the sub-category in "DUA_SUB_CAT_ID". Bookmark changes go through the view
 * model.
 */
class SubCategoryFragment : BaseBindingFragment<ListScreenBinding>(), DetailsListCallbacks {

    /**
     * This is assigned only in setupViews, and only when a binding exists. Reading it before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var listAdapter: ContentAdapter

    override val getInflater: (LayoutInflater) -> ListScreenBinding
        get() = DetailsBindingInflater

    override fun setupViews() {
        // This is null only without arguments. A missing key gives -1, which is still queried.
        val subCategoryId = arguments?.getInt("DUA_SUB_CAT_ID", -1)
        binding?.let { binding ->
            listAdapter = ContentAdapter(this)
            val recyclerView = binding.recyclerView
            recyclerView.adapter = listAdapter

            // Follow the duas of this sub-category and show each update on the main thread
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                if (subCategoryId != null) {
                    val dao = getViewModel().repository.dao
                    val tables = arrayOf("ZDUA", "ZDUA_TRANSLATION")
                    @Suppress("UNCHECKED_CAST")
                    val show = FlowCollector<Any?> { categoryAzkar ->
                        withContext(Dispatchers.Main) {
                            listAdapter.updateList(categoryAzkar as List<Any>)
                        }
                    }
                    // A change to ZDUA or ZDUA_TRANSLATION re-runs the query. Collection ends when
                    // the view lifecycle ends.
                    createFlow(dao.database, false, tables, ContentQuery(subCategoryId, 3))
                        .collect(ModelMappingCollector(show, 3))
                }
            }
        }
    }

    override fun onBookmarkChanged(itemId: Int, isFromBookmark: Boolean) {
        // This uses the fragment's scope, not the view's, so the update is not cancelled when only
        // the view is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            getViewModel().fetchPageOrdered(itemId, isFromBookmark)
        }
    }


    override fun onDuaText(message: String) {
        // A failure to build or start the chooser is printed and swallowed, so a failed share
        // attempt does not propagate to the caller.
        try {
            val Share = Intent(Intent.ACTION_SEND)
            Share.type = "text/plain"
            Share.putExtra(
                Intent.EXTRA_SUBJECT,
                "Qibla Direction"
            )
            Share.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            Share.putExtra(Intent.EXTRA_TEXT, message)
            startActivity(Intent.createChooser(Share, "choose one"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
