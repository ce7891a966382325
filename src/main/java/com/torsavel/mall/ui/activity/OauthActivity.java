/*
 * Runs a log-out, log-in and authorize sequence through the AlibcLogin and AlibcTrade SDK, then
 * checks the result with the app's own server. initView reads the target URL and calls shouquan;
 * logout success leads to login, and login success configures webView1 and loads the URL through
 * openByUrl. The first finished page whose URL contains "?code=" sets codeHandled and schedules a
 * 3000 ms task on tipsHandler. That task posts the stored user token to VIPACCESSTB and routes on
 * the reply code, possibly via isGoTaoBao. onDestroy drops any pending task so the check cannot
 * run after the activity is gone.
 */
package com.torsavel.mall.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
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
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.base.SplashBaseActivity;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.mvp.model.callbackbean.StringDateBean;
import com.torsavel.mall.mvp.model.callbackbean.VIPInfoBean;
import com.torsavel.mall.mvp.model.requestbean.LoginDto;
import com.torsavel.mall.mvp.model.requestbean.TokenDto;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.HomeActivity;
import com.torsavel.mall.ui.activity.home.AuthenticationFailActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;

import java.util.HashMap;

public class OauthActivity extends SplashBaseActivity {

    /**
     * Assigned in initView; the login callback configures it and openByUrl hands it to AlibcTrade,
     * so both rely on initView having run first.
     */
    WebView webView1 = null;
    /**
     * Replaced in initView by the "url" extra, which is null when the intent carries no such
     * extra.
     */
    private String oauthUrl = "";

    /**
     * Holds only the delayed token check, so removeCallbacksAndMessages(null) in onDestroy cancels
     * exactly that pending work.
     */
    private final Handler tipsHandler = new Handler(Looper.getMainLooper());

