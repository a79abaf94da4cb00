/*
 * Looks up the verse for a target day and month through a blocking Room call on the verse DAO's
 * database. It then fills the caller's list with the other verses, starting just before the found
 * one and wrapping from the end. The found verse and the list go back to the caller through the
 * shared Ref and ArrayList passed in. If the lookup yields null, load returns and the list is left
 * untouched.
 */
package app.compass.ui

import java.util.ArrayList
import kotlin.jvm.internal.Ref
import androidx.room.util.performBlocking
import app.adapter.ContentUpdate
import app.datepicker.DateModel
import app.hadith.NewVerseModel

class ContextVersesLoader(
    private val foundHadith: Ref.ObjectRef<NewVerseModel?>,
    private val fragment: HomeFragment,
    private val targetDateParts: DateModel,
    private val before: ArrayList<NewVerseModel>,
    private val hadiths: List<NewVerseModel>,
) {

    suspend fun load() {
        val dataRepository = fragment.viewModel.dataRepo
        val verseDao = dataRepository.verseDatabase.verseDao()
        foundHadith.element = performBlocking(
            verseDao.database,
            true,
            false,
            ContentUpdate(
                targetDateParts.day,
                targetDateParts.month,
                2,
            ),
        ) as NewVerseModel?
        val verseId = foundHadith.element?.id ?: return

        // Verses up to the found one in reverse order, then the rest from the end backwards
        var index = verseId - 1
        // Example: verseId 3 with six hadiths adds indices 2, 1, 0, then 5, 4; index 3 itself is
        // never added.
        while (index > -1) {
            before.add(hadiths[index])
            index--
        }

        var afterIndex = hadiths.size
        val firstIndex = verseId + 1
        while (afterIndex > firstIndex - 1) {
            before.add(hadiths[afterIndex - 1])
            afterIndex--
        }
    }

}
