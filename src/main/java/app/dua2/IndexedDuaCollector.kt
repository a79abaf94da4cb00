/*
 * Maps each emitted category or sub-category list to DuasItemModels and forwards it, numbering
 * items from a counter that is never reset, so numbers keep rising across emissions.
 */
package app.dua2

import app.dua.DuaSubCategoryEntity
import app.dua.ZazkarCategory
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import qibla.compass.finddirection.hijricalendar.domain.models.DuasItemModel

/**
 * Maps emitted lists to [DuasItemModel]s numbered by the shared [position] counter.
 */
class IndexedDuaCollector(
    @JvmField val delegate: FlowCollector<Any?>,
    @JvmField val position: Ref.IntRef,
    @JvmField val mode: Int
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> delegate.emit((value as List<ZazkarCategory>).map {
                // Post-increment: a counter at 4 numbers a three-item list 4, 5, 6 and leaves 7
                // for the next item.
                DuasItemModel(position.element++, it.zId, it.name ?: "")
            })
            else -> delegate.emit((value as List<DuaSubCategoryEntity>).map {
                DuasItemModel(position.element++, it.zId, it.heading ?: "")
            })
        }
    }
}
