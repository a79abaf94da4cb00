// Stand-in for the Google Mobile Ads SDK's FullScreenContentError (not served).
package com.google.android.libraries.ads.mobile.sdk.common

class FullScreenContentError(val message: String)
