/*
 * Loads a rewarded ad through the mobile ads SDK after checking network, premium status,
 * configuration, session and load counters. loadRewardedAd stores the config manager and callbacks
 * and resolves a status. On any status other than READY it calls the error callback and logs the
 * status; otherwise it builds a request, logs and tracks it, sets isLoading and submits the SDK
 * loader with a LoadCallbackDispatcher. loadRewardedAd must run before resolveAdState, which reads
 * the lateinit adConfig.
 */
package app.ads

import ads_mobile_sdk.a3_2
import ads_mobile_sdk.av2
import ads_mobile_sdk.dp
import ads_mobile_sdk.dw
import ads_mobile_sdk.fq2
import ads_mobile_sdk.gq2
import ads_mobile_sdk.n90
import ads_mobile_sdk.nj0
import ads_mobile_sdk.np
import ads_mobile_sdk.ob1
import ads_mobile_sdk.rf1
import ads_mobile_sdk.ru0
import ads_mobile_sdk.sb0

import android.app.Application
import android.app.Dialog
import android.os.Bundle

import androidx.lifecycle.G_2

import com.hm.shared.AdConfig
import com.hm.shared.adsanalysis.AdAnalyticsTracker

import ads.internal.Z_2
import ads.internal.e3_2

import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet

import loading.LoadCallbackDispatcher

import app.ads.AdLoadStatus


