package app.dua2

import kotlinx.coroutines.flow.Flow
import qibla.compass.finddirection.hijricalendar.domain.models.ListItemModel
import qibla.compass.finddirection.hijricalendar.domain.models.LorroNoModel

/**
 * The duas and azkar source the repository stands for; its DAO is the repository's dao.
 * The lists are live: each flow emits again when one of its tables changes.
 */
interface DuaAzkarDataSource {
    /** The azkar categories that hold azkar, as list items. */
    fun getZazkarAndCategories(): Flow<List<ListItemModel>>

    /** The dua categories that hold duas, as list items. */
    fun getZduaAndCategories(): Flow<List<ListItemModel>>

    /** The bookmarked azkar with their translation. */
    fun getZazkarItems(): Flow<List<LorroNoModel>>

    /** The bookmarked duas with their translation. */
    fun getZduaItems(): Flow<List<LorroNoModel>>

    /** Sets or clears the bookmark of the zikr whose Z_PK is [id]. */
    suspend fun fetchPage(id: Int, isBookmarked: Boolean)

    /** Sets or clears the bookmark of the dua whose Z_PK is [id]. */
    suspend fun fetchPageOrdered(id: Int, isBookmarked: Boolean)
}
