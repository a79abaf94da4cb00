/*
 * Holds one date and converts the Julian day number in julianDay into Gregorian or Islamic year,
 * month and dayOfMonth, noting which calendar in calendarType. julianDay must be set before either
 * conversion, and each conversion overwrites all three date fields; the two day-number helpers
 * supply the year and month start days the conversions subtract.
 */
package app.datepicker;

import static java.lang.Math.ceil;
import static java.lang.Math.floor;

public final class CalendarDate {
        public int year;
        public int month;
        public int dayOfMonth;
        public CalendarType calendarType;
        public double julianDay;

        /**
         * Counts 365 days per earlier year plus leap days, then a month offset that gives 61 days
         * before March, reduced by 1 in leap years or 2 otherwise. For 2000-01-01: 729635 +
         * 1721424.5 + 499 - 19 + 4 + 1 = 2451544.5.
         */
        public double gregorianToJulianDay(int year, int month, int day) {
            return ((((year - 1) * 365) + 1721425.5 - 1)
                    + floor((year - 1) / 4)
                    + (-floor((year - 1) / 100))
                    + floor((year - 1) / 400)
                    + floor((((367 * month) - 362) / 12)
                    + (month <= 2 ? 0 : year % 4 == 0 && (year % 100 != 0 || year % 400 == 0) ? -1 : -2)
                    + day));
        }

        /**
         * Remainder of the truncating division of {@code dividend} by {@code divisor}.
         */
        public static long truncatedMod(long dividend, long divisor) {
            return (long) (dividend - Math.floor(dividend / divisor) * divisor);
        }


        /**
         * Converts julian day to Gregorian (Solar) date
         */
        public void julianToGregorian() {
            double jdFloor = floor(julianDay - 0.5) + 0.5;
            double n = jdFloor - 1721425.5;
            var n400 = floor(n / 146097);
            var nMod400 = truncatedMod((long) n, 146097);
            var n100 = floor((double) nMod400 / 36524);
            var nMod100 = truncatedMod(nMod400, 36524);
            var n4 = floor((double) nMod100 / 1461);
            var nMod4 = truncatedMod(nMod100, 1461);
            var n1 = floor((double) nMod4 / 365);
            double year = 400 * n400 + 100 * n100 + 4 * n4 + n1;
            // Whole cycles give the year before the date, except on the last day of a 4-year or
            // 400-year cycle, where n1 or n100 reaches 4 and the count is already the year.
            this.year = (int) (n100 == 4 || n1 == 4 ? year : year + 1);

            double yearDay = (long) (jdFloor
                    - gregorianToJulianDay(this.year, 1, 1));
            var leapAdj = (jdFloor < gregorianToJulianDay(this.year, 3, 1))
                    ? 0 : this.year % 4 == 0 && (this.year % 100 != 0 || this.year % 400 == 0) ? 1 : 2;

            // Adding 1 or 2 after February evens out the month lengths: for 1 March of a common
            // year, yearDay 59 plus 2 gives floor(1105 / 367) = 3.
            this.month = (int) floor((((yearDay + leapAdj) * 12) + 373) / 367);

            this.dayOfMonth = (int) (jdFloor
                    - gregorianToJulianDay(this.year, this.month, 1) + 1);

            calendarType = CalendarType.GREGORIAN;
        }

        public static double islamicToJulianDay(int year, int month) {
            return (1948437.5 + (year - 1) * 354)
                    + (11 * year + 3) / 30
                    + ceil(29.5 * (month - 1))
                    + 1;
        }

        /**
         * Converts julian day to Islamic (Higri) date
         */
        public void julianToIslamic() {
            var jdFloor = floor(julianDay) + 0.5;
            this.year = (int) Math.floor(((30 * (jdFloor - 1948438.5)) + 10646) / 10631);
            var monthBegin = islamicToJulianDay(this.year, 1);
            // Capped at 12 so the last days of a long year stay in month 12.
            this.month = (int) Math.min(12, ceil((jdFloor - (29 + monthBegin)) / 29.5) + 1);
            this.dayOfMonth = (int) (jdFloor - islamicToJulianDay(this.year, this.month) + 1);
            this.calendarType = CalendarType.HIGRI;
        }


        @Override
        public String toString() {
            return dayOfMonth + "/" + month + "/" + year;
        }
    }
