// Stand-in for the Google Mobile Ads SDK's wrapped banner load callback (ads.callback), not served:
// hands the (no fill) result to the app's callback.
package ads.callback

import ads_mobile_sdk.NoFillTask
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

class WrappedLoadCallback(val callback: Any?, val ad: Any?, val timeoutSeconds: Int, val flag: Boolean) : NoFillTask {
    override fun reportNoFill() {
        @Suppress("UNCHECKED_CAST")
        val target = callback as? AdLoadCallback<Any?> ?: return
        LoadAdError.postNoFill(target::onAdFailedToLoad)
    }
}
