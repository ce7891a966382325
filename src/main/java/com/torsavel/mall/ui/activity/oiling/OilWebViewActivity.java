/*
 * Hosts a Tencent X5 web view that loads a URL given in the launching Intent, with a progress bar
 * shown while the page loads. initView reads the Intent extras and sets the title. setcontent
 * configures the web view, loads the URL and calls setWebViewListener. That method adds a
 * JavaScript bridge and a URL router. The router sends WeChat and Alipay links to outside apps,
 * and handles some map links by loading or skipping them. Every other URL loads in place, with one
 * extra header when the bridge holds a key.
 */
package com.torsavel.mall.ui.activity.oiling;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.widget.X5WebView;

import java.util.HashMap;
import java.util.Map;

public class OilWebViewActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.title_right_btnq)
    TextView title_right_btnq;

    private Context mContext;
    private String url;
    private String titlename = "";
    private String content = "";
    private int isPrivacy;

    @BindView(R.id.x5Webview)
    X5WebView x5webView;
    @BindView(R.id.progress)
    ProgressBar progressBar;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_webview;
    }


    @Override
    protected void initView() {
        mContext = this;
        url = getIntent().getStringExtra("url");
        content = getIntent().getStringExtra("content");
        isPrivacy = getIntent().getIntExtra("isPrivacy", 0);
        titlename = getIntent().getStringExtra("titlename");

        // 1 and 2 pick fixed title strings. Any other value, including the default 0, uses the
        // titlename extra and turns on the right-hand button.
        if (isPrivacy == 1) {
            titleTextview.setText(R.string.user_protocol);
        } else if (isPrivacy == 2) {
            titleTextview.setText(R.string.user_privacy);
        } else {

            titleTextview.setText(titlename);
            // On the two fixed-title pages the right-hand button gets no listener, so tapping it
            // does nothing.
            title_right_btnq.setOnClickListener(this);
        }
        titleLeftBack.setOnClickListener(this);
    }

    @Override
    protected void setcontent() {
        WebSettings webSetting = x5webView.getSettings();
        webSetting.setGeolocationEnabled(true);
        // Replaces the whole user agent string, so pages see this value instead of the engine's
        // default.
        webSetting.setUserAgent("yoomilaAndroid");
        x5webView.loadUrl(url);
        setWebViewListener();
    }

    private void setWebViewListener() {
        // Pages reach this object under the name czb. Its getKey and getValue results feed the
        // extra header in the URL router below.
        final WebPageNavigationJsObject webPageNavigationJsObject = new WebPageNavigationJsObject(this);
        x5webView.addJavascriptInterface(webPageNavigationJsObject, "czb");

        x5webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // The bar hides only at exactly 100; any lower value shows it and sets its
                // progress.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                Log.e("标题", title);

            }


        });
        x5webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("url=", url);
                // weixin links must start with the scheme, while alipays links match anywhere in
                // the URL.
                if (url.startsWith("weixin://") || url.contains("alipays://platformapi")) {
                    // The web view steps back before the outside app is launched.
                    x5webView.goBack();

                    // startActivity throws when no installed app handles the URI. The catch turns
                    // that into a toast saying the client is not installed.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(mContext, "未安装相应的客户端", Toast.LENGTH_LONG).show();
                    }
                } else if (url.startsWith("http://m.amap.com")) {
                    // These map pages load in this web view without the bridge header.
                    view.loadUrl(url);
                } else if (url.startsWith("androidamap://route")) {
                    // swallowed: not loaded
                } else if (url.startsWith("http://ditu.amap.com") || (url.startsWith("https://ditu.amap.com"))) {
                    // swallowed: not loaded
                } else {
                    // The header is added only once the page has given the bridge a non-null key.
                    // For example, key k and value v send the header k: v with the request.
                    if (webPageNavigationJsObject != null && webPageNavigationJsObject.getKey() != null) {
                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put(webPageNavigationJsObject.getKey(), webPageNavigationJsObject.getValue());
                        view.loadUrl(url, extraHeaders);
                    } else {
                        view.loadUrl(url);
                    }
                }
                // Returning true means the web view does no loading of its own, so only the
                // branches above decide whether and how a page loads. The two map cases with empty
                // bodies are never loaded.
                return true;

            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.title_right_btnq:
                // Reloads the current page, which may differ from the starting url after
                // navigation.
                x5webView.reload();

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding again after super.onCreate fills the fields named with BindView.
        ButterKnife.bind(this);
    }
}
