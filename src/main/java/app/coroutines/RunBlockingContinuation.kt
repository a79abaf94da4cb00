/*
 * Runs a suspending block to the end from blocking code. It starts the block at once on the
 * blocking loop's own dispatcher and waits on a deferred that carries the result or the failure.
 */
package app.coroutines

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.ContinuationInterceptor

@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
fun <T> runBlockingContinuation(block: suspend CoroutineScope.() -> T): T {
    return runBlocking {
        // runBlocking puts a dispatcher in its context when none is given, so the !! holds.
        // Reusing it keeps the launched block on this thread's loop.
        val dispatcher = coroutineContext[ContinuationInterceptor]!!
        val deferred = CompletableDeferred<T>()
        // UNDISPATCHED runs the block on this thread up to its first suspension before launch
        // returns. GlobalScope keeps the job out of this scope's children.
        GlobalScope.launch(dispatcher, start = CoroutineStart.UNDISPATCHED) {
            runDeferredBlock(deferred, block)
        }
        // Keep waiting on the same dispatcher until the result arrives, ignoring interrupts
        while (!deferred.isCompleted) {
            try {
                // A successful await returns straight out of the outer runBlocking, and a failed
                // block is rethrown here.
                return@runBlocking runBlocking(dispatcher) { deferred.awaitDeferred() }
            } catch (e: InterruptedException) {
            }
        }
        // Reached only when the deferred is already complete before the loop checks it.
        deferred.getCompleted()
    }
}
