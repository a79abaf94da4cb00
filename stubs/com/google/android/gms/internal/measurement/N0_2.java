// Stand-in for com.google.android.gms.internal.measurement.N0 (play-services-measurement, not served): its debug-log helper.
package com.google.android.gms.internal.measurement;

public final class N0_2 {
    private N0_2() {}

    /** Logs prefix followed by value under tag, at debug level. */
    public static void t(int value, String prefix, String tag) {
        android.util.Log.d(tag, prefix + value);
    }
}
