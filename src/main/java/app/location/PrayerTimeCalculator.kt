package app.location

import app.astro.SunTimes
import app.datepicker.CalendarDate
import app.geo.GeoLocation
import com.google.android.gms.maps.model.LatLng
import com.islamic.calendar.prayertimes.PrayerDateModel
import java.util.GregorianCalendar
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.tan

/** Works out the six times of a day from the sun's course over the place. */
object PrayerTimeCalculator {

    fun calculate(coordinates: LatLng, date: PrayerDateModel, parameters: CalculationParameters): PrayerTimeModel {
        val location = GeoLocation(coordinates.latitude, coordinates.longitude)
        val sun = SunTimes(calendarDate(date.year, date.month, date.day), location)
        val method = parameters.method

        val sunrise = sun.sunriseHour
        val maghrib = sun.sunsetHour
        var fajr = sun.getTimeAtAltitude(-method.fajrAngle, false)
        var isha = if (method.ishaInterval > 0) {
            maghrib + method.ishaInterval / 60.0
        } else {
            sun.getTimeAtAltitude(-method.ishaAngle, true)
        }

        // Where the sun does not sink far enough (high latitudes in summer), Fajr is no earlier
        // and an angle-based Isha no later than the middle of the night, sunset to next sunrise.
        val tomorrow = GregorianCalendar(TimeZone.getTimeZone("UTC")).apply {
            clear()
            set(date.year, date.month - 1, date.day)
            add(GregorianCalendar.DAY_OF_MONTH, 1)
        }
        val nextSunrise = SunTimes(
            calendarDate(tomorrow.get(GregorianCalendar.YEAR), tomorrow.get(GregorianCalendar.MONTH) + 1,
                tomorrow.get(GregorianCalendar.DAY_OF_MONTH)),
            location
        ).sunriseHour + 24.0
        val halfNight = (nextSunrise - maghrib) / 2.0
        if (fajr.isNaN() || fajr < sunrise - halfNight) {
            fajr = sunrise - halfNight
        }
        if (method.ishaInterval <= 0 && (isha.isNaN() || isha > maghrib + halfNight)) {
            isha = maghrib + halfNight
        }

        // Asr: the shadow reaches shadowLength times the object plus the noon shadow.
        val noonShadow = tan(Math.toRadians(abs(location.latitude - sun.today.declination)))
        val asrAltitude = Math.toDegrees(atan(1.0 / (parameters.madhab.shadowLength + noonShadow)))
        val asr = sun.getTimeAtAltitude(asrAltitude, true)

        return PrayerTimeModel(date, fajr, sunrise, sun.transitHour, asr, maghrib, isha)
    }

    private fun calendarDate(year: Int, month: Int, day: Int) = CalendarDate().apply {
        this.year = year
        this.month = month
        this.dayOfMonth = day
    }
}
