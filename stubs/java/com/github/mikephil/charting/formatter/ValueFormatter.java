/* Stand-in for MPAndroidChart (formatter): turns an axis or point value into its label text. */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return plain(value);
    }

    /** Whole numbers without ".0", others with up to two decimals. */
    public static String plain(float value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e9f) return String.valueOf((long) value);
        return String.valueOf(Math.round(value * 100f) / 100f);
    }
}
