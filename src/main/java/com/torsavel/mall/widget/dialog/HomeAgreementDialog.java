/*
 * Shows a non-cancelable agreement dialog that renders HTML in a WebView and offers two choices,
 * each of which hands off to another dialog. Declining shows IsBackDialog with the same HTML and
 * closes this one. Accepting clears the first-launch preference, shows StrategyDialog and closes
 * this one. Because IsBackDialog can reopen this dialog, the two can repeat until the user accepts
 * or the process exits. Links tapped inside the HTML open PrivacyActivity instead of navigating
 * inside the WebView.
 */
package com.torsavel.mall.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.torsavel.mall.R;
import com.torsavel.mall.ui.activity.setting.PrivacyActivity;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.widget.HtmlFormat;

public class HomeAgreementDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * Raw HTML body. It passes through HtmlFormat.getNewContent before loading, and it is also
     * forwarded to IsBackDialog so that dialog can rebuild this one.
     */
    private String manage = "";
    private String manageh5 = "";
    private String title = "";
    private String backMsg = "";
    private String continueMsg = "";

    private TextView tv_back;
    private TextView tv_continue;
    private TextView tv_manage;
    private TextView tv_title;
    private WebView web_html;
    private SureOnlickLisenter lisenter;
    public void setLisenter(SureOnlickLisenter lisenter){
        this.lisenter = lisenter;
    }

    public HomeAgreementDialog(@NonNull Context context,String manage,String title,String backMsg,String continueMsg) {
        super(context, R.style.dialog);
        this.context = context;
        this.manage = manage;
        this.title = title;
        this.backMsg = backMsg;
        this.continueMsg = continueMsg;
        initView();

    }


    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.home_agreement_dialog, null);

        final Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        // Back-button and outside-touch dismissal are blocked, so the only way out is one of the
        // two buttons.
        setCancelable(false);
        this.setContentView(rootView);

        // Here bindViews is called from initView after setContentView, whereas the sibling dialogs
        // call it from their constructors.
        bindViews();
    }

    private void bindViews() {
        tv_back = findViewById(R.id.tv_back);
        tv_continue = findViewById(R.id.tv_continue);
        tv_title = findViewById(R.id.tv_title);



        tv_back.setOnClickListener(this);
        tv_continue.setOnClickListener(this);
        web_html = findViewById(R.id.web_html);
        // A null base URL loads the formatted HTML with no origin, decoded as UTF-8.
        web_html.loadDataWithBaseURL(null, HtmlFormat.getNewContent(manage), "text/html", "utf-8", null);
        tv_title.setText(title);
        tv_back.setText(backMsg);
        tv_continue.setText(continueMsg);
        web_html.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Intent intent = new Intent(context, PrivacyActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("titlename", "");
                context. startActivity(intent);
                return true;
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                IsBackDialog isBackDialog = new IsBackDialog(context,manage);
                isBackDialog.show();
                // The next dialog is shown before this one is dismissed, so the screen is never
                // left without a dialog.
                dismiss();
                break;
            case R.id.tv_continue:
                // The flag is cleared before StrategyDialog opens, so IsBackDialog's continue path
                // will no longer rebuild this dialog afterwards.
                PreferencesUtils.setFirstLauncherDialog(context, false );
                StrategyDialog strategyDialog = new StrategyDialog(context);
                strategyDialog.show();
                dismiss();
                break;
        }
    }

    public interface SureOnlickLisenter {
        void isGiveUp();
    }
}
