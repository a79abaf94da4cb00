// Stand-in for the Google Mobile Ads SDK's AdRequest (com.google.android.libraries.ads.mobile.sdk, not served).
package com.google.android.libraries.ads.mobile.sdk.common

class AdRequest private constructor(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build(): AdRequest = AdRequest(adUnitId)
    }
}
