/*
 * Reverse-geocodes location through dataRepo and hands the result, cast to String?, to callback
 * through a kind-0 ForwardingCallback.
 */
package app.remote.config

import android.app.Activity
import com.google.android.gms.maps.model.LatLng

suspend fun SettingsViewModel.fetchLocation(
    activity: Activity,
    location: LatLng,
    callback: (Any?) -> Any?
) {
    dataRepo.reverseGeocodeSuspend(location, { ForwardingCallback(0, callback).invoke(it) })
}
