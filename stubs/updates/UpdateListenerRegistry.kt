// Stands for Play Core's install-state listener registry (its broadcast receiver body lives in CalendarReceiver).
package updates

class UpdateListenerRegistry {
    class Logger { fun log(message: String, vararg args: Any?) {} }
    class Listener(val callback: () -> Unit)

    val logger = Logger()
    val listeners: MutableSet<Listener> = HashSet()
}

/** Play Core's install state (com.google.android.play.core.install.zza, package-private there): status in a. */
class zza(@JvmField val a: Int, val bytesDownloaded: Long, val totalBytes: Long, val errorCode: Int, val packageName: String?)
