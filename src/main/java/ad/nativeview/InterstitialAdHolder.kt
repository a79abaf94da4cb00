/*
 * Wraps a single bu1 instance in a read-only ad property.
 */
package ad.nativeview

import ads_mobile_sdk.bu1

class InterstitialAdHolder(val ad: bu1)
