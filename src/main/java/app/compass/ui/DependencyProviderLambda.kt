package app.compass.ui

import registry.ScopeRegistry
import app.di.getCompass
import app.store.StoreHolder
import com.belrivio.firebase.utils.TinyDB
import compass.CompassSensor

class DependencyProviderLambda(
    private val fragmentHost: CompassFragment,
    private val kind: Int
) : Function0<Any> {

    // Kind 0 provides the TinyDB instance, kind 1 the compass sensor, any other kind the activity's store holder.
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 both require getCompass().source to be a ScopeRegistry, or the
                // cast throws.
                val scope = fragmentHost.getCompass().source.requireRootScope()
                return scope.resolve(null, TinyDB::class, null)
            }
            1 -> {
                val scope = fragmentHost.getCompass().source.requireRootScope()
                return scope.resolve(
                    null,
                    CompassSensor::class,
                    null
                )
            }
            else -> {
                // requireActivity throws when the fragment is detached. The activity is used both
                // as the store owner and as the second StoreHolder argument.
                val viewModelStoreOwner = fragmentHost.requireActivity()
                val fragmentRef = fragmentHost.requireActivity()
                val viewModelStore = viewModelStoreOwner.viewModelStore
                return StoreHolder(viewModelStore, fragmentRef)
            }
        }
    }
}
