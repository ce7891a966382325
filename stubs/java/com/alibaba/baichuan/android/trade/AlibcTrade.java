/* Stand-in for the Alibaba Baichuan trade SDK: opens a trade URL in the caller's WebView; without a WebView (or URL) it reports failure. */
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

/**
 * The identity, show, affiliate and tracking parameters are ignored here, whereas the Baichuan SDK
 * applies them to the trade page it opens.
 */
public final class AlibcTrade {
    public static void openByUrl(Activity activity, String identity, String url, WebView webView,
                                 WebViewClient webViewClient, WebChromeClient webChromeClient,
                                 AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                 Map<String, String> trackParams, AlibcTradeCallback callback) {
        if (webView == null || TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onFailure(AlibcTradeSDK.NOT_AVAILABLE, webView == null
                        ? "Baichuan trade service not available" : "url is empty");
            }
            return;
        }
        if (webViewClient != null) webView.setWebViewClient(webViewClient);
        if (webChromeClient != null) webView.setWebChromeClient(webChromeClient);
        webView.loadUrl(url);
    }
}
