// Stand-in for Retrofit call internals under decompiled names: the delegate call (MessageExecutor, its cancel state),
// the user callback (MessageListener) and the response (ApiResponse).
package messaging

open class ApiResponse

class CancelState {
    fun isCanceled(): Boolean = false
}

open class MessageExecutor {
    @JvmField
    val cancelState = CancelState()
}

interface MessageListener {
    fun onResponse(call: MessageExecutor, response: ApiResponse?)
    fun onFailure(call: MessageExecutor, t: Throwable?)
}
