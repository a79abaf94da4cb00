/*
 * Immutable list row holding an icon, a title, a subtitle and an accent; id defaults to -1 and
 * accentRes to 0.
 */
package qibla.compass.finddirection.hijricalendar.domain.models

import androidx.annotation.Keep

@Keep
data class ListItemModel(
    val id: Int = -1,
    val iconRes: String,
    val title: String,
    val subtitle: Int,
    val accentRes: Int = 0
)
