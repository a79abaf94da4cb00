package com.bumptech.glide;

/**
 * Small math helpers of the app.
 */
public final class d_2 {
    private d_2() {
    }

    /**
     * Brings {@code value} into [0, bound): 370 with bound 360 gives 10, -10 gives 350.
     */
    public static double x(double value, double bound) {
        return value - bound * Math.floor(value / bound);
    }
}
