// Stand-in for the Google Mobile Ads SDK's obfuscated result and event types (adcore.*) that the
// ad-loading bodies of androidx.room.RoomFlowOperator name. Plain holders; nothing loads here.
package adcore

import adresponse.AdBuilt

/** A load result: success with data or failure. */
open class AdResult

/** A payload's config: keepTrace tells whether it keeps its own trace metadata. */
class AdConfig(@JvmField val keepTrace: Boolean = false)

/** Trace metadata of a request. */
class TraceMeta {
    @JvmField var traceId: Any? = null
    @JvmField var spanId: Any? = null
    @JvmField var parentId: Any? = null
    @JvmField var flags: Any? = null
    @JvmField var name: Any? = null
    @JvmField var startTime: Any? = null
}

/** Trace context of a request. */
class TraceContext {
    @JvmField var sessionId: Any? = null
    @JvmField var sequence: Any? = null
}

/** Trace metadata and context together. */
class TraceMetaSet {
    @JvmField val meta = TraceMeta()
    @JvmField val context = TraceContext()
}

/** A loaded ad's payload. */
open class AdPayload {
    private var built: AdBuilt? = null
    open fun config(): AdConfig = AdConfig()
    open fun meta(): TraceMetaSet = TraceMetaSet()
    open fun info(): Any? = null
    open fun attach(built: AdBuilt) {
        this.built = built
    }
}

/** An ad event. */
open class AdEvent

/** Receives ad events. */
open class AdEventHandler

/** Maps success data: transform is a (Any?) -> Any?. */
class AdMapper(@JvmField val transform: Any)
