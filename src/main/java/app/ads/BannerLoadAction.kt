/*
 * Loads a banner for one ad unit and shows it, reusing the BannerAdsLoader cached in
 * cacheHost.bannerAds under the unit name. If the config turns ads off, it stops early and calls
 * onDenied. Otherwise it may show a loading placeholder, then starts loadAd with lifecycle-bound
 * callbacks: success shows the banner into container and calls onShown, errors go to onError, and
 * a denial from the loader also calls onDenied.
 */
package app.ads

import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner

class BannerLoadAction(
    private val adUnit: AdConfigManager,
    private val onDenied: (() -> Unit)?,
    private val container: FrameLayout?,
    private val lifecycleOwner: LifecycleOwner,
    private val cacheHost: AdManager2,
    private val onShown: (() -> Unit)?,
    private val onError: ((String) -> Unit)?
) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        val config = adUnit.adConfig
        if (!config.isAdShow) {
            onDenied?.invoke()
            logDebug("${adUnit.name}_${adUnit.adConfig.adType} ${AdLoadStatus.DENIED_MESSAGE}")
            return
        }

        observeLifecycle(container, lifecycleOwner)
        // The placeholder needs a non-null container, ads not hidden for this app and config, and
        // isShowLoadingBeforeAd set.
        if (!shouldHideAds(cacheHost.application, config) && container != null && config.isShowLoadingBeforeAd) {
            showLoadingPlaceholder(cacheHost.application, container, config.bannerAdLoadingLayout)
        }

        val bannerLoader = cacheHost.bannerAds[adUnit.name] ?: BannerAdsLoader(cacheHost.application)

        // With no configured bannerAdSize, the size comes from the container's current width; this
        // is 0 when container is null.
        val adSize = config.bannerAdSize ?: getAdSize(cacheHost.application, container?.width ?: 0)

        bannerLoader.loadAd(
            adUnit,
            adSize,
            bindToLifecycleMutable(lifecycleOwner) { _ ->
                bannerLoader.showAd(container)
                onShown?.invoke()
            },
            bindToLifecycleMutable(lifecycleOwner) { error: String ->
                onError?.invoke(error)
            },
            bindToLifecycleMutable(lifecycleOwner) { },
            bindToLifecycleMutable(lifecycleOwner) { },
            bindToLifecycleMutable(lifecycleOwner) { onDenied?.invoke() },
            container?.context
        )
        // The loader is stored after the request starts, so the next invocation for the same unit
        // name reuses it.
        cacheHost.bannerAds[adUnit.name] = bannerLoader
    }
}
