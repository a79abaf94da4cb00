package app.location

import android.app.AlarmManager
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.geo.ActionListener
import app.geo.CustomAlertDialog
import jalsaro.calendar.CalendarReceiver

/**
 * The exact-alarm dialog's "Open settings" button: closes the dialog, watches for the grant
 * (CalendarReceiver kind 4 brings the activity back once it is given, through the
 * ReceiverLifecycleObserver that unregisters it with the activity) and opens this app's exact-alarm
 * permission screen (Android 12+, the only case the dialog is shown).
 */
class ExactAlarmSettingsListener(val activity: AppCompatActivity) : ActionListener {
    override fun onAction(dialog: CustomAlertDialog) {
        dialog.dismiss()
        // One watcher at a time: an older one is unregistered before the new one is stored.
        ReceiverLifecycleObserver.instance?.unregister()
        val observer = ReceiverLifecycleObserver(activity)
        val receiver = CalendarReceiver(4, observer)
        observer.receiver = receiver
        ReceiverLifecycleObserver.instance = observer
        ContextCompat.registerReceiver(
            activity.applicationContext,
            receiver,
            IntentFilter(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        activity.lifecycle.addObserver(observer)
        activity.startActivity(
            Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", Uri.fromParts("package", activity.packageName, null))
        )
    }
}
