/*
 * Serves dua and azkar lists as Room flows and writes bookmark flags. Each getter passes query the
 * tables its query reads, an id for DatabaseQueryFunction and a ModelMappingCollector mode, and
 * that mode must yield the getter's element type.
 */
package app.dua2

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.adapter.ContentUpdate
import app.adapter.DatabaseQueryFunction
import app.adapter.DatabaseRef
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import qibla.compass.finddirection.hijricalendar.domain.models.ListItemModel
import qibla.compass.finddirection.hijricalendar.domain.models.LorroNoModel

/**
 * The DuaAzkarDataSource over the dua DAO: the queries are the DAO's (DatabaseQueryFunction,
 * ContentUpdate), each list mapped by ModelMappingCollector.
 */
class DuaAzkarRepository(
    @JvmField val dao: DatabaseRef
) : DuaAzkarDataSource {

    @Suppress("UNCHECKED_CAST")
    private fun <T> query(tables: Array<String>, queryId: Int, mode: Int): Flow<List<T>> {
        // createFlow re-runs the query whenever any listed table changes, so every change re-emits
        // a freshly mapped list.
        val rows = createFlow(dao.database, false, tables, DatabaseQueryFunction(queryId))
        return flow {
            // The cast is unchecked: a mode yielding the wrong model fails only when a consumer
            // reads an element.
            val out = this as FlowCollector<Any?>
            rows.collect(ModelMappingCollector(out, mode))
        }
    }

    override fun getZazkarAndCategories(): Flow<List<ListItemModel>> =
        query(arrayOf("ZAZKAR_CATEGORIES", "ZAZKAR_SUB_CATEGORIES", "ZAZKAR"), 5, 1)

    override fun getZduaAndCategories(): Flow<List<ListItemModel>> =
        query(arrayOf("ZDUA_CATEGORY", "ZDUA_SUB_CATEGORIES", "ZDUA"), 2, 4)

    override fun getZazkarItems(): Flow<List<LorroNoModel>> =
        query(arrayOf("ZAZKAR", "ZAZKAR_TRANSLATION"), 3, 0)

    override fun getZduaItems(): Flow<List<LorroNoModel>> =
        query(arrayOf("ZDUA", "ZDUA_TRANSLATION"), 4, 5)

    override suspend fun fetchPage(id: Int, isBookmarked: Boolean) {
        // Writes isBookmarked as 1 or 0 for id in a write transaction; fetchPageOrdered differs
        // only by passing 0 instead of 1 last.
        performSuspending(dao.database, false, true, ContentUpdate(if (isBookmarked) 1 else 0, id, 1))
    }

    override suspend fun fetchPageOrdered(id: Int, isBookmarked: Boolean) {
        performSuspending(dao.database, false, true, ContentUpdate(if (isBookmarked) 1 else 0, id, 0))
    }
}
