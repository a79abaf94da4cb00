package app.lorrono

import androidx.room.RoomFlowOperator
import androidx.room.coroutines.createFlow
import app.adapter.ContentQuery
import app.dua2.IndexedDuaCollector
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The dua list's sub-category load as a block to launch (MultiTask kind 18): the flow
 * DuaListFragment.setupViews collects for "DUA_CAT_ID", bound to the current view.
 */
class SubcategoriesLoader(
    private val fragment: DuaListFragment,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // No view or no arguments means nothing to load.
        val binding = fragment.binding ?: return
        val categoryId = fragment.arguments?.getInt("DUA_CAT_ID", -1) ?: return
        val counter = Ref.IntRef()
        counter.element = 1
        val dao = fragment.getViewModel().repository.dao
        val tables = arrayOf("ZDUA_CATEGORY", "ZDUA_SUB_CATEGORIES", "ZDUA")
        createFlow(dao.database, false, tables, ContentQuery(categoryId, 2))
            .collect(IndexedDuaCollector(RoomFlowOperator(7, binding, fragment), counter, 1))
    }
}
