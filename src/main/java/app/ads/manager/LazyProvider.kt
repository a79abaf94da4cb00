/*
 * Each call recomputes its value: kind 0 asks the chain from H5.b_2.l(activity) with
 * TinyDB::class, every other kind passes the activity's viewModelStore and the activity to h8.a_2.
 */
package app.ads.manager

import com.belrivio.firebase.utils.TinyDB
import kotlin.jvm.internal.Lambda
import qibla.compass.finddirection.hijricalendar.koinNearby.NearByMosqueActivity

class LazyProvider(private val activity: NearByMosqueActivity, private val kind: Int) : Lambda<Any?>(0),
    () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        0 -> H5.b_2.l(activity).b_3.c().a(null, TinyDB::class, null)
        else -> activity.viewModelStore.let { h8.a_2(it, activity) }
    }
}
