/*
 * Immutable record pairing a serial number, optional id and title.
 */
package qibla.compass.finddirection.hijricalendar.domain.models

import androidx.annotation.Keep

@Keep
data class DuasItemModel(
    val serialNo: Int,
    val id: Int?,
    val title: String
)
