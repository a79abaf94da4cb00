/*
 * Supplies an AllToolsActivity with a dependency chosen by targetType: 0 resolves TinyDB from the
 * root Koin scope, and any other value builds a StoreHolder over the activity's own
 * ViewModelStore.
 */
package app.ui.callbacks

import app.store.StoreHolder
import camera.KoinHolder
import com.belrivio.firebase.utils.TinyDB
import qibla.compass.finddirection.hijricalendar.presentation.activities.AllToolsActivity

internal class AllToolsDependencyProvider(
    private val activity: AllToolsActivity,
    private val targetType: Int
) : () -> Any? {
    override fun invoke(): Any = when (targetType) {
        0 -> {
            val koin = KoinHolder.koinOf(activity)
            koin.source.requireRootScope().resolve(null, TinyDB::class, null)
        }
        else -> {
            val owner = activity

            StoreHolder(store = owner.viewModelStore, owner = owner)
        }
    }
}
