// Stand-in for Cronet's Java implementation internals under decompiled names (not served): the request
// (TrafficRecorder), its callback, upload sink and logging tasks, as the inlined bodies use them.
package cronet

import org.chromium.net.CronetException
import org.chromium.net.UrlResponseInfo
import java.util.concurrent.atomic.AtomicInteger

class CallbackException(message: String, cause: Throwable) : CronetException(message, cause)

fun interface CheckedRunnable {
    fun run()
}

open class CounterHolder {
    @JvmField
    var count = 0
}

class FailingRequest {
    fun fail(e: CronetException) {}
}

interface UploadSink {
    val request: FailingRequest
}

abstract class UrlCallback {
    abstract fun onFailed(request: TrafficRecorder, info: UrlResponseInfo?, error: CronetException?)
}

class CronetEngineState {
    @JvmField
    val activeRequestCount = AtomicInteger()
}

class TrafficRecorder(@JvmField var currentUrl: String) {
    @JvmField
    var pendingRedirectUrl: String? = null

    @JvmField
    val urlChain = ArrayList<String?>()

    @JvmField
    val engine = CronetEngineState()

    fun transitionStates(from: Int, to: Int, then: Runnable) {}

    companion object {
        @JvmStatic
        fun onCallbackException(request: TrafficRecorder, method: String, e: Exception) {}
    }
}

class TrafficLogTask(@JvmField val request: TrafficRecorder, @JvmField val callback: UrlCallback) {
    fun closeResponse() {}
}
