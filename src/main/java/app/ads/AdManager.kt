/*
 * Keeps per-type ad slots in concurrent maps keyed by the config name, and dispatches on the ad
 * type string to check readiness, start loads and show ads. loadAd wraps the caller's callbacks in
 * a type-specific action and registers it as LiveData bound to a lifecycle owner. showAd looks up
 * the slot stored under that name, wraps each callback the same way, and then either shows a
 * loading dialog ahead of the ad or reports the ad as not shown. Interstitial and rewarded shows
 * are gated by a per-slot counter compared with the configured full-screen count, so early calls
 * are declined and only raise the counter.
 */
package app.ads

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import qibla.compass.finddirection.hijricalendar.Appdelegate
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

/**
 * Centralized AdManager for managing ads across the application.
 * Supports:
 *  - Interstitial Ads
 *  - Rewarded Ads
 *  - App Open Ads
 */
abstract class AdManager {

    /**
     * Must be assigned before it is read, because reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var application: Appdelegate

    /** Holds interstitial ads mapped by their config names */
    val interAds = ConcurrentHashMap<String, AdSlotConfig>()

    /**
     * Keyed by config name like the other maps. isAdReady and showAd have no banner or native
     * branch, so they never consult this map or nativeAds.
     */
    val bannerAds = ConcurrentHashMap<String, BannerAdsLoader>()

    val nativeAds = ConcurrentHashMap<String, NativeAdLoader>()

    /** Holds rewarded ads mapped by their config names */
    val rewardedAds = ConcurrentHashMap<String, RewardedAdLoader>()

    /** Holds app open ads mapped by their config names */
    val appOpenAds = ConcurrentHashMap<String, AppOpenAdManager>()

    init {
        ArrayList<Any>()
    }

    companion object {
        /** The shown ad entries that AppDataRepository.clearAzanCache detaches and disposes. */
        @JvmField
        val instances = ArrayList<Any?>()
    }


    /**
     * Checks if a specific ad is ready to show.
     */
    fun isAdReady(adConfigManager: AdConfigManager): Boolean {
        // A type string that matches no branch yields false, and so does a name with no slot. For
        // the three known types, ready only means the stored slot currently holds a loaded ad
        // object.
        return when (adConfigManager.adConfig.getAdType()) {
            "app_open" -> appOpenAds[adConfigManager.name]?.ad?.let { true } ?: false
            "rewarded" -> rewardedAds[adConfigManager.name]?.rewardedAd != null
            "inter" -> interAds[adConfigManager.name]?.ad != null
            else -> false
        }
    }

    /**
     * Loads the specified ad based on its type.
     */
    fun loadAd(
        lifecycleOwner: LifecycleOwner,
        adConfigManager: AdConfigManager,
        onReady: (() -> Any?)?,
        onResult: ((Any?) -> Any?)?,
        onNotShown: (() -> Any?)?
    ) {
        // The type here comes from fetchAdConfigFromRemote for this name, whereas isAdReady and
        // showAd read adConfig.getAdType() directly. A type that matches no branch starts nothing
        // and invokes none of the callbacks. Each callback is wrapped in a lambda, so a null
        // callback is skipped silently.
        when (adConfigManager.adConfig.fetchAdConfigFromRemote(adConfigManager.name).getAdType()) {
            "app_open" -> {

                // The three branches differ only in the action class that loads the ad.
                val observableAction = AppOpenAdLoadAction(
                    adConfigManager,
                    { onNotShown?.invoke() },
                    this,
                    lifecycleOwner,
                    { onReady?.invoke() },
                    { onResult?.invoke(it) }
                )
                // The action is wrapped as LiveData bound to lifecycleOwner before it is
                // registered under this config; the inter and rewarded branches repeat this step.
                registerAdLoadCallback(
                    adConfigManager,
                    lifecycleOwner.toLiveData(observableAction)
                )
            }

            "inter" -> {
                val observableAction = AdLoadAction(
                    adConfigManager,
                    { onNotShown?.invoke() },
                    this,
                    lifecycleOwner,
                    { onReady?.invoke() },
                    { onResult?.invoke(it) }
                )
                registerAdLoadCallback(
                    adConfigManager,
                    lifecycleOwner.toLiveData(observableAction)
                )
            }

            "rewarded" -> {
                val observableAction = RewardedAdLoadAction(
                    adConfigManager,
                    { onNotShown?.invoke() },
                    this,
                    lifecycleOwner,
                    { onReady?.invoke() },
                    { onResult?.invoke(it) }
                )
                registerAdLoadCallback(
                    adConfigManager,
                    lifecycleOwner.toLiveData(observableAction)
                )
            }
        }
    }

