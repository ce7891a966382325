/* Stand-in for the Baidu map SDK: initialisation; no map service is reached, so there is nothing to set up. */
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {
    public static void initialize(Context context) {
    }
}
