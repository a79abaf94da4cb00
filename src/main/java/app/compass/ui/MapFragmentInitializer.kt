package app.compass.ui

import qibla.compass.finddirection.hijricalendar.R
import com.google.android.gms.maps.SupportMapFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The lookup runs on the caller's dispatcher. The transaction and getMapAsync run on Main, which
 * both require. Launched as a coroutine body (the trailing continuation is the decompiled
 * constructor's and is not used).
 */
internal class MapFragmentInitializer(
    private val host: CompassFragment3,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = initialize()

    suspend fun initialize() {
        val mapFragment = this.host.childFragmentManager.findFragmentById(R.id.mapFragment) as? SupportMapFragment
        withContext(Dispatchers.Main) {
            MapFragmentLoader(mapRef = mapFragment, host = host).load()
        }
    }
}
