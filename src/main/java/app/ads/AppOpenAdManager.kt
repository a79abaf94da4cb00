/*
 * Loads and shows an app open ad, gated by the values in an AdConfig. loadAd must run first: it
 * stores the config manager and the config that resolveAdState and showAd read, checks network,
 * premium, config and session gates, then wires a loader from SDK components and hands it an
 * AppOpenAdLoadCallback. showAd repeats the state check, counts early calls against
 * fullScreenAdCount, and only after that opens a loading dialog that builds the ad view. The
 * isLoading, isShowingAd and loadingDialog fields keep requests and presentations from
 * overlapping.
 */
package app.ads

import ads_mobile_sdk.a3_2
import ads_mobile_sdk.av2
import ads_mobile_sdk.b_2
import ads_mobile_sdk.dw
import ads_mobile_sdk.gq2
import ads_mobile_sdk.n90
import ads_mobile_sdk.nj0
import ads_mobile_sdk.np
import ads_mobile_sdk.ob1
import ads_mobile_sdk.rf1
import ads_mobile_sdk.ru0
import ads_mobile_sdk.sb0
import ads_mobile_sdk.xn2

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import ads.internal.Z_2
import ads.internal.e3_2

import base.ActivityHost
import interstitial.InterstitialState
import callbacks.AppOpenAdLoadCallback
import com.hm.shared.AdConfig

import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet

import androidx.lifecycle.G_2
import androidx.lifecycle.M_2

// CLASS: AppOpenAdManager
// ACTIONS HERE:
//   1. Decides whether to load an App Open ad using current ad config
//   2. Manages state to avoid overlapping ad presentations
//   3. Supports custom callbacks: onLoaded, onShow, etc.
//   4. Delegates building and showing logic
class AppOpenAdManager(val context: Application) {
    lateinit var adConfigManager: AdConfigManager
    /**
     * Lateinit and set only in loadAd, so calling resolveAdState or showAd before the first loadAd
     * throws, because both read it.
     */
    private lateinit var adConfig: AdConfig
    /**
     * While non-null, loadAd reports ALREADY_LOADED instead of requesting again.
     */
    var ad: q3.a_2? = null
    /**
     * Set true just before the loader is queued. While it stays true, resolveAdState returns
     * LOADING, which blocks both loadAd and showAd.
     */
    var isLoading = false
    private var onLoadFailedCallback: G_2<Unit>? = null
    private var onLoadSkippedCallback: G_2<Any?>? = null
    internal var onLoadedCallback: G_2<Unit>? = null
    internal var onShowCallback: G_2<Unit>? = null
    internal var onClickCallback: G_2<Unit>? = null
    internal var onImpressionCallback: G_2<Unit>? = null
    internal var onCloseCallback: G_2<Unit>? = null
    internal var onDismissCallback: G_2<Unit>? = null
    /**
     * Counts showAd calls refused by the fullScreenAdCount gate, and loadAd compares it with
     * fullScreenAdLoadOnCount.
     */
    private var adShowCount = 0L
    private var loadingDialog: Dialog? = null
    var currentActivity: Activity? = null
    var isShowingAd = false
    /**
     * Starts at 1 and is compared with fullScreenAdSessionCount in resolveAdState.
     */
    internal var sessionCount = 1L
    private val mainHandler = Handler(Looper.getMainLooper())
    private val lifecycleObserver = AppLifecycleObserver(0, this)
    private val activityCallbacks = ActivityLifecycleListener(this)


    /**
     * Nulls the field after dismissing, so the re-entry check at the top of showAd no longer sees
     * a dialog.
     */
    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Checks run in order and the first match wins, so NO_INTERNET is reported even for a premium
     * user. The session limit applies only when fullScreenAdSessionCount is non-zero: with a limit
     * of 2, sessionCount 3 gives SESSION_LIMIT_REACHED, while a limit of 0 never does.
     */
    fun resolveAdState(): AdLoadStatus {
        val shouldShowAppOpenAd = when {
            !hasValidInternet(context) -> AdLoadStatus.NO_INTERNET
            isPremiumUser(context) -> AdLoadStatus.PREMIUM
            !adConfig.isAdShow -> AdLoadStatus.AD_DISABLED
            isLoading -> AdLoadStatus.LOADING
            sessionCount > adConfig.fullScreenAdSessionCount &&
                    adConfig.fullScreenAdSessionCount != 0L -> AdLoadStatus.SESSION_LIMIT_REACHED
            else -> AdLoadStatus.READY
        }
        return shouldShowAppOpenAd
    }

