/*
 * Loads a native ad for one ad unit into a FrameLayout, reusing the NativeAdLoader cached in
 * cacheHost.nativeAds under the unit name. A call reads a remote-fetched config and stops with
 * onDenied if ads are off. If a collapsible fallback banner is already loaded, it re-attaches that
 * banner. Otherwise it may show a shimmer and starts loadNativeAd with lifecycle-bound callbacks.
 * On load, it inflates the slot layout into a NativeAdView, fills and registers the asset views,
 * and swaps it into the container. On failure, it either passes the error to onFallback or loads a
 * banner in its place, briefly rewriting the shared adConfig to banner values.
 */
package app.ads

import qibla.compass.finddirection.hijricalendar.R
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import kotlinx.coroutines.launch

class NativeAdLoadAction(
    private val adUnit: AdConfigManager,
    private val onDenied: (() -> Unit)?,
    private val cacheHost: AdManager2,
    private val container: FrameLayout?,
    private val lifecycleOwner: LifecycleOwner,
    private val onShown: (() -> Unit)?,
    private val nativeAdType: AdLoadingSlot,
    private val onLoaded: () -> Unit,
    private val onFallbackFailed: ((String) -> Unit)?,
    private val onFallback: (String) -> Unit
) : (Unit) -> Unit {

    /**
     * Only the checks, the placeholder and the start of the request run here; all rendering and
     * fallback work happens later in the callbacks.
     */
    override fun invoke(it: Unit) {
        // The gating flags in this method come from the returned config, while the fallback branch
        // reads and rewrites adUnit.adConfig itself.
        val config = adUnit.adConfig.fetchAdConfigFromRemote(adUnit.name)
        Log.d("TAG", "loadNativeAdXWithFallback: $config")
        if (!config.isAdShow) {
            onDenied?.invoke()
            logDebug("${adUnit.name}_${adUnit.adConfig.adType} Ad request denied")
            return
        }

        val cached = cacheHost.nativeAds[adUnit.name]
        observeLifecycle(container, lifecycleOwner)
        // A fresh loader is used when none is cached under this name; it reaches the map only at
        // the end of this method or in the re-attach branch.
        val cachedLoader = cached ?: NativeAdLoader(cacheHost.application)

        // A collapsible fallback banner that is already loaded is shown again instead of reloading
        if (config.isCollapsible && cachedLoader.loadedNativeAd == null && cachedLoader.bannerAdsLoader?.adPending == true) {
            logError("${adUnit.name} re-attaching cached collapsible fallback banner (no reload)", "NativeAdLoaderX")
            // The container is emptied so the re-shown banner replaces any placeholder or earlier
            // view; loadNativeAd is not called at all on this path.
            container?.removeAllViews()
            cachedLoader.bannerAdsLoader?.showAd(container)
            onShown?.invoke()
            cacheHost.nativeAds[adUnit.name] = cachedLoader
            return
        }

        if (container != null &&
            container.childCount == 0 &&
            !shouldHideAds(cacheHost.application, config) &&
            config.isShowLoadingBeforeAd &&
            !cachedLoader.impressionSent
        ) {
            // Vertical and horizontal share the medium shimmer; a banner size gets the medium
            // shimmer too.
            val shimmerLayout = when (nativeAdType) {
                AdLoadingSlot.NATIVE_AD_VERTICAL -> config.nativeAdMediumShimmerLayout
                AdLoadingSlot.NATIVE_AD_HORIZONTAL -> config.nativeAdMediumShimmerLayout
                // Full screen takes the banner shimmer layout and half screen the large one.
                AdLoadingSlot.NATIVE_AD_FULL_SCREEN -> config.nativeAdBannerShimmerLayout
                AdLoadingSlot.NATIVE_AD_HALF_SCREEN -> config.nativeAdLargeShimmerLayout
                else -> config.nativeAdMediumShimmerLayout
            }
            // The shimmer is skipped when the container already has children or the loader has
            // already sent an impression, so a reused loader's shown ad is not covered.
            showLoadingPlaceholder(cacheHost.application, container, shimmerLayout)
        }

        // The callbacks are passed in this order: loaded, failed, two no-ops, denied (sent to
        // onDenied) and one sent to onShown; the trailing false is passed through unchanged.
        cachedLoader.loadNativeAd(
            adUnit,
            bindToLifecycle(lifecycleOwner) { _ ->
                onLoaded.invoke()
                // The layout comes from the loader's own config type, not from the constructor's
                // nativeAdType, which only picks the shimmer and the fallback size.
                val slot = AdLoadingSlot.fromType(cachedLoader.adConfig.nativeAdType)
                if (cachedLoader.loadedNativeAd != null) {
                    // Fails fast when the loader was never bound to an ad unit
                    cachedLoader.mAdConfigManager
                    // Without a container the ad stays loaded in the loader, but nothing is
                    // inflated.
                    if (container != null) {
                        // Inflating with a null parent ignores the root's layout parameters; the
                        // view becomes the only child of the NativeAdView.
                        val view = LayoutInflater.from(container.context).inflate(slot.layoutRes, null, false)
                        val nativeAdView = NativeAdView(container.context)
                        nativeAdView.addView(view)
                        // Each asset view is nullable, so a slot layout without one of these ids
                        // just leaves that asset out.
                        val mediaView: MediaView? = view.findViewById(R.id.mediaView)
                        val headlineView: TextView? = view.findViewById(R.id.headlineView)
                        val bodyView: TextView? = view.findViewById(R.id.bodyView)
                        val callToActionView: TextView? = view.findViewById(R.id.callToActionView)
                        val iconView: ImageView? = view.findViewById(R.id.iconView)
                        // Unless useNewBgColor is set, the inflated layout's background is
                        // replaced with transparent.
                        if (!cachedLoader.adConfig.useNewBgColor) {
                            view.setBackgroundColor(Color.TRANSPARENT)
                        }
                        // A blank ctaColor keeps the button's drawable, and a string
                        // Color.parseColor rejects is swallowed by runCatching with the same
                        // result.
                        val ctaColor = cachedLoader.adConfig.ctaColor.takeUnless { color -> color.isBlank() }
                        if (ctaColor != null) {
                            val color = runCatching { Color.parseColor(ctaColor) }.getOrNull()
                            if (color != null) {
                                // The drawable is mutated first, so the change does not reach
                                // drawables shared through the same resource. A GradientDrawable
                                // gets a solid fill, a missing background becomes a plain color,
                                // and any other drawable is tinted.
                                val background = callToActionView?.background?.mutate()
                                when (background) {
                                    is GradientDrawable -> background.setColor(color)
                                    null -> callToActionView?.setBackgroundColor(color)
                                    else -> background.setTint(color)
                                }
                            }
                        }
                        headlineView?.text = cachedLoader.loadedNativeAd?.d
                        val mediaContent = cachedLoader.loadedNativeAd?.p
                        if (mediaContent != null && mediaView != null) {
                            mediaView.mediaContent = mediaContent
                        }
                        // A null value makes the body and call-to-action INVISIBLE, which keeps
                        // their space in the layout; the icon below uses GONE, which collapses it.
                        if (cachedLoader.loadedNativeAd?.f == null) {
                            bodyView?.visibility = View.INVISIBLE
                        } else {
                            bodyView?.visibility = View.VISIBLE
                            bodyView?.text = cachedLoader.loadedNativeAd?.f
                        }
                        if (cachedLoader.loadedNativeAd?.g == null) {
                            callToActionView?.visibility = View.INVISIBLE
                        } else {
                            callToActionView?.visibility = View.VISIBLE
                            callToActionView?.text = cachedLoader.loadedNativeAd?.g
                        }
                        val nativeAd = cachedLoader.loadedNativeAd
                        if (nativeAd?.m == null) {
                            iconView?.visibility = View.GONE
                        } else {
                            iconView?.setImageDrawable(nativeAd.m?.b as BitmapDrawable?)
                            iconView?.visibility = View.VISIBLE
                        }
                        // The asset views are assigned before registerNativeAd, so the SDK is told
                        // which views make up the ad when it is registered.
                        nativeAdView.headlineView = headlineView
                        nativeAdView.bodyView = bodyView
                        nativeAdView.callToActionView = callToActionView
                        nativeAdView.iconView = iconView
                        nativeAdView.registerNativeAd(cachedLoader.loadedNativeAd!!, mediaView)
                        // Clearing removes the shimmer or a previous ad first, and the container
                        // is then made visible whatever its earlier state.
                        container.removeAllViews()
                        container.addView(nativeAdView)
                        container.visibility = View.VISIBLE
                        logError("${cachedLoader.mAdConfigManager.name} Native ad displayed successfully", "NativeAdLoaderX")
                    }
                }
            },
            bindToLifecycle(lifecycleOwner) { error: String ->
                if (config.enableFallbackToBanner) {
                    // With fallback enabled, onFallback is never called; the result is reported
                    // only through onShown or onFallbackFailed.
                    try {
                        val adConfig = adUnit.adConfig
                        logError("${adUnit.name} Handling native ad fallback to banner", "NativeAdLoaderX")
                        // The container is cleared only when isShowingAd returns false for it, so
                        // content it reports as an ad stays in place.
                        if (!isShowingAd(container)) {
                            container?.removeAllViews()
                        }
                        val bannerAdId = adConfig.bannerAdId
                        // The id is checked through toString(); when that is empty, the fallback
                        // ends here with no banner request.
                        if (bannerAdId.toString().isEmpty()) {
                            logError("${adUnit.name} No banner ad ID available for fallback", "NativeAdLoaderX")
                            onFallbackFailed?.invoke("Native ad failed and no banner ad ID available for fallback")
                            return@bindToLifecycle
                        }
                        val fallbackType = AdLoadingSlot.fromType(adConfig.nativeAdType)
                        // Collapsible units size the banner from the container's current width (0
                        // when it is null); other units use the configured bannerAdSize, or else
                        // the constructor slot's adSize.
                        val fallbackSize = if (adConfig.isCollapsible) {
                            getAdSize(cacheHost.application, container?.width ?: 0)
                        } else {
                            adConfig.bannerAdSize ?: nativeAdType.adSize
                        }
                        logError("${adUnit.name} Native ad type: $fallbackType, Fallback banner size: $fallbackSize", "NativeAdLoaderX")
                        if (adConfig.isShowLoadingBeforeAd) {
                            // The placeholder coroutine runs in the owner's lifecycleScope, so it
                            // is cancelled along with that owner.
                            lifecycleOwner.lifecycleScope.launch {
                                if (container != null) {
                                    showLoadingPlaceholder(cacheHost.application, container, adUnit.adConfig.bannerAdLoadingLayout)
                                }
                            }
                        }
                        logError("${adUnit.name} Using fallback banner ad ID: $bannerAdId with size: $fallbackSize", "NativeAdLoaderX")
                        // The config is switched to the banner unit for this request and restored afterwards;
                        // while an earlier fallback's switch is pending, that one restores it.
                        val switchPending = adConfig.adType == "banner"
                        val originalAdId = adConfig.adId
                        val originalAdType = adConfig.adType
                        val originalBannerAdSize = adConfig.bannerAdSize
                        // adUnit, now carrying these banner values in its config, is what loadAd
                        // receives below.
                        adConfig.adId = bannerAdId
                        adConfig.adType = "banner"
                        adConfig.bannerAdSize = fallbackSize
                        val bannerLoader = BannerAdsLoader(cacheHost.application)
                        // The banner loader is recorded only if a loader is cached under this name
                        // when this runs; otherwise the collapsible re-attach branch cannot find
                        // it later.
                        cacheHost.nativeAds[adUnit.name]?.bannerAdsLoader = bannerLoader
                        bannerLoader.loadAd(
                            adUnit,
                            fallbackSize,
                            bindToLifecycleMutable(lifecycleOwner) { _ ->
                                container?.removeAllViews()
                                bannerLoader.showAd(container)
                                logError("${adUnit.name} Fallback banner ($fallbackSize) displayed successfully", "NativeAdLoaderX")
                                onShown?.invoke()
                            },
                            bindToLifecycleMutable(lifecycleOwner) { bannerError: String ->
                                if (!isShowingAd(container)) {
                                    container?.removeAllViews()
                                }
                                logError("${adUnit.name} Fallback banner ($fallbackSize) failed: $bannerError", "NativeAdLoaderX")
                                onFallbackFailed?.invoke("Native ad failed and fallback banner also failed: $bannerError")
                            },
                            bindToLifecycleMutable(lifecycleOwner) { },
                            bindToLifecycleMutable(lifecycleOwner) { },
                            bindToLifecycleMutable(lifecycleOwner) { },
                            container?.context
                        )
                        // The restore runs on the main thread 1000 ms later, whether or not the
                        // banner request has finished by then, and it is not tied to the
                        // lifecycle.
                        if (!switchPending) Handler(Looper.getMainLooper()).postDelayed({
                            adUnit.adConfig.adId = originalAdId
                            adUnit.adConfig.adType = originalAdType
                            adUnit.adConfig.bannerAdSize = originalBannerAdSize
                        }, 1000L)
                    } catch (e: Exception) {
                        // Any exception from the fallback setup is logged, the container is
                        // cleared under the same rule, and the message goes to onFallbackFailed.
                        logDebug("${adUnit.name} Exception in handleNativeAdFallback: ${e.message}")
                        if (!isShowingAd(container)) {
                            container?.removeAllViews()
                        }
                        onFallbackFailed?.invoke("Native ad failed and fallback encountered exception: ${e.message}")
                    }
                } else {
                    if (!isShowingAd(container)) {
                        container?.removeAllViews()
                    }
                    onFallback.invoke(error)
                }
            },
            bindToLifecycle(lifecycleOwner) { },
            bindToLifecycle(lifecycleOwner) { },
            bindToLifecycle(lifecycleOwner) { onDenied?.invoke() },
            bindToLifecycle(lifecycleOwner) { onShown?.invoke() },
            false
        )
        // Storing the loader lets the next call reuse it, together with its impressionSent flag
        // and any attached fallback banner.
        cacheHost.nativeAds[adUnit.name] = cachedLoader
    }
}
