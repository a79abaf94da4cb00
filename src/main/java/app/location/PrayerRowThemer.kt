/*
 * Marks the current prayer among six table rows: it stores the current prayer index on the
 * activity, resets all row backgrounds to the accent colour, gives the current row the
 * prayer_time_bg drawable, then colours every row's name, icon and arrow by whether it is current.
 * Each pass rewrites all six rows, so a row highlighted earlier is cleared when the current prayer
 * changes. It touches views directly and so must run on the main thread, as PrayerTimesLoader
 * does.
 */
package app.location

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.logging.AppLogger
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain

class PrayerRowThemer {

    /** Highlights the current prayer's row and tints every row's text and icons. */
    suspend fun themePrayerRows(activity: PrayerTimesMain) {
        // The index is saved on the activity before any colouring, because both the background
        // switch and the tint loop below read activity.currentPrayerIndex.
        activity.currentPrayerIndex = PrayerAlarms.getCurrentPrayerIndex()
        // Only the next prayer index is logged; it does not affect the colouring.
        AppLogger.instance.info("%s", PrayerAlarms.getNextPrayerIndex())
        val binding = activity.binding()

        // Every row gets the plain accent background first so that only one row keeps the
        // highlight drawable after the switch below.
        val accent = ResourcesCompat.getColor(activity.getResources(), R.color.colorAccent, null)
        binding.firstPrayerRow.setBackgroundColor(accent)
        binding.secondPrayerRow.setBackgroundColor(accent)
        binding.thirdPrayerRow.setBackgroundColor(accent)
        binding.fourthPrayerRow.setBackgroundColor(accent)
        binding.fifthPrayerRow.setBackgroundColor(accent)
        binding.sixthPrayerRow.setBackgroundColor(accent)
        // An index outside 0 to 5 matches no branch, leaving all six rows on the accent
        // background.
        when (activity.currentPrayerIndex) {
            0 -> binding.firstPrayerRow.setBackground(ContextCompat.getDrawable(activity, R.drawable.prayer_time_bg))
            1 -> binding.secondPrayerRow.setBackground(ContextCompat.getDrawable(activity, R.drawable.prayer_time_bg))
            2 -> binding.thirdPrayerRow.setBackground(ContextCompat.getDrawable(activity, R.drawable.prayer_time_bg))
            3 -> binding.fourthPrayerRow.setBackground(ContextCompat.getDrawable(activity, R.drawable.prayer_time_bg))
            4 -> binding.fifthPrayerRow.setBackground(ContextCompat.getDrawable(activity, R.drawable.prayer_time_bg))
            5 -> binding.sixthPrayerRow.setBackground(ContextCompat.getDrawable(activity, R.drawable.prayer_time_bg))
        }

        val textWhite = ContextCompat.getColor(activity, R.color.white)
        val textAccent = ContextCompat.getColor(activity, R.color.prayer_text_selected)
        val iconWhite = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.prayer_icon))
        val iconAccent = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.prayer_icon_selected))

        val rows = listOf(
            Triple(binding.firstPrayerName, binding.firstPrayerIcon, binding.firstPrayerArrow),
            Triple(binding.secondPrayerName, binding.secondPrayerIcon, binding.secondPrayerArrow),
            Triple(binding.thirdPrayerName, binding.thirdPrayerIcon, binding.thirdPrayerArrow),
            Triple(binding.fourthPrayerName, binding.fourthPrayerIcon, binding.fourthPrayerArrow),
            Triple(binding.fifthPrayerName, binding.fifthPrayerIcon, binding.fifthPrayerArrow),
            Triple(binding.sixthPrayerName, binding.sixthPrayerIcon, binding.sixthPrayerArrow)
        )
        // The list order matches the row indexes, so with currentPrayerIndex 2 the third row's
        // text gets prayer_text_selected and its icon and arrow the selected tint, while the other
        // five get white text and the plain icon tint; an out-of-range index leaves every row
        // plain.
        rows.forEachIndexed { i, (textView, imgView, arrow) ->
            val isCurrent = i == activity.currentPrayerIndex
            textView.setTextColor(if (isCurrent) textAccent else textWhite)
            imgView.imageTintList = if (isCurrent) iconAccent else iconWhite
            arrow.imageTintList = if (isCurrent) iconAccent else iconWhite
        }
    }

}
