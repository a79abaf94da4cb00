/*
 * Holds one verse with its translation. The id may be null, and isBookmarked can change in place.
 */
package qibla.compass.finddirection.hijricalendar.domain.models

import androidx.annotation.Keep

@Keep
data class LorroNoModel(
    val id: Int?,
    val ayat: String,
    val translation: String,
    var isBookmarked: Boolean
)
