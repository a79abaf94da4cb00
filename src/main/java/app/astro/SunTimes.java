package app.astro;

import app.datepicker.CalendarDate;
import app.geo.GeoLocation;

import com.bumptech.glide.d_2;

/**
 * Computes transit, sunrise and sunset times for a date and location.
 */
public final class SunTimes {
    /** Sun position one day before the eval date. */
    public final SunPosition previousDay;

    /** Sun position on the evaluation date. */
    public final SunPosition today;

    /** Sun position one day after the eval date. */
    public final SunPosition nextDay;

    /** Fractional day offset used to compute transit and hour angles. */
    public final double julianFraction;

    /** Geographic location for sunrise/sunset. */
    public final GeoLocation location;

    /**
     * Transit, sunrise and sunset are in hours, taken as a day fraction times 24.
     */
    public final double transitHour;

    public final double sunriseHour;

    public final double sunsetHour;

    /**
     * Constructs SunTimes for the given date and location.
     */
    public SunTimes(CalendarDate date, GeoLocation loc) {
        /* Convert date to Julian Day */
        int Y = date.year;
        // January and February count as months 13 and 14 of the previous year. Both checks read
        // the original month, because the first one changes only Y.
        int M = date.month;
        if (M <= 2) {
            Y--;
        }
        if (M <= 2) {
            M += 12;
        }
        double D = 0.0 + date.dayOfMonth;

        // Integer division. For the year 2000, A = 20 and B = 5 + 2 - 20 = -13.
        int A = Y / 100;
        int B = A / 4 + (2 - A);
        Y += 4716;
        M++;
        // The casts truncate. For 2000-01-01: 2452653 + 428 + 1 - 13 - 1524.5 = 2451544.5, which
        // is midnight at the start of that day.
        double JD = (int) (Y * 365.25) + (int) (M * 30.6001) + D + B - 1524.5;

        /* Compute sun positions for previous, current, and next day. */
        previousDay = new SunPosition(JD - 1.0);
        // The days on either side give the interpolation its outer points for right ascension and
        // declination.
        today = new SunPosition(JD);
        nextDay = new SunPosition(JD + 1.0);

        /* Compute the fractional day offset and store location. */
        double longitude = loc.longitude;
        // This is sidereal time taken from SunPosition, not the location's longitude.
        double siderealTime = today.longitude;
        // The location longitude is negated here and in ascendDiff below, so both terms use the
        // same sign.
        julianFraction = d_2.x((longitude * -1.0 + today.rightAscension - siderealTime) / 360.0, 1.0);
        location = loc;

        /* Transit: hour angle at the interpolated right ascension. */
        double transitSidereal = d_2.x(360.985647 * julianFraction + siderealTime, 360.0);
        double ascendDiff = transitSidereal - longitude * -1.0 - d_2.x(android.support.v4.media.session.a_2.t(
                today.rightAscension, previousDay.rightAscension, nextDay.rightAscension, julianFraction), 360.0);
        // Wraps the difference into -180..180, so 350 becomes 350 - 360 = -10. The negated tests
        // also admit NaN, and NaN stays NaN.
        if (!(ascendDiff >= -180.0) || !(ascendDiff <= 180.0)) {
            ascendDiff = ascendDiff - Math.round(ascendDiff / 360.0) * 360L;
        }
        // The hour-angle difference becomes a day-fraction correction: a julianFraction of 0.5
        // with a difference of 0 gives 12.0 hours.
        transitHour = (ascendDiff / -360.0 + julianFraction) * 24.0;

        /* -0.8333° is the refracted horizon altitude used for sunrise/sunset. */
        sunriseHour = android.support.v4.media.session.a_2.l(julianFraction, -0.8333333333333334, loc, false,
                today.longitude, today.rightAscension, previousDay.rightAscension, nextDay.rightAscension,
                today.declination, previousDay.declination, nextDay.declination);
        // The same arguments as for sunrise, with setting = true to pick the time after transit.
        sunsetHour = android.support.v4.media.session.a_2.l(julianFraction, -0.8333333333333334, loc, true,
                today.longitude, today.rightAscension, previousDay.rightAscension, nextDay.rightAscension,
                today.declination, previousDay.declination, nextDay.declination);
    }

    /**
     * Computes the time at which the sun reaches the given altitude.
     *
     * @param altitude target altitude in degrees
     * @param setting  true for the time after transit, false for before
     * @return time in hours
     */
    public final double getTimeAtAltitude(double altitude, boolean setting) {
        // Uses the same inputs as the constructor, so an altitude of -0.8333333333333334 with
        // setting false reproduces sunriseHour.
        return android.support.v4.media.session.a_2.l(julianFraction, altitude, location, setting,
                today.longitude, today.rightAscension, previousDay.rightAscension, nextDay.rightAscension,
                today.declination, previousDay.declination, nextDay.declination);
    }
}
