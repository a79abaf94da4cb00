/*
 * Supplies a dependency for the calendar screen on demand. Kind 0 resolves TinyDB and kind 1
 * resolves PaywallState from the root scope of the activity's container. Other kinds build a new
 * StoreHolder over the activity's view-model store on every call.
 */
package app.ui.callbacks

import app.billing.PaywallState
import app.di.DependencyLookup
import app.store.StoreHolder

import com.belrivio.firebase.utils.TinyDB

import kotlin.jvm.internal.Lambda

import qibla.compass.finddirection.hijricalendar.presentation.activities.CalendarActivity

class ServiceLookupLambda(
    val activity: CalendarActivity,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> DependencyLookup.containerOf(activity).context.requireRootScope().resolve(null, TinyDB::class, null)
        1 -> DependencyLookup.containerOf(activity).context.requireRootScope().resolve(null, PaywallState::class, null)
        else -> StoreHolder(activity.viewModelStore, activity)
    }

}
