/*
 * A serializable record of a city's name, country and coordinates, kept intact by @Keep.
 */
package qibla.compass.finddirection.hijricalendar.worker

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CitiesData(
    val city: String,
    val latitude: Double,
    val longitude: Double,
    val country: String
) : Serializable
