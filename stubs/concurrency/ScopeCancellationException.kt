// Stand-in for a coroutine scope's cancellation exception: not served; only what the merged classes name.
package concurrency

class ScopeCancellationException(message: String? = null) : RuntimeException(message)
