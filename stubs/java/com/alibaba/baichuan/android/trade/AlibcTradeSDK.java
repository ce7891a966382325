/* Stand-in for the Alibaba Baichuan trade SDK: initialisation keeps the application context and reports that the service is not available. */
package com.alibaba.baichuan.android.trade;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.ali.auth.third.core.context.KernelContext;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public final class AlibcTradeSDK {
    public static final int NOT_AVAILABLE = -1;

    public static void asyncInit(Application application, final AlibcTradeInitCallback callback) {
        KernelContext.context = application;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(NOT_AVAILABLE, "Baichuan trade service not available"));
        }
    }
}
