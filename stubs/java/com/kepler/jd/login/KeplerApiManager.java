/* Stand-in for the JD Kepler SDK: initialisation fails, and opening a page reports "JD app not installed" so the caller
 * shows the URL in its own web page. */
package com.kepler.jd.login;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public final class KeplerApiManager {
    private static final WebViewService SERVICE = new WebViewService();

    public static void asyncInitSdk(Application app, String appKey, String keySecret, final AsyncInitListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(listener::onFailure);
    }

    public static WebViewService getWebViewService() {
        return SERVICE;
    }

    public static final class WebViewService {
        public KelperTask openAppWebViewPage(Context context, String url, KeplerAttachParameter param, OpenAppAction action) {
            if (action != null) action.onStatus(OpenAppAction.STATUS_NO_APP, url);
            return new KelperTask();
        }
    }
}
