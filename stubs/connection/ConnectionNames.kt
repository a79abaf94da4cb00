// Stand-in for Play services' GoogleApiClient connection internals (connection.ConnectionCallbacks/Listener/Manager):
// not served. The manager's lock, result and suspension flag, as the merged code reads them.
package connection

import android.os.Bundle
import status.ConnectionResult
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

interface ConnectionCallbacks {
    fun onConnected(connectionHint: Bundle?)
    fun onConnectionSuspended(cause: Int)
}

interface ConnectionListener {
    fun setConnectionResult(result: ConnectionResult)
}

class ConnectionManager(@JvmField val callbacks: ConnectionCallbacks) {
    @JvmField
    val lock: Lock = ReentrantLock()

    @JvmField
    var connectionResult: ConnectionResult? = null

    @JvmField
    var isSuspended: Boolean = false

    companion object {
        @JvmStatic
        fun notifyStateChanged(manager: ConnectionManager) {}

        @JvmStatic
        fun notifySuspended(manager: ConnectionManager, cause: Int) {
            manager.callbacks.onConnectionSuspended(cause)
        }
    }
}
