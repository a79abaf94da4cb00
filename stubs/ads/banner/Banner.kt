// Stand-in for the Google Mobile Ads SDK's banner classes under their renamed package (ads.banner):
// the banner view, its size and its request builder. Not served; a banner never fills.
package ads.banner

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout

open class BannerAd(context: Context) : FrameLayout(context) {
    var adState: Any? = null

    fun prepareForLoad() {}
}

data class BannerSize(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER = BannerSize(320, 50)
        @JvmField val LARGE = BannerSize(320, 100)
        @JvmField val MEDIUM = BannerSize(300, 250)
        @JvmField val DEFAULT = BANNER
    }
}

class BannerRequestBuilder(val adUnitId: String, val size: BannerSize) {
    private val extras = Bundle()

    fun addExtras(bundle: Bundle): BannerRequestBuilder {
        extras.putAll(bundle)
        return this
    }

    fun build(): BannerRequest = BannerRequest(adUnitId, size, extras)
}

class BannerRequest(val adUnitId: String, val size: BannerSize, val extras: Bundle)
