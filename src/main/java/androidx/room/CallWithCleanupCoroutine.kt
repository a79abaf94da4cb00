/*
 * Waits for the tracker's invalidations, then runs the cleanup action once, whether the wait
 * finishes or throws; any failure is rethrown after cleanup.
 */
package androidx.room

import kotlinx.coroutines.CoroutineScope

class CallWithCleanupCoroutine(
    private val database: TableChangeTracker,
    private val onFinish: CleanupAction,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            database.awaitInvalidations() as Set<*>
        } catch (t: Throwable) {
            onFinish.invoke()
            throw t
        }
        onFinish.invoke()
    }
}
