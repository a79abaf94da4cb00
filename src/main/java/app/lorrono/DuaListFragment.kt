/*
 * Fragment that registers a back-press handler on creation. Its setupViews then places a banner
 * across two containers and streams one category's dua rows from Room into the list. Rows are read
 * through createFlow over three tables. IndexedDuaCollector numbers them with a counter kept
 * across emissions and passes them to a RoomFlowOperator that holds the binding and this fragment.
 */
package app.lorrono

import qibla.compass.finddirection.hijricalendar.presentation.activities.DuasNAzkaarActivity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.room.RoomFlowOperator
import androidx.room.coroutines.createFlow
import app.ads.AdConfigManager
import app.ads.AdLoadingSlot
import app.adapter.ContentQuery
import app.dua2.IndexedDuaCollector
import app.geo.AdUtils
import app.geo.Utils2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.binding.ContentBinding

/**
 * Shows the sub-categories of the dua category in "DUA_CAT_ID", with a banner between the top and
 * bottom containers.
 */
class DuaListFragment : BaseBindingFragment<ContentBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Installs the back-press callback, tied to this fragment's lifecycle.
        Utils2.runIfActivityAlive(this) { activity: DuasNAzkaarActivity ->
            activity.onBackPressedDispatcher.addCallback(this, PermissionResultHandler(this, activity, 0))
        }

    }

    override val getInflater: (LayoutInflater) -> ContentBinding
        get() = SubcategoriesBindingInflater

    override fun setupViews() {

        val binding = binding ?: return
        AdUtils.showBanner(viewLifecycleOwner, AdConfigManager.BANNER_CONFIG, binding.topContainer, binding.bottomContainer, null, AdLoadingSlot.BANNER, null, null)

        // This is null only when the fragment has no arguments. A missing key gives -1, which
        // passes the null check below and is still queried.
        val categoryId = arguments?.getInt("DUA_CAT_ID", -1)


        // The query and the collection run on the IO dispatcher and are cancelled when the view
        // lifecycle ends.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            if (categoryId != null) {
                // Rows are numbered from 1 on, across every emission.
                val counter = Ref.IntRef()
                counter.element = 1
                val dao = getViewModel().repository.dao
                // A change to any of these tables makes the flow re-run the query and emit again.
                val tables = arrayOf("ZDUA_CATEGORY", "ZDUA_SUB_CATEGORIES", "ZDUA")
                createFlow(dao.database, false, tables, ContentQuery(categoryId, 2))
                    .collect(IndexedDuaCollector(RoomFlowOperator(7, binding, this@DuaListFragment), counter, 1))

            }
        }
    }

}
