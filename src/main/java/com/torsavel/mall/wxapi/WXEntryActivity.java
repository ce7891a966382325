/*
 * Handles WeChat SDK responses for sign-in authorization and message sending, which the shared
 * TorsavelApp.api delivers to onResp from the launching intent. Failure, cancel and unsupported
 * results show a toast and close the activity after one second. A successful authorization yields
 * a code that ToBindWX posts to the WXLOGIN endpoint. The server reply then picks the next step:
 * code 200 stores a LoginBean through LoginModel and closes NewLoginActivity, and code 201 opens
 * WXBindingActivity carrying the openid and unionid. The activity calls finish right after sending
 * the request, so the reply is handled in the callback while it is closing.
 */
package com.torsavel.mall.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.torsavel.mall.TorsavelApp;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.LoginModel;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.mvp.model.callbackbean.NewLoginBean;
import com.torsavel.mall.mvp.model.callbackbean.WXMeagerBean;
import com.torsavel.mall.mvp.model.requestbean.LoginDto;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.ui.activity.login.WXBindingActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private Context mContext;
    /**
     * Persists the login data when the server replies with code 200.
     */
    private LoginModel mLoginModel;
    private WXMeagerBean wxMeagerBean;
    /**
     * Gets the openid and unionid on a 201 reply and is passed as the "newLoginBean" extra to
     * WXBindingActivity.
     */
    private NewLoginBean newLoginBean = new NewLoginBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before handleIntent because onResp and the network callback both use mContext.
        mContext = this;
        mLoginModel = new LoginModel();

        super.onCreate(savedInstanceState);
        // Parses the WeChat result carried by the launching intent and calls back onReq or onResp
        // on this activity.
        TorsavelApp.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        int type = resp.getType();
        // Any errCode not listed falls to default, which neither shows a toast nor finishes.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toast.makeText(this, "认证失败", Toast.LENGTH_SHORT).show();
                // Finishing waits 1000 ms so the toast appears while the activity is still open.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //execute the task
                        finish();
                    }
                }, 1 * 1000);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // The cancel message depends on the command type; other types get no toast but
                // still close after the delay.
                if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                    Toast.makeText(this, "授权已取消", Toast.LENGTH_SHORT).show();
                } else if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    Toast.makeText(this, "分享已取消", Toast.LENGTH_SHORT).show();
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //execute the task
                        finish();
                    }
                }, 1 * 1000);
                break;
            case BaseResp.ErrCode.ERR_OK:
                if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                    // The cast holds because type was checked to be COMMAND_SENDAUTH.
                    String code = ((SendAuth.Resp) resp).code;
                    ToBindWX(code);
                    LogUtils.printLog("微信code", code);
                    // Finishes right after the request is queued; the server reply arrives later
                    // in the callback.
                    finish();
                } else if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {

                    // A successful share needs no further work, so the activity just closes.
                    finish();
                }
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                Toast.makeText(this, "发送失败", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //execute the task
                        finish();
                    }
                }, 1 * 1000);
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                Toast.makeText(this, "未知错误", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //execute the task
                        finish();
                    }
                }, 1 * 1000);
                break;
            default:
                break;
        }
    }


    private void ToHandle(String code) {

    }

    /**
     * Sends the auth code to the server, which answers whether the WeChat account is already
     * linked (200) or still needs a phone number (201).
     */
    private void ToBindWX(String code) {
        LoginDto loginDto = new LoginDto();
        // The state value is fixed and the code comes from the SendAuth response.
        loginDto.setState("torsavel");
        loginDto.setCode(code);

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.WXLOGIN, loginDto, new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A failed status or empty body skips parsing and does not reach the finish call
                // below.
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body().toString();
                    LogUtils.printLog("微信信息", result);
                    // TypeToken keeps the generic type, so data is parsed as WXMeagerBean rather
                    // than a map.
                    BaseResponse<WXMeagerBean> baseResponse = new Gson().fromJson(result, new TypeToken<BaseResponse<WXMeagerBean>>() {
                    }.getType());
                    // Null data means neither branch runs and only finish follows.
                    if (baseResponse.getData() != null) {
                        if (baseResponse.getCode() == 200) {//通过
                            LoginBean loginBean = new LoginBean();
                            loginBean.setWxMeagerBean(baseResponse.getData());
                            // Integer.parseInt throws NumberFormatException if the returned uid is
                            // not a decimal number.
                            loginBean.setUid(Integer.parseInt(baseResponse.getData().getUid()));
                            loginBean.setCellphone(baseResponse.getData().getCellphone());
                            loginBean.setUser_token(baseResponse.getData().getUser_token());
                            mLoginModel.saveLoginBean(mContext, loginBean);
                            // Closes the login screen only if its static instance is still set.
                            if (NewLoginActivity._instance != null) NewLoginActivity._instance.finish();
                        } else if (baseResponse.getCode() == 201) {//跳转绑定手机号
                            // On 201 only openid and unionid are copied; the binding screen
                            // collects the rest.
                            newLoginBean.setOpenid(baseResponse.getData().getOpenid());
                            newLoginBean.setUnionid(baseResponse.getData().getUnionid());
                            Intent intent = new Intent(mContext, WXBindingActivity.class);
                            intent.putExtra("newLoginBean", newLoginBean);
                            startActivity(intent);
                            finish();
                        }
                    }
                    // Reached for every parsed reply, so codes other than 200 and 201 just close
                    // the activity.
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Errors are logged and a toast is shown. No screen is opened and no login is stored.
                LogUtils.printLog("微信信息", response.message());
                // Uses the application context because the activity has already called finish by
                // the time the reply arrives.
                Toast.makeText(getApplicationContext(), "登录失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns the login data stored under the "LoginParamDto" key, or null when nothing is stored.
     */
    public LoginBean getUser_2() {
        LoginBean loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
        if (loginBean != null) {
            return loginBean;
        }
        return null;
    }
}
