package app.compass.ui

import com.google.android.gms.maps.SupportMapFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The lookup runs on the caller's dispatcher. The transaction and getMapAsync run on Main, which
 * both require.
 */
internal class MapFragmentInitializer(private val host: MapFragment2) {
    suspend fun initialize() {
        val mapFragment = this.host.getChildFragmentManager().findFragmentById(2131362579) as? SupportMapFragment
        withContext(Dispatchers.Main) {
            MapFragmentLoader(mapRef = mapFragment, host = host).load()
        }
    }
}