    fun loadAd(
        adConfigManager: AdConfigManager,
        onLoadFailed: G_2<Unit>? = null,
        onLoadSkipped: G_2<Any?>? = null,
        onLoaded: G_2<Unit>? = null
    ) {
        this.adConfigManager = adConfigManager
        this.adConfig = this.adConfigManager.adConfig
        // Store callbacks for future use
        onLoadFailedCallback = onLoadFailed
        onLoadSkippedCallback = onLoadSkipped

        var state: AdLoadStatus = resolveAdState()

        // These extra gates apply only to loading. With fullScreenAdLoadOnCount 2, the result is
        // LoadCountPending until adShowCount equals exactly 2, and a value of 0 turns this gate
        // off.
        if (state == AdLoadStatus.READY) {
            state = when {
                ad != null -> AdLoadStatus.ALREADY_LOADED
                !AdManager2.isAdMobInitializationComplete -> AdLoadStatus.SDK_NOT_INITIALIZED

                adConfig.fullScreenAdLoadOnCount > 0 &&
                        adShowCount != adConfig.fullScreenAdLoadOnCount -> LoadCountPending(
                    adConfig.fullScreenAdCount
                )
                else -> AdLoadStatus.READY
            }
        }
        // Every outcome other than READY logs its state and returns without sending a request.
        if (state != AdLoadStatus.READY) {
            onLoaded?.i(Unit)
            logError("${adConfigManager.name}_${adConfig.adType} ${state}", "AppOpenAdX")
            return
        }
        val adUnitId = resolveAdId(context, adConfig.adId)

        // A missing unit id throws here, before isLoading is set or any request is built.
        if (adUnitId == null) {
            throw IllegalArgumentException("Ad unit ID cannot be null.")
        }
        // The request carries only the unit id, and the other collection and bundle arguments are
        // empty.
        val adRequest = s3.h_2(
            adUnitId,
            LinkedHashSet(),
            null,
            LinkedHashMap(),
            Bundle(),
            HashSet(),
            HashSet(),
            LinkedHashMap(),
            null
        )
        logError(
            "${adConfigManager.name}_${adConfig.adType} Ad loaded request",
            "AppOpenAdX"
        )

        context.logAnalyticsEvent(
            "${adConfigManager.name}_${adConfig.adType}_request"
        )

        // Set loading flag before request
        isLoading = true

        val adLoadCallback = AppOpenAdLoadCallback(this, adConfigManager, onLoadFailed, onLoadSkipped)

        // Build the app open ad loader from the SDK component graph and start loading
        val taskRunner = (ru0.a() as sb0).T2.get() as rf1
        // Wires the loader from fields of the SDK root component, feeding adRequest and the
        // APP_OPEN format into it in more than one place, then resolves it so it can be queued on
        // taskRunner.
        val sdkComponent = ru0.a() as sb0
        val adFormat = av2.APP_OPEN
        val emptyFactory = Z_2.a
        val emptyAdaptersProvider = nj0(a3_2(emptyFactory, emptyFactory, emptyFactory))
        val rootComponent = sdkComponent.c
        val configProvider = nj0(b_2(rootComponent.v0, 28))
        val adFormatFactory = ob1.a(adFormat)
        val flagFactory = ob1.a(false)
        val requestFactory = ob1.a(adRequest)
        val requestProvider = n90(requestFactory)
        val secondFlagFactory = ob1.a(false)
        val requestConfigProvider = nj0(
            np(
                rootComponent.g1,
                adFormatFactory,
                requestProvider,
                configProvider,
                secondFlagFactory,
                rootComponent.h
            )
        )
        val secondRequestFactory = ob1.a(adRequest)
        val eventProvider = nj0(e3_2.v)
        val eventHandlerProvider = nj0(dw(rootComponent.u, eventProvider, 1))
        val loader = nj0(
            gq2(
                rootComponent.a3,
                rootComponent.u,
                emptyAdaptersProvider,
                rootComponent.t,
                rootComponent.G,
                configProvider,
                adFormatFactory,
                rootComponent.d,
                flagFactory,
                requestConfigProvider,
                secondRequestFactory,
                rootComponent.b3,
                eventHandlerProvider,
                4
            )
        ).get() as xn2
        // Queues the load. The outcome reaches adLoadCallback rather than being returned here, so
        // isLoading stays true when this method returns.
        taskRunner.a(z3.m_2(loader, adLoadCallback, null, 4))
        // Register lifecycle observer when app_open ad is requested
        if (adConfig.isAppOpenAdAppLevel) {
            // Runs only when isAppOpenAdAppLevel is set. Unregistering before registering keeps
            // repeated loadAd calls from adding activityCallbacks to the Application more than
            // once.
            M_2.i.f.addObserver(lifecycleObserver)
            context.unregisterActivityLifecycleCallbacks(activityCallbacks)
            context.registerActivityLifecycleCallbacks(activityCallbacks)
        }
    }

