/*
 * Groups the Int values for a native ad's parts: headline, cta and icon must be given, and the
 * other six default to null.
 */
package qibla.compass.finddirection.hijricalendar.domain.models

data class NativeAdParams(
    val headline: Int,
    val bodyText: Int? = null,
    val cta: Int,
    val icon: Int,
    val media: Int? = null,
    val rating: Int? = null,
    val label: Int? = null,
    val publisher: Int? = null,
    val price: Int? = null,
)
