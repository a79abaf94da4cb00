package callbacks

import app.ads.AdConfigManager
import app.ads.AppOpenAdManager
import app.ads.logError
import androidx.lifecycle.G_2
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

/**
 * Result of an app open ad load: a loaded ad is kept on the manager and onReady fires; a failure
 * sends its message to onResult. Either way the manager stops loading.
 */
class AppOpenAdLoadCallback(
    private val manager: AppOpenAdManager,
    private val adConfigManager: AdConfigManager,
    private val onReady: G_2<Unit>?,
    private val onResult: G_2<Any?>?
) : AdLoadCallback<q3.a_2> {

    override fun onAdLoaded(ad: q3.a_2) {
        manager.isLoading = false
        manager.ad = ad
        logError("${adConfigManager.name}_${adConfigManager.adConfig.adType} Ad loaded", "AppOpenAdX")
        onReady?.i(Unit)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        manager.isLoading = false
        manager.ad = null
        logError("${adConfigManager.name}_${adConfigManager.adConfig.adType} ${adError.message}", "AppOpenAdX")
        onResult?.i(adError.message)
    }
}
