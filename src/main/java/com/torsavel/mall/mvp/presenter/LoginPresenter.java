/*
 * Handles the login, registration, verification-code and phone-binding requests for a LoginView.
 * Each method posts a DTO to its own UrlControl endpoint through HttpUtils and handles the reply
 * in an OkGo StringCallback. Reply bodies are parsed with Gson into BaseResponse<LoginBean>.
 * Register, login and binding pass that response through Utils.checkData, store the LoginBean via
 * LoginModel and then call toJumpHome. Methods that show a loading dialog hide it in both
 * callbacks, and each onError shows the same network-failure toast.
 */
package com.torsavel.mall.mvp.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BasePresenter;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.contract.LoginContract;
import com.torsavel.mall.mvp.model.LoginModel;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.mvp.model.requestbean.LoginDto;
import com.torsavel.mall.mvp.model.requestbean.RegisterDto;
import com.torsavel.mall.mvp.model.requestbean.VertifyCodeDto;
import com.torsavel.mall.mvp.view.LoginView;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.ToastShowUtils;
import com.torsavel.mall.utils.Utils;

public class LoginPresenter extends BasePresenter implements LoginContract.Presenter {


    private LoginView loginView;
    private LoginModel mLoginModel;
    private Context mContext;

    public LoginPresenter(LoginView loginView) {
        // The view is cast to Context for resources and requests, so the LoginView implementation
        // must itself be a Context or construction throws ClassCastException.
        mContext = (Context) loginView;
        mLoginModel = new LoginModel();
        this.loginView = loginView;
    }

    @Override
    public void doRegister(RegisterDto dto) {
        loginView.showLoading(mContext.getResources().getString(R.string.hint_dialog_loading));
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.REGISTER, dto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is hidden before any check, so it closes whether the body is null,
                // rejected or accepted.
                loginView.hideLoading();
                if (response.isSuccessful()) {
                    if (null != response.body()) {
                        String json = response.body().toString();

                        try {
                            // The anonymous TypeToken subclass keeps the full generic type, so
                            // Gson builds data as a LoginBean rather than a generic map.
                            BaseResponse<LoginBean> baseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<LoginBean>>() {
                            }.getType());
                            // Utils.checkData decides whether the reply counts as success; only
                            // then is the user saved and the home screen opened.
                            if (Utils.checkData(mContext, baseResponse)) {
                                LoginBean loginBean= baseResponse.getData();
                                mLoginModel.saveLoginBean(mContext, loginBean);
                                loginView.toJumpHome();
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loginView.hideLoading();
                loginView.showToast(mContext.getResources().getString(R.string.str_net_failed));
            }
        });
    }

    //登录
    @Override
    public void doLoginRequest(LoginDto dto) {
        // Login shows the str_loging text in its dialog, while registration shows the generic
        // loading hint.
        loginView.showLoading(mContext.getResources().getString(R.string.str_loging));
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.LOGIN, dto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                loginView.hideLoading();
                if (response.isSuccessful()) {
                    if (null != response.body()) {
                        String json = response.body().toString();
                        BaseResponse<LoginBean> baseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<LoginBean>>() {
                        }.getType());
                        if (Utils.checkData(mContext, baseResponse)) {
                            LoginBean loginBean = baseResponse.getData();
                            // The LoginBean is saved before toJumpHome is called, the same order
                            // used by registration and phone binding.
                            mLoginModel.saveLoginBean(mContext, loginBean);
                            loginView.toJumpHome();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loginView.hideLoading();
                loginView.showToast(mContext.getResources().getString(R.string.str_net_failed));
            }
        });
    }

    //获取验证码
    @Override
    public void doGainVertifyCode(VertifyCodeDto dto) {
        // No loading dialog is shown for this request, so neither callback hides one.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.VERTIFYCODE, dto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (null != response.body()) {
                        String json = response.body().toString();
                        // The raw reply is logged under the "vertifyCodeDto" tag before parsing.
                        LogUtils.printLog("vertifyCodeDto", json);
                        // The reply is parsed with the LoginBean type, but only its msg is used
                        // afterwards.
                        BaseResponse<LoginBean> baseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<LoginBean>>() {
                        }.getType());
                        if (Utils.checkData(mContext, baseResponse)) {
                            // On an accepted reply, the server's own msg text is what the user
                            // sees.
                            loginView.showToast(baseResponse.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loginView.showToast(mContext.getResources().getString(R.string.str_net_failed));
            }
        });
    }

    @Override
    public void isRegister(LoginDto lgdto) {
        // Shows no dialog and skips Utils.checkData; whatever code comes back is handed to the
        // view.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.LOGINPHONE, lgdto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (null != response.body()) {
                        BaseResponse<LoginBean> baseResponse = new Gson().fromJson(response.body().toString(), new TypeToken<BaseResponse<LoginBean>>() {
                        }.getType());
                        // The code is turned into a string by concatenation, so a code of 200
                        // reaches the view as "200" and the view decides what each value means.
                        loginView.isSuccess("" + baseResponse.getCode());
                        // A code of -1 additionally toasts the server msg through ToastShowUtils,
                        // on top of whatever the view does with the "-1" passed to isSuccess.
                        if (baseResponse.getCode() == -1) {
                            ToastShowUtils.showShortToast(baseResponse.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loginView.showToast(mContext.getResources().getString(R.string.str_net_failed));
            }
        });
    }

    @Override
    public void bindingPhone(LoginDto lgdto) {
        // Binding reuses the login dialog text.
        loginView.showLoading(mContext.getResources().getString(R.string.str_loging));
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.WXPHONE, lgdto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                loginView.hideLoading();
                if (response.isSuccessful()) {
                    if (null != response.body()) {
                        BaseResponse<LoginBean> baseResponse = new Gson().fromJson(response.body().toString(), new TypeToken<BaseResponse<LoginBean>>() {
                        }.getType());
                        if (Utils.checkData(mContext, baseResponse)) {
                            // Here isSuccess is reported only after checkData accepts the reply,
                            // unlike isRegister, which reports every code.
                            loginView.isSuccess("" + baseResponse.getCode());
                            LoginBean loginBean = baseResponse.getData();
                            mLoginModel.saveLoginBean(mContext, loginBean);
                            loginView.toJumpHome();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loginView.hideLoading();
                loginView.showToast(mContext.getResources().getString(R.string.str_net_failed));
            }
        });
    }

}
