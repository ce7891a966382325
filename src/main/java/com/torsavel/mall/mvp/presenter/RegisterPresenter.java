/*
 * Submits the registration form for a RegisterContract view. doRegister shows a loading dialog and
 * posts the RegisterDto to UrlControl.REGISTER through HttpUtils. On a reply accepted by
 * Utils.checkData, it sends the view to the login screen. Unlike the register path in
 * LoginPresenter, nothing is stored through a model before navigating. The onError callback hides
 * the dialog and shows the network-failure toast.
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
import com.torsavel.mall.mvp.contract.RegisterContract;
import com.torsavel.mall.mvp.model.RegisterModel;
import com.torsavel.mall.mvp.model.callbackbean.RegisterBean;
import com.torsavel.mall.mvp.model.requestbean.RegisterDto;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.Utils;

public class RegisterPresenter extends BasePresenter implements RegisterContract.Presenter {
    private Context mContext;
    private RegisterContract.View registerView;
    private RegisterModel mRegisterModel;

    public RegisterPresenter(RegisterContract.View registerView){
        this.registerView=registerView;
        mRegisterModel=new RegisterModel();
        // The view is cast to Context for resources and requests, so the view implementation must
        // itself be a Context.
        mContext= (Context) registerView;
    }

    @Override
    public void doRegister(final RegisterDto dto) {
        registerView.showLoading(mContext.getResources().getString(R.string.hint_dialog_loading));
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.REGISTER, dto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Hidden first, so the dialog closes on every success callback, whether the reply
                // is accepted, rejected or has a null body.
                registerView.hideLoading();
                if (response.isSuccessful()) {
                    if (null != response.body()) {
                        String json=response.body().toString();

                        // The TypeToken subclass keeps the generic type, so Gson builds data as a
                        // RegisterBean.
                        BaseResponse<RegisterBean> baseResponse =new Gson().fromJson(json, new TypeToken<BaseResponse<RegisterBean>>() {
                        }.getType());
                        // When checkData rejects the reply, no navigation happens and the view
                        // stays on the form.
                        if (Utils.checkData(mContext, baseResponse)) {
                            RegisterBean registerBean= baseResponse.getData();
                            registerView.jumpToLogin();
                        }

                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                registerView.hideLoading();
                registerView.showToast(mContext.getResources().getString(R.string.str_net_failed));
            }
        });
    }

}
