package app.ads

/**
 * Why an ad slot may or may not load or show right now. READY is the only state that lets a
 * request or a show go ahead; every other state names the reason it stopped.
 */
open class AdLoadStatus(private val label: String) {

    override fun toString(): String = label

    companion object {
        @JvmField val READY = AdLoadStatus("READY")
        @JvmField val LOADING = AdLoadStatus("LOADING")
        @JvmField val NO_INTERNET = AdLoadStatus("NO_INTERNET")
        @JvmField val PREMIUM = AdLoadStatus("PREMIUM")
        @JvmField val AD_DISABLED = AdLoadStatus("AD_DISABLED")
        @JvmField val ALREADY_LOADED = AdLoadStatus("ALREADY_LOADED")
        @JvmField val SDK_NOT_INITIALIZED = AdLoadStatus("SDK_NOT_INITIALIZED")
        @JvmField val SESSION_LIMIT_REACHED = AdLoadStatus("SESSION_LIMIT_REACHED")
        @JvmField val DENIED_MESSAGE = AdLoadStatus("Ad request denied")
    }
}

/** A full-screen load waits until the show count reaches the configured load-on count. */
class LoadCountPending(val fullScreenAdCount: Long) :
    AdLoadStatus("LOAD_COUNT_PENDING (full screen ad count $fullScreenAdCount)")
