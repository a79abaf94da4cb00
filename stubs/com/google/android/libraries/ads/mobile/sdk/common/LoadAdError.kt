// Stand-in for the Google Mobile Ads SDK's LoadAdError (not served).
package com.google.android.libraries.ads.mobile.sdk.common

import android.os.Handler
import android.os.Looper

open class LoadAdError(val code: ErrorCode, val message: String, val responseInfo: Any?) {
    enum class ErrorCode { INTERNAL_ERROR, INVALID_REQUEST, NETWORK_ERROR, NO_FILL }

    override fun toString(): String = "$code: $message"

    companion object {
        /** The stand-in serves no ads: every load ends with this, posted to the main thread. */
        @JvmStatic
        fun postNoFill(report: (LoadAdError) -> Unit) {
            Handler(Looper.getMainLooper()).post {
                report(LoadAdError(ErrorCode.NO_FILL, "No fill.", null))
            }
        }
    }
}
