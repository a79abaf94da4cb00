/*
 * Shows the azkar entries for one category, chosen by the AZKAR_CAT_ID argument, below a banner
 * ad. onCreate hooks the host activity's back button through AzkarCategoriesFragmentAction.
 * setupViews, called by the base class once the view exists, starts a background query over the
 * category, sub-category and azkar tables and hands each emission to the collector chain.
 */
package app.lorrono

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.b0_2
import androidx.lifecycle.lifecycleScope
import androidx.room.RoomFlowOperator
import androidx.room.coroutines.createFlow
import app.ads.AdConfigManager
import app.ads.AdLoadingSlot
import app.adapter.ContentQuery
import app.dua2.IndexedDuaCollector
import app.geo.AdUtils
import app.geo.Utils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.ui.binding.ContentBinding

class AzkarCategoriesFragment : BaseBindingFragment<ContentBinding>() {
    init {
        // Lazy holder that is created but never read
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, b0_2(9, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        Utils2.runIfActivityAlive(this, AzkarCategoriesFragmentAction(this, 0))


    }

    override val getInflater: (LayoutInflater) -> ContentBinding
        get() = DnaSubcategoriesBindingInflater

    override fun setupViews() {
        val binding = binding ?: return
        binding.let {

            AdUtils.showBanner(viewLifecycleOwner, AdConfigManager.BANNER_CONFIG, it.topContainer, it.bottomContainer, null, AdLoadingSlot.BANNER, null, null)

        }
        // getInt falls back to -1 when the key is missing; id is null only when the fragment has
        // no arguments, and then nothing is queried.
        val id = arguments?.getInt("AZKAR_CAT_ID", -1)
        // Bound to the view lifecycle, so the query stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            if (id != null) {
                val repository = getViewModel().repository
                // Shared counter, starting at 1, handed to the collector.
                val counter = Ref.IntRef()
                counter.element = 1
                val dao = repository.dao
                val tables = arrayOf("ZAZKAR_CATEGORIES", "ZAZKAR_SUB_CATEGORIES", "ZAZKAR")
                val flow = createFlow(dao.database, false, tables, ContentQuery(id, 1))
                val onList = RoomFlowOperator(5, binding, this@AzkarCategoriesFragment)
                flow.collect(IndexedDuaCollector(onList, counter, 0))
            }
        }
    }


}
