package settings

import android.app.Activity
import android.app.AlarmManager
import android.content.IntentFilter
import jalsaro.calendar.CalendarReceiver

/**
 * Waits, while the user is in the system's exact-alarm settings, for the permission to be granted;
 * CalendarReceiver's kind 4 then brings [activity] back.
 */
class ExactAlarmWatcher(val activity: Activity) {
    private val receiver = CalendarReceiver(4, this)

    fun register() {
        activity.applicationContext.registerReceiver(
            receiver,
            IntentFilter(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED)
        )
    }

    fun unregister() {
        runCatching { activity.applicationContext.unregisterReceiver(receiver) }
    }
}
