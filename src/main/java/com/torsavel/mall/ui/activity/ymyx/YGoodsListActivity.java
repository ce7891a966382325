/*
 * Shows a searchable, sortable two-column grid of goods, fetched page by page from the YXSEARCH
 * endpoint. The search text, the three sort fields set by the tabs and the page number are shared
 * state that getdata reads when it builds each request. Tabs, the search button, the Enter key and
 * pull-to-refresh all clear the list, reset page to 1 and fetch again, while load-more raises
 * page. Each reply is parsed with Gson and appended to mList, and a message to mHandler then
 * switches between the grid and the empty view. A generation counter drops replies that belong to
 * a search that has since been replaced.
 */
package com.torsavel.mall.ui.activity.ymyx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.torsavel.mall.adapter.YxShopListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyshopHomeBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.SpaceItemDecoration;
import com.torsavel.mall.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YGoodsListActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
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
    @BindView(R.id.ll_isgosn)
    LinearLayout ll_isgosn;

    @BindView(R.id.tab_comprehensive)
    TextView tabComprehensive;
    @BindView(R.id.tab_profit)
    TextView tabProfit;
    @BindView(R.id.tab_sales)
    TextView tabSales;
    @BindView(R.id.tab_price)
    TextView tabPrice;
    /**
     * The sort fields are sent as they are in every request; an empty string means no sort on that
     * key, and resetTab empties all three before a tab sets one.
     */
    private String type_price = "";//价格  ：升序 asc 降序 desc
    private String is_new = "";//最新 :1
    private String type_sales = "";//降序
    /**
     * Flips on each price tab tap and decides which direction and icon the next tap applies;
     * resetTab does not reset it.
     */
    int priceSortState = 1;//1升序 2降序


    private Context mContext;
    private YxShopListAdapter adapter;
    private MyshopHomeBean myshopHomeBean;

    private String searchContent = "";
    /**
     * The adapter is built on this same list, so clearing or appending here changes the data shown;
     * a clear is told to the adapter at once, appended rows show on the next update.
     */
    private List<MyshopHomeBean.AreaGoogsForyouListBean> mList = new ArrayList<>();
    /**
     * One-based page number sent to the server; load-more raises it before the request, and a
     * failed load-more lowers it back.
     */
    private int page = 1;
    /**
     * Raised only when a page-1 request starts, so every reply from an earlier search carries a
     * smaller number and is ignored. Example: a page-1 request leaves with 3, the user taps a tab
     * and the new request takes 4; when the first reply arrives, 3 differs from 4 and it is
     * dropped.
     */
    private int requestGen = 0;

    /**
     * Only message code 2 is handled; it is posted after new rows are appended and refreshes the
     * grid from mList on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    updateForMe(mList);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Receives the shared list itself. If it has rows, the grid shows and ll_isgosn (the
     * empty-result view) hides; if it is null or empty, the reverse. setNewData gets the same list
     * the adapter already holds.
     */
    private void updateForMe(List<MyshopHomeBean.AreaGoogsForyouListBean> mList) {

        if (mList != null && mList.size()>0) {
            recyclerview.setVisibility(View.VISIBLE);
            ll_isgosn.setVisibility(View.GONE);
            adapter.setNewData(mList);
            return;
        }
        recyclerview.setVisibility(View.GONE);
        ll_isgosn.setVisibility(View.VISIBLE);

    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_yx_goods_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to the layout, after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mContext = this;

        // The search text may arrive in the itemtitle extra; null becomes an empty string so the
        // length checks below cannot throw.
        if (getIntent() != null) {
            searchContent = getIntent().getStringExtra("itemtitle");
            if (searchContent == null) {
                searchContent = "";
            }
            // This text is set before the watcher is added, so the visibility of the clear icon
            // and search button is set by hand just below.
            etSearchstr.setText(searchContent);
            if (searchContent.length() > 0) {
                ivClear.setVisibility(View.VISIBLE);
                tvSearch.setVisibility(View.VISIBLE);
            } else {
                ivClear.setVisibility(View.GONE);
                tvSearch.setVisibility(View.GONE);
            }
        }

        etSearchstr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps searchContent equal to the box on every edit, so the next request uses the
                // typed text even if search was never tapped; the clear icon and search button
                // show only while the text is non-empty.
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

        etSearchstr.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter hides the keyboard and starts the refresh animation, whose listener clears
                // the list and fetches page 1; returning false lets the EditText handle the key as
                // well.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    refresh.autoRefresh();
                }
                return false;
            }
        });

        ivBack.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tabComprehensive.setOnClickListener(this);
        tabSales.setOnClickListener(this);
        tabProfit.setOnClickListener(this);
        tabPrice.setOnClickListener(this);
        tabComprehensive.setBackgroundResource(R.drawable.orangebg);
    }

    @Override
    protected void setcontent() {
        // Two columns; the adapter is built on mList, so the grid reads its rows straight from the
        // shared list.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        recyclerview.setLayoutManager(manager);
        adapter = new YxShopListAdapter(R.layout.item_yx_shop, mList);
        recyclerview.addItemDecoration(new SpaceItemDecoration(20, false));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // The position indexes mList directly, so the shown rows and the list must stay in
            // step; the gid extra tells the detail screen which goods to show.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //商品详情
                startActivity(new Intent(mContext, YShopDetailsActivity.class).putExtra("gid", mList.get(position).getGid()));
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner stops after 1500 ms no matter what the request does; clearing the
                // list and resetting page before getdata makes this request a new generation.
                refresh.finishRefresh(1500);
                mList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getdata();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Same fixed 1500 ms stop; page is raised before the call, so getdata asks for the
                // next page and keeps the current generation.
                refresh.finishLoadMore(1500);
                page += 1;
                getdata();
            }
        });


        // The first load uses the search text set up in initView and no sort.
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        getdata();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void getdata() {
        // Only page 1 opens a new generation, so load-more replies stay valid as long as the
        // search is unchanged.
        if (page == 1) {
            requestGen++;
        }
        final int gen = requestGen;
        // Snapshots taken when the request is made; the callbacks compare them with the live
        // fields to tell whether the reply is still current.
        final int reqPage = page;

        HashMap params = new HashMap<>();
        params.put("goods_title", searchContent);
        params.put("type_price", type_price);//价格  ：升序 asc 降序 desc
        params.put("is_new", is_new);//最新 :1
        params.put("type_sales", type_sales);//降序 销量 desc
        params.put("page", "" + page);
        // Page and limit are sent as strings, with 20 rows per page.
        params.put("limit", "" + 20);

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXSEARCH, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The loading dialog is hidden before the generation check, so a stale reply also
                // dismisses it.
                hideLoading();
                if (gen != requestGen) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body().toString();
                    LogUtils.printLog("搜索列表", result);
                    LogUtils.printJson("->", result, "优选搜索列表");
                    try {

                        BaseResponse<List<MyshopHomeBean.AreaGoogsForyouListBean>> baseResult;

                        Gson gson = new Gson();
                        baseResult = gson.fromJson(result, new TypeToken<BaseResponse<List<MyshopHomeBean.AreaGoogsForyouListBean>>>() {
                        }.getType());
                        // Valid data is appended, never replaced; clearing is done by whichever
                        // code set page to 1. If the data is rejected and this is still the latest
                        // load-more, page is lowered so the same page is requested next time.
                        // Example: page 3 fails while page is still 3, so page becomes 2 and the
                        // next load-more asks for 3 again.
                        if (Utils.checkData(mContext, baseResult)) {
                            mList.addAll(baseResult.getData());
                            Message message = new Message();
                            message.what = 2;
                            mHandler.sendMessage(message);
                        } else if (reqPage == page && page > 1) {
                            page -= 1;
                        }
                    } catch (Exception e) {
                        showToast(getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                // Lowers page only when this reply is current in both generation and page and was
                // a load-more; page 1 is never lowered.
                if (gen == requestGen && reqPage == page && page > 1) {
                    page -= 1;
                }
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                // Clearing the text fires the watcher, which hides the icons; no new request is
                // made.
                searchContent = "";
                etSearchstr.setText("");
                break;
            case R.id.tab_comprehensive:
                // Each tab first resets all sort fields and styles, then sets its own key, clears
                // the rows and fetches page 1.
                resetTab();
                tabComprehensive.setBackgroundResource(R.drawable.orangebg);
                mList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getdata();
                break;
            case R.id.tab_sales:
                resetTab();
                tabSales.setBackgroundResource(R.drawable.orangebg);
                type_sales = "desc";//降序 销量 desc
                mList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getdata();
                break;
            case R.id.tab_profit:
                resetTab();
                tabProfit.setBackgroundResource(R.drawable.orangebg);
                is_new = "1";//最新 :1
                mList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getdata();
                break;
            case R.id.tab_price:
                resetTab();
                tabPrice.setBackgroundResource(R.drawable.orangebg);

                // The first tap (state 1) sends desc with the up icon, the next sends asc with the
                // down icon, and so on alternately. Because resetTab runs first, the icon set here
                // replaces the neutral one it restored.
                if (priceSortState == 1) {
                    ischeck(R.drawable.selected_up, tabPrice);
                    type_price = "desc";//价格  ：升序 asc 降序 desc
                    mList.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    getdata();
                    priceSortState = 2;
                } else {
                    ischeck(R.drawable.selected_down, tabPrice);
                    type_price = "asc";//价格  ：升序 asc 降序 desc
                    mList.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    getdata();
                    priceSortState = 1;
                }

                break;
            case R.id.tv_search:
                mList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getdata();
                break;
            default:
                break;
        }
    }

    /**
     * setCompoundDrawables draws nothing without bounds, so the bounds are first set to the
     * drawable's minimum size; the drawable is placed to the right of the text.
     */
    public void ischeck(int check, TextView type_select_tv) {
        Drawable drawable = getResources().getDrawable(check);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        type_select_tv.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Turns all tabs back to grey, empties the sort fields and restores the neutral price icon. It
     * then stops any touch in progress on the grid with a synthetic cancel event and scrolls to
     * the top.
     */
    private void resetTab() {
        type_price = "";//价格  ：升序 asc 降序 desc
        is_new = "";//最新 ：1
        type_sales = "";//销量 ：降序 desc

        tabComprehensive.setBackgroundResource(R.drawable.greybg);
        tabSales.setBackgroundResource(R.drawable.greybg);
        tabProfit.setBackgroundResource(R.drawable.greybg);
        tabPrice.setBackgroundResource(R.drawable.greybg);

        Drawable drawable = getResources().getDrawable(R.drawable.common_updown);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tabPrice.setCompoundDrawables(null, null, drawable, null);

        recyclerview.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
        // Posted so the scroll runs after the current message, once the clear and notify have
        // taken effect.
        recyclerview.post(new Runnable() {
            @Override
            public void run() {
                recyclerview.scrollToPosition(0);
                recyclerview.scrollTo(0, 0);
            }
        });
    }
}
