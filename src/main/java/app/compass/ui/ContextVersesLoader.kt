package app.compass.ui

import java.util.ArrayList
import kotlin.jvm.internal.Ref
import dao.VerseQuery
import app.datepicker.DateModel
import app.hadith.NewVerseModel
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.VerseDatabase_Impl
import support.SharedUtils

/**
 * Finds the verse stored for the target month and day, then appends every verse in hadiths to
 * before.
 */
class ContextVersesLoader(
    private val foundHadith: Ref.ObjectRef<NewVerseModel?>,
    private val fragment: HomeFragment,
    private val targetDateParts: DateModel,
    private val before: ArrayList<NewVerseModel>,
    private val hadiths: List<NewVerseModel>,
) {

    suspend fun load() {
        val dataRepository = fragment.viewModel.repository
        val verseDao = dataRepository.database.verseDao()
        foundHadith.element = SharedUtils.performBlocking(
            verseDao.db as VerseDatabase_Impl,
            true,
            false,
            VerseQuery(
                targetDateParts.month,
                targetDateParts.day,
                2,
            ),
        ) as NewVerseModel?
        val verseId = foundHadith.element?.id ?: return

        // Verses up to the found one in reverse order, then the rest from the end backwards
        var index = verseId - 1
        // Example: verseId 5 with 10 hadiths adds indices 4,3,2,1,0 here, then 9,8,7,6,5 below.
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
