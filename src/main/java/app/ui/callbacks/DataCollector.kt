/*
 * Takes values emitted by a flow and applies them to the UI, where the id picks how the value and
 * the single argument are cast. Branches 0 and the default switch to the main dispatcher before
 * touching views, while branch 1 changes the adapter on the collector's own context.
 */
package app.ui.callbacks

import app.lorrono.AdapterListUpdater
import app.lorrono.DuaSubCategoriesFragment
import app.ui.binding.DetailBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import qibla.compass.finddirection.hijricalendar.domain.models.CalenderModel
import qibla.compass.finddirection.hijricalendar.domain.models.TasbeehData
import qibla.compass.finddirection.hijricalendar.presentation.activities.jalsaroCalender.JalsaroCalenderActivity

class DataCollector(
    val id: Int,
    val arg: Any
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (id) {
            0 -> {
                val count = value as TasbeehData
                withContext(Dispatchers.Main) {
                    TasbeehCountUpdater(arg as DetailBinding, count).update()
                }
            }
            1 -> {
                val calenderModel = value as CalenderModel
                // Pads a one-character Islamic date with a leading zero, so "7" becomes "07",
                // changing the model before it is added.
                if (calenderModel.islamicDate.length == 1) {
                    val islamicDate = "0" + calenderModel.islamicDate
                    calenderModel.islamicDate = islamicDate
                }
                val activity = arg as JalsaroCalenderActivity
                // The activity's adapter must be set before any emission, because the !! throws
                // when it is null.
                val adapter = activity.adapter!!
                adapter.items.add(calenderModel)
                adapter.notifyDataSetChanged()
            }
            else -> {
                // The default branch expects a list and hands it to the fragment's list updater.
                val list = value as List<*>
                withContext(Dispatchers.Main) {
                    AdapterListUpdater(arg as DuaSubCategoriesFragment, list).update()
                }
            }
        }
    }
}