class RewardedAdLoader(
    val application: Application
) {

    /**
     * A non-null value makes loadRewardedAd report ALREADY_LOADED instead of starting another
     * load.
     */
    var rewardedAd: dp? = null
    /**
     * Set true when a load is submitted; while it is true resolveAdState returns LOADING.
     */
    var isLoading = false

    /**
     * Both are assigned only in loadRewardedAd; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adConfigManager: AdConfigManager
    lateinit var adConfig: AdConfig

    var loadingLiveData: G_2<Unit>? = null
    var errorLiveData: G_2<Any?>? = null
    var showLiveData: G_2<Unit>? = null
    var rewardLiveData: G_2<Unit>? = null

    var rewardCallback: G_2<Unit>? = null
    var dismissCallback: G_2<Unit>? = null

    /**
     * Compared with fullScreenAdLoadOnCount and fullScreenAdSessionCount; nothing in this class
     * changes them.
     */
    var loadCount = 1L
    var sessionCount = 1L

    var loadingDialog: Dialog? = null

    val analyticsTracker by lazy { AdAnalyticsTracker.getInstance(application) }

    /**
     * Checks run in a fixed order (network, premium, ads disabled, load in progress, session cap),
     * and the first one that fails decides the status.
     */
    fun resolveAdState(): AdLoadStatus {
        if (!hasValidInternet(application)) {
            return AdLoadStatus.NO_INTERNET
        }
        if (isPremiumUser(application)) {
            return AdLoadStatus.PREMIUM
        }
        if (!adConfig.isAdShow) {
            return AdLoadStatus.AD_DISABLED
        }
        if (isLoading) {
            return AdLoadStatus.LOADING
        }
        // A cap of 0 disables the limit. With a cap of 3, a sessionCount of 4 gives
        // SESSION_LIMIT_REACHED, while 3 passes.
        if (sessionCount > adConfig.fullScreenAdSessionCount && adConfig.fullScreenAdSessionCount != 0L) {
            return AdLoadStatus.SESSION_LIMIT_REACHED
        }
        return AdLoadStatus.READY
    }

    fun loadRewardedAd(
        adConfigManager: AdConfigManager,
        loadingLiveData: G_2<Unit>?,
        errorLiveData: G_2<Any?>?,
        errorCallback: G_2<Unit>?
    ) {
        this.adConfigManager = adConfigManager
        this.adConfig = adConfigManager.adConfig
        this.loadingLiveData = loadingLiveData
        this.errorLiveData = errorLiveData

        var state: AdLoadStatus = resolveAdState()

        // These checks apply only at load time. For example, fullScreenAdLoadOnCount 2 with
        // loadCount 1 gives the pending state, and a setting of 0 skips that check.
        if (state == AdLoadStatus.READY) {
            state = if (rewardedAd != null) {
                AdLoadStatus.ALREADY_LOADED
            } else if (!AdManager2.isAdMobInitializationComplete) {
                AdLoadStatus.SDK_NOT_INITIALIZED
            } else if (adConfig.fullScreenAdLoadOnCount > 0L && loadCount != adConfig.fullScreenAdLoadOnCount) {
                // Loading waits until the configured load count is reached
                LoadCountPending(adConfig.fullScreenAdCount)
            } else {
                AdLoadStatus.READY
            }
        }

        val managerConfig = adConfigManager.adConfig
        // The log line has the form "<name>_<adType> <status>", and errorCallback receives Unit.
        if (state != AdLoadStatus.READY) {
            errorCallback?.i(Unit)
            logError(
                "${adConfigManager.name}_${managerConfig.adType} $state",
                "RewardedAdLoaderX"
            )
            return
        }

        val adId = adConfig.adId
        val adUnitId = resolveAdId(
            application,
            adId
        )
        // A null unit ID throws instead of going through errorCallback, and isLoading is still
        // false at this point.
        if (adUnitId == null) {
            throw IllegalArgumentException("Ad unit ID cannot be null.")
        }
        // The request carries only the unit ID; every other slot is null or an empty collection or
        // Bundle.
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

        logWithTag(adConfigManager.name + "_" + managerConfig.adType + " Ad loaded request", "RewardedAdLoaderX")
        application.logAnalyticsEvent(adConfigManager.name + "_" + managerConfig.adType + "_request")

        analyticsTracker.trackAdRequest()
        // Set only after every check has passed and the request is built, so a rejected attempt
        // never leaves the loader stuck in LOADING.
        isLoading = true

        // The dispatcher receives this loader, the config manager and both live data holders to
        // report the load outcome.
        val loadCallback = LoadCallbackDispatcher(18, this, adConfigManager, loadingLiveData, errorLiveData)

        // Builds the SDK's rewarded ad loader from its component graph and starts the load
        val loadExecutor = (ru0.a() as sb0).T2.get() as rf1
        val component = ru0.a() as sb0
        val adFormat = av2.REWARDED
        val flagValue = false
        val absentFactory = Z_2.a
        val emptyModule = a3_2(absentFactory, absentFactory, absentFactory)
        val emptyModuleProvider = nj0(emptyModule)
        val parent = component.c
        val v0Provider = parent.v0
        val v0Binding = ads_mobile_sdk.b_2(v0Provider, 28)
        val v0SingleProvider = nj0(v0Binding)
        val formatFactory = ob1.a(adFormat)
        val flagFactory = ob1.a(flagValue)
        val requestFactory = ob1.a(adRequest)
        val requestModule = n90(requestFactory)
        val secondFlagFactory = ob1.a(flagValue)
        val g1Provider = parent.g1
        val hProvider = parent.h
        val configModule = np(g1Provider, formatFactory, requestModule, v0SingleProvider, secondFlagFactory, hProvider)
        val configProvider = nj0(configModule)
        val secondRequestFactory = ob1.a(adRequest)
        val defaultBinding = e3_2.v
        val defaultProvider = nj0(defaultBinding)
        val uProvider = parent.u
        val dwModule = dw(uProvider, defaultProvider, 1)
        val dwProvider = nj0(dwModule)
        val a3Provider = parent.a3
        val tProvider = parent.t
        val gProvider = parent.G
        val dProvider = parent.d
        val f3Provider = parent.f3
        val loaderFactory = gq2(
            a3Provider,
            uProvider,
            emptyModuleProvider,
            tProvider,
            gProvider,
            v0SingleProvider,
            formatFactory,
            dProvider,
            flagFactory,
            configProvider,
            secondRequestFactory,
            f3Provider,
            dwProvider,
            0
        )
        // The built loader is wrapped with loadCallback and submitted to the executor taken from
        // the same SDK component.
        val loader = nj0(loaderFactory).get() as fq2
        loadExecutor.a(z3.m_2(loader, loadCallback, null, 1))
    }

}
