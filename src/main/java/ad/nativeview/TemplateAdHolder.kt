/*
 * Wraps a single tl instance in a read-only ad property.
 */
package ad.nativeview

import ads_mobile_sdk.tl

class TemplateAdHolder(val ad: tl)
