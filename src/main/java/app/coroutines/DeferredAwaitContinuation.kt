package app.coroutines

import kotlinx.coroutines.CompletableDeferred

/**
 * Suspends until the deferred completes, returning its value or rethrowing its failure.
 */
suspend fun <T> CompletableDeferred<T>.awaitDeferred(): T {
    return await()
}
