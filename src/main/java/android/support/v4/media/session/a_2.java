package android.support.v4.media.session;

import app.geo.GeoLocation;

import com.bumptech.glide.d_2;

/**
 * Interpolation over three consecutive days and the hour-angle solver of the solar times
 * (Meeus, Astronomical Algorithms, chapters 3 and 15).
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * Interpolates a quantity known on the previous day, the day and the next day at the day
     * fraction {@code n} (0 = the day itself, 1 = the next day).
     */
    private static double interpolate(double value, double previous, double next, double n) {
        double a = value - previous;
        double b = next - value;
        return value + n / 2.0 * (a + b + n * (b - a));
    }

    /**
     * The same interpolation for angles in degrees, where the daily steps are taken across the
     * 360/0 seam (359 to 1 is a step of 2).
     */
    public static double t(double value, double previous, double next, double n) {
        double a = d_2.x(value - previous, 360.0);
        double b = d_2.x(next - value, 360.0);
        return value + n / 2.0 * (a + b + n * (b - a));
    }

    /**
     * Time in hours (UT, of the evaluated day) at which the sun's centre stands at {@code altitude}
     * degrees, before transit or, with {@code setting}, after it. NaN when the sun never reaches
     * that altitude on that day.
     *
     * @param m0       approximate transit as a day fraction
     * @param sidereal apparent sidereal time at 0h UT, degrees
     */
    public static double l(double m0, double altitude, GeoLocation loc, boolean setting, double sidereal,
                           double ra, double raPrevious, double raNext,
                           double declination, double declinationPrevious, double declinationNext) {
        double lat = Math.toRadians(loc.latitude);
        double westLongitude = -loc.longitude;
        double cosH0 = (Math.sin(Math.toRadians(altitude)) - Math.sin(lat) * Math.sin(Math.toRadians(declination)))
                / (Math.cos(lat) * Math.cos(Math.toRadians(declination)));
        // Outside -1..1 the sun stays above (or below) the altitude all day: acos gives NaN.
        double h0 = Math.toDegrees(Math.acos(cosH0));
        double m = setting ? m0 + h0 / 360.0 : m0 - h0 / 360.0;
        // Refine m until the correction is below 0.01 day fraction, at most ten rounds.
        for (int i = 0; i < 10; i++) {
            double theta = d_2.x(sidereal + 360.985647 * m, 360.0);
            double alpha = d_2.x(t(ra, raPrevious, raNext, m), 360.0);
            double delta = interpolate(declination, declinationPrevious, declinationNext, m);
            double hourAngle = theta - westLongitude - alpha;
            double deltaRad = Math.toRadians(delta);
            double h = Math.toDegrees(Math.asin(Math.sin(lat) * Math.sin(deltaRad)
                    + Math.cos(lat) * Math.cos(deltaRad) * Math.cos(Math.toRadians(hourAngle))));
            double denominator = 360.0 * Math.cos(deltaRad) * Math.cos(lat) * Math.sin(Math.toRadians(hourAngle));
            if (denominator == 0.0) {
                return Double.NaN;
            }
            double dm = (h - altitude) / denominator;
            m += dm;
            if (Math.abs(dm) <= 0.01) {
                break;
            }
        }
        return m * 24.0;
    }
}
