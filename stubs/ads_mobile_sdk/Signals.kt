// Stand-in for the Google Mobile Ads SDK's obfuscated signal loader k43 (not served): its contributor source f and a(params).
package ads_mobile_sdk

class k43 {
    @JvmField
    val f = SignalSource()

    fun a(params: HashMap<Any?, Any?>) {}
}

/** The signal contributors (a, a set of adsupport.ParamContributor). */
class SignalSource {
    @JvmField
    val a: Any = emptySet<adsupport.ParamContributor>()
}
