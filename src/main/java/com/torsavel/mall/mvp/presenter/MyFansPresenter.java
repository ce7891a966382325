/*
 * Pages through the user's fans list. doQuestFans posts page and limit to UrlControl.MINEFANS and
 * appends each accepted page to mineFansList, which persists in the presenter across calls. Asking
 * for page 1 clears the list first, so a refresh starts over while later pages accumulate. The
 * view always receives the whole accumulated list, not only the newest page. The view passed in
 * must be a Context, because it is cast for resources and requests.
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
import com.torsavel.mall.mvp.contract.MyFansContract;
import com.torsavel.mall.mvp.model.MyFansModel;
import com.torsavel.mall.mvp.model.callbackbean.MineFans;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyFansPresenter extends BasePresenter implements MyFansContract.Presenter{

    private MyFansContract.View fansView;
    private MyFansModel fansModel;
    private Context mContext;
    /**
     * Accumulated across pages and handed to the view by reference on each accepted reply.
     */
    private List<MineFans.ListBean> mineFansList=new ArrayList<>();

    public MyFansPresenter(MyFansContract.View view){
        this.fansView=view;
        fansModel=new MyFansModel();
        mContext= (Context) view;
    }

    @Override
    public void doQuestFans(int pageSize,int pageNumber) {
        // The list is cleared before the request is sent, so a page-1 request empties it even if
        // that request then fails.
        if (pageNumber==1){
            mineFansList.clear();
        }
        HashMap<String, Object> params = new HashMap<>();
        // The method takes pageSize first and pageNumber second; they are sent under "limit" and
        // "page" respectively.
        params.put("page", pageNumber);
        params.put("limit", pageSize);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MINEFANS, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (null != response.body()) {
                        String json = response.body().toString();
                        LogUtils.printLog("minefans", json);
                        BaseResponse<MineFans> baseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<MineFans>>() {
                        }.getType());
                        if (Utils.checkData(mContext, baseResponse) && baseResponse.getData() != null) {
                            // For example, with a limit of 10, after pages 1 and 2 the list holds
                            // up to 20 entries, and doShowFans receives all of them.
                            mineFansList.addAll(baseResponse.getData().getList());
                            fansView.doShowFans(mineFansList);
                        }else {
                            // A rejected response, or one without data (a page past the last),
                            // switches the view to the empty state even when earlier pages were
                            // already shown.
                            fansView.doEmptyFans();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Only this error path calls hideLoading, then shows the shared network-failure
                // toast.
                fansView.hideLoading();
                fansView.showToast(mContext.getResources().getString(R.string.str_net_failed));
            }
        });
    }
}
