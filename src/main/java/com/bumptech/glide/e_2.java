package com.bumptech.glide;

import android.content.Context;
import android.icu.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Writes numbers with the digits of the UI language.
 */
public final class e_2 {
    private e_2() {
    }

    /** The text with each digit 0-9 written as the first UI locale writes it. */
    public static String f(Context context, String text) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        char zero = DecimalFormatSymbols.getInstance(locale).getZeroDigit();
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            out.append(c >= '0' && c <= '9' ? (char) (zero + (c - '0')) : c);
        }
        return out.toString();
    }
}
