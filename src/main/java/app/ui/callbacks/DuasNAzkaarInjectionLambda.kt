/*
 * Supplies a dependency for a DuasNAzkaarActivity, picked by kind. Kind 0 resolves TinyDB from the
 * root Koin scope reached through the activity and casts the result. Every other kind returns a
 * StoreHolder that pairs the activity's view-model store with the activity.
 */
package app.ui.callbacks

import camera.KoinHolder
import app.store.StoreHolder
import com.belrivio.firebase.utils.TinyDB
import qibla.compass.finddirection.hijricalendar.presentation.activities.DuasNAzkaarActivity

class DuasNAzkaarInjectionLambda (
    val activity: DuasNAzkaarActivity,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (this.kind) {
            0 -> {
                val from = KoinHolder.from(this.activity)
                val componentHolder = from.target
                val instance = componentHolder.requireRootScope().resolve(null, TinyDB::class, null) as TinyDB
                return instance
            }

            else -> {
                val storeOwner = this.activity
                return StoreHolder(storeOwner.viewModelStore, storeOwner)
            }
        }
    }
}
