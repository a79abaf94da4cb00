package app.ads

import ads.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

/**
 * Result of a banner load: a loaded banner is held as pending (loaded, not yet shown) and posted
 * to the loader's ad live data; a failure drops the banner and posts its message to the error
 * live data. Either way the request is over.
 */
class BannerLoadCallback(
    private val loader: BannerAdsLoader,
    private val adConfigManager: AdConfigManager
) : AdLoadCallback<BannerAd> {

    override fun onAdLoaded(ad: BannerAd) {
        loader.adRequested = false
        loader.adPending = true
        loader.adReady = false
        logWithTag("${adConfigManager.name}_${adConfigManager.adConfig.adType} Ad loaded", "BannerAdsLoaderX")
        loader.loadedLiveData.postValue(Unit)
        loader.adLiveData.postValue(ad)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        loader.adRequested = false
        loader.adPending = false
        loader.adView = null
        logError("${adConfigManager.name}_${adConfigManager.adConfig.adType} ${adError.message}", "BannerAdsLoaderX")
        loader.errorLiveData.postValue(adError.message)
    }
}
