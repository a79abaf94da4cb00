// Stand-in for the Google Mobile Ads SDK's InterstitialAd (not served): a load never fills.
package com.google.android.libraries.ads.mobile.sdk.interstitial

import android.app.Activity
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

interface InterstitialAd {
    var adEventCallback: InterstitialAdEventCallback?

    fun show(activity: Activity)

    companion object {
        @JvmStatic
        fun load(adRequest: AdRequest, adLoadCallback: AdLoadCallback<InterstitialAd>) {
            LoadAdError.postNoFill(adLoadCallback::onAdFailedToLoad)
        }
    }
}
