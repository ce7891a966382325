/*
 * Loads the member information for the "mine" screen. doRequestVIPInfo posts an empty parameter
 * map to UrlControl.VIPINFO and turns the reply into one of three view calls. A code of exactly
 * 200 shows the parsed VIPInfoBean. Any other code, or a parse failure, shows the empty state, and
 * a transport error hides loading and shows a toast. The constructor takes the Context separately,
 * so the view need not be a Context itself.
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
import com.torsavel.mall.mvp.contract.MineContract;
import com.torsavel.mall.mvp.model.LoginModel;
import com.torsavel.mall.mvp.model.MineModel;
import com.torsavel.mall.mvp.model.callbackbean.VIPInfoBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;

import java.util.HashMap;

public class MinePresenter extends BasePresenter implements MineContract.Presenter {

    private MineContract.View mineView;
    private MineModel mineModel;
    private Context mContext;
    private LoginModel mLoginModel;

    public MinePresenter(Context mContext, MineContract.View view) {
        this.mineView = view;
        mineModel = new MineModel();
        this.mContext = mContext;
    }

    @Override
    public void doRequestVIPInfo() {
        // The map is empty, so the request carries no fields of its own.
        HashMap<String, String> params = new HashMap<>();
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.VIPINFO, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // hideLoading runs first on every success callback, even when the body turns out
                // to be null.
                mineView.hideLoading();
                if (response.isSuccessful()) {
                    if (null != response.body()) {
                        String json = response.body().toString();

                        try {
                            BaseResponse<VIPInfoBean> baseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<VIPInfoBean>>() {
                            }.getType());
                            // Success is judged by a literal 200 here rather than by
                            // Utils.checkData, so a code such as 0 or -1 leads to showEmptyInfo.
                            if (baseResponse.getCode() == 200) {
                                VIPInfoBean vipInfoBean = baseResponse.getData();
                                mineView.showVIPInfo(vipInfoBean);
                            } else {
                                mineView.showEmptyInfo();
                            }
                        } catch (Exception e) {
                            // A Gson parse failure also ends in the empty state instead of leaving
                            // the view without an update.
                            mineView.showEmptyInfo();
                        }


                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mineView.hideLoading();
                mineView.showToast(mContext.getResources().getString(R.string.str_net_failed));
            }
        });
    }

}
