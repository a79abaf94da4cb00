/*
 * Keeps one native ad slot's state across repeated loadNativeAd calls and starts SDK native ad
 * loads. Each call records the caller's holders and the config fetched for the slot, then picks a
 * status. It returns early on no internet, a disabled slot or a load in flight, and it serves the
 * cached ad when that ad is unshown or refresh is throttled. Otherwise it resets the impression
 * flag, stamps the request time and chooses a fallback banner ID. It then builds and validates a
 * native-only request and hands an SDK loader plus a NativeAdLoadCallback that holds this instance
 * to the load runner.
 */
package app.ads

import ads_mobile_sdk.a3_2
import ads_mobile_sdk.ae1
import ads_mobile_sdk.av0
import ads_mobile_sdk.av2
import ads_mobile_sdk.bu1
import ads_mobile_sdk.dw
import ads_mobile_sdk.ev0
import ads_mobile_sdk.hv0
import ads_mobile_sdk.n90
import ads_mobile_sdk.nj0
import ads_mobile_sdk.np
import ads_mobile_sdk.ob1
import ads_mobile_sdk.on2
import ads_mobile_sdk.rf1
import ads_mobile_sdk.ru0
import ads_mobile_sdk.sb0
import ads_mobile_sdk.xu0
import ads_mobile_sdk.ym

import android.app.Application
import android.os.Bundle
import android.os.SystemClock

import androidx.lifecycle.G_2

import ads.internal.Z_2
import ads.internal.e3_2
import ads.internal.q1_2

import callbacks.NativeAdLoadCallback

import com.hm.shared.AdConfig
import com.hm.shared.adsanalysis.AdAnalyticsTracker

import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.regex.Pattern

@Suppress("SpellCheckingInspection")
class NativeAdLoader(context: Application) {

    /**
     * Set true just before a real request is built; while it stays true, loadNativeAd returns
     * early with LOADING after firing adRequestSignal.
     */
    var isLoading = false
    /**
     * These holders are replaced on every loadNativeAd call, so only the latest caller's holders
     * are kept on the instance.
     */
    var nativeAdResult : G_2<bu1?>? = null
    var adLoadedSignal: G_2<String>? = null
    var adFailedSignal: G_2<AdPlacement?>? = null
    var adShownSignal: G_2<AdPlacement?>? = null
    var adRequestSignal: G_2<Unit>? = null
    var adLoadingState: G_2<AdPlacement?>? = null

    var bannerAdsLoader: BannerAdsLoader? = null
    /**
     * loadNativeAd only reads this: when it is non-null and forceRefresh is false, it is emitted
     * instead of, or before, a new request.
     */
    var loadedNativeAd: bu1? = null
    lateinit var adConfig: AdConfig
    lateinit var mAdConfigManager: AdConfigManager

    /**
     * False means the cached ad has not been shown, which makes loadNativeAd serve it without a
     * new request; each real request resets it to false.
     */
    var impressionSent = false
    /**
     * SystemClock.elapsedRealtime at the last real request, so wall-clock changes do not affect
     * the throttle; 0 until the first request.
     */
    var lastRequestTimeMs = 0L

    /** Application context. */
    val appContext: Application = context
    /**
     * Both are recomputed on each real request and kept on the instance that NativeAdLoadCallback
     * receives.
     */
    var fallbackBannerAdUnitId: String? = null
    var fallbackToBannerEnabled: Boolean = true

    /** Analytics tracker, created lazily. */
    val analyticsTrackerLazy by lazy { AdAnalyticsTracker(appContext) }

