package app.ads.manager

import kotlinx.coroutines.CoroutineScope

import app.logging.AppLogger

/**
 * Errors are logged and leave nearbyResults unchanged. A response without a body posts null.
 */
internal fun nearbyMosqueSearchJob(
    vm: NearbyViewModel,
    latitude: Double,
    longitude: Double,
    rankBy: Long
): suspend CoroutineScope.() -> Unit = {
    try {
        val response = vm.dataRepo.fetchNearbyMosques(latitude, longitude, rankBy).await()
        vm.nearbyResults.postValue(response.body()?.results)
    } catch (e: Exception) {
        AppLogger.error(e)
    }
}
