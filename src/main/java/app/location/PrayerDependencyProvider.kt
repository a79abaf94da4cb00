/*
 * Supplies one object per call, chosen by kind: kinds 0 and 2 both fetch TinyDB and kind 1 fetches
 * AppDataRepository from the root scope of the activity's Koin instance, while any other kind
 * builds a new StoreHolder over the activity's view model store.
 */
package app.location

import app.ads.manager.AppDataRepository
import camera.KoinHolder
import com.belrivio.firebase.utils.TinyDB
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain

/**
 * Lazy providers for [PrayerTimesMain]'s injected dependencies and its view model store owner.
 */

class PrayerDependencyProvider(
    private val activity: PrayerTimesMain,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> KoinHolder.koinOf(activity).scopes.requireRootScope().get(null, TinyDB::class, null)
        1 -> KoinHolder.koinOf(activity).scopes.requireRootScope().get(null, AppDataRepository::class, null)
        2 -> KoinHolder.koinOf(activity).scopes.requireRootScope().get(null, TinyDB::class, null)
        else -> app.store.StoreHolder(activity.viewModelStore, activity)
    }
}
