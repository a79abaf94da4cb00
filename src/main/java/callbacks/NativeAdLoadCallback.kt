package callbacks

import ads_mobile_sdk.bu1
import androidx.lifecycle.G_2
import app.ads.AdConfigManager
import app.ads.NativeAdLoader
import app.ads.logAnalyticsEvent
import app.ads.logDebug
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

/**
 * Result of a native ad load: a loaded ad is cached on the loader and posted to its result live
 * data; a failure posts its message to onFailed (the shimmer is then handled by the fallback or
 * error path). Either way the loader stops loading.
 */
class NativeAdLoadCallback(
    private val loader: NativeAdLoader,
    private val adConfigManager: AdConfigManager,
    private val forceRefresh: Boolean,
    private val onFailed: G_2<String>?
) : AdLoadCallback<bu1> {

    override fun onAdLoaded(ad: bu1) {
        loader.isLoading = false
        loader.loadedNativeAd = ad
        logDebug("${adConfigManager.name}_${adConfigManager.adConfig.adType} Ad loaded", "NativeAdLoaderX")
        loader.nativeAdResult?.i(ad)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        loader.isLoading = false
        logDebug(adError.toString(), "NativeAdLoaderX")
        loader.appContext.logAnalyticsEvent(adConfigManager.name + "_" + adConfigManager.adConfig.adType + "_failed")
        onFailed?.i("Native ad failed to load: $adError")
        logDebug("${adConfigManager.name} Native ad failed, shimmer removal handled by fallback/error handling", "NativeAdLoaderX")
    }
}
