/*
 * Shows either a web page or a passed HTML string in a WebView under a title bar. The intent
 * extras choose both the title and the source. isPrivacy 1 or 2 picks a fixed title string, and
 * any other value shows titlename. With no content, url is loaded and the right button becomes a
 * refresh button; otherwise content is rendered through HtmlFormat. A WebChromeClient drives the
 * progress bar, a WebViewClient routes every link, and the back key walks the WebView history
 * before closing the screen.
 */
package com.torsavel.mall.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.widget.HtmlFormat;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.common.util.StringUtils;

public class PrivacyActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.wb_privacy)
    WebView webview;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.title_right_btnq)
    TextView title_right_btnq;
    //1用户协议 2隐私政策
    private int isPrivacy;
    private Context mContext;
    private String url;
    private String titlename = "";
    private String content = "";

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mContext = this;
        url = getIntent().getStringExtra("url");
        content = getIntent().getStringExtra("content");
        isPrivacy = getIntent().getIntExtra("isPrivacy", 0);
        titlename = getIntent().getStringExtra("titlename");
        // Only the titlename branch wires the right button here. For the two fixed titles,
        // setcontent wires it later, and only when no content was passed.
        if (isPrivacy == 1) {
            titleTextview.setText(R.string.user_protocol);
        } else if (isPrivacy == 2) {
            titleTextview.setText(R.string.user_privacy);
        } else {
            titleTextview.setText(titlename);
            title_right_btnq.setOnClickListener(this);
        }
        titleLeftBack.setOnClickListener(this);
    }

    @Override
    protected void setcontent() {
        WebSettings webSettings = webview.getSettings();
        //开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        //开启DOM存储
        webSettings.setDomStorageEnabled(true);
        //不阻止加载网络图片
        webSettings.setBlockNetworkImage(false);
        //是否支持使用js打开窗口
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 是否支持加载图片
        webview.getSettings().setLoadsImagesAutomatically(true);
        // With no content to show, the page at url is loaded and the right button is made visible
        // as a refresh control. Otherwise the content is wrapped by HtmlFormat and loaded with a
        // null base URL, so relative links in it have no page to resolve against.
        if (StringUtils.isEmpty(content)) {
            webview.loadUrl(url);
            title_right_btnq.setVisibility(View.VISIBLE);
            title_right_btnq.setText("刷新");
            title_right_btnq.setOnClickListener(this);
        } else {
            webview.loadDataWithBaseURL(null, HtmlFormat.getNewContent(content), "text/html", "utf-8", null);
        }
        // Both clients are attached after loadUrl or loadDataWithBaseURL is called in the lines
        // above.
        setWebViewListener();
    }

    private void setWebViewListener() {
        webview.setWebChromeClient(new WebChromeClient() {
            //显示进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // A value of 100 hides the bar; any other value, for example 40, shows the bar at
                // 40.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }

            }

            //获得标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                Log.e("标题", title);
            }
        });

        webview.setWebViewClient(new WebViewClient() {
            // Sent as the Referer header only for the payment-host branch below.
            String referer = "https://mobile.yangkeduo.com";

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("url=", url);
                // These app schemes are handed to the system with ACTION_VIEW. If no installed app
                // handles them, startActivity throws and a toast says the client is not installed.
                // Either way the WebView never tries to load them.
                if (url.startsWith("weixin://") || url.contains("alipays://platformapi")
                        || url.startsWith("pinduoduo://") || url.startsWith("openapp.jdmobile://")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(mContext, "未安装相应的客户端", Toast.LENGTH_LONG).show();
                    }
                    return true;
                } else if (url.contains("https://wx.tenpay.com")) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", referer);
                    view.loadUrl(url, extraHeaders);
                    return true;
                } else if (url.contains("https://") || url.contains("http://")) {
                    view.loadUrl(url);
                }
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
                // Reloads the current page; this is the only action for the right button, both as
                // refresh and in the titlename case.
                webview.reload();
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When history exists, back goes one page back with the cache turned off. That cache mode
        // stays on the settings for every later load. Without history, the default handling closes
        // the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webview.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
