/*
 * Casts its argument according to kind and forwards it to delegate. Kinds 2 to 5 skip the call
 * when delegate is null, while every other kind throws on a null delegate.
 */
package app.remote.config

import android.location.Location
import android.util.Log
import qibla.compass.finddirection.hijricalendar.presentation.activities.DuasNAzkaarActivity

class ForwardingCallback(
    private val kind: Int,
    private val delegate: ((Any?) -> Any?)?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val json = p1 as String?
                delegate!!.invoke(json)
            }
            1 -> {
                delegate!!.invoke(p1)
            }
            // The cast is to non-null String, so a null argument throws before delegate is
            // checked.
            2, 3, 4, 5 -> {
                val json = p1 as String
                delegate?.invoke(json)
            }
            6 -> {
                val activity = p1 as DuasNAzkaarActivity
                delegate!!.invoke(activity)
            }
            else -> {
                // A null location is still forwarded to delegate first and only then logged.
                val location = p1 as Location?
                delegate!!.invoke(location)
                if (location == null) {
                    Log.e("getLocationTag", "getLocation: null last location  SUCCESS")
                }
            }
        }
        return Unit
    }
}
