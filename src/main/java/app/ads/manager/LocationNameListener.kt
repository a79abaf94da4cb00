/*
 * Turns geocoder results into a Triple of locality, country name and the formatted non-null
 * addresses. With an empty list or a null first entry, the first part falls back to latitude and
 * longitude text, e.g. "21.4225,39.8262", and the second to empty.
 */
package app.ads.manager

import android.location.Address
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng

class LocationNameListener(
    private val location: LatLng,
    private val onResult: (Any?) -> Any?,
    private val resolver: AppDataRepository,
) : Geocoder.GeocodeListener {
    override fun onGeocode(addresses: MutableList<Address?>) {
        onResult.invoke(
            Triple(
                when (addresses.firstOrNull()) {
                    null -> location.latitude.toString() + "," + location.longitude.toString()
                    else -> addresses.first()?.locality ?: ""
                }, when (addresses.firstOrNull()) {
                    null -> ""
                    else -> addresses.first()?.countryName ?: ""
                }, resolver.formatAddress(addresses.filterNotNull())
            )
        )
    }
}
