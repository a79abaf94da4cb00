package app.ads

import app.koin.modules.DeferredInit
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Hears that the ads SDK has started, then lets the ad loads asked for meanwhile go (on the main
 * thread, where their live data is set).
 */
class AdNetworkChecker(private val configInit: DeferredInit) : OnAdapterInitializationCompleteListener {
    override fun onAdapterInitializationComplete(initializationStatus: InitializationStatus) {
        MainScope().launch { notifyPendingAds(configInit) }
    }
}
