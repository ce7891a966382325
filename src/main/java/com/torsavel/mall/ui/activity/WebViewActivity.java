/*
 * Opens the page address passed in the "url" extra inside this activity's WebView through the
 * Baichuan AlibcTrade SDK. initView wires the back button and sets up the WebView and its download
 * handling, then passes the address to openByUrl. openByUrl sets native-first display options and
 * commission parameters, and the activity ends once the SDK reports success or failure.
 */
package com.torsavel.mall.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.utils.Utils;

import java.util.HashMap;

/**
 * 通过百川打开传入的网页地址
 */
public class WebViewActivity extends BaseActivity {


    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        // Wired before the intent check, so the back button works even when there is no intent.
        findViewById(R.id.title_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        // With no intent, the WebView is left unconfigured and nothing is loaded.
        if (intent == null) {
            return;
        }
        // Null if the extra is absent; it is passed to AlibcTrade as it is.
        final String url = intent.getStringExtra("url");

        WebView mWebView = findViewById(R.id.webview);
        // Pages loaded here can run scripts and use DOM storage.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load clicked links itself rather than hand them
                // to another app.
                return false;
            }
        });
        // Downloads are not saved here: the address is handed to whichever app accepts a browsable
        // VIEW intent.
        mWebView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                AlibcLogger.i("WebViewActivity", "url=" + url);
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                startActivity(intent);
            }
        });

        openByUrl(url, mWebView);
    }

    @Override
    protected void setcontent() {
    }
    /**
     * 通过网页地址打开
     *
     * @param url
     * @param webView
     */
    private void openByUrl(String url, WebView webView) {
        AlibcShowParams showParams = new AlibcShowParams();
        // Asks for the native app first; with the fail mode below, a failed native open falls back
        // to the H5 page.
        showParams.setOpenType(OpenType.Native);
        showParams.setClientType("taobao");
        showParams.setBackUrl("");
        showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        AlibcTaokeParams taoKeParams = new AlibcTaokeParams("", "", "");
        //阿里妈妈的 pid
        taoKeParams.setPid("YOUR_ALIMAMA_PID");
        // Passed empty, so no extra tracking values are sent.
        HashMap<String, String> trackParams = new HashMap<>();
        //打开url并授权 第一个参数是 activity, 第二个参数是 打开url的类型 传入""则根据url是否为淘宝的页面来自动区分是以 H5 还是非 H5的方式打开,第三个参数是要打开的url,第四个是要打开的webview,第五个是处理页面的各种回调的WebViewClient(和传入webview对用的webviewClient),第六个是webview相应的webChromeClient
        AlibcTrade.openByUrl(this, "", url, webView,
                new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView webView, String s) {
                    }
                }, new WebChromeClient(), showParams, taoKeParams, trackParams, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult result) {
                        //打开商品成功
                        AlibcLogger.i("WebViewActivity", "request success");
                        // Success ends this screen, since the page has been handed off.
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        //处理打开页面失败的异常情况
                        AlibcLogger.e("WebViewActivity", "code=" + code + ", msg=" + msg);
                        // Only code -1 shows the SDK message to the user; every failure still
                        // closes the screen and then calls Utils.logoutTaoBao.
                        if (code == -1) {
                            Toast.makeText(WebViewActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                        finish();
                        Utils.logoutTaoBao(WebViewActivity.this);

                    }
                });
    }



}
