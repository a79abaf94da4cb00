// Stand-in for play-services-base internals under decompiled names that app.adapter.WrapperAdapter's library bodies
// name: the connection callbacks (O_2), the failed-connection listener (j_2), the client state they update (n_2), a
// sign-in request (i_2), a request holder (k) and a client holder (A_2). Plain holders, nothing connects.
package J2

import android.os.Bundle
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/** GoogleApiClient.ConnectionCallbacks: c is onConnected, w onConnectionSuspended. */
interface O_2 {
    fun c(bundle: Bundle?)
    fun w(i: Int)
}

/** OnConnectionFailedListener. */
interface j_2 {
    fun i(result: H2.b_2)
}

/** The callbacks a client reports a suspension to. */
interface SuspensionCallbacks {
    fun onConnectionSuspended(cause: Int)
}

/** A client's connection state: lock k, pending bundle g, results h and i, flag j, callbacks c. */
class n_2(@JvmField val c: SuspensionCallbacks) {
    @JvmField val k: Lock = ReentrantLock()
    @JvmField var g: Bundle? = null
    @JvmField var h: H2.b_2? = null
    @JvmField var i: H2.b_2? = null
    @JvmField var j: Boolean = false

    companion object {
        /** Carries on after a connection result. */
        @JvmStatic fun j(client: n_2) {}

        /** Carries on after a suspension. */
        @JvmStatic fun i(client: n_2, cause: Int) {}
    }
}

class i_2

/** Holds a request (c); d tells whether it is connected. */
class k {
    @JvmField var c: Any? = null
    fun d(): Boolean = false
}

class A_2 {
    @JvmField var d: k? = null
}
