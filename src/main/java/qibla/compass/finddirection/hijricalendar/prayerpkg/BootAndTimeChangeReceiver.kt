/*
 * Reacts to boot and to the other broadcasts it is registered for. After boot it reschedules the
 * prayer alarms. For any other action, and only while the "down" preference is true, it cancels
 * the pending alarm, disables itself, reschedules and broadcasts an update.
 */
package qibla.compass.finddirection.hijricalendar.prayerpkg

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import logging.LogHolder

import preferences.PrefsStore

import prayertimes.PrayerAlarms

class BootAndTimeChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        LogHolder.logger.debug()
        val prefs = PrefsStore.getInstance(context)
        // A null action, or a non-boot action while "down" is false, does nothing.
        if (action != null) {
            when (action) {
                Intent.ACTION_BOOT_COMPLETED -> PrayerAlarms.scheduleAlarm(context, prefs!!)
                else -> if (prefs.getBoolean(
                        "down",
                        false
                    )
                ) {
                    // If service is down, do reset the notifications
                    if (PrayerAlarms.alarmIntent != null) PrayerAlarms.alarmIntent!!.cancel() else PrayerAlarms.alarmIntent = PrayerAlarms.createAlarmIntent(
                        context
                    )
                    (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(
                        PrayerAlarms.alarmIntent!!
                    )
                    // When no intent was stored, one was created only so AlarmManager.cancel has
                    // an intent to match. In both cases the shared field is then cleared.
                    PrayerAlarms.alarmIntent = null
                    LogHolder.logger.debug()
                    // no more listening
                    val receiver = ComponentName(context, BootAndTimeChangeReceiver::class.java)
                    val pm = context.packageManager
                    // Disabling the component with DONT_KILL_APP keeps the running app alive. It
                    // stops this receiver, including its boot handling, until something enables it
                    // again.
                    pm.setComponentEnabledSetting(
                        receiver,
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP
                    )
                    // Rescheduling comes after the cancel and the field reset, so it starts from a
                    // cleared alarm intent.
                    PrayerAlarms.scheduleAlarm(context, prefs)
                    context.sendBroadcast(Intent("com.example.android.bilal.UPDATE"))
                }
            }
        }
    }
}
