package w4

import qibla.compass.finddirection.hijricalendar.R
import android.os.Handler
import app.compass.ui.HomeFragment
import app.location.PrayerAlarms
import app.location.PrayerTimes
import app.location.getName
import java.util.GregorianCalendar

/**
 * Kind 12: the home screen's next-prayer card. Shows the next prayer's name and time, the time
 * left to it and its alarm state (as ClickHandler kind 8 does after a toggle), then posts itself
 * again a second later; HomeFragment.onPause removes it from the handler.
 */
class DelayedTask(private val kind: Int, private val target: Any, private val handler: Handler) : Runnable {

    override fun run() {
        val fragment = target as HomeFragment
        val binding = fragment.binding
        val context = fragment.context
        if (binding != null && context != null) {
            val now = GregorianCalendar()
            val next = PrayerAlarms.getNextPrayerIndex()
            binding.seventhLabel.text = PrayerTimes.getName(context.resources, next, now)
            PrayerAlarms.prayerTimes?.nextTime?.let { binding.eighthLabel.text = PrayerTimes.formatPrayerTime(context, it) }
            binding.tenthLabel.text = PrayerAlarms.getNextPrayerText(context, now)
            val codes = fragment.codes
            val index = if (next >= codes.size) 0 else next
            val state = fragment.prefs.getInt(codes[index], 0)
            binding.sixthLabel.setText(if (state == 1 || state == 3 || state == 4 || state == -100) R.string.alert_sound else R.string.alert_silent)
        }
        handler.postDelayed(this, 1000L)
    }
}
