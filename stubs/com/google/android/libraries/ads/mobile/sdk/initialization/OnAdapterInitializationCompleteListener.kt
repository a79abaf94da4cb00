// Stand-in for the Google Mobile Ads SDK's initialization listener and status (not served).
package com.google.android.libraries.ads.mobile.sdk.initialization

class InitializationStatus(val adapterStatusMap: Map<String, Any?> = emptyMap())

fun interface OnAdapterInitializationCompleteListener {
    fun onAdapterInitializationComplete(initializationStatus: InitializationStatus)
}
