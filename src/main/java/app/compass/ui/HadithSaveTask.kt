/*
 * Adapts a suspend CoroutineScope callback to pass the given verse list to
 * fragment.setupVerseBlock; the scope argument is ignored.
 */
package app.compass.ui

import kotlinx.coroutines.CoroutineScope

import app.hadith.NewVerseModel

class HadithSaveTask(
    private val fragment: HomeFragment,
    private val hadiths: List<NewVerseModel>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        fragment.setupVerseBlock(hadiths)
    }

}
