// Stand-in for the Google Mobile Ads SDK's obfuscated flag reader (ads_mobile_sdk.qr0) and its default
// flag storage (ads_mobile_sdk.vo.b_3), named by app.base.BaseController: not served. Every flag reads
// its given default.
package ads_mobile_sdk

open class qr0 {
    open fun a(key: String, defaultValue: Any?, storage: Any?): Any? = defaultValue
}

class vo {
    companion object {
        @JvmField val b_3: Any? = null
    }
}
