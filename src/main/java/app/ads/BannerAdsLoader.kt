/*
 * Requests one banner ad through the ads SDK and later places it in a host FrameLayout, reporting
 * back through LiveData objects the caller hands in. loadAd must run before showAd, and before
 * resolveAdState reaches its config check, because loadAd alone assigns adConfig and the LiveData
 * fields. Both paths gate on resolveAdState, and loadAd hands this instance to its load callback.
 * The banner is kept in adView and reused, so showing it in a new layout first detaches it from
 * the old one.
 */
package app.ads

import ads_mobile_sdk.av2
import ads_mobile_sdk.nl
import ads_mobile_sdk.rf1
import ads_mobile_sdk.ru0
import ads_mobile_sdk.sb0

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.MutableLiveData

import ads.banner.BannerAd
import ads.banner.BannerRequestBuilder
import ads.banner.BannerSize

import ads.callback.WrappedLoadCallback
import ads.loading.BannerLoadComponent

import com.hm.shared.AdConfig
import com.hm.shared.adsanalysis.AdAnalyticsTracker

class BannerAdsLoader(val context: Application) {

    /**
     * Lateinit, so reading it before loadAd throws UninitializedPropertyAccessException.
     * resolveAdState only risks that once the internet and premium checks have passed.
     */
    private lateinit var adConfig: AdConfig

    lateinit var adLiveData: MutableLiveData<BannerAd?>
    lateinit var loadedLiveData: MutableLiveData<Any>
    lateinit var errorLiveData: MutableLiveData<String>
    lateinit var stateLiveData: MutableLiveData<Any>

    lateinit var mAdConfigManager: AdConfigManager
    var adView: BannerAd? = null

    private var adSize: BannerSize? = null
    /**
     * Each loadAd that gets past the gates sets adRequested, which makes resolveAdState answer
     * LOADING. When adPending is true, loadAd only re-posts adView.
     */
    var adPending = false
    var adReady = false
    var adRequested = false

    /**
     * Checks run in order and the first match wins, so an offline premium user gets NO_INTERNET,
     * not PREMIUM.
     */
    fun resolveAdState():AdLoadStatus {
        return when {
            !hasValidInternet(context) -> AdLoadStatus.NO_INTERNET
            isPremiumUser(context) -> AdLoadStatus.PREMIUM
            !adConfig.isAdShow -> AdLoadStatus.AD_DISABLED
            adRequested -> AdLoadStatus.LOADING
            else -> AdLoadStatus.READY
        }
    }

    fun getAnalyticsTracker(): AdAnalyticsTracker {
        return trackerLazy.value
    }
    /**
     * Created on the first getAnalyticsTracker call and shared by every later call; Kotlin's
     * default lazy is synchronized.
     */
    private val trackerLazy = lazy {
        AdAnalyticsTracker(context)
    }

    /**
     * The optional context is used only to build the BannerAd and falls back to the Application.
     * When the state is not READY, only noAdLd is notified.
     */
    fun loadAd(
        adConfigManager: AdConfigManager,
        adSize: BannerSize?,
        adLiveData: MutableLiveData<BannerAd?>,
        errorLiveData: MutableLiveData<String>,
        loadedLiveData: MutableLiveData<Any>,
        stateLiveData: MutableLiveData<Any>,
        noAdLd: MutableLiveData<Unit>,
        context: Context? = null
    ) {
        this.mAdConfigManager = adConfigManager
        adConfig = adConfigManager.adConfig
        this.adLiveData = adLiveData
        this.errorLiveData = errorLiveData
        this.loadedLiveData = loadedLiveData
        this.stateLiveData = stateLiveData

        this.adSize = adSize

        // Example: once a request has gone out, adRequested is true. A later call that is online,
        // non-premium and enabled then gets LOADING and posts to noAdLd instead of requesting
        // again.
        val state = resolveAdState()
        val config = adConfigManager.adConfig

        if (state != AdLoadStatus.READY) {
            noAdLd.postValue(Unit)
            logError(adConfigManager.name + "_" + config.adType + " " + state, "BannerAdsLoaderX")
            return
        }

        // A pending ad, ready or not, re-posts the current adView and skips a new request.
        if (adPending) {
            this.adLiveData.postValue(adView)
            return
        }

        adPending = false
        adReady = false

        logWithTag( adConfigManager.name + "_" + config.adType + " Ad loaded request", "BannerAdsLoaderX")
        val event = adConfigManager.name + "_" + config.adType + "_request"
        this.context.logAnalyticsEvent( event)
        getAnalyticsTracker().trackAdRequest()
        adRequested = true
        adView = BannerAd(context ?: this.context)


        val adUnitId = resolveAdId(this.context, adConfig.adId)

        val size = adSize ?: BannerSize.DEFAULT

        val request = BannerRequestBuilder(adUnitId, size).also { builder ->
            if (adConfig.isCollapsible) {
                // A null placement becomes "bottom"; the extras bundle carries it plus the shared
                // collapsible request id.
                val collapsiblePlacement = adConfig.collapsiblePlacement ?: "bottom"
                builder.addExtras(Bundle().apply {
                    putString("collapsible", collapsiblePlacement)
                    putString("collapsible_request_id",
                        AppInitializer.collapsibleRequestId.value
                    )
                })

                logWithTag(adConfigManager.name + " collapsible banner (" + collapsiblePlacement + ") requested",
                    "BannerAdsLoaderX")
            }
        }.build()

        adView?.let { bannerAd ->
            val callback = BannerLoadCallback(this, adConfigManager)

            bannerAd.prepareForLoad()
            val wrappedCallback = WrappedLoadCallback(callback, bannerAd, 20, false)
            // Hands the banner request to the ads SDK loader
            val loader = (ru0.a() as sb0).T2.get() as rf1
            val sdkComponent = ru0.a() as sb0
            val loadComponent = BannerLoadComponent(sdkComponent.c, request, av2.BANNER, false, false, request)
            loader.a(nl(loadComponent, wrappedCallback, bannerAd, null))
            bannerAd.adState = loadComponent.adStateProvider.get()
        }
    }


    /**
     * Outside READY it empties the layout; with no adView it returns and leaves the layout as is.
     * A View can have only one parent, so the banner is taken off its current one first, or
     * addView would throw IllegalStateException.
     */
    fun showAd(layout: FrameLayout?) {
        val state = resolveAdState()
        if (state != AdLoadStatus.READY) {
            layout?.removeAllViews()
            return
        }


        val ad = adView ?: return

        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        layout?.removeAllViews()

        val parent = ad.parent as? ViewGroup
        parent?.removeView(ad)
        layout?.addView(ad, params)
        layout?.visibility = View.VISIBLE

        getAnalyticsTracker().trackAdShow()
    }
}
