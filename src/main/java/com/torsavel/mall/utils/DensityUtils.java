package com.torsavel.mall.utils;

import android.content.Context;

/**
 * Unit conversion for sizes set from code.
 */
public class DensityUtils {

    /**
     * dp to pixels for the screen of the given context, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
