/*
 * A no-argument function object for OldPremiumActivity: mode 0 resolves TinyDB from its Koin root
 * scope, and any other mode wraps its viewModelStore and the activity in a StoreHolder.
 */
package app.ui.callbacks

import com.belrivio.firebase.utils.TinyDB

import camera.KoinHolder
import kotlin.jvm.internal.Lambda
import app.store.StoreHolder

import qibla.compass.finddirection.hijricalendar.presentation.activities.OldPremiumActivity

class ViewModelProvider(
    val activity: OldPremiumActivity,
    val mode: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? = when (mode) {
        0 -> KoinHolder.koinOf(activity).scopes.requireRootScope().resolve(null, TinyDB::class, null)
        1 -> StoreHolder(activity.viewModelStore, activity)
        else -> StoreHolder(activity.viewModelStore, activity)
    }
}
