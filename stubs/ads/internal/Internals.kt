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

    /** Parses one action; the stand-in parses none. */
    @JvmStatic
    fun a(json: R4.t_2?): ads_mobile_sdk.h13? = null
}

object q1_2 {
    @JvmStatic
    fun A(failure: Any?): String = (failure as? ev0)?.message ?: failure.toString()

    /** Parses one ad config; the stand-in parses none. */
    @JvmStatic
    fun n(json: R4.t_2?, index: Int, config: v7.H_2): ads_mobile_sdk.a2_2? = null
}
