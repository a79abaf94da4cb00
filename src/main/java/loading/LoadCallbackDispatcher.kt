package loading

import ads_mobile_sdk.dp
import androidx.lifecycle.G_2
import app.ads.AdConfigManager
import app.ads.RewardedAdLoader
import app.ads.logError
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

/**
 * Result of a rewarded ad load (kind 18): a loaded ad is kept on the loader and onLoaded fires; a
 * failure sends its message to onError. Either way the loader stops loading.
 */
class LoadCallbackDispatcher(
    private val kind: Int,
    private val loader: RewardedAdLoader,
    private val adConfigManager: AdConfigManager,
    private val onLoaded: G_2<Unit>?,
    private val onError: G_2<Any?>?
) : AdLoadCallback<dp> {

    override fun onAdLoaded(ad: dp) {
        loader.isLoading = false
        loader.rewardedAd = ad
        logError("${adConfigManager.name}_${adConfigManager.adConfig.adType} Ad loaded", "RewardedAdLoaderX")
        onLoaded?.i(Unit)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        loader.isLoading = false
        loader.rewardedAd = null
        logError("${adConfigManager.name}_${adConfigManager.adConfig.adType} ${adError.message}", "RewardedAdLoaderX")
        onError?.i(adError.message)
    }
}
