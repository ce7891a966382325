/*
 * Reads the page address and title from the launch intent in initView and wires the two title
 * buttons. setcontent then installs the progress and link-routing clients before the first load,
 * so redirects of the first page also pass through the routing. The address in url and the bound
 * web view are the shared state that the click and key handlers act on.
 */
package com.torsavel.mall.ui.activity.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.widget.X5WebView;

/**
 * 腾讯X5内核网页
 * Opens the "url" extra (coupon, buy or partner page) in an X5 web view under the "titlename"
 * extra. http(s) links stay in the page; links to an app (weixin://, alipays://, pinduoduo://,
 * openapp.jdmobile:// and the like) are handed to that app, or a toast says it is not installed.
 * The right title button reloads; Back steps back through the page history first.
 */
public class TXWebViewActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.title_right_btnq)
    TextView title_right_btnq;
    @BindView(R.id.x5Webview)
    X5WebView x5webView;
    @BindView(R.id.progress)
    ProgressBar progressBar;

    private Context mContext;
    /**
     * Address from the "url" extra, set in initView; setcontent reads it, so initView has to run
     * first or nothing loads.
     */
    private String url;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        mContext = this;
        url = getIntent().getStringExtra("url");
        titleTextview.setText(getIntent().getStringExtra("titlename"));
        title_right_btnq.setText("刷新");
        title_right_btnq.setVisibility(View.VISIBLE);
        titleLeftBack.setOnClickListener(this);
        title_right_btnq.setOnClickListener(this);
    }

    @Override
    protected void setcontent() {
        x5webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // Every value below 100 shows the bar and sets it, e.g. 40 sets its progress to
                // 40; 100 hides it until the next load or reload.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        x5webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                } else {
                    try {
                        // Any non-web scheme goes to the system as ACTION_VIEW; if no installed
                        // app handles it, startActivity throws and the catch shows the toast
                        // instead of crashing.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        Toast.makeText(mContext, "未安装相应的客户端", Toast.LENGTH_LONG).show();
                    }
                }
                // Returning true in both branches means the web view never loads a link by itself;
                // web links load only through the explicit loadUrl above.
                return true;
            }
        });
        // Without the extra nothing loads and the page stays blank.
        if (url != null) {
            x5webView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.title_right_btnq:
                x5webView.reload();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the page history; only when no earlier page is left does the key go to
        // the activity's default Back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && x5webView.canGoBack()) {
            x5webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
