/*
 * Turns each emitted value into the shape its mode selects and forwards it to delegate. Modes 0 to
 * 5 map database row lists to list models, 6 unwraps a state or rethrows its error, and the higher
 * modes filter a map or pick one entry from it.
 */
package app.dua2

import app.dua.AzkarDetail
import app.dua.DuaCategoryCount
import app.dua.DuaEntity
import app.dua.ZazkarCategoryCount
import app.geo.Utils2
import kotlinx.coroutines.flow.FlowCollector
import qibla.compass.finddirection.hijricalendar.domain.models.LorroNoModel
import qibla.compass.finddirection.hijricalendar.domain.models.ListItemModel

/**
 * Transforms each emitted value as selected by [mode] and passes the result on to [delegate].
 */
class ModelMappingCollector(
    @JvmField val delegate: FlowCollector<Any?>,
    @JvmField val mode: Int
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // The List casts are unchecked, so a value of the wrong element type fails only when map
        // reads an element.
        when (mode) {
            0, 2 -> delegate.emit((value as List<AzkarDetail>).map {
                // Modes 0 and 2 share this mapping, and favourite counts as true only when it is
                // exactly 1.
                LorroNoModel(it.id, it.text ?: "", it.translation ?: "", it.favourite == 1)
            })
            1 -> {
                val list = value as List<ZazkarCategoryCount>
                // Logs the whole list on every emission, before it is mapped.
                Utils2.logErrorWithKey("CHECK_DATA", "azkarCategoryList - $list")
                delegate.emit(list.map {
                    // Missing ids fall back to -1 and a missing count to an empty string; mode 4
                    // applies the same defaults.
                    ListItemModel(it.zId ?: -1, it.name ?: "", it.count ?: "", it.id ?: -1)
                })
            }
            3, 5 -> delegate.emit((value as List<DuaEntity>).map {
                // The arabic and counter values are rendered with toString, and nulls become empty
                // strings.
                LorroNoModel(it.zPk, it.arabic?.toString() ?: "", it.tasbihCounter?.toString() ?: "", it.isBookmark == 1)
            })
            4 -> delegate.emit((value as List<DuaCategoryCount>).map {
                ListItemModel(it.zId ?: -1, it.name ?: "", it.count ?: "", it.id ?: -1)
            })
            6 -> {
                // Failed states are rethrown, a data state passes its value on
                val data = when (val state = value as e0.I_2<*>) {
                    is e0.k -> throw state.a
                    is e0.j_2 -> throw state.a
                    is e0.c_2 -> state.a
                    is e0.J_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
                delegate.emit(data)
            }
            // Pass the whole map on only once it holds the given plan
            7 -> if ((value as Map<*, *>).containsKey("monthly_main_sub")) delegate.emit(value)
            8 -> if ((value as Map<*, *>).containsKey("annual_main_sub")) delegate.emit(value)
            9 -> if ((value as Map<*, *>).containsKey("weekly_main_sub")) delegate.emit(value)
            // Pass on the entry of the given plan
            10 -> delegate.emit((value as Map<*, *>)["monthly_main_sub"])
            11 -> delegate.emit((value as Map<*, *>)["annual_main_sub"])
            else -> delegate.emit((value as Map<*, *>)["weekly_main_sub"])
        }
    }
}
