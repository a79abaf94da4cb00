// Stand-ins for the Google Mobile Ads SDK's obfuscated network monitor pieces that app.ui.callbacks.NetworkCallback's library bodies (kinds 5 and 6) name.
package ads_mobile_sdk

import android.net.Network
import android.net.NetworkCapabilities
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** Network monitor (kind 6) with its scope. */
open class p22 {
    @JvmField val b_3: CoroutineScope = MainScope()
}

class d22(val time: Duration, val network: Network, val event: Int)
class f22(val time: Duration, val network: Network, val capabilities: NetworkCapabilities)
class e22(val monitor: p22, val time: Duration, val network: Network, val continuation: Any?)
class g22(val monitor: p22, val time: Duration, val network: Network, val capabilities: NetworkCapabilities, val continuation: Any?)
class i22(val kind: Int, val time: Duration, val continuation: Any?, val monitor: p22)

/** Runs a monitor task in the monitor's scope. */
class zj(val task: Any?, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
