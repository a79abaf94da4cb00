/*
 * Holds native ad request options as mutable properties with defaults, and passes false to
 * BaseNativeAdRequest. build returns this same instance, so changes made after build still show in
 * the built request.
 */
package ad.nativeview

import ad.base.AdChoicesPlacement
import ad.base.BaseNativeAdRequest
import ad.video.VideoOptions

class NativeAdRequest(
    adUnitId: String,
    val nativeAdTypes: List<*>
) : BaseNativeAdRequest(adUnitId, false) {
    var multipleImages: Boolean = false
    var images: List<*> = emptyList<Any>()
    var mediaAspectRatio: MediaAspectRatio = MediaAspectRatio.UNKNOWN
    var adChoicesPlacement: AdChoicesPlacement = AdChoicesPlacement.TOP_RIGHT
    var shouldReturnUrlsForImageAssets: Boolean = false
    val icons: List<*> = emptyList<Any>()
    var videoOptions: VideoOptions? = null

    override fun build(): BaseNativeAdRequest = this
}
