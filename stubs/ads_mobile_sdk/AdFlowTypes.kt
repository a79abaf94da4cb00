// Stand-in for the Google Mobile Ads SDK's obfuscated load and event types (ads_mobile_sdk.*) that
// the ad-loading bodies of androidx.room.RoomFlowOperator name. Plain holders; nothing loads here.
package ads_mobile_sdk

import adcore.AdEvent
import adcore.AdEventHandler
import adcore.AdResult
import adcore.TraceMetaSet
import kotlinx.coroutines.CoroutineScope

/** A successful load carrying data. */
class AdSuccess(@JvmField val data: Any?) : AdResult()

/** A failed load. */
class AdFailure : AdResult()

/** Events of the first and second kind. */
class PrimaryAdEvent : AdEvent()
class SecondaryAdEvent : AdEvent()

/** The adapter that served a response. */
class AdapterResponse(private val name: String?) {
    fun adapterName(): String? = name
}

/** What a request asked for. */
class RequestInfo {
    @JvmField var adapterResponse: AdapterResponse? = null
    @JvmField var adUnitId: String? = null
    @JvmField var adapterResponses: Any? = null
    fun buildExtras(info: Any?): Any? = info
    fun buildResponse(): Any? = null
}

/** Told about failed loads. */
open class FailureHandler {
    open fun onFailure(failure: AdFailure, response: Any?) {}
}

/** Runs one request: its trace, its request info and its failure handler. */
class AdProcessor {
    @JvmField val traceMetaSet = TraceMetaSet()
    @JvmField val requestInfo = RequestInfo()
    @JvmField val failureHandler = FailureHandler()
}

/** Hands an event to its handler; the stand-in handler does nothing with it. */
class AdEventTask(
    private val handler: AdEventHandler,
    private val event: AdEvent,
    private val continuation: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
