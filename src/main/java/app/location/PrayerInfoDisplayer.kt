/*
 * Turns a prayer index and a date into one line of text and hands it to SetGregorianTextCoroutine,
 * launched in the activity's lifecycleScope on the main dispatcher, so the update is cancelled if
 * the activity is destroyed first.
 */
package app.location

import ads.internal.FormatHelper
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain

/** Builds the "prayer, day month year" text and shows it on the main dispatcher. */
fun displayPrayerInfo(
    context: PrayerTimesMain,
    labelIndex: Int,
    dayOfMonth: Int,
    monthIndex: Int,
    year: Int
) {
    // Indexes 0 to 5 pick the six prayer strings; any other value, negatives included, falls back
    // to the fajar string.
    val prayerName = when (labelIndex) {
        0 -> context.getString(R.string.txt_prayer1)
        1 -> context.getString(R.string.txt_prayer2)
        2 -> context.getString(R.string.txt_prayer3)
        3 -> context.getString(R.string.txt_prayer4)
        4 -> context.getString(R.string.txt_prayer5)
        5 -> context.getString(R.string.txt_prayer6)
        else -> context.getString(R.string.fajar)
    }
    val month = com.bumptech.glide.d_2.q(context, monthIndex)
    // Day, month text and year are appended after the prefix built from the prayer name and ", ",
    // each separated by one space, so name "Asr", day 5, month text "March" and year 2024 give
    // "Asr, 5 March 2024".
    val entry = FormatHelper.prefix(prayerName, ", ")
        .append(dayOfMonth).append(" ").append(month).append(" ").append(year)
        .toString()


    // invokeSuspend is called directly inside the launched block, so the text is set on the main
    // thread.
    context.lifecycleScope.launch(Dispatchers.Main) { SetGregorianTextCoroutine(context, entry, null).invokeSuspend(Unit) }
}
