package app.ui.callbacks

import app.store.StoreHolder
import app.store.StoreOwner
import camera.KoinHolder
import com.belrivio.firebase.utils.TinyDB
import kotlin.jvm.internal.Lambda
import qibla.compass.finddirection.hijricalendar.presentation.activities.MapWebViewActivity

/**
 * Lazy initializers for MapWebViewActivity: type 0 resolves TinyDB from the root scope,
 * any other type builds a StoreHolder over the activity's view-model store.
 */
class MapLazyProvider(
    val activity: MapWebViewActivity,
    val providerType: Int,
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (providerType) {
            0 -> {
                // Resolve TinyDB from the root scope
                val scope = KoinHolder.getKoin(activity).registry.rootScope()
                // Each call resolves TinyDB from the root scope with no qualifier and no
                // parameters. It fails if TinyDB is not registered there.
                scope.get(null, TinyDB::class, null)
            }
            else -> {
                // The activity is passed as both the store source and the owner, so the holder
                // lives as long as the activity's view-model store.
                val target: StoreOwner = activity
                StoreHolder(activity.viewModelStore, target)
            }
        }
    }
}
