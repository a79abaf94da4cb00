/*
 * Builds the home screen's verse list for today's adjusted date and binds the first verse to the
 * labels. It clears fragment.items and derives a date through f_2.E from today's calendar parts
 * and the repository's Hijri adjustment. It then asks HadithsFetcher for the ordered verses and
 * appends them to fragment.items. The first entry becomes fragment.verseModel and fills the text
 * labels and the three row click listeners.
 */
package app.compass.ui

import java.util.ArrayList
import java.util.Calendar
import app.calendar.CalendarConverter
import com.bumptech.glide.f_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.hadith.NewVerseModel
import qibla.compass.finddirection.hijricalendar.R

class HadithListLoader(
    private val fragment: HomeFragment,
    private val hadiths: List<NewVerseModel>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        fragment.items.clear()
        val target = fragment.items

        val defaultCalendar = Calendar.getInstance()
        val todayParts = CalendarConverter.fromCalendar(defaultCalendar)
        // requireContext throws if the fragment is detached at this point.
        val context = fragment.requireContext()
        val targetDate = f_2.E(
            context,
            todayParts.day,
            todayParts.month,
            todayParts.year,
            fragment.viewModel.dataRepo.getHijriAdjustment(),
        )

        val searchWindow = ArrayList<NewVerseModel>()
        val foundHadith = Ref.ObjectRef<NewVerseModel?>()
        target.addAll(
            withContext(Dispatchers.Main) {
                HadithsFetcher(
                    fragment = fragment,
                    targetDateParts = targetDate,
                    before = searchWindow,
                    hadiths = hadiths,
                    foundHadith = foundHadith,
                ).fetch()
            }
        )

        // With no verses, the labels and listeners keep whatever they showed before.
        if (fragment.items.isEmpty()) {
            return
        }

        // Set first item
        val firstVerse = fragment.items[0] as NewVerseModel
        fragment.verseModel = firstVerse
        val binding = fragment.binding
        with(firstVerse) {
            binding?.firstLabel?.text = ayat
            binding?.sixteenthLabel?.text = ayatEn
            binding?.secondLabel?.text = hadith
            binding?.thirdLabel?.text = hadithEn
            binding?.fourthLabel?.text = hadithBook
            binding?.fifthLabel?.text = "Chapter : ${hadithChapter}\n" + "Hadith No. : ${hadithNum}"
            binding?.twelfthLabel?.text = dua
            binding?.thirteenthLabel?.text = duaEn
            binding?.fourteenthLabel?.text = duaTitle

            if (fragment.context != null) {
                // surah is 1-based against surahAr. For example, surah 2 with ayatNum 255 gives
                // the array's second name followed by "(255:2)".
                binding?.fifteenthLabel?.text = fragment.requireContext().resources.getStringArray(
                    R.array.surahAr
                )[this.surah - 1] + "(" + this.ayatNum + ":" + this.surah + ")"

            }

            //Click Listeners Set
            binding?.footerRow?.setOnClickListener(VerseClickListener(this, fragment, 0))
            binding?.iconRow?.setOnClickListener(VerseClickListener(this, fragment, 1))
            binding?.buttonRow?.setOnClickListener(VerseClickListener(this, fragment, 2))
        }
    }

}
