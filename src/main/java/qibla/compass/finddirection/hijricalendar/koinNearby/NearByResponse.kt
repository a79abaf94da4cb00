/*
 * Gson model of a nearby-search reply. Every parameter has a default, so any JSON field that is
 * absent keeps its default, and the lists start empty.
 */
package qibla.compass.finddirection.hijricalendar.koinNearby

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NearByResponse(
    @SerializedName("html_attributions")
    var htmlAttributions: List<Any?> = ArrayList(),
    @SerializedName("next_page_token")
    var nextPageToken: String? = null,
    @SerializedName("results")
    var results: List<Result> = ArrayList(),
    @SerializedName("status")
    var status: String? = null
)
