/*
 * Serves as a one-argument callback whose behavior depends on which constructor built it. Kind 0
 * takes a pair of city address and timezone, combines it with a stored LatLng into CitiesData,
 * saves it, and launches ShowCityCoroutine on the main dispatcher in the supplied scope. Kind 1
 * handles permanently denied permissions. It records the denial, notifies the caller, and then
 * either requests the permissions again or shows a dialog pointing to Settings. Both kinds return
 * Unit.
 */
package app.ui.callbacks

import android.app.Activity
import android.os.Build
import android.util.Log
import app.location.DialogDismissListener
import app.location.LocationPermissions
import app.location.SettingsDialogClickListener
import app.geo.PermissionUtils
import com.google.android.gms.maps.model.LatLng
import com.belrivio.firebase.utils.TinyDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity
import qibla.compass.finddirection.hijricalendar.worker.CitiesData

class CitiesLocationFunction : (Any?) -> Any? {
    private val kind: Int
    private val source: Any
    private val activity: Activity
    private val extra: Any

    /**
     * Used for a geocoded city: source holds the coordinates and extra holds the scope that runs
     * the display coroutine.
     */
    constructor(source: LatLng, activity: MainActivity, scope: CoroutineScope) {
        kind = 0
        this.source = source
        this.activity = activity
        extra = scope
    }

    /**
     * Used for the forever-denied permission path: source holds the denial callback and extra
     * holds the TinyDB that records the denial.
     */
    constructor(activity: Activity, onDenied: (Boolean) -> Unit, tinyDB: TinyDB) {
        kind = 1
        source = onDenied
        this.activity = activity
        extra = tinyDB
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // The pair must hold the address as first and the timezone as second; any other
            // argument type fails the cast.
            val cityLookup = p1 as Pair<*, *>
            val cityAddress = cityLookup.first as String
            val latLng = source as LatLng
            val timezone = cityLookup.second as String
            val citiesData = CitiesData(
                cityAddress,
                latLng.latitude,
                latLng.longitude,
                timezone
            )
            val mainActivity = activity as MainActivity
            // The city is saved before the coroutine is launched, so it is already in prefs when
            // ShowCityCoroutine runs.
            mainActivity.prefs.saveCity(citiesData)
            (extra as CoroutineScope).launch(
                Dispatchers.Main,
                block = ShowCityCoroutine(mainActivity, citiesData, null) as suspend CoroutineScope.() -> Unit
            )

            Unit
        }

        else -> {
            val permissions = p1 as List<String>
            // An empty list writes nothing to TinyDB but still calls the denial callback below.
            for (denyData in permissions) {
                Log.e("onForeverDenied", "$denyData")
                (extra as TinyDB).putBoolean("deny", true)
            }
            (source as (Boolean) -> Unit).invoke(true)
            // The rest runs only when the permissions are not all held.
            if (!LocationPermissions.hasAllPermissions(activity)) {
                val requiredPermissions = LocationPermissions.requiredPermissions
                // Requests again only when shouldRequestAgain holds and the device runs API 33 or
                // higher; every other case falls through to the settings dialog.
                if (PermissionUtils.shouldRequestAgain(activity, *requiredPermissions) && Build.VERSION.SDK_INT >= 33) {
                    LocationPermissions.requestPermissions(activity, source, extra as TinyDB)
                } else {
                    val dialog = v1.r_2(
                        activity,
                        android.R.style.Theme_Material_Light_Dialog_NoActionBar
                    )
                    (dialog.b_3 as j.b_2).f =
                        "If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]"
                    dialog.f(
                        "Settings",
                        SettingsDialogClickListener(activity, 0)
                    )
                    dialog.e("Close", DialogDismissListener(0))
                    dialog.b().show()
                }
            }
            Unit
        }
    }
}
