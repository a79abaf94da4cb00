/*
 * Chooses a loading layout for a banner slot, shows it in shimmerLayout and then suspends the
 * caller for four seconds.
 */
package app.ads

import android.widget.FrameLayout
import ads.banner.BannerSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

 internal suspend fun CoroutineScope.showBannerShimmer(
    adConfigManager: AdConfigManager,
    adPlacement: AdPlacement,
    host: AdManager2,
    shimmerLayout: FrameLayout
) {

    val shimmerLayoutRes= when {
        // Without a banner size, the placement decides the layout, and ANCHOR reuses the native
        // large shimmer.
        adConfigManager.adConfig.getBannerAdSize()==null -> {
            when(adPlacement){
                AdPlacement.SMALL-> adConfigManager.adConfig.getSmallAdLoadingLayout()
                AdPlacement.MEDIUM-> adConfigManager.adConfig.getMediumAdLoadingLayout()
                AdPlacement.LARGE-> adConfigManager.adConfig.getBannerAdLoadingLayout()
                AdPlacement.ANCHOR-> adConfigManager.adConfig.getNativeAdLargeShimmerLayout()
            }
        }
        else->{
            // A set banner size overrides the placement, and any size other than the three listed
            // falls back to the banner loading layout.
            when(adConfigManager.adConfig.getBannerAdSize()){
                BannerSize.BANNER-> adConfigManager.adConfig.getBannerAdLoadingLayout()
                BannerSize.MEDIUM-> adConfigManager.adConfig.getNativeAdMediumShimmerLayout()
                BannerSize.LARGE-> adConfigManager.adConfig.getNativeAdLargeShimmerLayout()
                else -> adConfigManager.adConfig.getBannerAdLoadingLayout()

            }
        }
    }

    showLoadingPlaceholder(host.application, shimmerLayout, shimmerLayoutRes)
    logDebug("showing Shimmer of Banner", "BannerAdsLoaderX")
    // Holds the caller for 4000 ms; if the coroutine is cancelled meanwhile, delay throws
    // CancellationException.
    delay(4000L)
}
