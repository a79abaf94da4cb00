package app.compass.ui

import app.callbacks2.MultiActionLambda
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the reverse geocoding on the IO dispatcher. hostActivity must already be set by onViewCreated or
 * the !! throws. The result arrives through the callback, not as a return value.
 */
suspend fun setMapLocationCoroutine(
    fragment: LocationMapFragment,
    lat: Double,
    lng: Double,
    onResult: LocationUiAction
) {
    val viewModel = fragment.viewModel
    val activity = fragment.hostActivity!!
    val latLng = LatLng(lat, lng)
    val callback = MultiActionLambda(13, fragment, onResult)
    return withContext(Dispatchers.IO) {
        viewModel.dataRepo.reverseGeocodeSuspend(latLng, callback::invoke)
    }
}
