/*
 * Shows two product grids on one screen: a three-column "today must buy" list loaded in a single
 * request, and a two-column recommendation list that grows page by page on load-more. initView
 * builds both adapters over this fragment's lists, then setContent wires pull-to-refresh and
 * load-more and starts the first load of both lists behind a loading dialog. Each network callback
 * parses the reply with Gson and checks it through Utils.checkData. It then updates the backing
 * list and posts a message, so that mHandler hands that list to its adapter. Tapping an item in
 * either grid goes through the same login gate before the goods detail screen opens.
 */
package com.torsavel.mall.ui.homefragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.FormeTJAdapter;
import com.torsavel.mall.adapter.TodayMustAdapter;
import com.torsavel.mall.base.BaseFragment;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.mvp.model.requestbean.GoodsListDto;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.common.SearchGoodsDetailActivity;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.common.util.StringUtils;

/**
 * 9.9包邮
 */

public class PostFragment extends BaseFragment {
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.rv_todaybuy)
    RecyclerView rvTodaybuy;
    @BindView(R.id.rv_forme_tj)
    RecyclerView rvFormeTj;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private Context mContext;
    private TodayMustAdapter todayMustAdapter;
    private FormeTJAdapter tjAdapter;
    /**
     * Paged recommendation items. A refresh clears it, and each accepted page reply is appended in
     * the order the replies arrive.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> forMeList = new ArrayList<>();
    /**
     * Replaced as a whole by each accepted today-must reply rather than appended to. The click
     * listener reads this field at tap time, so it indexes into the latest list.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> todayMustList = new ArrayList<>();
    /**
     * Last recommendation page requested. It is set to 1 by a refresh, raised by load-more, and
     * lowered again by a failed load-more.
     */
    private int page=1;
    /**
     * Generation counter for the recommendation list. It rises each time page 1 is requested, and
     * each request keeps the value it started with, so replies from before the latest refresh can
     * be recognised.
     */
    private int requestGen = 0;
    /**
     * Created without a Looper argument, so handleMessage runs on the looper of the thread that
     * constructs the fragment. What 1 pushes todayMustList to its adapter, what 2 pushes
     * forMeList, and other codes do nothing.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Reads the field when the message runs, so a newer reply that already
                    // replaced todayMustList is the one shown.
                    updateTodayMust(todayMustList);

                    break;
                case 2:
                    updateForMe(forMeList);
                    break;
            }

        }
    };

    private void updateTodayMust(List<JXuanCallbackBean.TimeRobberyBean> list) {
        todayMustAdapter.setmList(list);
    }

    private void updateForMe(List<JXuanCallbackBean.TimeRobberyBean> list) {
        tjAdapter.setmList(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_post;
    }

    @Override
    public void initView(View view) {
        titleLeftBack.setVisibility(View.GONE);
        mContext = getActivity();
        titleLeftBack.setVisibility(View.GONE);
        titleTextview.setText(R.string.ninepost);

        rvTodaybuy.setHasFixedSize(true);  //无论RecyclerView中的Adapter中数据怎么改变都要保证RecylerView的大小不变
        todayMustAdapter = new TodayMustAdapter(mContext, todayMustList);
        // Today-must items in three columns; the recommendation grid below uses two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvTodaybuy.setLayoutManager(gridLayoutManager);
        rvTodaybuy.setAdapter(todayMustAdapter);
        todayMustAdapter.setOnItemClickListener(new TodayMustAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // No stored login opens the login screen, and a login with a non-empty relation_id
                // opens the detail screen. Any other login is passed with its uid to
                // Utils.goTaoBaoLogin.
                LoginBean loginData = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                if (loginData == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else if (!StringUtils.isEmpty(loginData.getVipInfoBean().getRelation_id())) {
                    Intent intent = new Intent(mContext, SearchGoodsDetailActivity.class);
                    intent.putExtra("id", todayMustList.get(position).getId());
                    intent.putExtra("itemid", todayMustList.get(position).getItemid());
                    // The item itself travels as an extra, so the bean class must implement
                    // Serializable or this cast throws ClassCastException.
                    intent.putExtra("beanitem", (Serializable) todayMustList.get(position));
                    startActivity(intent);
                } else {
                    Utils.goTaoBaoLogin(mContext, loginData.getUid());
                }
            }
        });


        // Nested scrolling is off for this list, so its scroll gestures are not dispatched as
        // nested scrolls to a scrolling parent.
        rvFormeTj.setNestedScrollingEnabled(false);
        tjAdapter = new FormeTJAdapter(mContext, forMeList);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(mContext, 2);
        rvFormeTj.setLayoutManager(gridLayoutManager2);
        rvFormeTj.setAdapter(tjAdapter);
        tjAdapter.setOnItemClickListener(new FormeTJAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LoginBean loginData = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                if (loginData == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else if (!StringUtils.isEmpty(loginData.getVipInfoBean().getRelation_id())) {
                    Intent intent = new Intent(mContext, SearchGoodsDetailActivity.class);
                    intent.putExtra("id", forMeList.get(position).getId());
                    intent.putExtra("itemid", forMeList.get(position).getItemid());
                    intent.putExtra("beanitem", (Serializable) forMeList.get(position));
                    startActivity(intent);
                } else {
                    Utils.goTaoBaoLogin(mContext, loginData.getUid());
                }
            }
        });
        // Must run after both adapters exist, because setContent starts the requests whose replies
        // are delivered to them.
        setContent();

    }

    private void setContent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh indicator after a fixed 2000 ms, whenever the requests actually
                // finish.
                refresh.finishRefresh(2000);
                page = 1;
                // The recommendation list is emptied and the adapter told at once, so old pages
                // disappear before page 1 arrives. The today-must list is not cleared, because its
                // reply replaces it.
                forMeList.clear();
                tjAdapter.notifyDataSetChanged();
                getTuijian(page);
                getTodayMust();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(2000);
                // page is advanced before the request and is stepped back if the request
                // fails, so the next load-more asks for the same page again.
                page = page + 1;
                getTuijian(page);

            }
        });

        // The dialog is closed by the first of the two initial requests to return while the
        // fragment is still attached, whether it succeeds or fails.
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        getTuijian(page);
        getTodayMust();
    }

    private void getTodayMust() {
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.TODAYMUST, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A reply that arrives after the fragment is detached is ignored before any
                // dialog, resource or list access.
                if (!isAdded()) {
                    return;
                }
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String result = response.body().toString();
                        LogUtils.printLog("今日必买", result);
                        try {
                            Gson gson = new Gson();
                            // Parses a BaseResponse wrapping a list of TimeRobberyBean. Malformed
                            // JSON throws into the catch below, which shows the network error
                            // toast.
                            BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>> baseResponse = gson.fromJson(result, new TypeToken<BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>>>() {
                            }.getType());
                            // The list is replaced only when Utils.checkData accepts the response;
                            // otherwise this reply changes nothing.
                            if (Utils.checkData(mContext, baseResponse)) {
                                // Set on the network callback, then displayed through mHandler
                                // rather than by calling the adapter here.
                                todayMustList = baseResponse.getData();
                                Message message = new Message();
                                message.what = 1;
                                mHandler.sendMessage(message);
                            }
                        } catch (Exception e) {
                            showToast(getResources().getString(R.string.net_error));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (!isAdded()) {
                    return;
                }
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void getTuijian(int page) {
        // Only a page-1 request starts a new generation; load-more requests share the generation
        // of the refresh before them.
        if (page == 1) {
            requestGen++;
        }
        // Captured per request. Example: a refresh raises requestGen from 1 to 2 while a page-3
        // request still holds 1, so that page-3 reply fails the check below and is not appended to
        // the fresh list.
        final int gen = requestGen;
        GoodsListDto goodsListDto = new GoodsListDto("coupon_nine_point");
        goodsListDto.setPage(page);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.GOODSLIST, goodsListDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!isAdded()) {
                    return;
                }
                // The loading dialog is hidden even when the reply is then dropped as stale.
                hideLoading();
                // A reply sent before a refresh asked for page 1 again is dropped.
                if (gen != requestGen) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String result = response.body().toString();
                        LogUtils.printLog("今日精选", result);
                        try {
                            Gson gson = new Gson();
                            BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>> baseResponse = gson.fromJson(result, new TypeToken<BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>>>() {
                            }.getType());
                            if (Utils.checkData(mContext, baseResponse)) {
                                // Appends rather than replaces, so the new page's items follow
                                // those already shown.
                                forMeList.addAll(baseResponse.getData());
                                Message message = new Message();
                                message.what = 2;
                                mHandler.sendMessage(message);
                            }
                        } catch (Exception e) {
                            showToast(getResources().getString(R.string.net_error));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (!isAdded()) {
                    return;
                }
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
                // Page is rolled back only for a failed load-more that is still the latest one.
                // That means page is above 1, the field still equals the page this request asked
                // for, and no refresh has begun since. Example: page is 3 and the page-3 request
                // errors, so page becomes 2. Had a refresh reset page to 1 in between, it would
                // stay 1.
                if (page > 1 && PostFragment.this.page == page && gen == requestGen) {
                    PostFragment.this.page--;
                }
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state held for this fragment when it is destroyed.
        ImmersionBar.with(this).destroy();
    }
}
