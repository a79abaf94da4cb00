package com.bumptech.glide;

import android.content.Context;

/**
 * Month names and the modulo the sun position code uses.
 */
public final class d_2 {
    /** Gregorian month names, January first. */
    private static final int[] GREGORIAN_MONTHS = {
            2131952162, 2131952164, 2131952166, 2131952168, 2131952170, 2131952172,
            2131952174, 2131952176, 2131952178, 2131952157, 2131952159, 2131952161
    };

    /** Hijri month names, Muharram first. */
    private static final int[] HIJRI_MONTHS = {
            2131952155, 2131952163, 2131952165, 2131952167, 2131952169, 2131952171,
            2131952173, 2131952175, 2131952177, 2131952156, 2131952158, 2131952160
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
