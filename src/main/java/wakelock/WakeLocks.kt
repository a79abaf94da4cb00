package wakelock

import android.os.PowerManager

/** The wake lock the athan alarm takes (AlarmReceiverQibla) and the notification work releases. */
object WakeLocks {
    @JvmStatic
    var wakeLock: PowerManager.WakeLock? = null
}
