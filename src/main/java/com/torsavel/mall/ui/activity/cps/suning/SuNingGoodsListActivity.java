/*
 * Shows a two-column grid of goods for the elite_id passed in the starting Intent, loaded 20 at a
 * time from UrlControl.JDGOODSLIST. setcontent fires the first page-1 request, pull-to-refresh
 * clears the list and starts again at page 1, and load-more asks for the next page. Each
 * successful reply is appended to forMeList, the same list the adapter shows, and a Handler
 * message then pushes it to the adapter. requestGen discards replies that a refresh has overtaken,
 * and rollBackPage steps the page counter back when a later page fails so the next load-more
 * retries it.
 */
package com.torsavel.mall.ui.activity.cps.suning;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.torsavel.mall.adapter.CpsGoodsListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.common.SearchGoodsDetailActivity;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.SpaceItemDecoration;
import com.torsavel.mall.utils.Utils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品列表页面
 */
public class SuNingGoodsListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to the activity itself in initView; the request, the layout manager and the click
     * handler all use it.
     */
    private Context mContext;

    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.rv_forme_tj)
    RecyclerView rvFormeTj;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private CpsGoodsListAdapter adapter;
    /**
     * Read from the starting Intent in initView and sent as the elite_id request parameter.
     */
    private String elite_id = "";
    private String icon_name = "";
    /**
     * Owned by this activity and also held by the adapter, so clearing or appending here changes
     * what the grid holds; item clicks index into it by adapter position.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> forMeList = new ArrayList<>();
    /**
     * Page most recently requested; load-more raises it before asking, refresh resets it to 1, and
     * rollBackPage lowers it after a failed later page.
     */
    private int page = 1;
    // Raised by each page-1 request, so replies sent before it can be told apart.
    private int requestGen = 0;
    private String type_info="";

    int startPage = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 2:
                    // 更新UI
                    updateForMe(forMeList);
                    break;

            }
        }
    };


    /**
     * setNewData receives forMeList itself, so the adapter keeps showing the activity's list, now
     * with the appended items; the loading dialog from setcontent is closed here too.
     */
    private void updateForMe(List<JXuanCallbackBean.TimeRobberyBean> forMeList) {

        adapter.setNewData(forMeList);
        hideLoading();
    }

    /**
     * Only a failure of the page the counter still points at is undone. Example: load-more raises
     * page to 3 and that request fails, so page returns to 2 and the next load-more asks for 3
     * again. Page 1 is never lowered, and if a refresh has already reset page to 1, a late failure
     * for page 3 changes nothing.
     */
    private void rollBackPage(int failedPage) {
        if (failedPage > 1 && page == failedPage) {
            page--;
        }
    }


    @Override
    protected void initView() {

        mContext = this;

        // Both extras may be null if the starting Intent lacks them.
        elite_id = getIntent().getStringExtra("elite_id");
        icon_name = getIntent().getStringExtra("icon_name");

        titleTextview.setText(icon_name);

        adapter = new CpsGoodsListAdapter(R.layout.layout_item_formetj_grid, forMeList);
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 2);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(20, false);
        rvFormeTj.addItemDecoration(spaceItemDecoration);
        rvFormeTj.setLayoutManager(mLayoutManager);
        rvFormeTj.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without stored login data a tap opens the login screen instead of the goods
                // detail.
                if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    // The tapped item is passed whole as a Serializable, with shop_type "J" and
                    // its item id as separate extras.
                    startActivity(new Intent(mContext, SearchGoodsDetailActivity.class)
                            .putExtra("beanitem", (Serializable) forMeList.get(position))
                            .putExtra("shop_type", "J")
                            .putExtra("itemid", forMeList.get(position).getItemid()));
                }
            }
        });

        titleLeftBack.setOnClickListener(this);
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_jd_goods_list;
    }

    @Override
    protected void setcontent() {

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh(2000) ends the pull animation after 2000 ms whatever the request
                // does.
                refresh.finishRefresh(2000);
                // Clearing and notifying before the request empties the grid at once, so old goods
                // are not shown beside the reloaded first page.
                forMeList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getMaterieln(page);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(2000);
                // The counter moves before the request; if that page fails, rollBackPage moves it
                // back.
                page++;
                getMaterieln(page);
            }
        });
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        // Starts with page 1, which also raises requestGen for the first time.
        getMaterieln(page);

    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * 获取京东联盟的商品列表
     */
    private void getMaterieln(int page) {
        // Only a page-1 request starts a new generation; later pages share the generation of the
        // page-1 request before them, so a refresh invalidates every reply still pending.
        if (page == 1) {
            requestGen++;
        }
        // Captured per request so the callbacks can compare it with requestGen when the reply
        // arrives.
        final int gen = requestGen;

        Map<String, String> params = new HashMap<>();
        params.put("elite_id", elite_id);
        // The parameter page shadows the field; the callbacks capture this parameter, so
        // rollBackPage receives the page this request asked for.
        params.put("page", page + "");
        params.put("limit", "20");

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.JDGOODSLIST,
                params, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Runs before the generation check, so even a discarded reply closes the
                        // loading dialog.
                        hideLoading();
                        // A reply that a refresh overtook is dropped instead of being added to the
                        // reloaded list.
                        if (gen != requestGen) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                String json = response.body().toString();
                                LogUtils.printLog("京东正式接口-商品列表", json);
                                try {
                                    Type typeToken = new TypeToken<BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>>>() {
                                    }.getType();
                                    BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>> baseResponse = new Gson().fromJson(json, typeToken);
                                    // Only data that Utils.checkData accepts is appended;
                                    // otherwise the page counter is rolled back.
                                    if (Utils.checkData(mContext, baseResponse)) {

                                        forMeList.addAll(baseResponse.getData());
                                        // The list is updated here, but the adapter only learns of
                                        // it when the Handler handles message 2.
                                        Message message = new Message();
                                        message.what = 2;
                                        mHandler.sendMessage(message);

                                    } else {
                                        rollBackPage(page);
                                    }
                                } catch (Exception e) {
                                    // A parse failure is treated like a failed page: the counter
                                    // is rolled back and the network error toast is shown.
                                    rollBackPage(page);
                                    showToast(getResources().getString(R.string.net_error));
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A stale failure must not roll back the page counter that a refresh has
                        // since reset, but the dialog is still closed and the toast still shown.
                        if (gen == requestGen) {
                            rollBackPage(page);
                        }
                        hideLoading();
                        showToast(getResources().getString(R.string.net_error));
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state tied to this activity.
        ImmersionBar.with(this).destroy();
    }
}
