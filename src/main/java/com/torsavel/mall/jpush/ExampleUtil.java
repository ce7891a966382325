package com.torsavel.mall.jpush;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Helpers for the push setup.
 */
public class ExampleUtil {

    /**
     * The app's versionName, sent as the "version" request parameter; "" when it cannot be read.
     */
    public static String GetVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
