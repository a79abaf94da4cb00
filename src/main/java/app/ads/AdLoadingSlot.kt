package app.ads

import ads.banner.BannerSize

/**
 * The size of an ad container: banner sizes for banner slots and native layouts for native slots.
 * value is the number remote config may give instead of the name; adSize is the banner size used
 * when a native slot falls back to a banner; layoutRes is the native ad layout.
 */
enum class AdLoadingSlot(val value: Int, val adSize: BannerSize, val layoutRes: Int) {
    BANNER(0, BannerSize.BANNER, 0),
    SMALL(1, BannerSize.BANNER, 0),
    MEDIUM(2, BannerSize.MEDIUM, 0),
    LARGE(3, BannerSize.LARGE, 0),
    NATIVE_AD_VERTICAL(4, BannerSize.MEDIUM, 0),
    NATIVE_AD_HORIZONTAL(5, BannerSize.BANNER, 0),
    NATIVE_AD_FULL_SCREEN(6, BannerSize.LARGE, 0),
    NATIVE_AD_HALF_SCREEN(7, BannerSize.MEDIUM, 0);

    companion object {
        /** The slot named by a config's nativeAdType; a missing or unknown type gives MEDIUM. */
        @JvmStatic
        fun fromType(type: String?): AdLoadingSlot =
            entries.firstOrNull { it.name.equals(type?.trim(), ignoreCase = true) } ?: MEDIUM
    }
}
