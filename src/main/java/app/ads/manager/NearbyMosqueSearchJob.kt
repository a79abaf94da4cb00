package app.ads.manager

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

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

/**
 * Class form of the search job, as LambdaDispatcher hands it to CoroutineLauncher.launch: a
 * coroutine body (scope, continuation) that runs nearbyMosqueSearchJob once. The trailing
 * continuation argument is the decompiled constructor's and is not used.
 */
class NearbyMosqueSearchJob(
    private val vm: NearbyViewModel,
    private val latitude: Double,
    private val longitude: Double,
    private val rankBy: Long,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: kotlin.coroutines.Continuation<Unit>): Any? =
        nearbyMosqueSearchJob(vm, latitude, longitude, rankBy)
            .startCoroutineUninterceptedOrReturn(scope, completion)
}
