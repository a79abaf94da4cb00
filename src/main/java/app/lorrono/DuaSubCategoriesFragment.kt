/*
 * Lists the azkar of one sub-category, chosen by the AZKAR_SUB_CAT_ID argument, and handles row
 * callbacks. setupViews creates the adapter, stores it in listAdapter for later list updates, and
 * collects a background query over the azkar and translation tables into DataCollector. Row
 * callbacks either open the share chooser with a dua's text or ask the view model to refetch after
 * a bookmark change.
 */
package app.lorrono

import android.content.Intent
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.room.coroutines.createFlow
import adapters.DetailsListCallbacks
import app.adapter.ContentQuery
import app.dua2.ModelMappingCollector
import app.ui.callbacks.ContentAdapter
import app.ui.callbacks.DataCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.binding.ListScreenBinding

class DuaSubCategoriesFragment : BaseBindingFragment<ListScreenBinding>(), DetailsListCallbacks {
    /**
     * Set only in setupViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var listAdapter: ContentAdapter

    override val getInflater: (LayoutInflater) -> ListScreenBinding
        get() = DnaDetailsBindingInflater

    override fun setupViews() {
        val args = arguments
        // -1 when the key is missing; null only without arguments, which skips the query.
        val id = args?.getInt("AZKAR_SUB_CAT_ID", -1)
        binding?.let { binding ->
            val adapter2 = ContentAdapter(this)
            listAdapter = adapter2
            binding.recyclerView.adapter = adapter2
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                if (id != null) {
                    val repository = getViewModel().repository
                    val dao = repository.dao
                    val tables = arrayOf("ZAZKAR", "ZAZKAR_TRANSLATION")
                    val flow = createFlow(dao.database, false, tables, ContentQuery(id, 4))
                    flow.collect(ModelMappingCollector(DataCollector(2, this@DuaSubCategoriesFragment), 2))
                }
            }
        }
    }

    override fun onDuaText(message: String) {
        // Exceptions from building or starting the chooser are printed and not rethrown.
        try {
            val intent = Intent(Intent.ACTION_SEND).apply {

                this.type = "text/plain"
                this.putExtra(Intent.EXTRA_SUBJECT, "Qibla Direction")
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
                this.putExtra(Intent.EXTRA_TEXT, message)
            }
            val intent2 = Intent.createChooser(intent, "choose one")
            this.startActivity(intent2)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBookmarkChanged(itemId: Int, isFromBookmark: Boolean) {
        // Uses the fragment's scope, not the view's, so the fetch continues after the view is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            getViewModel().fetchPage(itemId, isFromBookmark)
        }
    }
}