    /**
     * Shows a registered ad in the given activity.
     */
    fun showAd(
        activity: Activity,
        adConfigManager: AdConfigManager,
        onShown: (() -> Any?)?,
        onClosed: (() -> Any?)?,
        onNotShown: () -> Any?
    ) {

        when (adConfigManager.adConfig.getAdType()) {
            "app_open" -> {
                // When the activity is not a LifecycleOwner, owner is null and every wrapper below
                // is null too. A missing slot still reaches the caller, because onNotShown is
                // invoked directly rather than through a wrapper.
                val owner = activity as? LifecycleOwner
                val appOpen = appOpenAds[adConfigManager.name]
                if (appOpen == null) {
                    onNotShown.invoke()
                    return
                }

                val shownCallback = owner?.toLiveData { onShown?.invoke() }
                val closedCallback = owner?.toLiveData { onClosed?.invoke() }
                val clickCallback = owner?.toLiveData { }
                val impressionCallback = owner?.toLiveData { }
                val loadingDismissCallback = owner?.toLiveData { }
                val notShownCallback = owner?.toLiveData { onNotShown.invoke() }

                // appOpen.showAd takes the closed wrapper before the shown wrapper. The click,
                // impression and loading-dismiss wrappers have empty bodies and only fill its
                // parameters.
                appOpen.showAd(
                    activity,
                    closedCallback,
                    shownCallback,
                    impressionCallback,
                    clickCallback,
                    loadingDismissCallback,
                    notShownCallback
                )
            }


            "inter" -> {
                val owner = activity as? LifecycleOwner
                val adSlotConfig = interAds[adConfigManager.name] ?: run {
                    onNotShown.invoke()
                    return
                }

                val closedCallback = owner?.toLiveData { onClosed?.invoke() }
                val shownCallback = owner?.toLiveData { onShown?.invoke() }
                val clickCallback = owner?.toLiveData { }
                val impressionCallback = owner?.toLiveData { }
                val loadingDismissCallback = owner?.toLiveData { }
                val notShownCallback = owner?.toLiveData { onNotShown.invoke() }

                // The dialog is stored on the slot at the show step below, so while it is visible
                // a second request returns without reporting anything through any callback.
                adSlotConfig.dialog?.let { oldDialog ->
                    if (oldDialog.isShowing){
                        //Silent no-op: a dialog is already visible, ignore this show request

                        return
                    }

                }

                // The wrappers are stored on the slot before the state is resolved, replacing any
                // set by an earlier call. The closed wrapper goes into onLoadedCallback and the
                // shown wrapper into onDismissCallback.
                adSlotConfig.onLoadedCallback = closedCallback
                adSlotConfig.onDismissCallback = shownCallback
                adSlotConfig.onClickCallback = clickCallback
                adSlotConfig.onImpressionCallback = impressionCallback


                // Any state other than READY is reported as not shown, and the show count stays
                // unchanged.
                when (adSlotConfig.resolveAdState()) {
                    AdLoadStatus.READY -> {
                        // Showing requires adShowCount to have reached getFullScreenAdCount.
                        // Example with a count setting of 2 and a load-on setting of 1, starting
                        // from 0 with the state READY each time: call 1 is declined, no reload
                        // happens because 0 is not 1, and the count becomes 1. Call 2 is declined,
                        // reloads if ad is null because 1 equals 1, and the count becomes 2. Call
                        // 3 shows the dialog.
                        if (adSlotConfig.adShowCount >=
                            adSlotConfig.adConfig.getFullScreenAdCount()
                        ) {
                            // The interstitial is shown only from onDismissed, after the loading
                            // dialog closes, and notShownCallback is handed to showInterstitial
                            // there.
                            val isAdReady = adSlotConfig.ad != null
                            adSlotConfig.dialog = showLoadingDialog(
                                adSlotConfig.adConfig,
                                isAdReady,
                                activity,
                                adSlotConfig.adConfig.getFullScreenAdLoadingLayout(),
                                onDismissed = {
                                    adSlotConfig.showInterstitial(activity, notShownCallback)
                                },
                                onDismissCallback = {
                                    loadingDismissCallback?.k(Unit)
                                }
                            )
                            // This method does not change adShowCount on the dialog path.
                            return
                        } else {
                            logMessage(adSlotConfig.adConfigManager.name + "_${adSlotConfig.adConfigManager.adConfig.getAdType()} Ad show denied: current count is ${adSlotConfig.adShowCount}")
                            // A reload starts only when no ad is held, the load-on setting is
                            // positive and the count equals that setting exactly. It reuses the
                            // slot's stored onReady and onResult and passes null as the last
                            // argument. A setting of 0 or below disables the reload.
                            if (adSlotConfig.ad == null) {
                                if (adSlotConfig.adConfig
                                        .getFullScreenAdLoadOnCount() > 0
                                ) {
                                    if (adSlotConfig.adShowCount == adSlotConfig.adConfig
                                            .getFullScreenAdLoadOnCount()
                                    ) {
                                        adSlotConfig.loadAd(
                                            adSlotConfig.adConfigManager,
                                            adSlotConfig.onReady,
                                            adSlotConfig.onResult,
                                            null
                                        )

                                    }
                                }
                            }
                            // The count is raised after the reload check, so that check compares
                            // the value from before this call.
                            adSlotConfig.adShowCount++

                            notShownCallback?.k(Unit)
                            return
                        }


                    }

                    else -> {
                        notShownCallback?.k(Unit)
                    }
                }
            }

            "rewarded" -> {
                val owner = activity as? LifecycleOwner
                val rewardedAdLoader = rewardedAds[adConfigManager.name] ?: run {
                    onNotShown.invoke()
                    return
                }
                // The activity must be an AppCompatActivity, otherwise this cast throws
                // ClassCastException. The cast runs after the map lookup, so a missing loader is
                // reported before it.
                val compatActivity = activity as AppCompatActivity

                val listener = owner?.toLiveData {
                    onClosed?.invoke()
                }

                val showCallback = owner?.toLiveData {
                    onShown?.invoke()
                }

                val clickCallback = owner?.toLiveData { }
                val impressionCallback = owner?.toLiveData { }
                val onNotShowCallback = owner?.toLiveData { }
                val loadingDismissCallback = owner?.toLiveData { }
                val notShownCallback = owner?.toLiveData {
                    onNotShown.invoke()
                }

                rewardedAdLoader.loadingDialog?.let {oldDialog->
                    if (oldDialog.isShowing){
                        return
                    }

                }

                // As with the interstitial, the wrappers are stored before the state check.
                // onClosed goes to rewardCallback, onShown to dismissCallback, and the empty click
                // and impression wrappers go to showLiveData and rewardLiveData.
                rewardedAdLoader.rewardCallback=listener
                rewardedAdLoader.dismissCallback=showCallback
                rewardedAdLoader.showLiveData=clickCallback
                rewardedAdLoader.rewardLiveData=impressionCallback
                when (rewardedAdLoader.resolveAdState()) {
                    AdLoadStatus.READY -> {
                        // Unlike the interstitial's >=, this needs loadCount strictly above
                        // getFullScreenAdCount. With a setting of 2 and loadCount at 2, the call
                        // is declined and loadCount becomes 3, so the next READY call shows the
                        // dialog.
                        if (rewardedAdLoader.loadCount  >
                            rewardedAdLoader.adConfig.getFullScreenAdCount()
                        ) {
                            val isAdReady = rewardedAdLoader.rewardedAd != null
                            // The rewarded ad is shown after the dialog is dismissed. onNotShowCallback
                            // has an empty observer, so only notShownCallback reaches onNotShown.
                            rewardedAdLoader.loadingDialog = showLoadingDialog(
                                rewardedAdLoader.adConfig,
                                isAdReady,
                                compatActivity,
                                rewardedAdLoader.adConfig.getFullScreenAdLoadingLayout(),
                                onDismissed = {
                                    CallbackAction(1, rewardedAdLoader, compatActivity, onNotShowCallback, notShownCallback).invoke()
                                },
                                onDismissCallback = {
                                    loadingDismissCallback?.k(Unit)
                                }
                            )
                            return
                        } else {
                            logMessage(rewardedAdLoader.adConfigManager.name + "_${rewardedAdLoader.adConfigManager.adConfig.getAdType()} Ad show denied: current count is ${rewardedAdLoader.loadCount}")
                            // Same reload rule as the interstitial, but it goes through
                            // loadRewardedAd with the loader's own loadingLiveData and
                            // errorLiveData.
                            if (rewardedAdLoader.rewardedAd == null) {
                                if (rewardedAdLoader.adConfig
                                        .getFullScreenAdLoadOnCount() > 0
                                ) {
                                    if (rewardedAdLoader.loadCount == rewardedAdLoader.adConfig
                                            .getFullScreenAdLoadOnCount()
                                    ) { rewardedAdLoader.loadRewardedAd(
                                            rewardedAdLoader.adConfigManager,
                                            rewardedAdLoader.loadingLiveData,
                                            rewardedAdLoader.errorLiveData,
                                            null
                                        )

                                    }
                                }
                            }
                            // Raised only on the declined path; the dialog path and states other
                            // than READY leave loadCount unchanged.
                            rewardedAdLoader.loadCount++

                            notShownCallback?.k(Unit)
                            return
                        }


                    }

                    else -> {
                        notShownCallback?.k(Unit)
                    }
                }
            }
        }

    }

}
