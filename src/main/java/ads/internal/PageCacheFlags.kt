/*
 * Reads the boolean flag gads:pc:evict_ad_on_impression through FlagSource.getValue, passing false
 * as the default.
 */
package ads.internal

import ads_mobile_sdk.FlagSource

class PageCacheFlags(
  settings: FlagStore
) : FlagSource(settings) {
    fun shouldEvictAdOnImpression(): Boolean {
        return getValue("gads:pc:evict_ad_on_impression", false, FlagSource.BOOLEAN_TYPE) as Boolean
    }
}
