// Stand-in for the Google Mobile Ads SDK's obfuscated banner names: ad size (a_2) and banner view (b_2).
package r3

typealias a_2 = ads.banner.BannerSize
typealias b_2 = ads.banner.BannerAd
