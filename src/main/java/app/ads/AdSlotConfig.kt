package app.ads

import android.app.Activity
import android.app.Application
import android.app.Dialog
import androidx.lifecycle.G_2
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
import com.hm.shared.AdConfig
import interstitial.InterstitialState

/**
 * Loads and shows the interstitial of one slot. The gating order matches RewardedAdLoader: no
 * network, premium, disabled, loading, then the session limit.
 */
class AdSlotConfig(val application: Application) {

    var ad: InterstitialAd? = null
    var isLoading = false

    lateinit var adConfigManager: AdConfigManager
    lateinit var adConfig: AdConfig

    var onReady: G_2<Unit>? = null
    var onResult: G_2<Any?>? = null

    var onLoadedCallback: G_2<Unit>? = null
    var onDismissCallback: G_2<Unit>? = null
    var onClickCallback: G_2<Unit>? = null
    var onImpressionCallback: G_2<Unit>? = null

    /** Denied show requests so far; AdManager compares it with the full screen ad counts. */
    var adShowCount = 0L
    var sessionCount = 1L

    var dialog: Dialog? = null

    fun resolveAdState(): AdLoadStatus = when {
        !hasValidInternet(application) -> AdLoadStatus.NO_INTERNET
        isPremiumUser(application) -> AdLoadStatus.PREMIUM
        !adConfig.isAdShow -> AdLoadStatus.AD_DISABLED
        isLoading -> AdLoadStatus.LOADING
        sessionCount > adConfig.fullScreenAdSessionCount && adConfig.fullScreenAdSessionCount != 0L ->
            AdLoadStatus.SESSION_LIMIT_REACHED
        else -> AdLoadStatus.READY
    }

    /**
     * onReady fires when an ad is held, onResult gets the failure message, and onNotShown fires when
     * no request is made.
     */
    fun loadAd(
        adConfigManager: AdConfigManager,
        onReady: G_2<Unit>?,
        onResult: G_2<Any?>?,
        onNotShown: G_2<Unit>?
    ) {
        this.adConfigManager = adConfigManager
        this.adConfig = adConfigManager.adConfig
        this.onReady = onReady
        this.onResult = onResult

        var state = resolveAdState()
        if (state == AdLoadStatus.READY) {
            state = when {
                ad != null -> AdLoadStatus.ALREADY_LOADED
                !AdManager2.isAdMobInitializationComplete -> AdLoadStatus.SDK_NOT_INITIALIZED
                else -> AdLoadStatus.READY
            }
        }
        if (state != AdLoadStatus.READY) {
            onNotShown?.i(Unit)
            logError("${adConfigManager.name}_${adConfig.adType} $state", "InterAdX")
            return
        }

        val adUnitId = resolveAdId(application, adConfig.adId)
        logError("${adConfigManager.name}_${adConfig.adType} Ad loaded request", "InterAdX")
        application.logAnalyticsEvent("${adConfigManager.name}_${adConfig.adType}_request")
        isLoading = true
        InterstitialAd.load(AdRequest.Builder(adUnitId).build(), object : AdLoadCallback<InterstitialAd> {
            override fun onAdLoaded(ad: InterstitialAd) {
                isLoading = false
                this@AdSlotConfig.ad = ad
                this@AdSlotConfig.onReady?.i(Unit)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                isLoading = false
                ad = null
                logError("${adConfigManager.name}_${adConfig.adType} failed: ${adError.message}", "InterAdX")
                this@AdSlotConfig.onResult?.i(adError.message)
            }
        })
    }

    /**
     * Shows the held ad. With no ad, notShown fires at once. The ad is used once: it is cleared when
     * shown, the count starts again, and the next ad loads once this one is closed. While it is up,
     * the app-open ad stays away (InterstitialState).
     */
    fun showInterstitial(activity: Activity, notShown: G_2<Unit>?) {
        val interstitial = ad
        if (interstitial == null) {
            notShown?.i(Unit)
            return
        }
        ad = null
        InterstitialState.setInterAdShowing(activity, true)
        interstitial.adEventCallback = object : InterstitialAdEventCallback {
            override fun onAdShowedFullScreenContent() {
                sessionCount++
                adShowCount = 0L
                onDismissCallback?.i(Unit)
            }

            override fun onAdDismissedFullScreenContent() {
                InterstitialState.setInterAdShowing(activity, false)
                onLoadedCallback?.i(Unit)
                if (adConfig.isAdLoadAgain) loadAd(adConfigManager, onReady, onResult, null)
            }

            override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
                InterstitialState.setInterAdShowing(activity, false)
                notShown?.i(Unit)
            }

            override fun onAdImpression() {
                onImpressionCallback?.i(Unit)
            }

            override fun onAdClicked() {
                onClickCallback?.i(Unit)
            }
        }
        interstitial.show(activity)
    }
}
