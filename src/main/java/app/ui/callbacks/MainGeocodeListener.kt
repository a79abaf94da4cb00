/*
 * Takes asynchronous geocoding results on API 33 and later and hands the first address's city and
 * country to MainActivity. An empty result list or a missing locality is dropped silently. A
 * missing country still goes through as null.
 */
package app.ui.callbacks

import android.location.Address
import android.location.Geocoder
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity

@RequiresApi(33)
class MainGeocodeListener(private val activity: MainActivity) : Geocoder.GeocodeListener {
    override fun onGeocode(list: MutableList<Address>) {
        if (list.isNotEmpty()) {
            val cityName = list.getOrNull(0)?.locality
            val countryName = list.getOrNull(0)?.countryName
            if (cityName != null) {
                // ApplyCityCoroutine runs on the main dispatcher inside the activity's lifecycle
                // scope.
                @Suppress("UNCHECKED_CAST")
                activity.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = ApplyCityCoroutine(activity, cityName, countryName, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