    /**
     * Reuses the last manager and the stored failure and skip callbacks, and passes no onLoaded.
     */
    fun reloadAd() {
        loadAd(adConfigManager, onLoadFailedCallback, onLoadSkippedCallback)
    }


    /**
     * Apart from the re-entry check, each refusal path below calls onDismiss with Unit before
     * returning.
     */
    fun showAd(
        activity: Activity?,
        onLoaded: G_2<Unit>? = null,
        onShow: G_2<Unit>? = null,
        onClick: G_2<Unit>? = null,
        onImpression: G_2<Unit>? = null,
        onClose: G_2<Unit>? = null,
        onDismiss: G_2<Unit>? = null
    ) {
        // Prevent dialog showing multiple times
        if (loadingDialog?.isShowing == true) {
            return
        }

        // Store callbacks

        onLoadedCallback = onLoaded
        // Callbacks are replaced before any gate runs, so a refused call still overwrites those
        // stored by the previous call.
        onShowCallback = onShow
        onClickCallback = onClick
        onImpressionCallback = onImpression
        onCloseCallback = onClose
        onDismissCallback = onDismiss

        // Also refuses while this manager is already showing an ad or an interstitial is on
        // screen.
        if (resolveAdState() != AdLoadStatus.READY || isShowingAd || InterstitialState.isInterAdShowing(context)) {

            logError(
                "showAd skipped: showAppOpenAd=true, isShowingAd=$isShowingAd, inter-active=${InterstitialState.isInterAdShowing(context)}",
                "AppOpenAdX"
            )
            onDismiss?.i(Unit)
            return
        }
        val currentCount = adShowCount
        // The first fullScreenAdCount calls are refused and counted. With fullScreenAdCount 2, the
        // calls at counts 0 and 1 are refused, raising the count to 1 and then 2, and the third
        // call goes on. The count is not raised on the showing path.
        if (currentCount < adConfig.fullScreenAdCount) {
            logDebug("${adConfigManager.name}_${adConfig.adType} Ad show denied: current count is $adShowCount")

            // Reloads when no ad is held and the count equals exactly fullScreenAdLoadOnCount,
            // which matches the load gate in loadAd. The check runs before the increment below.
            if (ad == null && adConfig.fullScreenAdLoadOnCount > 0L && adShowCount == adConfig.fullScreenAdLoadOnCount) {
                adShowCount.let {
                    reloadAd()
                }
            }
            adShowCount++

            onDismiss?.i(Unit)
            return
        }

        // Presenting needs a non-null activity that is also an ActivityHost.
        if (activity == null) {
            onDismiss?.i(Unit)
            return
        }
        if (activity !is ActivityHost) {
            onDismiss?.i(Unit)
            return
        }
        // Show loading dialog
        isShowingAd = true

        // isShowingAd is set before the dialog opens, so any showAd call made meanwhile is
        // refused. The dialog is told whether an ad is already loaded, gets a lambda that calls
        // buildAdInterface, and has its close routed to onClose.
        loadingDialog = showLoadingDialog(
            adConfig,
            ad != null,
            activity,
            adConfig.fullScreenAdLoadingLayout,
            {
                buildAdInterface(
                    activity,
                    onDismiss,
                    this@AppOpenAdManager
                )
            },
            AdDismissCallback(
                onDismiss = onClose
            )
        )
    }

}
