/*
 * Retrofit endpoint for a nearby places search, relative to the configured base URL. Each
 * parameter becomes a query field, and the call returns a Deferred response for the caller to
 * await.
 */
package app.ads.manager

import kotlinx.coroutines.Deferred

import qibla.compass.finddirection.hijricalendar.koinNearby.NearByResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PlacesApi {
    @GET("json?sensor=true&key=YOUR_API_KEY")
    fun nearbySearch(
        @Query("type") type: String,
        @Query("location") location: String,
        @Query("radius") radius: Int,
        @Query("rankBy") rankBy: Long
    ): Deferred<Response<NearByResponse>>
}
