/*
 * Shows a paged product list fetched from one of two endpoints, chosen by whether a favorites id
 * came with the launching Intent, with pull-to-refresh, load-more, sort tabs and a grid/list
 * switch. getMaterieln posts the query, and its callback appends decoded items to forMeList; a
 * Handler message then hands that list to the adapter. Refresh and sort changes go through
 * refresh.autoRefresh into onRefresh, which clears the list, resets page to 1 and raises
 * requestGen so that late replies from the older query are ignored. getIsGrid rebuilds the adapter
 * over the same forMeList, so switching layouts keeps the items already loaded.
 */
package com.torsavel.mall.ui.activity.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.torsavel.mall.adapter.FormeTJForYouAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.SpaceItemDecoration;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.popup.GoodsScreenPopupwindow;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mtopsdk.common.util.StringUtils;

/**
 * Description: 公共组合列表
 */
public class HomeCommomListActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.rv_forme_tj)
    RecyclerView rvFormeTj;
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
    @BindView(R.id.ll_screen1)
    LinearLayout ll_screen1;

    /**
     * Replaced on every getIsGrid call, and its click listener is attached again each time.
     */
    private FormeTJForYouAdapter adapter;
    private Context mContext;
    /**
     * Copied from the Intent extras in initView; when favorites_id is empty, requests go to
     * UrlControl.MATERIAL instead of UrlControl.FAVORITESID.
     */
    private String material_id = "";
    private String favorites_id = "";
    private String favorites_type = "";
    private String icon_name;
    /**
     * Sort key sent as "type_info"; the tabs and popup set it to tk_all, total_sales_des,
     * price_des, price_asc or tk_rate_des before reloading.
     */
    private String type_info = "tk_all";
    /**
     * Shared by both adapter layouts and the network callback; pages accumulate here, and only
     * onRefresh clears it.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> forMeList = new ArrayList<>();
    /**
     * Raised by load-more before its request and lowered again by rollBackPage if that page fails.
     */
    private int page = 1;//第一页数据
    // Raised by each page-1 request, so replies sent before it can be told apart.
    private int requestGen = 0;

    //综合价格排序
    int priceSortToggle = 1;//1：下次点击按价格降序 2：下次点击按价格升序
    /**
     * Holds the mode the next getIsGrid call will apply, not the mode currently shown.
     */
    private int isGrid = 1;//下次切换时：1以多列展示，2以单列展示

    private int totalDy = 0;

    /**
     * Kept so the previous spacing decoration can be removed before a new one is added; otherwise
     * each switch would stack another gap.
     */
    private RecyclerView.ItemDecoration itemDecoration;


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    updateForMe(forMeList);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 数据刷新完成
     */
    private void updateForMe(List<JXuanCallbackBean.TimeRobberyBean> mList) {
        // Passes back the same forMeList instance the adapter already wraps, so this mainly forces
        // a full redraw.
        adapter.setNewData(mList);
        hideLoading();
    }

    /**
     * Undoes a load-more increment only while that failed page is still the current one. Example:
     * load-more raises page to 3 and the reply fails, so page drops to 2 and the next load-more
     * asks for 3 again. If a refresh has since reset page to 1, nothing changes, and page 1 is
     * never lowered.
     */
    private void rollBackPage(int failedPage) {
        if (failedPage > 1 && page == failedPage) {
            page--;
        }
    }


    @Override
    protected void initView() {
        mContext = this;
        material_id=getIntent().getStringExtra("material_id");
        favorites_id=getIntent().getStringExtra("favorites_id");
        favorites_type=getIntent().getStringExtra("favorites_type");
        icon_name=getIntent().getStringExtra("icon_name");
        titleTextview.setText(icon_name);
        String listStatus = PreferencesUtils.getListStatus(mContext, "listStatus");
        // The preference stores the next mode, so it is flipped here; getIsGrid then flips it
        // again and shows the mode the user last saw. Example: stored "2" (grid shown) becomes 1,
        // and getIsGrid draws the grid.
        if (!StringUtils.isEmpty(listStatus)) {
            isGrid = Integer.parseInt(listStatus);
            if (isGrid==1) {
                isGrid = 2;//将1变为2
            } else {
                isGrid = 1;//将2变为1
            }
        }
        //用户控制展示模式布局，切换模式
        getIsGrid();
        titleLeftBack.setOnClickListener(this);
        tabomprehensive1.setOnClickListener(this);
        tabSales1.setOnClickListener(this);
        tabPrice1.setOnClickListener(this);
        iv_switch1.setOnClickListener(this);

}

    @Override
    protected void setcontent() {

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the animation after at most 2 s; the request callback also calls
                // finishRefresh when the reply arrives.
                refresh.finishRefresh(2000);
                //刷新处理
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
                //加载处理
                page = page + 1;
                getMaterieln(page);
            }
        });

        tabomprehensive1.setBackgroundResource(R.drawable.orangebg);
        // Closed by hideLoading in updateForMe or in either request callback.
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        getMaterieln(page);

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void getMaterieln(int page) {
        // Only page-1 requests start a new generation, and later pages inherit it. Example: page 3
        // is in flight with gen 4 and the user taps the price tab, raising it to gen 5, so the
        // page-3 reply is discarded.
        if (page == 1) {
            requestGen++;
        }
        final int gen = requestGen;

        HashMap map = new HashMap<>();
        map.put("material_id", material_id);
        map.put("favorites_id", favorites_id);
        map.put("favorites_type", favorites_type);
        map.put("type_info", type_info);
        map.put("page", page + "");
        map.put("limit", "20");

        String url = StringUtils.isEmpty(favorites_id) ? UrlControl.MATERIAL : UrlControl.FAVORITESID;

        HttpUtils.getINSTANCE().commonPostRequest(mContext, url, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Spinners and the dialog are stopped before the staleness check, so a discarded
                // reply still ends them.
                hideLoading();
                refresh.finishLoadMore();
                refresh.finishRefresh();
                // A reply that a refresh or sort change overtook is dropped instead of being added
                // to the reloaded list.
                if (gen != requestGen) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String bodyJson = response.body().toString();
                        LogUtils.printJson("->", bodyJson, "京东淘宝天猫混合列表");

                        try {
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>>>() {}.getType();
                            // Gson maps the body onto BaseResponse through the TypeToken;
                            // malformed JSON throws and lands in the catch below.
                            BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>> baseResponse = gson.fromJson(bodyJson, type);

                            // When Utils.checkData rejects the response, no items are added and
                            // the page number is rolled back.
                            if (Utils.checkData(mContext, baseResponse)) {
                                // Items are appended here, and the adapter is updated through the
                                // Handler message.
                                forMeList.addAll(baseResponse.getData());
                                Message message = new Message();
                                message.what = 2;
                                mHandler.sendMessage(message);
                            } else {
                                rollBackPage(page);
                            }
                        } catch (Exception e) {
                            // A decoding failure is treated like a failed page: the page is rolled
                            // back and a network-error toast is shown.
                            rollBackPage(page);
                            showToast(getResources().getString(R.string.net_error));
                        }
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A stale error leaves page alone because it now belongs to the newer query.
                if (gen == requestGen) {
                    rollBackPage(page);
                }
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_switch1:
            case R.id.iv_switch:
                // getIsGrid rebuilds the list in the other mode, and getTop then scrolls to the
                // first item.
                getIsGrid();
                getTop();
                break;
            case R.id.tab_comprehensive1:
                resetTab();
                tabomprehensive1.setBackgroundResource(R.drawable.orangebg);
                // The comprehensive tab only opens the filter popup; the reload happens when an
                // option in it is chosen.
                getGoodsScreenPopupwindowUI(ll_screen1);
                break;
            case R.id.tab_sales1:
                resetTab();
                tabSales1.setBackgroundResource(R.drawable.orangebg);
                type_info = "total_sales_des";
                refresh.autoRefresh();
                break;

            case R.id.title_left_back:
                finish();
                break;
            case R.id.tab_price1:
                resetTab();
                tabPrice1.setBackgroundResource(R.drawable.orangebg);
                // Alternates price order on each tap: first price_des, then price_asc. resetTab
                // does not reset priceSortToggle, so after sorting by sales the next price tap
                // continues the alternation.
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
        }

    }


    /**
     * 用户控制展示模式布局，切换模式
     */
    private void getIsGrid() {

        System.out.println("isGrid" + isGrid);
        if (itemDecoration != null) {
            rvFormeTj.removeItemDecoration(itemDecoration);
        }
        if (isGrid == 1) {
            //设置多列的网格
            adapter = new FormeTJForYouAdapter(R.layout.layout_item_formetj_grid, forMeList);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            itemDecoration = new SpaceItemDecoration(20, false);
            rvFormeTj.addItemDecoration(itemDecoration);//20是自定义的边间距
            rvFormeTj.setLayoutManager(gridLayoutManager);
            rvFormeTj.setAdapter(adapter);
            isGrid = 2;
            iv_switch1.setImageResource(R.mipmap.cps_home_switch_list);
        } else {
            //设置单列的线性
            adapter = new FormeTJForYouAdapter(R.layout.layout_item_formetj_foryou, forMeList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            itemDecoration = new SpaceItemDecoration(-20, false);
            rvFormeTj.addItemDecoration(itemDecoration);//20是自定义的边间距
            rvFormeTj.setLayoutManager(linearLayoutManager);
            rvFormeTj.setAdapter(adapter);
            isGrid = 1;
            iv_switch1.setImageResource(R.mipmap.cps_home_switch_grid);
        }


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // A missing login opens the login screen; a login without relation id goes to
                // Utils.goTaoBaoLogin; only then does the detail screen open.
                LoginBean loginData = PreferencesUtils.getLoginData(mContext, "LoginParamDto");

                if(loginData==null){
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                    return;
                }
                if(!StringUtils.isEmpty(loginData.getVipInfoBean().getRelation_id())) {
                    Intent intent = new Intent(mContext, SearchGoodsDetailActivity.class);
                    // Position i indexes forMeList directly because the adapter shows exactly that
                    // list.
                    intent.putExtra("id", forMeList.get(i).getId());
                    intent.putExtra("shop_type", forMeList.get(i).getShoptype());
                    intent.putExtra("itemid", forMeList.get(i).getItemid());
                    // The cast throws ClassCastException unless the bean class implements
                    // Serializable.
                    intent.putExtra("beanitem", (Serializable) forMeList.get(i));
                    startActivity(intent);
                }else {
                    Utils.goTaoBaoLogin(mContext,loginData.getUid());
                }

            }
        });

        // Stores the value for the next switch, which initView reverses on the next launch.
        PreferencesUtils.setListStatus(mContext, "" + isGrid);
    }


    private void getGoodsScreenPopupwindowUI(LinearLayout vRoot) {
        // A new popup is built on every tap; each option sets type_info, reloads and closes it.
        GoodsScreenPopupwindow pop = new GoodsScreenPopupwindow(mContext);
        pop.showAsDropDown(vRoot);
        pop.setLisenter(new GoodsScreenPopupwindow.SureOnlickLisenter() {
            @Override
            public void getComprehensive() {
                type_info = "tk_all";
                refresh.autoRefresh();
                pop.dismiss();
            }

            @Override
            public void getCommission() {
                type_info = "tk_rate_des";
                refresh.autoRefresh();
                pop.dismiss();
            }

        });
    }


    /**
     * 给选择的相关控件加图样效果
     */
    public void ischeck(int resId, TextView tv) {
        /**给最右侧加图样*/
        Drawable drawable_right = getResources().getDrawable(resId);
        /// 这一步必须要做,否则不会显示.
        drawable_right.setBounds(0, 0, drawable_right.getMinimumWidth(), drawable_right.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable_right, null);
    }


    /**
     * 重置
     */
    private void resetTab() {
        // Every tab change scrolls to the top, greys all three tabs and restores the neutral
        // up/down icon on the price tab.
        getTop();
        tabomprehensive1.setBackgroundResource(R.drawable.greybg);
        tabSales1.setBackgroundResource(R.drawable.greybg);
        tabPrice1.setBackgroundResource(R.drawable.greybg);
        //加图样
        Drawable drawable_right = getResources().getDrawable(R.drawable.common_updown);
        /// 这一步必须要做,否则不会显示.
        drawable_right.setBounds(0, 0, drawable_right.getMinimumWidth(), drawable_right.getMinimumHeight());
        tabPrice1.setCompoundDrawables(null, null, drawable_right, null);
    }

    /**
     * 使界面回到顶部
     */
    private void getTop() {
        totalDy = 0;
        // A synthetic ACTION_CANCEL ends any touch gesture in progress, so it cannot keep moving
        // the list after the jump.
        rvFormeTj.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_CANCEL, 0, 0, 0));
        // Posted so the jump runs after pending layout work, such as an adapter just swapped by
        // getIsGrid.
        rvFormeTj.post(new Runnable() {
            public void run() {
                rvFormeTj.scrollToPosition(0);//列表滚到0
                rvFormeTj.scrollTo(0, 0);//列表第一个item 0，0移动
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state held for this activity.
        ImmersionBar.with(this).destroy();
    }


    @Override
    protected int setLayoutInflateID() {
        // Layout resource that the base class inflates; it must contain every id bound through
        // @BindView.
        return R.layout.activity_commom_list_home;
    }


}
