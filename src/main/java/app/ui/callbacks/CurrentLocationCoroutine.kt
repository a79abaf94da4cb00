/*
 * Provides the entry point that either opens the Jalsaro calendar or asks for location permission
 * from MainActivity.
 */
package app.ui.callbacks

import android.content.Intent
import app.ads.AdConfigManager
import app.geo.AdUtils
import app.compass.ui.LocationPermissionDialog
import app.geo.PermissionUtils
import app.geo.Utils2
import app.coroutines.MultiTask
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.jalsaroCalender.JalsaroCalenderActivity

/**
 * Opens JalsaroCalenderActivity when location permission is granted. Otherwise it shows the
 * permission dialog, unless one is already visible.
 */
fun currentLocation(t: MainActivity) {
    val cityData =
        t.prefs.dataRepo.currentCity.value
    // Latitude is only logged; it is null when no current city is stored, and that does not stop
    // the flow.
    val latitude = cityData?.latitude

    Utils2.logInfo(
        "getCurrentLocation: setOnSmartClickListener "
                + latitude + " , "
                + PermissionUtils.hasLocationPermission(t)
    )

    if (PermissionUtils.hasLocationPermission(t)) {
        // The calendar activity is started before the interstitial call, which gets MultiTask(23,
        // t) as its follow-up.
        t.startActivity(Intent(t, JalsaroCalenderActivity::class.java))
        AdUtils.showInterstitialAndFinish(t, AdConfigManager.CALENDAR_INTER_AD, null, MultiTask(23, t))
    } else {
        try {
            if (!LocationPermissionDialog.isShowing) {
                // dontShowOpenApp is set before the dialog is built, so it stays set even if
                // showing the dialog throws.
                t.tinyDb.putBoolean(
                    "dontShowOpenApp", true
                )
                val locationPermissionDialog =
                    LocationPermissionDialog(t)
                locationPermissionDialog.firebaseEvents =
                    t.prefs.newFirebaseEvents
                locationPermissionDialog.onDenyCallback =
                    MultiTask(24, t)::invoke
                locationPermissionDialog.show()

                val firebaseEvents =
                    t.prefs.newFirebaseEvents
                firebaseEvents.logFoEvent("fo_main_loc_permission_dialog_shown")
            }
        } catch (e: Exception) {
            // Exceptions from building or showing the dialog are only printed, so no dialog
            // appears and the user stays on MainActivity.
            e.printStackTrace()
        }
    }
}