    /**
     * Set once and never reset, so each activity instance schedules at most one server check even
     * if several redirects match.
     */
    private boolean codeHandled = false;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_web_view;
    }

    /**
     * Left empty; all start-up work, including the login chain, begins from initView.
     */
    @Override
    protected void setcontent() {

    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {

        // Without an intent oauthUrl keeps its "" default, and that value is still loaded after
        // login.
        Intent intent = getIntent();
        if (intent != null) {
            oauthUrl = intent.getStringExtra("url");
        }

        webView1 = findViewById(R.id.webview);
        findViewById(R.id.title_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts the asynchronous chain; the page is loaded only after both SDK callbacks report
        // success.
        shouquan();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending 3000 ms runnable before teardown so it does not start requests or
        // activities for a destroyed screen.
        tipsHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /*
     * 先退出登录，再重新登录授权
     * */
    public void shouquan() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        // Logout success is what triggers login. If logout fails, the activity is closed: no
        // login is shown and no page is loaded.
        logout(alibcLogin);
    }


    /**
     * 设置登录授权回调
     *
     * @param alibcLogin
     */
    public void login(final AlibcLogin alibcLogin) {
        // Shows the SDK login UI; the WebView is configured and the page opened only inside
        // onSuccess, so nothing loads before login completes.
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
                // JavaScript and DOM storage are enabled before any URL is loaded, so the
                // authorization page runs with them from its first request.
                webView1.getSettings().setJavaScriptEnabled(true);
                webView1.getSettings().setDomStorageEnabled(true);


                // Returning false lets the WebView load every navigation itself instead of passing
                // it to another app.
                webView1.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        return false;
                    }
                });
                // Download requests are not saved in the WebView; the URL is handed to an outside
                // app through an ACTION_VIEW intent marked BROWSABLE.
                webView1.setDownloadListener(new DownloadListener() {
                    @Override
                    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                        AlibcLogger.i("OauthActivity", "url=" + url);
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        startActivity(intent);
                    }
                });


                openByUrl(oauthUrl);

            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // A cancelled or failed login closes the screen without loading the page.
                finish();

            }
        });
    }




    public void logout(final AlibcLogin alibcLogin) {
        alibcLogin.logout(new AlibcLoginCallback() {


            @Override
            public void onSuccess( int loginResult,  String openId,  String userNick) {
                // Login is shown only after a successful logout, so each authorization starts from
                // a fresh session.
                login(alibcLogin);
            }

            @Override
            public void onFailure(int code, String msg) {
                finish();
            }
        });
    }


    /**
     * 在传入的 WebView 中打开授权链接
     *
     * @param authUrl 授权链接
     */


    public void openByUrl(String authUrl) {
        // Display options for AlibcTrade: automatic open type, a client type string and an empty
        // back URL.
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        alibcShowParams.setOpenType(OpenType.Auto);
        alibcShowParams.setClientType("taobao");
        alibcShowParams.setBackUrl("");

        System.out.println("链接"+authUrl);

        // Left empty, so no extra parameters go to the SDK.
        HashMap<String, String> exParams = new HashMap<String, String>();

        // Loads authUrl into webView1 with the WebViewClient below; the AlibcTradeCallback below
        // receives the trade result or error.
        AlibcTrade.openByUrl(OauthActivity.this, "", authUrl,
                webView1, new WebViewClient() {

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        System.out.println("链接1"+url);
                        // onPageFinished can fire several times, including on redirects; only the
                        // first matching URL schedules the delayed check. Only a URL with "?code="
                        // matches, so a code that is not the first query parameter ("&code=") is
                        // not detected.
                        if (url.contains("?code=") && !codeHandled) {
                            codeHandled = true;
                            // Schedules the delayed server check; the loading dialog shown next
                            // stays up until that runnable calls hideLoading.
                            getTipsUI();
                            showLoading(getResources().getString(R.string.hint_dialog_loading));
                            LogUtils.printLog("授权", url);

                        }
                    }
                }, new WebChromeClient(), null, null, exParams,
                new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult tradeResult) {
                        // Success is only printed; progress continues through the "?code=" check
                        // in onPageFinished.
                        System.out.println("成功了");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        AlibcLogger.e("WebViewActivity",
                                "code=" + code + ", msg=" + msg);
                        // Only error code -1 shows its message to the user; every other failure is
                        // only logged.
                        if (code == -1) {
                            Toast.makeText(OauthActivity.this, msg,
                                    Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * 延迟后进行授权认证
     */
    private void getTipsUI() {
        // The Handler binds to the main looper, and the runnable runs there after
        // 3000 ms.
        tipsHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reads the login record saved under the key "LoginParamDto", whose token is what
                // the server checks.
                LoginBean loginBean = PreferencesUtils.getLoginData(OauthActivity.this, "LoginParamDto");
                vipAccess(loginBean.getUser_token());
                // Runs right after the request is queued, not after the reply, so the dialog
                // closes before the outcome is known.
                hideLoading();
            }
        }, 3000);
    }

    /**
     * 授权接口认证
     *
     * @param user_token
     */
    public void vipAccess(final String user_token) {
        // Wraps the token in TokenDto as the body for VIPACCESSTB.
        TokenDto tokenDto = new TokenDto(user_token);

        HttpUtils.getINSTANCE().commonPostRequest(this, UrlControl.VIPACCESSTB, tokenDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A failed HTTP status or an empty body falls through silently, and the activity
                // stays open.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String result = response.body().toString();
                        LogUtils.printLog("授权认证", result);

                        try {
                            Gson gson = new Gson();

                            BaseResponse<StringDateBean> baseResponse = gson.fromJson(result, new TypeToken<BaseResponse<StringDateBean>>() {
                            }.getType());

                            if (baseResponse != null) {
                                // Code 200 starts the separate VIPINFO request and then, without
                                // waiting for it, opens AuthenticationFailActivity with msg,
                                // info_msg and code and finishes.
                                if (baseResponse.getCode() == 200) {
                                    isGoTaoBao(user_token);
                                    startActivity(new Intent(OauthActivity.this, AuthenticationFailActivity.class)
                                            .putExtra("msg", baseResponse.getMsg())
                                            .putExtra("manager", baseResponse.getData().getInfo_msg())
                                            .putExtra("code", baseResponse.getCode()));
                                    showToast(baseResponse.getMsg());
                                    finish();

                                } else if (baseResponse.getCode() == -1) {
                                    startActivity(new Intent(OauthActivity.this, AuthenticationFailActivity.class)
                                            .putExtra("msg", baseResponse.getMsg())
                                            .putExtra("manager", baseResponse.getData().getInfo_msg())
                                            .putExtra("code", baseResponse.getCode()));
                                    showToast(baseResponse.getMsg());
                                    finish();
                                } else if (baseResponse.getCode() == 201) {
                                    startActivity(new Intent(OauthActivity.this, HomeActivity.class));
                                    finish();

                                }
                            }

                        } catch (Exception e) {
                            showToast(getResources().getString(R.string.str_net_failed));
                            return;
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                showToast(getResources().getString(R.string.str_net_failed));

            }
        });
    }

    /**
     * 获取会员信息
     *
     * @param user_token
     */
    public void isGoTaoBao(final String user_token) {
        // Sends the token in a LoginDto to VIPINFO; this request runs on its own, alongside the
        // caller's navigation.
        LoginDto loginDto = new LoginDto();
        loginDto.setUser_token(user_token);

        HttpUtils.getINSTANCE().commonPostRequest(this, UrlControl.VIPINFO, loginDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        String result = response.body().toString();
                        LogUtils.printLog("会员", result);
                        try {
                            Gson gson = new Gson();
                            BaseResponse<VIPInfoBean> baseResponse = gson.fromJson(result, new TypeToken<BaseResponse<VIPInfoBean>>() {
                            }.getType());
                            if (baseResponse != null) {
                                // The reply is used only if Utils.checkData accepts it; otherwise
                                // the privilege-failure toast is shown.
                                boolean checkStatus = Utils.checkData(OauthActivity.this, baseResponse);
                                if (checkStatus) {
                                    VIPInfoBean vipInfoBean = baseResponse.getData();

                                    // Reads the stored login record, attaches the member info and
                                    // saves it back, so later screens see the VIP data.
                                    LoginBean loginBean = PreferencesUtils.getLoginData(OauthActivity.this, "LoginParamDto");

                                    loginBean.setVipInfoBean(vipInfoBean);
                                    PreferencesUtils.saveLoginData(OauthActivity.this, loginBean);

                                    // Opens HomeActivity without finishing this activity.
                                    startActivity(new Intent(OauthActivity.this, HomeActivity.class));

                                } else {
                                    showToast(getResources().getString(R.string.privilege_grant_failed));
                                    return;
                                }
                            }

                        } catch (Exception e) {
                            showToast(getResources().getString(R.string.str_net_failed));
                            return;
                        }


                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(getResources().getString(R.string.str_net_failed));
            }
        });

    }

}
