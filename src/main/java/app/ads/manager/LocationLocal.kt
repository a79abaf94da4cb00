/*
 * Gson model of a coordinate pair; a field absent from the JSON stays null.
 */
package app.ads.manager

import com.google.gson.annotations.SerializedName

data class LocationLocal(
    @SerializedName("lat")
    val lat: Double? = null,
    @SerializedName("lng")
    val lng: Double? = null
)
