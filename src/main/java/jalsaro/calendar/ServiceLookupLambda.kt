/*
 * Supplies dependencies for the calendar activity, picked by i. With 0 or 1 it resolves TinyDB or
 * AppDataRepository from the scope reached through the activity's component holder. Any other i
 * wraps the activity's view model store in a StoreHolder. Nothing is cached, so every invoke
 * resolves or builds again.
 */
package jalsaro.calendar

import com.belrivio.firebase.utils.TinyDB
import registry.ScopeRegistry
import core.ComponentLookup
import app.ads.manager.AppDataRepository
import qibla.compass.finddirection.hijricalendar.presentation.activities.jalsaroCalender.JalsaroCalenderActivity
import app.store.StoreHolder

class ServiceLookupLambda(private val i: Int, private val activity: JalsaroCalenderActivity) : () -> Any? {
    override fun invoke(): Any? {
        return when (i) {
            0 -> {
                val any =
                    ComponentLookup.holderOf(activity)
                // Throws ClassCastException if the holder's target is not a ScopeRegistry.
                val comp = any.target
                val scope = comp.scope()

                scope.resolve(null, TinyDB::class, null)

            }
            1 -> {
                val any =
                    ComponentLookup.holderOf(activity)
                val comp = any.target
                val scope = comp.scope()

                scope.resolve(null, AppDataRepository::class, null)

            }
            else -> {
                // Unlike branches 0 and 1, this branch needs no component lookup and builds a new
                // StoreHolder on every call.
                val store = activity.viewModelStore
                StoreHolder(store, activity)
            }
        }
    }

}
