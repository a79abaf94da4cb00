/*
 * Computes the sun's apparent position for one Julian Day, entirely in the constructor, and stores
 * the results as degrees in final fields. It builds mean angles from T, corrects the solar
 * longitude for the equation of center and for aberration, and converts that longitude through the
 * obliquity into declination and right ascension. A nutation term is then added to mean sidereal
 * time.
 */
package app.astro;

import com.bumptech.glide.d_2;

/**
 * Represents the solar coordinates for a given moment.
 */
public final class SunPosition {
    public final double declination;
    public final double rightAscension;
    /**
     * Holds the apparent sidereal time in degrees, not a geographic longitude; SunTimes reads it
     * as sidereal time.
     */
    public final double longitude;

    public SunPosition(double julianDay) {
        /* Julian centuries since J2000.0 */
        double T = (julianDay - 2.451545E06) / 36525.0;
        double L = d_2.x(36000.76983 * T + 280.4664567 + Math.pow(T, 2.0) * 0.0003032, 360.0);
        double M1 = d_2.x(481267.8813 * T + 218.3165, 360.0);
        double omega = d_2.x(125.04452 - 1934.136261 * T + Math.pow(T, 2.0) * 0.0020708 + Math.pow(T, 3.0) / 450000.0,
                360.0);
        // M is kept in radians because the three sine terms below use it directly, while L, M1 and
        // omega stay in degrees.
        double M = Math.toRadians(d_2.x(35999.05029 * T + 357.52911 - Math.pow(T, 2.0) * 0.0001537, 360.0));

        // Correct L with the equation of center
        double centerCoefficient = 1.914602 - 0.004817 * T - Math.pow(T, 2.0) * 1.4e-05;
        double trueLongitude = Math.sin(M) * centerCoefficient + Math.sin(M * 2.0) * (0.019993 - 0.000101 * T)
                + Math.sin(M * 3.0) * 0.000289 + L;

        // Correct L with aberration
        double omegaApprox = 125.04 - 1934.136 * T;
        // Aberration uses the simpler omegaApprox rather than omega, and lambda ends in radians
        // for the conversion below.
        double lambda = Math.toRadians(d_2.x(trueLongitude - 0.00569 - Math.sin(Math.toRadians(omegaApprox)) * 0.00478, 360.0));

        // Mean sidereal time
        double gst = d_2.x((T * 36525.0 + 2.451545E06 - 2.451545E06) * 360.98564736629 + 280.46061837
                + Math.pow(T, 2.0) * 0.000387933 - Math.pow(T, 3.0) / 3.871E07, 360.0);

        // a. calculating "delta" regarding omega
        double delta = Math.sin(Math.toRadians(omega)) * -0.0047777777777777775
                - Math.sin(Math.toRadians(L) * 2.0) * 0.00036666666666666667
                - Math.sin(Math.toRadians(M1) * 2.0) * 6.38888888888889e-05
                + Math.sin(Math.toRadians(omega) * 2.0) * 5.833333333333333e-05;

        // b. calculating epsilon regarding omega
        double epsilon = Math.cos(Math.toRadians(omega)) * 0.0025555555555555553
                + Math.cos(Math.toRadians(L) * 2.0) * 0.00015833333333333332
                + Math.cos(Math.toRadians(M1) * 2.0) * 2.777777777777778e-05
                - Math.cos(Math.toRadians(omega) * 2.0) * 2.4999999999999998e-05;

        // Convert L into right ascension and declination
        double e0 = 23.439291 - 0.013004167 * T - Math.pow(T, 2.0) * 1.639e-07 + Math.pow(T, 3.0) * 5.036e-07;
        double e = Math.toRadians(Math.cos(Math.toRadians(omegaApprox)) * 0.00256 + e0);
        double sinE = Math.sin(e);
        // Declination follows from the ecliptic longitude alone, taking the sun's ecliptic
        // latitude as zero.
        declination = Math.toDegrees(Math.asin(Math.sin(lambda) * sinE));
        double cosE = Math.cos(e);
        // atan2 keeps the quadrant of the right ascension, which a plain atan of the ratio would
        // lose.
        rightAscension = d_2.x(Math.toDegrees(Math.atan2(Math.sin(lambda) * cosE, Math.cos(lambda))), 360.0);

        // Apparent sidereal time
        this.longitude = Math.cos(Math.toRadians(e0 + epsilon)) * (delta * 3600.0) / 3600.0 + gst;
    }
}
