package qibla.compass.finddirection.hijricalendar.koinNearby

import app.ads.manager.LatLngPair

import S4.b_2

import androidx.annotation.Keep

@Keep
data class Geometry(
    @b_2("location")
    var location: LatLngPair? = null
)
