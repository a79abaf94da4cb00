/*
 * Hands geocoder results to a ForwardingCallback as text from AppDataRepository.formatAddress; the
 * unchecked cast treats the list as holding only non-null addresses.
 */
package app.ads.manager

import android.location.Address
import android.location.Geocoder
import app.remote.config.ForwardingCallback

class AddressListener(
    private val callback: ForwardingCallback,
    private val resolver: AppDataRepository,
) : Geocoder.GeocodeListener {
    override fun onGeocode(addresses: MutableList<Address?>) {
        @Suppress("UNCHECKED_CAST")
        callback.invoke(resolver.formatAddress(addresses as List<Address>))
    }
}
