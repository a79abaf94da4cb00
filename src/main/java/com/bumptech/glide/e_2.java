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
    // Play services' SafeParcelWriter under this name: J begins an object header, I writes a field
    // header, F writes a string field, K finishes the object header.

    public static int J(android.os.Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void I(android.os.Parcel parcel, int id, int size) {
        parcel.writeInt(id | (size << 16));
    }

    public static void F(android.os.Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = J(parcel, id);
        parcel.writeString(value);
        K(parcel, start);
    }

    public static void K(android.os.Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
