/*
 * Shows a paged, sortable product search result list: a keyword from the launching Intent or the
 * search box, a platform tab, a sort key and a coupon filter are posted to the search endpoint,
 * and the parsed rows fill a RecyclerView. The fields type, type_info, is_coupon, searchContent
 * and page hold the query state; the tab, sort, coupon and search controls change one of them and
 * then start a refresh, which resets page to 1 and calls getdata. Page-1 rows go into mList, which
 * the adapter shares, while later pages go through newList and are appended. Parsed results reach
 * the adapter through mHandler with a message whose what is 2. Tapping a row opens the detail
 * screen, or the login screen when no login data is stored.
 */
package com.torsavel.mall.ui.activity.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.CpsGoodsListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.popup.GoodsScreenPopupwindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.common.util.StringUtils;

//搜索结果页
public class GoodsListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rv_forme_tj)
    RecyclerView rvFormeTj;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_searchstr)
    EditText etSearchstr;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tab_comprehensive)
    TextView tabomprehensive;
    @BindView(R.id.tab_sales)
    TextView tabSales;
    @BindView(R.id.tab_price)
    TextView tabPrice;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.iv_coupon)
    ImageView iv_coupon;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_screen)
    LinearLayout ll_screen;
    @BindView(R.id.tablayout)
    TabLayout tablayout;

    /**
     * Built over mList in initView, so it renders the same list object that getdata clears and
     * fills for page 1.
     */
    private BaseQuickAdapter adapter;
    private Context mContext;
    /**
     * Sort key sent as type_info; set by the sales tab, by the price tab's toggle and by the
     * comprehensive popup's two choices.
     */
    private String type_info = "tk_all";//排序方式
    /**
     * Starts empty, so requests send an empty coupon filter until ll_coupon is first tapped.
     */
    private String is_coupon = "";//(1.有优惠卷 0没有)
    /**
     * 1 means the next price-tab tap picks price_des, 2 means it picks price_asc; each tap flips
     * it.
     */
    int priceSortState = 1;//排序状态

    private String searchContent = "";

    /**
     * True means the next ll_coupon tap turns the filter on (is_coupon "1"); false means it turns
     * it off ("0").
     */
    private boolean isCoupon = true;

    /**
     * Selected platform tab index, 0 to 3; sent as search_type type + 1, so tab 2 sends "3".
     */
    private int type = 0;
    /**
     * Rows of page 1 and the adapter's backing list; item clicks index into it by position.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> mList = new ArrayList<>();
    /**
     * Holds only the latest page after the first: cleared before each such page is parsed, then
     * appended to the adapter.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> newList = new ArrayList<>();

    /**
     * 1-based page sent with each request; load-more raises it before the call, and failures past
     * page 1 step it back.
     */
    private int page = 1;


    /**
     * Page 1 replaces the adapter data with the given list; for later pages the appended rows come
     * from newList. Also closes the loading dialog that getdata opened.
     */
    private void updateForMe(List<JXuanCallbackBean.TimeRobberyBean> mList) {
        if (page == 1) {
            adapter.setNewData(mList);
        } else {
            adapter.addData(newList);
        }
        hideLoading();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                updateForMe(mList);
            }
        }
    };

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void initView() {
        setisSetStatusBar(false);
        setAmbush(false);
        StatusBarCompat.setStatusBarColor(this, this.getResources().getColor(R.color.white));
        mContext = this;

        tabomprehensive.setSelected(false);
        tabSales.setSelected(false);
        tabPrice.setSelected(false);
        // itemtitle is expected in the Intent, since length() is called on it directly; type is
        // read here because getTab selects the tab at that index.
        if (getIntent() != null) {
            Intent intent = getIntent();
            searchContent = intent.getStringExtra("itemtitle");
            type = intent.getIntExtra("type", 0);
            etSearchstr.setText(searchContent);
            if (searchContent.length() > 0) {
                ivClear.setVisibility(View.VISIBLE);
                tvSearch.setVisibility(View.VISIBLE);

            } else {
                ivClear.setVisibility(View.GONE);
                tvSearch.setVisibility(View.GONE);
            }
        }

        adapter = new CpsGoodsListAdapter(R.layout.layout_item_cps_goods_list, mList);
        getAdapter(adapter);
        getTab();
        etSearchstr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps searchContent in step with the box so the next refresh searches the
                // current text; the clear and search buttons show only while it is non-empty.
                searchContent = etSearchstr.getText().toString();
                if (searchContent.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                    tvSearch.setVisibility(View.VISIBLE);

                } else {
                    ivClear.setVisibility(View.GONE);
                    tvSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Enter hides the keyboard and starts a refresh, which runs the search from page 1;
        // returning false still lets the EditText handle the key.
        etSearchstr.setOnKeyListener((view, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                refresh.autoRefresh();
            }
            return false;
        });

        // Comprehensive is the default sort (type_info starts as tk_all), so its tab starts
        // highlighted.
        tabomprehensive.setBackgroundResource(R.drawable.orangebg);
        ivBack.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tabomprehensive.setOnClickListener(this);
        tabSales.setOnClickListener(this);
        tabPrice.setOnClickListener(this);
        ll_coupon.setOnClickListener(this);
        llEmpty.setVisibility(View.GONE);

    }

    /**
     * 获取Adapter
     */
    private void getAdapter(BaseQuickAdapter mAdapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        //RecyclerView的方向也就是需要排几列的方向 (如果是横向则是横向显示的)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFormeTj.setLayoutManager(layoutManager);
        rvFormeTj.setAdapter(mAdapter);
        // Without stored login data the login screen opens. Rows with shoptype "B" also need a
        // non-empty relation_id in the VIP info, otherwise Utils' login helper is called with the
        // uid; other shop types open the detail screen directly and also pass shop_type.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            LoginBean loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
            if (loginBean == null) {
                startActivity(new Intent(mContext, NewLoginActivity.class));
            } else {
                if ("B".equals(mList.get(position).getShoptype())) {
                    if (!StringUtils.isEmpty(loginBean.getVipInfoBean().getRelation_id())) {
                        Intent intent = new Intent(mContext, SearchGoodsDetailActivity.class);
                        intent.putExtra("id", mList.get(position).getId());
                        intent.putExtra("itemid", mList.get(position).getItemid());
                        intent.putExtra("beanitem", (Serializable) mList.get(position));//商品详情
                        startActivity(intent);
                    } else {
                        Utils.goTaoBaoLogin(mContext, loginBean.getUid());

                    }
                } else {
                    Intent intent1 = new Intent(mContext, SearchGoodsDetailActivity.class);
                    intent1.putExtra("id", mList.get(position).getId());
                    intent1.putExtra("shop_type", mList.get(position).getShoptype());
                    intent1.putExtra("itemid", mList.get(position).getItemid());
                    intent1.putExtra("beanitem", (Serializable) mList.get(position));//商品详情
                    startActivity(intent1);
                }
            }

        });
    }


    private void getTab() {
        // Tab positions 0 to 3 become search_type 1 to 4 in getdata, so reordering these tabs
        // changes what is queried.
        tablayout.addTab(tablayout.newTab().setText("淘宝"));
        tablayout.addTab(tablayout.newTab().setText("拼多多"));
        tablayout.addTab(tablayout.newTab().setText("京东"));
        tablayout.addTab(tablayout.newTab().setText("唯品会"));

        // The start tab is selected before the listener is added, so no request fires here; the
        // first load comes from setcontent. type must be 0 to 3 or getTabAt returns null.
        tablayout.getTabAt(type).select();
        System.out.println("类型" + type);

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching platform restarts at page 1 and queries directly, without the refresh
                // header animation.
                page = 1;
                type = tab.getPosition();
                getdata(searchContent);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // A drawable with 2dp rounded corners replaces the selected-tab indicator.
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(SmartUtil.dp2px(2));

        tablayout.setSelectedTabIndicator(gd);
    }

    @Override
    protected void setcontent() {

        // finishRefresh(1500) closes the header 1.5 s later whatever the outcome; page goes back
        // to 1 so the response replaces the list.
        refresh.setOnRefreshListener(refreshLayout -> {
            refresh.finishRefresh(1500);
            page = 1;
            getdata(searchContent);
        });

        // page is raised before the request; an empty or failed page steps it back, so the next
        // load-more asks for the same page again.
        refresh.setOnLoadMoreListener(refreshLayout -> {
            refresh.finishLoadMore(1500);
            page++;
            getdata(searchContent);
        });
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        // Initial request on entry, using the Intent keyword and tab.
        getdata(searchContent);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取商品列表集合
     *
     * @param searchContent 搜索关键词
     */
    private void getdata(String searchContent) {


        // Only page-1 loads show the blocking dialog; load-more relies on the list footer.
        if (page == 1) {
            showLoading(getResources().getString(R.string.hint_dialog_loading));
        }
        Map<String, String> map = new HashMap<>();
        map.put("itemtitle", searchContent);//搜索关键词
        map.put("type_info", type_info);//排序方式
        map.put("is_coupon", is_coupon);//筛选(1.有优惠卷 0没有)
        map.put("search_type", (type + 1) + "");//查询类别(1查淘宝,2查拼多多,3查京东,4查唯品会)
        map.put("page", page + "");//页码
        map.put("limit", 20 + "");//每页数量
        // Captured so the callbacks drop any response whose page no longer matches, e.g. page 2
        // arriving after a pull refresh has reset page to 1.
        final int requestPage = page;


        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.GOODSSEARCH, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (requestPage != page) {
                    return;
                }
                refresh.finishRefresh();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String body = response.body().toString();
                        LogUtils.printJson("->", body, "搜索列表");
                        try {
                            BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>> baseResponse = new Gson().fromJson(body, new TypeToken<BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>>>() {
                            }.getType());
                            // Clearing happens before the code check, so a page-1 response with an
                            // error code or no rows still empties the list.
                            if (page == 1) {
                                mList.clear();
                                adapter.notifyDataSetChanged();
                            } else {
                                newList.clear();
                            }
                            // Code 200 with rows: page 1 fills mList, later pages fill newList,
                            // and a handler message updates the adapter. Code 200 with no rows, or
                            // any other code, shows the empty view, ends load-more and, past page
                            // 1, steps page back, e.g. an empty page 3 leaves page at 2.
                            if (baseResponse.getCode() == 200) {
                                if (baseResponse.getData() != null && baseResponse.getData().size() > 0) {
                                    if (page == 1) {
                                        mList.addAll(baseResponse.getData());
                                    } else {
                                        newList.addAll(baseResponse.getData());
                                    }
                                    // The adapter update is queued to mHandler rather than done
                                    // inline; updateForMe then picks mList or newList by the
                                    // current page.
                                    Message message = new Message();
                                    message.what = 2;
                                    mHandler.sendMessage(message);
                                    adapter.loadMoreComplete();
                                } else {
                                    hideLoading();
                                    adapter.setEmptyView(R.layout.recyclerview_empty);
                                    adapter.loadMoreEnd();
                                    if (page > 1) page--;
                                }

                            } else {
                                hideLoading();
                                adapter.setEmptyView(R.layout.recyclerview_empty);
                                adapter.loadMoreEnd();
                                if (page > 1) page--;
                            }
                        } catch (Exception e) {
                            // A body that fails to parse, or any other exception here, empties the
                            // whole list on page 1; later pages keep the rows already shown and
                            // step the page back.
                            hideLoading();
                            if (page == 1) {
                                mList.clear();
                                adapter.notifyDataSetChanged();
                            } else {
                                page--;
                            }
                            View shop_none = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_empty, null, false);
                            adapter.setEmptyView(shop_none);
                            adapter.loadMoreEnd();
                        }

                    }
                }


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (requestPage != page) {
                    return;
                }
                hideLoading();
                if (page > 1) {
                    page--;
                    return;
                }
                mList.clear();
                adapter.notifyDataSetChanged();
                View shop_none = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_empty, null, false);
                adapter.setEmptyView(shop_none);
                adapter.loadMoreEnd();

            }
        });
    }

    @Override
    public void onClick(View v) {
        // A sort tab click greys all three sort tabs and resets the price arrow first; only the tab
        // clicked is highlighted again afterwards.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Clearing the text also hides the clear and search buttons through the TextWatcher;
            // no request is sent.
            case R.id.iv_clear:
                searchContent = "";
                etSearchstr.setText("");
                break;
            // autoRefresh runs the refresh listener from setcontent, which restarts at page 1 with
            // the current searchContent.
            case R.id.tv_search:
                refresh.autoRefresh();
                break;
            // type_info is not changed here; the popup's choices set tk_all or tk_rate_des.
            case R.id.tab_comprehensive:
                resetTab();
                tabomprehensive.setBackgroundResource(R.drawable.orangebg);
                getGoodsScreenPopupwindowUI();
                break;
            case R.id.tab_sales:
                resetTab();
                tabSales.setBackgroundResource(R.drawable.orangebg);
                type_info = "total_sales_des";
                refresh.autoRefresh();
                break;
            case R.id.tab_price:
                resetTab();
                tabPrice.setBackgroundResource(R.drawable.orangebg);

                // Alternates: the first tap shows selected_up and sorts price_des, the second
                // shows selected_down and sorts price_asc, and so on. resetTab only redraws the
                // icon, so the state survives switching to another tab and back.
                if (priceSortState == 1) {
                    ischeck(R.drawable.selected_up, tabPrice);

                    type_info = "price_des";
                    refresh.autoRefresh();
                    priceSortState = 2;

                } else {
                    ischeck(R.drawable.selected_down, tabPrice);
                    type_info = "price_asc";
                    refresh.autoRefresh();
                    priceSortState = 1;
                }


                break;
            // The first tap turns the filter on and sends "1", the next sends "0", so once touched
            // the filter never returns to the initial empty value.
            case R.id.ll_coupon:
                if (isCoupon) {
                    iv_coupon.setImageResource(R.drawable.myshop_order_switch_open);
                    is_coupon = "1";//筛选(1.有优惠卷 0没有)
                    refresh.autoRefresh();
                    isCoupon = false;
                } else {
                    iv_coupon.setImageResource(R.drawable.myshop_order_switch_shut);
                    is_coupon = "0";
                    refresh.autoRefresh();
                    isCoupon = true;

                }
                break;
            default:
                break;
        }
    }


    /**
     * 筛选排序弹窗
     */
    private void getGoodsScreenPopupwindowUI() {
        //实例化筛选弹窗
        GoodsScreenPopupwindow popupwindow = new GoodsScreenPopupwindow(mContext);


        //在筛选栏下方展示弹窗
        popupwindow.showAsDropDown(ll_screen);
        // Each choice sets the sort key, refreshes from page 1 and closes the popup; a new popup
        // is built on every tap of the comprehensive tab.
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

    //改变TextView中图标的方法
    public void ischeck(int id, TextView tv) {
        // Bounds must be set before setCompoundDrawables, which draws at them; here they equal the
        // drawable's minimum size, and it is placed right of the text.
        Drawable drawable = getResources().getDrawable(id);
        // Drawable.setBounds()方法 ，第一个参数是left，第二个是top,第三个是right,第四个是bottom
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // CompoundDrawable一共四个值，对应的方法是setCompoundDrawables（left,top,right,bottom）
        // 有数值的用控件的宽高，不需要传递数值的地方传递null即可
        tv.setCompoundDrawables(null, null, drawable, null);
    }


    private void resetTab() {
        // Greys all three sort tabs and puts common_updown back on the price tab; priceSortState
        // is left unchanged.
        tabomprehensive.setBackgroundResource(R.drawable.greybg);
        tabSales.setBackgroundResource(R.drawable.greybg);
        tabPrice.setBackgroundResource(R.drawable.greybg);
        Drawable drawable = getResources().getDrawable(R.drawable.common_updown);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // CompoundDrawable一共四个值，对应的方法是setCompoundDrawables（left,top,right,bottom）
        // 有数值的用控件的宽高，不需要传递数值的地方传递null即可
        tabPrice.setCompoundDrawables(null, null, drawable, null);
    }
}
