/*
 * A Gson model of one photo entry: each field is filled from the JSON key in its SerializedName,
 * only photoReference has a getter, and equals, hashCode and toString cover all four fields.
 */
package app.ads.manager

import com.google.gson.annotations.SerializedName

class PlacePhoto {
    @SerializedName("height")
    private var height: Int? = null

    @SerializedName("html_attributions")
    private var htmlAttributions: List<String> = ArrayList()

    @SerializedName("photo_reference")
    private var photoReference: String? = null

    @SerializedName("width")
    private var width: Int? = null

    fun getPhotoReference(): String? {
        return this.photoReference
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PlacePhoto) {
            return false
        }
        if (height != other.height) {
            return false
        }
        if (htmlAttributions != other.htmlAttributions) {
            return false
        }
        if (photoReference != other.photoReference) {
            return false
        }
        if (width != other.width) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Each step adds the next field's hash, 0 for null, and multiplies by 31; e.g. height 2,
        // empty attributions (hash 1), no reference and no width give 62, 1953, 60543, then 60543.
        var result = (height?.hashCode() ?: 0) * 31
        result = (htmlAttributions.hashCode() + result) * 31
        result = (result + (photoReference?.hashCode() ?: 0)) * 31
        return result + (width?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Photo(height=" + height + ", htmlAttributions=" + htmlAttributions +
            ", photoReference=" + photoReference + ", width=" + width + ")"
    }
}
