/*
 * Saves one Tasbeeh's count from a coroutine: launched as a suspend block, it takes the DAO from
 * the activity's view model and updates the item through DatabaseCalls.runSuspending.
 */
package app.ui.callbacks

import app.database.DatabaseCalls
import app.dua.Tasbeeh
import kotlinx.coroutines.CoroutineScope
import qibla.compass.finddirection.hijricalendar.presentation.activities.TasbeehActivity

class TasbeehCountSaver(
    private val activity: TasbeehActivity,
    private val tasbeeh: Tasbeeh
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tasbeehDao = activity.viewModel.tasbeehDao
        // Writes the count inside a database transaction.
        DatabaseCalls.runSuspending(tasbeehDao.database, { tasbeehDao.updateTasbeehItem(tasbeeh) }, false, true)
    }
}
