/*
 * Gson model that holds the "location" JSON value as a LatLngPair; @Keep stops shrinking from
 * removing or renaming it.
 */
package qibla.compass.finddirection.hijricalendar.koinNearby

import app.ads.manager.LatLngPair

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class Geometry(
    @SerializedName("location")
    var location: LatLngPair? = null
)
