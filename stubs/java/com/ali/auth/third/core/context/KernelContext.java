/* Stand-in for the Alibaba auth SDK: holds the application context given to AlibcTradeSDK.asyncInit. */
package com.ali.auth.third.core.context;

import android.content.Context;

public final class KernelContext {
    public static volatile Context context;

    public static Context getApplicationContext() {
        return context;
    }
}
