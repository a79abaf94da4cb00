/*
 * Runs one of two fragment actions chosen by mode: 0 registers a back-press callback on the host
 * activity, and any other value opens the sub-category screen for a DuasItemModel.
 */
package app.lorrono

import app.geo.Utils2
import qibla.compass.finddirection.hijricalendar.domain.models.DuasItemModel
import qibla.compass.finddirection.hijricalendar.presentation.activities.DuasNAzkaarActivity

class AzkarCategoriesFragmentAction(private val fragment: AzkarCategoriesFragment, private val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // The argument type must match the mode, or the cast throws.
                val activity = value as DuasNAzkaarActivity
                val dispatcher = activity.onBackPressedDispatcher
                dispatcher.addCallback(fragment, PermissionResultHandler(fragment, activity, 0))
            }

            else -> {
                val model = value as DuasItemModel
                val action = DuaSubCategoryAction(model, 0)
                Utils2.runIfActivityAlive(fragment, action)
            }
        }
    }
}
