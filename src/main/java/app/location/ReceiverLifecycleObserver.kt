/*
 * Ties a CalendarReceiver to an activity's lifecycle. When the owner is destroyed, the held
 * receiver is unregistered from the application context and dropped, and the shared instance is
 * cleared if it is this observer.
 */
package app.location

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jalsaro.calendar.CalendarReceiver

class ReceiverLifecycleObserver(val activity: androidx.appcompat.app.AppCompatActivity) : DefaultLifecycleObserver {

    var receiver: CalendarReceiver? = null

    fun unregister() {
        receiver?.let {
            // runCatching absorbs the IllegalArgumentException that is thrown when the receiver is
            // not registered on that context.
            runCatching { activity.applicationContext.unregisterReceiver(it) }
        }
        receiver = null
        if (instance === this) instance = null
    }

    override fun onResume(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {
        unregister()
    }

    override fun onCreate(lifecycleOwner: LifecycleOwner) {}
    override fun onStart(lifecycleOwner: LifecycleOwner) {}
    override fun onStop(lifecycleOwner: LifecycleOwner) {}
    override fun onPause(lifecycleOwner: LifecycleOwner) {}

    companion object {
        var instance: ReceiverLifecycleObserver? = null
    }
}
