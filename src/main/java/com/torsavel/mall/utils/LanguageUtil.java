/*
 * Returns the country code of the device's first configured locale, such as "CN", or an empty
 * string if that locale has no country.
 */
package com.torsavel.mall.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

public class LanguageUtil {

    public static String getCountry(Context context) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        String country;
        // android7.0有多语言设置获取顶部的语言
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            country = config.getLocales().get(0).getCountry();
        } else {
            country = config.locale.getCountry();
        }
        return country;
    }
}
