/*
 * Mutable holder for an image, title, address and distance text, all nullable and null by default.
 */
package qibla.compass.finddirection.hijricalendar.domain.models

data class LocationsItem(
    var displayImg:String? = null,
    var title:String? = null,
    var address:String? = null,
    var distance:String? = null
)
