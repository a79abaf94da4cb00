// Stand-in for the Google Mobile Ads SDK's banner load component (ads.loading), not served.
package ads.loading

import ads_mobile_sdk.Provider

class BannerLoadComponent(
    val graph: Any?, val request: Any?, val format: Any?, val a: Boolean, val b: Boolean, val c: Any?
) {
    val adStateProvider = Provider()
}
