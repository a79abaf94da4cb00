/*
 * Supplies a MainActivity with a dependency chosen by targetType: 0 and 1 both resolve TinyDB from
 * the root Koin scope, 2 resolves AppDataRepository, and any other value builds a StoreHolder over
 * the activity's ViewModelStore.
 */
package app.ui.callbacks

import app.ads.manager.AppDataRepository
import app.store.StoreHolder
import camera.KoinHolder
import com.belrivio.firebase.utils.TinyDB
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity

internal class MainDependencyProvider(
    private val activity: MainActivity,
    private val targetType: Int
) : () -> Any? {
    /**
     * The return type narrows the function type's Any? to non-null Any, so every branch must
     * produce a value.
     */
    override fun invoke(): Any = when (targetType) {
        0 -> {
            val koin = KoinHolder.koinOf(activity)
            koin.source.requireRootScope().resolve(null, TinyDB::class, null)
        }
        1 -> {
            val koin = KoinHolder.koinOf(activity)
            koin.source.requireRootScope().resolve(null, TinyDB::class, null)
        }
        2 -> {
            val koin = KoinHolder.koinOf(activity)
            koin.source.requireRootScope().resolve(null, AppDataRepository::class, null)
        }
        else -> {
            val owner = activity

            StoreHolder(store = owner.viewModelStore, owner = owner)
        }
    }
}
