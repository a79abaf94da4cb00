/*
 * Supplies one value on demand, chosen by type. Type 0 resolves TinyDB from the root Koin scope;
 * any other type wraps the host activity's ViewModelStore in a StoreHolder.
 */
package app.compass.ui

import androidx.fragment.app.Fragment
import camera.KoinHolder
import com.belrivio.firebase.utils.TinyDB
import kotlin.jvm.internal.Lambda
import app.store.StoreHolder

class ViewModelInitializer(
    val fragment: MapLocationDialogFragment,
    val type: Int,
) : Lambda<Any?>(
    0
), () -> Any? {
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                val holder = KoinHolder.getKoin(fragment).component.requireRootScope()
                val store = holder.get(null, TinyDB::class, null)
                return store
            }
            else -> {
                val store: Fragment = fragment
                // requireActivity throws if the fragment is detached. Because the activity's store
                // is used, the view models belong to the activity, not to this dialog.
                val storeOwner = store.requireActivity()
                val activity = store.requireActivity()
                return StoreHolder(
                    storeOwner.viewModelStore, activity
                )
            }
        }
    }

}
