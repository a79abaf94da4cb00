/*
 * Three function objects, each run with Unit, start loading one ad slot: AdSlotConfig loaders kept
 * in interAds, RewardedAdLoader in rewardedAds and AppOpenAdManager in appOpenAds. Each first
 * checks isAdShow; when it is false, it calls onNotShown, logs AD_DISABLED and stops. Otherwise it
 * reuses the loader cached under adConfigManager.name on the shared AdManager, or creates one from
 * its application. It then passes three callbacks, each wrapped by bindToLifecycle with the given
 * lifecycleOwner.
 */
package app.ads

class AdLoadAction(
    val adConfigManager: AdConfigManager,
    val onNotShown: () -> Unit,
    val cacheHolder: AdManager,
    val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    val onReady: () -> Unit,
    val onAdResult: (Any?) -> Unit,
) : (Unit) -> Unit {
    /**
     * The disabled check runs before any cache lookup, so a disabled slot neither creates nor
     * stores a loader.
     */
    override fun invoke(it: Unit) {
        if (!adConfigManager.adConfig.isAdShow) {
            onNotShown()
            logMessage("${adConfigManager.name}_${adConfigManager.adConfig.adType} ${AdLoadStatus.AD_DISABLED}")
            return
        }
        // Keyed by adConfigManager.name: two invocations with the same name share one loader, so
        // its state carries over between loads.
        val loader = cacheHolder.interAds[adConfigManager.name]
            ?: AdSlotConfig(cacheHolder.application)
        loader.loadAd(
            adConfigManager,
            bindToLifecycle(lifecycleOwner) { onReady() },
            bindToLifecycle(lifecycleOwner) { value: Any? -> onAdResult(value) },
            bindToLifecycle(lifecycleOwner) { onNotShown() }
        )
        // Stored only after loadAd returns; if loadAd throws, a newly created loader is not
        // cached.
        cacheHolder.interAds[adConfigManager.name] = loader
    }
}

/**
 * Same flow as AdLoadAction, but with the rewardedAds map, RewardedAdLoader and loadRewardedAd.
 */
class RewardedAdLoadAction(
    val adConfigManager: AdConfigManager,
    val onNotShown: () -> Unit,
    val cacheHolder: AdManager,
    val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    val onReady: () -> Unit,
    val onAdResult: (Any?) -> Unit,
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        if (!adConfigManager.adConfig.isAdShow) {
            onNotShown()
            logMessage("${adConfigManager.name}_${adConfigManager.adConfig.adType} ${AdLoadStatus.AD_DISABLED}")
            return
        }
        // 1. Try to get the existing instance. If it's null, create a new one.
        val loader = cacheHolder.rewardedAds[adConfigManager.name]
            ?: RewardedAdLoader(cacheHolder.application)

        // 2. Tell the instance to start loading the ad.
        loader.loadRewardedAd(
            adConfigManager,
            bindToLifecycle(lifecycleOwner) { onReady() },
            bindToLifecycle(lifecycleOwner) { value: Any? -> onAdResult(value) },
            bindToLifecycle(lifecycleOwner) { onNotShown() }
        )

        // 3. Ensure the instance is stored in our cache map.
        cacheHolder.rewardedAds[adConfigManager.name] = loader
    }
}

/**
 * Unlike the other two actions, this one stores the loader before calling loadAd, so the entry is
 * already in appOpenAds if loadAd throws or calls back before returning.
 */
class AppOpenAdLoadAction(
    val adConfigManager: AdConfigManager,
    val onNotShown: () -> Unit,
    val cacheHolder: AdManager,
    val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    val onReady: () -> Unit,
    val onAdResult: (Any?) -> Unit,
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        if (!adConfigManager.adConfig.isAdShow) {
            onNotShown()
            logMessage("${adConfigManager.name}_${adConfigManager.adConfig.adType} ${AdLoadStatus.AD_DISABLED}")
            return
        }
        // 1. Try to get the existing instance. If it's null, create a new one.
        val loader = cacheHolder.appOpenAds[adConfigManager.name]
            ?: AppOpenAdManager(cacheHolder.application)

        // 2. Ensure the instance is stored in our cache map.
        cacheHolder.appOpenAds[adConfigManager.name] = loader

        // 3. Tell the instance to start loading the ad.
        loader.loadAd(
            adConfigManager,
            bindToLifecycle(lifecycleOwner) { onReady() },
            bindToLifecycle(lifecycleOwner) { value: Any? -> onAdResult(value) },
            bindToLifecycle(lifecycleOwner) { onNotShown() }
        )
    }
}
