// Stand-in for the Google Mobile Ads SDK's NativeAdView (not served).
package com.google.android.libraries.ads.mobile.sdk.nativead

import android.content.Context
import android.view.View
import android.widget.FrameLayout

open class NativeAdView(context: Context) : FrameLayout(context) {
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null

    fun registerNativeAd(nativeAd: Any, mediaView: MediaView?) {}
}
