/*
 * Wraps a single q80 instance in a read-only ad property.
 */
package ad.nativeview

import ads_mobile_sdk.q80

class BannerAdHolder(val ad: q80)
