package app.ads.manager

import android.location.Address
import android.location.Geocoder
import app.remote.config.ForwardingCallback

class AddressListener(
    private val callback: ForwardingCallback,
    private val resolver: AppDataRepository,
) : Geocoder.GeocodeListener {
    /**
     * Hands the whole result list to resolver.formatAddress and forwards whatever it returns.
     */
    override fun onGeocode(addresses: MutableList<Address?>) {
        callback.invoke(resolver.formatAddress(addresses))
    }
}
