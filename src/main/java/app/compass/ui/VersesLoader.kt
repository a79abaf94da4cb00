/*
 * Fills verses from items around the id of the record stored for the date's day and month. The
 * lookup and filling run on the IO dispatcher, and the record is stored in current. A missing
 * record or id leaves the list unchanged. Any exception is logged, and the list is returned as
 * filled up to that point, so an id above items.size adds nothing.
 */
package app.compass.ui

import app.adapter.ContentUpdate
import app.hadith.NewVerseModel
import androidx.room.util.performBlocking
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import app.datepicker.DateModel

suspend fun VersesLoader(
    verses: ArrayList<Any?>,
    fragment: VersesFragment,
    date: DateModel,
    items: List<Any?>,
    current: Ref.ObjectRef<Any?>
): ArrayList<Any?> {
    try {
        withContext(Dispatchers.IO) {
            val dao = fragment.viewModel.value.dataRepo.verseDatabase.verseDao()
            val query = ContentUpdate(date.day, date.month, 2)
            // current receives the lookup result even when it is null, before the id check returns
            // early.
            val record = performBlocking(dao.database, true, false, query) as NewVerseModel?
            current.element = record
            val id = record?.id
            if (id == null) return@withContext

            // Items before the current one, nearest first
            for (i in id - 1 downTo 0) {
                verses.add(items[i])
            }
            // Then the items after it, from the last one back
            val size = items.size
            if (id + 1 <= size) {
                // With five items and id 2, the first loop adds items[1] and items[0]. This loop
                // then adds items[4], items[3] and items[2], stopping when i equals id + 1.
                var i = size
                while (true) {
                    verses.add(items[i - 1])
                    if (i == id + 1) break
                    i--
                }
            }
        }
    } catch (e: Exception) {
        AppLogger.d(e.toString())
    }
    AppLogger.d("getData end ${verses.size}")
    return verses
}
