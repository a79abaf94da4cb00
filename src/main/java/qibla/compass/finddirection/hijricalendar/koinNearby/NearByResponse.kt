package qibla.compass.finddirection.hijricalendar.koinNearby

import S4.b_2

import androidx.annotation.Keep

@Keep
data class NearByResponse(
    @b_2("html_attributions")
    var htmlAttributions: List<Any?> = ArrayList(),
    @b_2("next_page_token")
    var nextPageToken: String? = null,
    @b_2("results")
    var results: List<Result> = ArrayList(),
    @b_2("status")
    var status: String? = null
)
