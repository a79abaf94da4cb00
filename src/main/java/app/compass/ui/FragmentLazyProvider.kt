/*
 * Supplies a dependency for the home fragment on demand. Kind 0 fetches TinyDB from the Koin root
 * scope, and any other kind builds a StoreHolder from the activity's view model store and the
 * activity itself.
 */
package app.compass.ui

import com.belrivio.firebase.utils.TinyDB
import camera.KoinHolder
import app.store.StoreHolder

class FragmentLazyProvider(
    private val fragment: HomeFragment,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any =
        when (kind) {
            0 ->
                KoinHolder.koinOf(fragment)
                    .registry
                    .rootScope()
                    .get(
                        null,
                        TinyDB::class,
                        null,
                    )

            else -> {
                // requireActivity throws if the fragment is not attached when this runs.
                val storeOwner = fragment.requireActivity()
                val stateOwner = fragment.requireActivity()
                StoreHolder(storeOwner.viewModelStore, stateOwner)
            }
        }

}
