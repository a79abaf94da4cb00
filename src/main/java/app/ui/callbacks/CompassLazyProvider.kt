/*
 * Implements a zero-argument function whose result is chosen by the kind fixed at construction: 0
 * and 1 pass the TinyDB or CompassSensor class into the same lookup chain on the activity, and any
 * other value calls h8.a_2 with the activity's ViewModelStore.
 */
package app.ui.callbacks

import com.belrivio.firebase.utils.TinyDB
import compass.CompassSensor
import qibla.compass.finddirection.hijricalendar.presentation.activities.CameraCompassActivity

class CompassLazyProvider(
    private val activity: CameraCompassActivity,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> H5.b_2.l(activity).b_3.c().a(
            null,
            TinyDB::class,
            null
        )
        1 -> H5.b_2.l(activity).b_3.c().a(
            null,
            CompassSensor::class,
            null
        )
        else -> h8.a_2(activity.viewModelStore, activity)
    }
}
