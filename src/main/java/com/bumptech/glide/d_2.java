package com.bumptech.glide;

import qibla.compass.finddirection.hijricalendar.R;
import android.content.Context;

/**
 * Month names and the modulo the sun position code uses.
 */
public final class d_2 {
    /** Gregorian month names, January first. */
    private static final int[] GREGORIAN_MONTHS = {
            R.string.gregorian_month_1, R.string.gregorian_month_2, R.string.gregorian_month_3, R.string.gregorian_month_4, R.string.gregorian_month_5, R.string.gregorian_month_6,
            R.string.gregorian_month_7, R.string.gregorian_month_8, R.string.gregorian_month_9, R.string.gregorian_month_10, R.string.gregorian_month_11, R.string.gregorian_month_12
    };

    /** Hijri month names, Muharram first. */
    private static final int[] HIJRI_MONTHS = {
            R.string.hijri_month_1, R.string.hijri_month_2, R.string.hijri_month_3, R.string.hijri_month_4, R.string.hijri_month_5, R.string.hijri_month_6,
            R.string.hijri_month_7, R.string.hijri_month_8, R.string.hijri_month_9, R.string.hijri_month_10, R.string.hijri_month_11, R.string.hijri_month_12
    };

    private d_2() {
    }

    /** Gregorian month name of a zero-based month; -1 gives December, 12 January. */
    /** The camera's info for an index (Fotoapparat's characteristics lookup). */
    public static android.hardware.Camera.CameraInfo m(int cameraId) {
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraId, info);
        return info;
    }

    public static String q(Context context, int month) {
        return context.getString(GREGORIAN_MONTHS[Math.floorMod(month, 12)]);
    }

    /** Hijri month name of a zero-based month; -1 gives Dhu al-Hijjah, 12 Muharram. */
    public static String v(Context context, int month) {
        return context.getString(HIJRI_MONTHS[Math.floorMod(month, 12)]);
    }

    /** The remainder of value over modulus, in [0, modulus). */
    public static double x(double value, double modulus) {
        double remainder = value % modulus;
        return remainder < 0 ? remainder + modulus : remainder;
    }

    /** Webkit's start-up check that the decompiled WebView start-up body calls first; nothing to check here. */
    public static void p() {
    }
}
