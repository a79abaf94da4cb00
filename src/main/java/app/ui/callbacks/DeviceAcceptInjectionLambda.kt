/*
 * Supplies one of two objects for a DeviceAcceptActivity, picked by kind. Kind 0 reaches the root
 * Koin scope through the activity and resolves TinyDB. Any other kind wraps the activity's
 * view-model store, with the activity as owner, in a StoreHolder. Nothing is cached in this class.
 */
package app.ui.callbacks

import camera.KoinHolder
import registry.ScopeRegistry
import app.store.StoreHolder
import com.belrivio.firebase.utils.TinyDB
import qibla.compass.finddirection.hijricalendar.presentation.activities.DeviceAcceptActivity

class DeviceAcceptInjectionLambda (
    val activity: DeviceAcceptActivity,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (this.kind) {
            0 -> {
                val koinComponent = this.activity
                // Throws ClassCastException if the Koin target is not a ScopeRegistry.
                val holder = KoinHolder.from(koinComponent).target
                val definition = holder.requireRootScope().resolve(null, TinyDB::class, null) as TinyDB
                return definition
            }

            else -> {
                val storeOwner = this.activity
                // Every kind other than 0, negative values included, lands here.
                return StoreHolder(storeOwner.viewModelStore, storeOwner)
            }
        }
    }
}
