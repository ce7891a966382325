/*
 * Shows a paged list of goods for one goods type, fetched 20 at a time and ordered by the current
 * type_info key, in a RecyclerView that switches between a single-column list and a two-column
 * grid. Pull-to-refresh goes back to page 1 and load-more advances the page. Sort tabs and the
 * popup change type_info and then trigger a refresh, so every fetch passes through getDatas.
 * Results build up in forMeList, which whichever adapter is current shares, and reach the adapter
 * through mHandler. A generation counter discards replies that belong to an older page-1 request.
 */
package com.torsavel.mall.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.FormeTJForYouAdapter;
import com.torsavel.mall.base.BaseFragment;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.common.SearchGoodsDetailActivity;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.SpaceItemDecoration;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.popup.GoodsScreenPopupwindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mtopsdk.common.util.StringUtils;

/**
 * 好妈妈推荐页面
 */

public class MomFragemnt extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tab_comprehensive1)
    TextView tabomprehensive1;
    @BindView(R.id.tab_sales1)
    TextView tabSales1;
    @BindView(R.id.tab_price1)
    TextView tabPrice1;
    @BindView(R.id.iv_switch1)
    ImageView iv_switch1;
    Unbinder unbinder;
    /**
     * Replaced on every list/grid switch. Each instance is built on forMeList, so loaded items
     * survive the swap.
     */
    private FormeTJForYouAdapter adapter;
    private String type = "";
    /**
     * Sort key sent as type_info. The default matches the popup's comprehensive choice.
     */
    private String type_info = "tk_all";
    private Context mContext;
    /**
     * 1 means the next price tap sorts price_des, 2 means price_asc. The value flips after each
     * tap.
     */
    int priceSortToggle = 1;
    RelativeLayout rl_strategy;
    RelativeLayout rl_search;
    private String googs_type = "";
    /**
     * A page-1 reply clears this list and later pages append to it. The adapters and the item
     * click handlers read positions from it.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> forMeList = new ArrayList<>();
    /**
     * Last page requested. Load-more raises it before fetching, and a failed load-more lowers it
     * again.
     */
    private int page = 1;
    /**
     * Increased by each page-1 request. A reply whose captured value no longer matches is stale.
     */
    private int requestGen = 0;
    /**
     * 1 while the list layout is shown, 2 while the grid is shown. getIsGrid also saves it as the
     * list status.
     */
    private int isGrid = 1;
    private int totalDy = 0;
    private RecyclerView.ItemDecoration itemDecoration;
    GridLayoutManager manager;
    private int height;
    @BindView(R.id.ll_screen1)
    LinearLayout ll_screen1;

    /**
     * Handles only what == 0, which pushes forMeList into the adapter. A Handler built without a
     * Looper runs on the thread that created the fragment.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                updateUI();
            }
        }
    };

    private void updateUI() {
        adapter.setNewData(forMeList);
        hideLoading();
    }


    /**
     * 第一次加载的时候需要
     */
    public boolean mHaveLoadData;

    /**
     * googs_type is stored in the arguments. initView reads it back, and getDatas sends it with
     * every request.
     */
    public static MomFragemnt newInstance(String googsType) {
        MomFragemnt fragment = new MomFragemnt();
        Bundle bundle = new Bundle();
        bundle.putString("googs_type", googsType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        mContext = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            googs_type = bundle.getString("googs_type");
        }
        rl_strategy = getActivity().findViewById(R.id.rl_strategy);
        rl_search = getActivity().findViewById(R.id.rl_search);
        // Starts in list mode, matching isGrid's initial value of 1.
        manager = new GridLayoutManager(mContext, 2);
        adapter = new FormeTJForYouAdapter(R.layout.layout_item_formetj_foryou, forMeList);
        LinearLayoutManager fullyLayoutManager = new LinearLayoutManager(mContext);
        rvContent.setLayoutManager(fullyLayoutManager);
        rvContent.setAdapter(adapter);
        // No cached login opens the login screen. A login without a relation id goes to
        // goTaoBaoLogin. Only a login with a relation id opens the detail page, with the clicked
        // item's id, itemid and the item itself.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LoginBean fromCache = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                if (fromCache == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    if (!StringUtils.isEmpty(fromCache.getVipInfoBean().getRelation_id())) {
                        Intent intent = new Intent(mContext, SearchGoodsDetailActivity.class);
                        intent.putExtra("id", forMeList.get(position).getId());
                        intent.putExtra("itemid", forMeList.get(position).getItemid());
                        intent.putExtra("beanitem", (Serializable) forMeList.get(position));
                        startActivity(intent);
                    } else {
                        Utils.goTaoBaoLogin(mContext, fromCache.getUid());
                    }

                }
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the spinner after 1500 ms even without a reply. onSuccess ends it earlier
                // when a reply arrives.
                refresh.finishRefresh(1500);
                page = 1;
                getDatas(page);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. getDatas undoes this if that page
                // fails.
                refresh.finishLoadMore(1500);
                page += 1;
                getDatas(page);
            }
        });

        tabomprehensive1.setOnClickListener(this);
        tabSales1.setOnClickListener(this);
        tabPrice1.setOnClickListener(this);
        iv_switch1.setOnClickListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        System.out.println("加载");
        // Loads once, the first time the fragment becomes visible. Later visibility changes do not
        // reload.
        if (!mHaveLoadData && isVisibleToUser) {
            getDatas(page);
            mHaveLoadData = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Brings the layout in line with the saved list status. getIsGrid toggles, so it is called
     * only when the saved value differs. Example: saved "2" while isGrid is 1 switches to the
     * grid.
     */
    public void getStatus() {
        String listStatus = PreferencesUtils.getListStatus(mContext, "listStatus");
        if (!StringUtils.isEmpty(listStatus)) {
            int status = Integer.parseInt(listStatus);
            if (isGrid != status) {
                getIsGrid();
            }
        }
    }

    public void getDatas(int page) {
        // Only page-1 requests start a new generation. A refresh or sort change therefore
        // invalidates every reply still in flight, including load-more replies for the old order.
        if (page == 1) {
            requestGen++;
        }
        final int gen = requestGen;
        HashMap<String, String> map = new HashMap<>();

        map.put("googs_type", googs_type);
        map.put("type_info", type_info);
        map.put("page", page + "");
        map.put("limit", "20");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.GOODSLIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A reply that arrives after the fragment has been removed has no views to fill.
                if (!isAdded()) {
                    return;
                }
                refresh.finishRefresh();
                refresh.finishLoadMore();
                // A reply sent before a refresh or sort change asked for page 1 again is dropped.
                if (gen != requestGen) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String json = response.body().toString();
                        LogUtils.printJson("TimeRobberyBean", json, "为你推荐");
                        try {
                            BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>> mBaseBean = new Gson().fromJson(json, new TypeToken<BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>>>() {
                            }.getType());
                            if (Utils.checkData(mContext, mBaseBean)) {
                                // Here page is the requested page, not the field, so a page-1
                                // reply replaces the list and others append.
                                if (page == 1) {
                                    forMeList.clear();
                                }
                                forMeList.addAll(mBaseBean.getData());
                                Message msg = new Message();
                                msg.what = 0;
                                mHandler.sendMessage(msg);
                                hideLoading();
                            } else if (page > 1 && MomFragemnt.this.page == page) {
                                MomFragemnt.this.page--;
                            }
                        } catch (Exception e) {
                            hideLoading();
                            showToast(getResources().getString(R.string.net_error));
                            if (page > 1 && MomFragemnt.this.page == page) {
                                MomFragemnt.this.page--;
                            }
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
                LogUtils.printJson("TimeRobberyBean", response.getException().getMessage(), "为你推荐");
                showToast(getResources().getString(R.string.net_error));
                // Unlike onSuccess, this path has not yet checked the generation. A stale failure
                // therefore must not roll back the page of a newer request.
                if (page > 1 && MomFragemnt.this.page == page && gen == requestGen) {
                    MomFragemnt.this.page--;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mom_layout;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_comprehensive1:
                resetTab();
                tabomprehensive1.setBackgroundResource(R.drawable.orangebg);
                getGoodsScreenPopupwindowUI(ll_screen1);
                break;
            case R.id.tab_sales1:
                resetTab();
                tabSales1.setBackgroundResource(R.drawable.orangebg);
                // autoRefresh fires the refresh listener, which resets page to 1 and fetches with
                // the new key.
                type_info = "total_sales_des";
                refresh.autoRefresh();
                break;
            case R.id.tab_price1:
                resetTab();
                tabPrice1.setBackgroundResource(R.drawable.orangebg);
                // Taps alternate the price order. The first tap sorts price_des with the up icon,
                // the second sorts price_asc with the down icon, then the cycle repeats.
                if (priceSortToggle == 1) {
                    ischeck(R.drawable.selected_up, tabPrice1);
                    type_info = "price_des";
                    refresh.autoRefresh();
                    priceSortToggle = 2;
                } else {
                    ischeck(R.drawable.selected_down, tabPrice1);
                    type_info = "price_asc";
                    refresh.autoRefresh();
                    priceSortToggle = 1;
                }
                break;
            // Both switch ids toggle the layout.
            case R.id.iv_switch:
            case R.id.iv_switch1:
                getIsGrid();
                break;
            default:
                break;
        }
    }

    /**
     * Toggles between list and grid and saves the new state. getStatus relies on it flipping on
     * every call.
     */
    public void getIsGrid() {
        System.out.println("isGrid" + isGrid);
        // The old decoration is removed first so decorations do not stack across switches.
        if (itemDecoration != null) {
            rvContent.removeItemDecoration(itemDecoration);
        }
        if (1 == isGrid) {
            adapter = new FormeTJForYouAdapter(R.layout.layout_item_formetj_grid, forMeList);
            GridLayoutManager fullyLayoutManager = new GridLayoutManager(mContext, 2);
            // The grid passes 20 to SpaceItemDecoration and the list passes -20.
            itemDecoration = new SpaceItemDecoration(20, false);
            rvContent.addItemDecoration(itemDecoration);
            rvContent.setLayoutManager(fullyLayoutManager);
            rvContent.setAdapter(adapter);
            isGrid = 2;
            iv_switch1.setImageResource(R.mipmap.cps_home_switch_list);
        } else {
            adapter = new FormeTJForYouAdapter(R.layout.layout_item_formetj_foryou, forMeList);
            itemDecoration = new SpaceItemDecoration(-20, false);
            rvContent.addItemDecoration(itemDecoration);
            LinearLayoutManager fullyLayoutManager = new LinearLayoutManager(mContext);
            rvContent.setLayoutManager(fullyLayoutManager);
            rvContent.setAdapter(adapter);
            isGrid = 1;
            iv_switch1.setImageResource(R.mipmap.cps_home_switch_grid);
        }
        // A fresh adapter has no click listener, so the same login-gated handler is attached
        // again.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LoginBean fromCache = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                if (fromCache == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    if (!StringUtils.isEmpty(fromCache.getVipInfoBean().getRelation_id())) {
                        Intent intent = new Intent(mContext, SearchGoodsDetailActivity.class);
                        intent.putExtra("id", forMeList.get(position).getId());
                        intent.putExtra("itemid", forMeList.get(position).getItemid());
                        intent.putExtra("beanitem", (Serializable) forMeList.get(position));
                        startActivity(intent);
                    } else {
                        Utils.goTaoBaoLogin(mContext, fromCache.getUid());
                    }
                }
            }
        });
        scrollToTop();
        // Saved as "1" or "2" for getStatus to compare against later.
        PreferencesUtils.setListStatus(mContext, isGrid + "");
    }

    /**
     * Each choice sets type_info, refreshes from page 1 and closes the popup.
     */
    private void getGoodsScreenPopupwindowUI(LinearLayout ll_screen) {
        GoodsScreenPopupwindow popupwindow = new GoodsScreenPopupwindow(mContext);
        popupwindow.showAsDropDown(ll_screen);
        popupwindow.setLisenter(new GoodsScreenPopupwindow.SureOnlickLisenter() {
            @Override
            public void getComprehensive() {
                type_info = "tk_all";
                refresh.autoRefresh();
                popupwindow.dismiss();
            }

            @Override
            public void getCommission() {
                type_info = "tk_rate_des";
                refresh.autoRefresh();
                popupwindow.dismiss();
            }
        });
    }

    /**
     * setCompoundDrawables shows nothing unless bounds are set, so the drawable is sized to its
     * minimum width and height first.
     */
    public void ischeck(int id, TextView textView) {
        Drawable drawable = getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 重置tab色值
     */
    private void resetTab() {
        // Returns to the top, greys all three tabs and resets the price icon to its neutral state
        // before the caller highlights one tab.
        scrollToTop();
        Drawable drawable = getResources().getDrawable(R.drawable.common_updown);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tabomprehensive1.setBackgroundResource(R.drawable.greybg);
        tabSales1.setBackgroundResource(R.drawable.greybg);
        tabPrice1.setBackgroundResource(R.drawable.greybg);

        Drawable drawable1 = getResources().getDrawable(R.drawable.common_updown);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tabPrice1.setCompoundDrawables(null, null, drawable1, null);
    }

    private void scrollToTop() {
        totalDy = 0;
        // A cancel event ends any touch gesture in progress. The scroll is posted so it runs after
        // pending layout work, such as a new adapter.
        final MotionEvent cancelEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_CANCEL, 0, 0, 0);
        rvContent.dispatchTouchEvent(cancelEvent);
        rvContent.post(new Runnable() {
            @Override
            public void run() {
                rvContent.scrollToPosition(0);
                rvContent.scrollTo(0, 0);
            }
        });
    }
}
