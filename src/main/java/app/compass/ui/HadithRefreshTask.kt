/*
 * Adapts fragment.initViews to a suspend function taking a CoroutineScope; the scope is ignored.
 */
package app.compass.ui

import kotlinx.coroutines.CoroutineScope

class HadithRefreshTask(
    private val fragment: HomeFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        fragment.initViews()
    }

}
