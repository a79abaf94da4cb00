// Stand-in for the Google Mobile Ads SDK's renamed internals (ads.internal) that app code inlines:
// the empty provider (Z_2.a), the default event binding (e3_2.v) and an error's message (q1_2.A).
package ads.internal

import ads_mobile_sdk.Provider
import ads_mobile_sdk.ev0

object Z_2 {
    @JvmField val a = Provider()
}

object e3_2 {
    @JvmField val v = Provider()
}

object q1_2 {
    @JvmStatic
    fun A(failure: Any?): String = (failure as? ev0)?.message ?: failure.toString()
}
