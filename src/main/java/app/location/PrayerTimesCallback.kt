/*
 * Handles results sent back to the prayer times screen, with kind deciding how the untyped
 * argument is read. Kind 0 reads a list of permissions denied forever and may show the settings
 * dialog. Kind 1 reads a Boolean that hides the optional sections and clears the azan cache. Any
 * other kind reads an Int and reloads times and calendar.
 */
package app.location

import android.view.View
import android.util.Log
import app.util.ActivityState
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain

class PrayerTimesCallback(
    private val main: PrayerTimesMain,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                // This is an unchecked cast: an argument that is not a list throws
                // ClassCastException.
                val blockedPermissions = p1 as List<String>
                for (permission in blockedPermissions) {
                    Log.e("onForeverDenied", "$permission")
                }
                val u = main
                // The settings dialog is skipped while the activity is closing.
                if (!ActivityState.isClosing(u)) {
                    LocationPermissions.showSettingsDialog(u)
                }
                return
            }
            1 -> {
                val shouldShow = p1 as Boolean
                val u = main
                if (shouldShow) {
                    u.binding.optionalLayout.content.setVisibility(View.GONE)
                    u.binding.optionalHeader.setVisibility(View.GONE)
                    u.binding.optionalFooter.setVisibility(View.GONE)
                    u.appDataRepository.value.clearAzanCache()
                }
                return
            }
            2 -> {
                // The Int is only cast, never used; the reload uses the day, month and year fields
                // already on the screen.
                p1 as Int
                val u = main
                u.refreshTimes(u.timesDay, u.timesMonth, u.timesYear)
                u.refreshCalendar(u.calendarDay, u.calendarMonth, u.calendarYear)
                return
            }
            else -> {
                // Kind 3 and any unknown kind do the same reload as kind 2.
                p1 as Int
                val u = main
                u.refreshTimes(u.timesDay, u.timesMonth, u.timesYear)
                u.refreshCalendar(u.calendarDay, u.calendarMonth, u.calendarYear)
                return
            }
        }
    }
}
