package w4

import android.os.Handler
import app.compass.ui.HomeFragment
import app.location.PrayerAlarms
import java.util.GregorianCalendar

/**
 * Kind 12: the home screen's next-prayer card. Shows the time left to the next prayer and the
 * next prayer's alarm state (as ClickHandler kind 8 does after a toggle), then posts itself
 * again a second later; HomeFragment.onPause removes it from the handler.
 */
class DelayedTask(private val kind: Int, private val target: Any, private val handler: Handler) : Runnable {

    override fun run() {
        val fragment = target as HomeFragment
        val binding = fragment.binding
        val context = fragment.context
        if (binding != null && context != null) {
            binding.tenthLabel.text = PrayerAlarms.getNextPrayerText(context, GregorianCalendar())
            val codes = fragment.codes
            val index = PrayerAlarms.getNextPrayerIndex().let { if (it >= codes.size) 0 else it }
            val state = fragment.prefs.getInt(codes[index], 0)
            binding.sixthLabel.setText(if (state == 1 || state == 3 || state == 4 || state == -100) 2131951692 else 2131951691)
        }
        handler.postDelayed(this, 1000L)
    }
}
