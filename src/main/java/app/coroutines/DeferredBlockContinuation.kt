/*
 * Runs a suspending block and hands its outcome to a deferred, either as the value or as the
 * thrown exception.
 */
package app.coroutines

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

suspend fun <T> CoroutineScope.runDeferredBlock(
    completableDeferred: CompletableDeferred<T>,
    block: suspend CoroutineScope.() -> T
) {
    // runCatching also catches CancellationException, so cancellation becomes an exceptional
    // completion.
    val result = runCatching { block() }
    val exception = result.exceptionOrNull()
    if (exception == null) {
        completableDeferred.complete(result.getOrThrow())
    } else {
        completableDeferred.completeExceptionally(exception)
    }
}
