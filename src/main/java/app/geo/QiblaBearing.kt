package app.geo

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/** The qibla direction: the bearing from a place to the Kaaba. */
object QiblaBearing {
    const val KAABA_LATITUDE = 21.4224698
    const val KAABA_LONGITUDE = 39.8262066

    /**
     * Initial great-circle bearing from ([latitude], [longitude]) to the Kaaba, in degrees
     * clockwise from true north, from 0 up to (not including) 360.
     */
    @JvmStatic
    fun fromLocation(latitude: Double, longitude: Double): Double {
        val phi1 = Math.toRadians(latitude)
        val phi2 = Math.toRadians(KAABA_LATITUDE)
        val deltaLambda = Math.toRadians(KAABA_LONGITUDE - longitude)
        val y = sin(deltaLambda) * cos(phi2)
        val x = cos(phi1) * sin(phi2) - sin(phi1) * cos(phi2) * cos(deltaLambda)
        return (Math.toDegrees(atan2(y, x)) + 360.0) % 360.0
    }
}
