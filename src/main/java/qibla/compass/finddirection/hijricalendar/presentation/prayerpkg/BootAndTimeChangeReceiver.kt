/*
 * Reschedules prayer alarms when a broadcast arrives. On boot it only calls
 * PrayerAlarms.updatePrayerTimes2. For any other action it acts only when the TinyDB flag "down"
 * is set: it cancels the alarm's PendingIntent, disables this receiver, reschedules and broadcasts
 * the data refresh.
 */
package qibla.compass.finddirection.hijricalendar.presentation.prayerpkg

import app.location.PrayerAlarms
import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.belrivio.firebase.utils.TinyDB
import logging.AppLogger

class BootAndTimeChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // boot completed or time was changed, reschedule all the alarms
        val action = intent.action
        AppLogger.d("=============== $action")
        var tinyDB = TinyDB.getInstance(context);
        if (action !=null) {
            when (action) {
                Intent.ACTION_BOOT_COMPLETED -> {

                    // Boot returns right after rescheduling, so the "down" branch below runs only
                    // for other actions.
                    PrayerAlarms.updatePrayerTimes2(context, schedule = true, tinyDB)

                    return
                }

            }
            // When the flag is unset, a non-boot action does nothing at all.
            if (tinyDB.getBoolean("down", false)) {
                val oldAlarmIntent = PrayerAlarms.alarmIntent
                // A cached PendingIntent is cancelled itself; when none is cached, one is
                // recreated so that AlarmManager.cancel below has an intent to match.
                if (oldAlarmIntent != null) {
                    oldAlarmIntent.cancel()
                } else {
                    PrayerAlarms.alarmIntent = PrayerAlarms.createAlarmIntent(context)
                }
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                alarmManager.cancel(PrayerAlarms.alarmIntent!!)
                PrayerAlarms.alarmIntent = null
                AppLogger.i("Old alarm cancelled.")

                // disable this receiver component
                val receiver = ComponentName(context, BootAndTimeChangeReceiver::class.java)
                // DONT_KILL_APP keeps the process alive while the component is disabled, so the
                // rescheduling below still runs; after this the receiver gets no broadcasts until
                // it is enabled again.
                context.packageManager.setComponentEnabledSetting(
                    receiver,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )


                PrayerAlarms.updatePrayerTimes2(context, schedule = true, tinyDB)
                context.sendBroadcast(Intent("com.example.android.bilal.UPDATE"))
            }
        }
    }
}
