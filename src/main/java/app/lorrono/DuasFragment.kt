/*
 * Shows one of two view-model item lists in a RecyclerView, picked by the BOOKMARK_TYPE argument.
 * It switches to an empty-state view whenever that list is empty. The flow is collected on
 * Dispatchers.IO in the view lifecycle scope, so collection stops when the view is destroyed, and
 * each emission is applied on Main. The same mode flag routes bookmark toggles to different
 * coroutines, and share requests open a plain-text chooser.
 */
package app.lorrono

import adapters.DetailsListCallbacks
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.LorroNoBinding
import app.ui.callbacks.ContentAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DuasFragment : BaseBindingFragment<LorroNoBinding>(), DetailsListCallbacks {

    /**
     * Assigned in setupViews before either collector starts, so the updateList calls in those
     * collectors always find it.
     */
    lateinit var listAdapter: ContentAdapter
    private var isBookmarkMode = false

    override val getInflater: (LayoutInflater) -> LorroNoBinding
        get() = BookmarksBindingInflater

    override fun setupViews() {
        // With no binding, nothing is set up and no collector is started.
        val activityBinding = binding ?: return

        val linearLayoutManager = LinearLayoutManager(context)
        activityBinding.recyclerViewLorroNo.apply {
            layoutManager = linearLayoutManager
            listAdapter = ContentAdapter(this@DuasFragment)
            adapter = listAdapter

        }

        // Missing arguments or a missing key both default to false, which selects the non-bookmark
        // list.
        val isBookmarkFlag = arguments?.getBoolean("BOOKMARK_TYPE", false) ?: false
        isBookmarkMode = isBookmarkFlag

        if (isBookmarkFlag) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    // Here collect waits for each Main update to finish before taking the next
                    // list. The other branch uses collectLatest, which cancels an unfinished
                    // update when a newer list arrives.
                    getViewModel().zazkarItems.collect { bookmarks ->
                        withContext(Dispatchers.Main) {
                            // An empty list leaves the adapter untouched, so it keeps its previous
                            // items behind the hidden RecyclerView.
                            if (bookmarks.isEmpty()) {
                                activityBinding.emptyState.root.visibility = View.VISIBLE
                                activityBinding.recyclerViewLorroNo.visibility = View.GONE
                            } else {
                                activityBinding.emptyState.root.visibility = View.GONE
                                activityBinding.recyclerViewLorroNo.visibility = View.VISIBLE
                                listAdapter.updateList(bookmarks)
                            }
                        }
                    }
            }
        } else {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                getViewModel().zduaItems.collectLatest { adhkars ->
                    withContext(Dispatchers.Main) {
                        if (adhkars.isEmpty()) {
                            activityBinding.emptyState.root.visibility = View.VISIBLE
                            activityBinding.recyclerViewLorroNo.visibility = View.GONE
                        } else {
                            activityBinding.emptyState.root.visibility = View.GONE
                            activityBinding.recyclerViewLorroNo.visibility = View.VISIBLE
                            listAdapter.updateList(adhkars)
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the fragment's lifecycleScope, not the view's, so the IO work keeps running until the
     * fragment itself is destroyed.
     */
    override fun onBookmarkChanged(position: Int, isChecked: Boolean) {
        if (isBookmarkMode) {
            lifecycleScope.launch(Dispatchers.IO) {
                reminderStartCoroutine(position, isChecked)
            }

        } else {
            lifecycleScope.launch(Dispatchers.IO) {
                reminderStopCoroutine(position, isChecked)
            }
        }

    }

    /**
     * The subject is a fixed string and the text is the message. Any exception from building or
     * starting the chooser is caught and only printed.
     */
    override fun onDuaText(message: String) {
        try {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            val shareBody = "Qibla Direction"
            val shareSub = message
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody)
            sharingIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareSub)

            startActivity(Intent.createChooser(sharingIntent, "choose one"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
