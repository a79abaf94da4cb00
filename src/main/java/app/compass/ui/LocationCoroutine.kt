package app.compass.ui

import androidx.room.util.performBlocking
import app.adapter.DatabaseQueryFunction
import dispatch.DispatchRunnable
import app.calendar.CalendarConverter
import com.bumptech.glide.f_2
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
        // Rows hold the Hijri day and month, as the home card looks them up.
        val parts = CalendarConverter.fromCalendar(Calendar.getInstance())
        val today = f_2.E(
            fragment.requireContext(), parts.day, parts.month, parts.year,
            fragment.viewModel.value.dataRepo.getHijriAdjustment()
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
