package com.bumptech.glide;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import app.calc.CalculationMethod;
import app.datepicker.CalendarDate;
import app.datepicker.DateModel;
import java.util.Calendar;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Hijri dates of Gregorian days, and the Result and click helpers the decompiled code calls.
 */
public final class f_2 {
    private f_2() {
    }

    /**
     * The arithmetic Hijri date of a Gregorian day (month zero-based) moved by the user's
     * adjustment in days. The result's month is one-based and its text is the Hijri month name.
     */
    public static DateModel E(Context context, int day, int month, int year, int adjustment) {
        CalendarDate date = new CalendarDate();
        date.julianDay = date.gregorianToJulianDay(year, month + 1, day) + adjustment;
        date.julianToIslamic();
        return new DateModel(date.dayOfMonth, date.month, date.year, d_2.v(context, date.month - 1));
    }

    /**
     * The Hijri date of the calendar's day with the adjustment the user stored under
     * hijriAdjustmentKey (the preferences TinyDB writes).
     */
    public static DateModel F(Context context, Calendar calendar) {
        int adjustment = PreferenceManager.getDefaultSharedPreferences(context).getInt("hijriAdjustmentKey", 0);
        return E(context, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), adjustment);
    }

    /** The display name of a prayer calculation method. */
    public static String I(Context context, CalculationMethod method) {
        switch (method) {
            case MUSLIM_WORLD_LEAGUE: return "Muslim World League";
            case EGYPTIAN: return "Egyptian General Authority of Survey";
            case KARACHI: return "University of Islamic Sciences, Karachi";
            case UMM_AL_QURA: return "Umm al-Qura University, Makkah";
            case TUNISIAN: return "Tunisia";
            case NORTH_AMERICA: return "Islamic Society of North America";
            case UOIF: return "Union of Islamic Organisations of France";
            case SINGAPORE: return "Majlis Ugama Islam Singapura";
            case JAKIM_MALAYSIA: return "JAKIM, Malaysia";
            case BASQUE_COUNTRY: return "Spain and Portugal";
            case ALGERIAN: return "Algeria";
            case SIHAT_KEMENAG: return "Kemenag, Indonesia";
            case LONDON_CENTRAL_MOSQUE: return "London Central Mosque";
            default: return "Other";
        }
    }

    /** What a calculation method uses: the Fajr and Isha sun angles, or Isha's minutes after Maghrib. */
    public static String e(Context context, CalculationMethod method) {
        java.text.DecimalFormat angle = new java.text.DecimalFormat("0.#");
        String fajr = "Fajr " + angle.format(method.getFajrAngle()) + "\u00b0";
        if (method.getIshaInterval() > 0) {
            return fajr + ", Isha " + method.getIshaInterval() + " min";
        }
        return fajr + ", Isha " + angle.format(method.getIshaAngle()) + "\u00b0";
    }

    /** A failed kotlin.Result value holding the exception. */
    public static Object o(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** Runs the action when the view is clicked. */
    public static void R(View view, Function0<Unit> action) {
        view.setOnClickListener(v -> action.invoke());
    }
}
