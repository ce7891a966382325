/*
 * Shows one of four home-page goods lists in a two-column grid. The "goods_title" intent extra
 * picks both the screen title and the category string sent with every request. getDatas posts the
 * category, page and sort key to the goods-list endpoint; on an accepted reply it appends the
 * items to beanList, records the page and posts a message so the handler hands the list to the
 * adapter. Pull-to-refresh empties the list and reloads page 1, load-more asks for the next page,
 * and the sort tabs set the sort key and then trigger a refresh. Item taps lead to the login
 * screen, a Utils login helper or the goods detail screen, depending on the login state.
 */
package com.torsavel.mall.ui.activity.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.FormeTJAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;
import com.torsavel.mall.mvp.model.requestbean.GoodsListDto;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.common.SearchGoodsDetailActivity;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.common.util.StringUtils;

/**
 * 首页商品列表：品牌券、爆款推荐、特惠、高佣专区
 */

public class HomeGoodsListActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    /**
     * Set to this activity in initView and used as the context for the adapter, intents, requests
     * and Utils calls.
     */
    private Context mContext;


    @BindView(R.id.tab_comprehensive)
    TextView tabomprehensive;
    @BindView(R.id.tab_sales)
    TextView tabSales;
    @BindView(R.id.tab_profit)
    TextView tabProfit;
    @BindView(R.id.tab_price)
    TextView tabPrice;

    /**
     * Built over the same beanList instance that getDatas appends to, so positions in the grid
     * index straight into beanList.
     */
    private FormeTJAdapter adapter;
    /**
     * Sort key sent with each request; the comprehensive tab resets it to empty and the three sort
     * tabs set it to a direction-specific value.
     */
    private String type_info = "";
    /**
     * 1 means the next sort-tab click picks descending order with the up icon, 2 means ascending
     * with the down icon. One flag serves all three sort tabs, so after a sales click leaves it at
     * 2, a first click on price picks "price_asc".
     */
    int sortOrder = 1;
    /**
     * Items from every page accepted so far; only a pull-to-refresh clears it.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> beanList = new ArrayList<>();
    /**
     * Last page whose reply passed the check; it starts at 1 for the first load and is reset to 1
     * on refresh.
     */
    private int page = 1;
    /**
     * Read from the intent with a default of 1; a value outside 1 to 4 leaves the title empty and
     * googs_type unchanged.
     */
    private int goods_title = 1;//1品牌券 2爆款推荐 3特惠 4高佣专区
    /**
     * Filled only as a side effect of getTitle, so getTitle must run before the first getDatas
     * call.
     */
    private String googs_type = "";

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_homelist_layout;
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        mContext = this;
        Intent intent = getIntent();
        if (intent != null) {
            goods_title = intent.getIntExtra("goods_title", 1);
        }
        titleLeftBack.setOnClickListener(this);
        tabomprehensive.setOnClickListener(this);
        tabSales.setOnClickListener(this);
        tabProfit.setOnClickListener(this);
        tabPrice.setOnClickListener(this);
        // Besides returning the title, this call sets googs_type, which the getDatas call at the
        // end of initView relies on.
        titleTextview.setText(getTitle(goods_title));
        //设置数据适配器
        adapter = new FormeTJAdapter(mContext, beanList);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rvContent.setLayoutManager(manager);
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new FormeTJAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // With no login bean the tap opens the login screen and nothing else happens.
                if (getLoginBean() == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    // A logged-in user without a relation_id is sent to the Utils login helper
                    // with their uid; one with a relation_id opens the detail screen.
                    if (!StringUtils.isEmpty(getLoginBean().getVipInfoBean().getRelation_id())) {
                        Intent intent = new Intent(mContext, SearchGoodsDetailActivity.class);
                        intent.putExtra("id", beanList.get(position).getId());
                        intent.putExtra("itemid", beanList.get(position).getItemid());
                        // The whole bean is passed along with its id and itemid, so it must be
                        // Serializable or Parcelable for this putExtra overload to compile.
                        intent.putExtra("beanitem", beanList.get(position));
                        startActivity(intent);
                    } else {

                        Utils.goTaoBaoLogin(mContext, getLoginBean().getUid());
                    }
                }
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The refresh animation is closed after a fixed 2000 ms delay, whether or not the
                // reply has arrived by then.
                refresh.finishRefresh(2000);
                // Clearing before the request keeps the new page-1 items from being appended after
                // the old ones; the notify empties the grid at once.
                beanList.clear();
                adapter.notifyDataSetChanged();
                // Page is reset here because getDatas stores the requested page only when its
                // reply is accepted.
                page = 1;
                getDatas(page);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Like refresh, the animation ends after 2000 ms regardless of the request's
                // outcome.
                refresh.finishLoadMore(2000);
                // The page is advanced only once its reply is accepted. After pages 1 and 2 have
                // loaded, the next load-more asks for page 3.
                getDatas(page + 1);
            }
        });

        // The dialog is closed by hideLoading in either onSuccess or onError.
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        getDatas(page);
    }

    private String getTitle(int goods_title) {
        String title = "";
        // Example: 3 gives the title "特惠" and sets googs_type to "coupon_prefer".
        switch (goods_title) {
            //1品牌券 2爆款推荐 3特惠 4高佣专区
            case 1:
                title = "品牌券";
                googs_type = "coupon_brand";
                break;
            case 2:
                title = "爆款推荐";
                googs_type = "coupon_top";
                break;
            case 3:
                title = "特惠";
                googs_type = "coupon_prefer";
                break;
            case 4:
                title = "高佣专区";
                googs_type = "coupon_high";
                break;

        }

        return title;
    }

    /**
     * 获取数据
     *
     * @param page
     */
    private void getDatas(final int page) {
        // The DTO reads googs_type and type_info at call time, so a sort-tab change takes effect
        // on the next request.
        GoodsListDto goodsListDto = new GoodsListDto(googs_type);
        goodsListDto.setPage(page);
        goodsListDto.setType_info(type_info);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.GOODSLIST, goodsListDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // hideLoading runs for every success callback, even when the body is then ignored.
                hideLoading();
                // An unsuccessful response or a null body is dropped without a toast, leaving the
                // list and page as they were.
                if (response.isSuccessful() && (response.body() != null)) {
                    String retult = response.body().toString();
                    LogUtils.printLog("今日精选", retult);
                    try {
                        Gson gson = new Gson();
                        // The TypeToken keeps the nested generic type so Gson can build the list
                        // of TimeRobberyBean inside BaseResponse.
                        Type type = new TypeToken<BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>>>() {
                        }.getType();
                        BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>> entity = gson.fromJson(retult, type);
                        // When Utils.checkData rejects the entity, neither beanList nor page
                        // changes, so a failed load-more from page 2 asks for page 3 again next
                        // time.
                        if (Utils.checkData(mContext, entity)) {

                            beanList.addAll(entity.getData());
                            // The qualified name is needed because the parameter page shadows the
                            // field.
                            HomeGoodsListActivity.this.page = page;
                            // Message 0 is the only code the handler acts on; it passes the grown
                            // beanList to the adapter.
                            Message msg = new Message();
                            msg.what = 0;
                            mHandler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        // Any exception in parsing or appending lands here and shows the network
                        // error toast.
                        LogUtils.printLog("今日精选", e.getMessage());
                        showToast(getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                updateUI(beanList);
            }
        }
    };

    /**
     * Hands the adapter the same beanList it was built over.
     */
    private void updateUI(List<JXuanCallbackBean.TimeRobberyBean> mList) {
        adapter.setmList(mList);
    }

    @Override
    protected void setcontent() {

    }

    @Override
    public void onClick(View view) {
        // Every click, including back, first clears all tab selections and restores the neutral
        // icons; the matching case then reselects the clicked tab.
        resetTab();
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tab_comprehensive:
                tabomprehensive.setSelected(true);
                type_info = "";
                // autoRefresh runs the refresh listener, so a new sort always restarts from an
                // empty list at page 1.
                refresh.autoRefresh();
                break;
            case R.id.tab_sales:
                tabSales.setSelected(true);
                //销量：每次点击在降序（total_sales_des，向上图标）与升序（total_sales_asc，向下图标）之间切换
                if (sortOrder == 1) {
                    ischeck(R.drawable.selected_up, tabSales);
                    type_info = "total_sales_des";
                    refresh.autoRefresh();
                    // The flag flips only after the refresh is started, so the next click on any
                    // sort tab takes the other direction.
                    sortOrder = 2;
                } else {
                    ischeck(R.drawable.selected_down, tabSales);
                    type_info = "total_sales_asc";
                    refresh.autoRefresh();
                    sortOrder = 1;
                }
                break;
            case R.id.tab_profit:
                tabProfit.setSelected(true);

                //佣金比例：每次点击在降序（tk_rate_des）与升序（tk_rate_asc）之间切换
                if (sortOrder == 1) {
                    ischeck(R.drawable.selected_up, tabProfit);
                    type_info = "tk_rate_des";
                    refresh.autoRefresh();
                    sortOrder = 2;
                } else {
                    ischeck(R.drawable.selected_down, tabProfit);
                    type_info = "tk_rate_asc";
                    refresh.autoRefresh();
                    sortOrder = 1;
                }

                break;
            case R.id.tab_price:
                tabPrice.setSelected(true);

                //价格：每次点击在降序（price_des）与升序（price_asc）之间切换
                if (sortOrder == 1) {
                    ischeck(R.drawable.selected_up, tabPrice);
                    type_info = "price_des";
                    refresh.autoRefresh();
                    sortOrder = 2;
                } else {
                    ischeck(R.drawable.selected_down, tabPrice);
                    type_info = "price_asc";
                    refresh.autoRefresh();
                    sortOrder = 1;
                }
                break;

        }
    }

    /**
     * Places the drawable at the right of the text; setBounds is needed because
     * setCompoundDrawables uses the drawable's bounds as they are.
     */
    public void ischeck(int resId, TextView view) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, drawable, null);
    }


    /**
     * Comprehensive only loses its selection, while the three sort tabs also get the neutral
     * up-down icon back.
     */
    private void resetTab() {
        tabomprehensive.setSelected(false);
        tabSales.setSelected(false);
        tabProfit.setSelected(false);
        tabPrice.setSelected(false);


        Drawable drawablePrice = getResources().getDrawable(R.drawable.common_updown);
        drawablePrice.setBounds(0, 0, drawablePrice.getMinimumWidth(), drawablePrice.getMinimumHeight());
        tabPrice.setCompoundDrawables(null, null, drawablePrice, null);

        Drawable drawableSales = getResources().getDrawable(R.drawable.common_updown);
        drawableSales.setBounds(0, 0, drawableSales.getMinimumWidth(), drawableSales.getMinimumHeight());
        tabSales.setCompoundDrawables(null, null, drawableSales, null);

        Drawable drawableProfit = getResources().getDrawable(R.drawable.common_updown);
        drawableProfit.setBounds(0, 0, drawableProfit.getMinimumWidth(), drawableProfit.getMinimumHeight());
        tabProfit.setCompoundDrawables(null, null, drawableProfit, null);
    }

}
