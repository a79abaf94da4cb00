package app.compass.ui

import androidx.room.util.performBlocking
import app.adapter.DatabaseQueryFunction
import app.datepicker.DateModel
import dispatch.DispatchRunnable
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs when the date changes while VersesFragment is shown: reads every verse row, lets
 * VersesLoader order them from today's row, and shows the list (DispatchRunnable kind 4).
 */
class LocationCoroutine(
    private val fragment: VersesFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val calendar = Calendar.getInstance()
        // Rows hold the day of month and the month 1 to 12.
        val today = DateModel(
            calendar.get(Calendar.DAY_OF_MONTH),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.YEAR),
            "",
        )
        val database = fragment.viewModel.value.dataRepo.verseDatabase.verseDao().database
        @Suppress("UNCHECKED_CAST")
        val items = withContext(Dispatchers.IO) {
            performBlocking(database, true, false, DatabaseQueryFunction(8)) as List<Any?>
        }
        val verses = VersesLoader(ArrayList(), fragment, today, items, Ref.ObjectRef())
        DispatchRunnable(fragment, verses, null, 4).run()
    }
}
