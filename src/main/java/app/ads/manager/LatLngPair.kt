package app.ads.manager

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A place's position as the nearby search answers it ("lat", "lng"), or the user's own. */
@Keep
data class LatLngPair(
    @SerializedName("lat") val latitude: Double? = null,
    @SerializedName("lng") val longitude: Double? = null
)
