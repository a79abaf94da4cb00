// Stand-in for play-services-location internals under decompiled names that app.adapter.WrapperAdapter's library
// body names: a listener holder (k) whose state j holds a pending flag (b_3), a request holder (c) and the client (d),
// and the client call c(request, code) on FusedLocationProviderClient. Plain holders, nothing is sent.
package Y2

import com.google.android.gms.location.FusedLocationProviderClient

class RequestState {
    @JvmField var b_3: Boolean = false
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
}

class k {
    @JvmField val j = RequestState()
}

/** Hands a pending request back to the client with a status code. */
fun FusedLocationProviderClient.c(request: J2.i_2, code: Int) {}
