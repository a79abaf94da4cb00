package app.location

import com.belrivio.firebase.utils.TinyDB
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.CounterActivtiy

// 0 → TinyDB taken from the root scope
// else → view model owner built from the activity's view model store
class LazyServiceProvider(
    val activity: CounterActivtiy,
    val kind: Int
) : () -> Any {

    /**
     * Nothing is cached here, so each call builds anew. Callers cast the result by kind.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> H5.b_2.l(activity).b_3.c().a(null, TinyDB::class, null)
            else -> h8.a_2(activity.viewModelStore, activity)
        }
    }
}
