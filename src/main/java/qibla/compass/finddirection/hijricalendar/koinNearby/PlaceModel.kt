/*
 * Serializable place record whose equality and hash come from its "city, country" text;
 * getLocationObject returns the stored Location or builds one from the coordinates.
 */
package qibla.compass.finddirection.hijricalendar.koinNearby

import com.google.gson.annotations.SerializedName

import android.location.Location

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class PlaceModel(
    var city: String? = "",
    @SerializedName("latitude")
    private var _latitude: Double = 0.0,
    @SerializedName("longitude")
    private var _longitude: Double = 0.0,
    var _id: Int? = 0,
    @Transient
    var location: Location? = null,
    var time_zone: String? = "",
    var country: String? = ""
):Serializable {

    constructor (lat: Double, lng: Double, city: String?, location: Location) :
            this(city, lat, lng, 0, location)

    /**
     * Coordinates are ignored: two records with city "Paris" and country "France" are equal at any
     * latitude. Null never matches.
     */
    override fun equals(other: Any?): Boolean {
        return other.toString().equals(this.toString(), ignoreCase = false)
    }

    override fun toString(): String {
        return "$city, $country"
    }

    override fun hashCode(): Int {
        return toString().hashCode()
    }

    fun getLatitude(): Double {
        return _latitude
    }

    fun getLongitude(): Double {
        return _longitude
    }

    fun getLocationObject(): Location {
        return location ?: Location("service Provider").apply {
            latitude = _latitude
            longitude = _longitude
        }
    }

}
