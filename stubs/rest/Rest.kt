// Stand-in for Retrofit's Call, Response, Callback, CallAdapter and its future: not served; only what the merged classes name.
package rest

import callbacks.MultiCallback
import java.lang.reflect.Type
import java.util.concurrent.CompletableFuture

interface HttpCall

interface QueuedCall : HttpCall {
    fun enqueue(callback: MultiCallback)
    fun cancel()
}

class CallResponse(val raw: okhttp3.Response, val body: Any?)

interface ResponseCallback {
    fun onResponse(files: HttpCall, obj: CallResponse)
    fun onFailure(files: HttpCall, obj: Throwable)
}

interface ResponseAdapter {
    fun responseType(): Type
    fun adapt(enabled: QueuedCall): Any
}

class ResponseFuture : CompletableFuture<Any?>()
