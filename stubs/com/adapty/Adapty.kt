// Stand-in for the Adapty SDK's entry (com.adapty.Adapty), not served: it has no paywalls and no
// purchases, so every answer is an error and the user stays unpaid.
package com.adapty

import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyPaywall
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback

object Adapty {
    @JvmStatic
    fun getPaywall(placementId: String, callback: ResultCallback<AdaptyPaywall>) {
        callback.onResult(AdaptyResult.Error(AdaptyError("Adapty is not available: no paywall \"$placementId\"")))
    }
}
