/*
 * Runs when the location dialog appears. It logs the shown event only when the city's latitude and
 * longitude are both exactly 0.0, then centres the map camera on that city after a 50 ms delay.
 */
package app.compass.ui

import android.content.DialogInterface
import qibla.compass.finddirection.hijricalendar.worker.CitiesData

class LocationDialogShowListener(
    val city: CitiesData,
    val fragment: MapLocationDialogFragment,
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        if (city.latitude == 0.0 && city.longitude == 0.0) {
            fragment.firebaseEvents?.logFoEvent("fo_set_loc_dialog_shown")
        }
        // The width is read inside the delayed runnable; if binding or cardRoot is null by then,
        // 40 is passed.
        fragment.binding?.cardRoot?.postDelayed({
            fragment.centerCameraOnLocation(
                city, fragment.binding?.cardRoot?.width ?: 40
            )
        }, 50)
    }
}