    /**
     * Reads mAdConfigManager when logging a mismatch, so it must not be called before loadNativeAd
     * has set it. A null value becomes the text "null", which fails the pattern. A match needs
     * "ca-app-pub-", exactly 16 digits, a slash and exactly 10 digits; for example,
     * ca-app-pub-1234567890123456/1234567890 passes, while a 15-digit first group fails.
     */
    fun isValidBannerAdUnitId(value: Any?): Boolean {
        val id = value.toString()
        if (id.isBlank()) return false
        val pattern = Pattern.compile("^ca-app-pub-\\d{16}/\\d{10}$")
        return pattern.matcher(id).matches().also {
            if (!it) logWithTag("${mAdConfigManager.name} Invalid banner ad unit ID format: $value", "NativeAdLoaderX")
        }
    }

    fun loadNativeAd(
        adConfigManager: AdConfigManager,
        liveData: G_2<bu1?>?,
        adLoadedSignal: G_2<String>?,
        adFailedSignal: G_2<AdPlacement?>?,
        adShownSignal: G_2<AdPlacement?>?,
        adRequestSignal: G_2<Unit>?,
        adLoadingState: G_2<AdPlacement?>?,
        forceRefresh: Boolean
    ) {

        this.mAdConfigManager = adConfigManager
        // All later checks read this fetched adConfig, while the log lines still use
        // adConfigManager.adConfig.adType.
        this.adConfig = adConfigManager.adConfig.fetchAdConfigFromRemote(adConfigManager.name)

        this.nativeAdResult = liveData
        this.adLoadedSignal = adLoadedSignal
        this.adFailedSignal = adFailedSignal
        this.adShownSignal = adShownSignal
        this.adRequestSignal = adRequestSignal
        this.adLoadingState = adLoadingState

        logWithTag("${mAdConfigManager.name} Ad Configuration Debug:", "NativeAdLoaderX")
        val adIdText = resolveAdId(appContext, adConfig.adId)
        val bannerAdIdText = resolveAdId(appContext, adConfig.bannerAdId)
        logWithTag("  - adId: $adIdText", "NativeAdLoaderX")
        logWithTag("  - bannerAdId: $bannerAdIdText", "NativeAdLoaderX")
        logWithTag("  - adType: ${adConfig.adType}", "NativeAdLoaderX")
        logWithTag("  - nativeAdType: ${adConfig.nativeAdType}", "NativeAdLoaderX")
        logWithTag("  - enableFallbackToBanner: ${adConfig.enableFallbackToBanner}", "NativeAdLoaderX")
        logWithTag("  - isAdShow: ${adConfig.isAdShow}", "NativeAdLoaderX")
        logWithTag("  - isLoadAgain: ${adConfig.isAdLoadAgain}", "NativeAdLoaderX")
        logWithTag("  - isShowLoadingBeforeAd: ${adConfig.isShowLoadingBeforeAd}", "NativeAdLoaderX")

        // Order sets priority: a device that is offline with the slot disabled reports
        // NO_INTERNET, and a disabled slot reports AD_DISABLED even while loading.
        val status = when {
            !hasValidInternet(appContext) -> AdLoadStatus.NO_INTERNET
            !adConfig.isAdShow -> AdLoadStatus.AD_DISABLED
            isLoading -> AdLoadStatus.LOADING
            else -> AdLoadStatus.READY
        }

        // Every status except READY still fires adRequestSignal and then returns without touching
        // the cache or the throttle timestamp.
        if (status != AdLoadStatus.READY) {
            adRequestSignal?.i(Unit)
            logWithTag("${adConfigManager.name}_${adConfigManager.adConfig.adType} $status", "NativeAdLoaderX")
            return
        }

        if (isLoading) logWithTag(adConfigManager.name + "_" + adConfigManager.adConfig.adType + " Ad already loading, waiting for completion", "NativeAdLoaderX")
        // forceRefresh skips this whole cache branch and always goes on to a new request.
        if (loadedNativeAd != null && !forceRefresh) {
            // NOTE: if an ad is loaded but not shown yet (impressionSent == false),
            // serve the cached ad and do NOT fire a new ad request.

            if (!impressionSent) {
                logWithTag("${adConfigManager.name} Ad already loaded but not shown yet now i am displaying native because my impression $impressionSent", "NativeAdLoaderX")
                liveData?.i(loadedNativeAd)
                return
            }

            // Throttle refresh: if the ad was already impressed and a minimum refresh
            // interval is set, only allow a new ad request once the interval has elapsed.
            // Otherwise serve the cached ad.
            liveData?.i(loadedNativeAd)
            // By this point the cached ad has already been emitted, so a throttled caller still
            // gets it, and an unthrottled caller gets it now and possibly a new ad later. A
            // minRefreshIntervalMs of 0 or less turns throttling off. For example, with an
            // interval of 30000, a last request at 100000 and now at 120000, 20000 < 30000, so the
            // call returns; at 131000, 31000 passes and a new request follows.
            val nowMs = SystemClock.elapsedRealtime()
            if (adConfig.minRefreshIntervalMs > 0L &&
                (nowMs - lastRequestTimeMs) < adConfig.minRefreshIntervalMs
            ) {
                logWithTag("${adConfigManager.name} refresh THROTTLED: ${nowMs - lastRequestTimeMs}ms since last request < ${adConfig.minRefreshIntervalMs}ms -> reusing cached ad, no new request", "NativeAdLoaderX")
                return
            }
            logWithTag("${adConfigManager.name} old ad is showing but sent a new request for native ad because  my impression $impressionSent", "NativeAdLoaderX")
        }


        // Reset the impression state for the new request.
        impressionSent = false

        // Record this real ad request (after every guard) for the refresh throttle.
        lastRequestTimeMs = SystemClock.elapsedRealtime()

        logWithTag("${adConfigManager.name}_${adConfigManager.adConfig.adType} Ad loaded request on this id ${resolveAdId(appContext, adConfig.adId)}", "NativeAdLoaderX")
        appContext.logAnalyticsEvent(adConfigManager.name + "_" + adConfigManager.adConfig.adType + "_request")
        // Track the ad request event.
        analyticsTrackerLazy.trackAdRequest()
        val adUnitId: String = resolveAdId(appContext, adConfig.adId)

        // Fallback chain: the slot's bannerAdId is resolved and validated first. If it is null or
        // invalid, the shared BANNER_AD_ config's adId is resolved and validated. If that also
        // fails, the fixed literal ID is used.
        val bannerAdUnitId = adConfig.bannerAdId
            ?.let { resolveAdId(appContext, it) }
            ?.takeIf { isValidBannerAdUnitId(it) }
            ?.toString()
            ?: resolveAdId(appContext, AdConfigManager.BANNER_AD_.adConfig.adId).toString()
                .takeIf { isValidBannerAdUnitId(it) }
            ?: "ca-app-pub-3940256099942544/9214589741"
        fallbackBannerAdUnitId = bannerAdUnitId
        fallbackToBannerEnabled = adConfig.enableFallbackToBanner

        logWithTag("${adConfigManager.name} Fallback banner ad ID: $fallbackBannerAdUnitId", "NativeAdLoaderX")
        logWithTag("${adConfigManager.name} Fallback enabled: $fallbackToBannerEnabled", "NativeAdLoaderX")

        // Set before validation, so the invalid-request path below returns with isLoading still
        // true.
        isLoading = true


        // Build the native ad request for native ads only.
        val adTypes = listOf(z3.b_2.NATIVE)
        if (adUnitId == null) {
            throw IllegalArgumentException("Ad unit ID cannot be null.")
        }
        val request = z3.j_2(
            adUnitId, LinkedHashSet(), null, LinkedHashMap(), Bundle(), HashSet(), HashSet(), LinkedHashMap(),
            null, adTypes.toList(), emptyList(), false, z3.c_2.UNKNOWN, s3.b_2.TOP_RIGHT, null,
            null, false, false, null, emptyList(), false, false
        )

        // adLoadedSignal is the only holder passed directly; the others reach the callback through
        // the fields assigned above, which is why they are set before this point.
        val adLoadListener = NativeAdLoadCallback(this, adConfigManager, forceRefresh, adLoadedSignal)

        // Validate the request before handing it to the SDK.
        val requestedTypes = request.j
        val customFormatIds = request.k
        // The four failing branches follow the rules their messages state. If custom format IDs or
        // an ad size are supplied without the matching type, the request is not stopped here; they
        // only produce a message through xu0.c.
        val validation: Any = when {
            requestedTypes.isEmpty() ->
                ev0("Native ad types cannot be empty.", ae1.INVALID_REQUEST)
            requestedTypes.contains(z3.b_2.CUSTOM_NATIVE) && customFormatIds.isEmpty() ->
                ev0("When requesting custom native ads, you must set at least one custom format ID.", ae1.INVALID_REQUEST)
            requestedTypes.contains(z3.b_2.BANNER) && requestedTypes.size == 1 ->
                ev0("A native ad request for banner ads only is not allowed. Suggested action: Use BannerAd to request banner ads.", ae1.INVALID_REQUEST)
            requestedTypes.contains(z3.b_2.BANNER) && request.s == null ->
                ev0("When requesting a banner ad, you must set at least one AdSize. Suggested action: Call NativeRequest.setAdSizes() with at least one ad size.", ae1.INVALID_REQUEST)
            else -> {
                if (!customFormatIds.isEmpty() && !requestedTypes.contains(z3.b_2.CUSTOM_NATIVE)) {
                    xu0.c("Custom native ad format IDs were provided, but custom native ads were not requested.", null)
                }
                if (request.s != null && !requestedTypes.contains(z3.b_2.BANNER)) {
                    xu0.c("AdSize was provided, but banner ads were not requested. Suggested action: Update NativeRequest.nativeAdTypes to add NativeAdType.BANNER.", null)
                }
                hv0(Unit)
            }
        }
        // A failing validation goes to the same listener as SDK failures, as onAdFailedToLoad with
        // the INVALID_REQUEST code, and no SDK loader is built.
        if (validation is av0) {
            adLoadListener.onAdFailedToLoad(s3.r_2(s3.q_2.INVALID_REQUEST, q1_2.A(validation), null))
            return
        }

        // Assemble the SDK's loader and start loading.
        val loadRunner = (ru0.a() as sb0).T2.get() as rf1
        val component = ru0.a() as sb0
        val requestFactory = ob1.a(request)
        val emptyFactory = Z_2.a
        val emptyTriple = nj0(a3_2(emptyFactory, emptyFactory, emptyFactory))
        val graph = component.c
        val typedProvider = nj0(ads_mobile_sdk.b_2(graph.v0, 28))
        val adTypeFactory = ob1.a(av2.NATIVE)
        val firstFlagFactory = ob1.a(false)
        val requestMapper = n90(ob1.a(request))
        val secondFlagFactory = ob1.a(false)
        val configProvider = nj0(np(graph.g1, adTypeFactory, requestMapper, typedProvider, secondFlagFactory, graph.h))
        val countFactory = ob1.a(1)
        val sharedProvider = nj0(e3_2.v)
        val dispatchProvider = nj0(dw(graph.u, sharedProvider, 1))
        // The ym arguments are positional, so the two false factories, the count of 1 and the
        // graph members must keep this order.
        val sdkLoader = nj0(
            ym(
                graph.a3, graph.u, requestFactory, emptyTriple, graph.t, graph.G, typedProvider, adTypeFactory,
                graph.d, firstFlagFactory, configProvider, graph.e3, countFactory, dispatchProvider
            )
        ).get() as on2
        // The load result reaches this class only through adLoadListener.
        loadRunner.a(z3.m_2(sdkLoader, adLoadListener, null, 0) as (Any?) -> Any?)
    }


}
