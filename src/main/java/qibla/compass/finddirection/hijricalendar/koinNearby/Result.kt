/*
 * Holds one place record deserialized by Gson, each property bound to its JSON key; absent keys
 * leave scalar fields null and both lists empty.
 */
package qibla.compass.finddirection.hijricalendar.koinNearby

import androidx.annotation.Keep
import app.ads.manager.PlacePhoto
import com.google.gson.annotations.SerializedName

@Keep
data class Result(
    @SerializedName("geometry") var geometry: Geometry? = null,
    @SerializedName("icon") var icon: String? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("photos") var photos: MutableList<PlacePhoto> = ArrayList(),
    @SerializedName("place_id") var placeId: String? = null,
    @SerializedName("rating") var rating: Double? = null,
    @SerializedName("reference") var reference: String? = null,
    @SerializedName("scope") var scope: String? = null,
    @SerializedName("types") var types: MutableList<String> = ArrayList(),
    @SerializedName("vicinity") var vicinity: String? = null,
    @SerializedName("price_level") var priceLevel: Int? = null,
    @SerializedName("rankBy")
    var distance: Long? = null
)
