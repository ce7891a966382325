/*
 * Shows a logged-in seller's per-shop business dashboard: a swipeable shop banner with totals, a
 * line chart for the selected metric, a grid of summary items, and an embedded goods fragment.
 * onResume checks the stored login; shopData then loads the shop list and posts message 1 to the
 * handler. updateForMe then draws the banner and fires the line-chart request (lineData) and the
 * summary-grid request (jXData); jXData's result comes back as message 2 and fills the grid. The
 * shared index position picks the shop for every request and navigation. When the user is not
 * logged in, the banner shows one masked placeholder page and most sections are hidden.
 */
package com.torsavel.mall.ui.activity.data_center;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.ShopProfitListAdapter;
import com.torsavel.mall.base.BaseFragment;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.DataCenterJDtBean;
import com.torsavel.mall.mvp.model.callbackbean.DataCenterShopListBean;
import com.torsavel.mall.mvp.model.callbackbean.DataCentetLineBean;
import com.torsavel.mall.mvp.model.callbackbean.DataLineBean;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.ui.activity.wallet.MyWalletWithdrawableActivity;
import com.torsavel.mall.utils.DateUtil;
import com.torsavel.mall.utils.GlideUtils;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.SpaceItemDecoration;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.NumAnim;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopProfitFragment extends BaseFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.xbanner)
    XBanner banner;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.tv_transaction)
    TextView tvTransaction;
    @BindView(R.id.fl_goodscmd)
    FrameLayout flGoodscmd;
    @BindView(R.id.tv_earnings)
    TextView tvEarnings;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_7day)
    TextView tv7day;
    @BindView(R.id.tv_14day)
    TextView tv14day;
    @BindView(R.id.tv_21day)
    TextView tv21day;
    @BindView(R.id.tv_30day)
    TextView tv30day;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_full_screen)
    TextView tvFullScreen;// 全屏按钮
    @BindView(R.id.hsv_no_data)
    HorizontalScrollView hsvNoData;
    @BindView(R.id.ll_line_chart)
    LinearLayout llLineChart;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private LoginBean loginBean;
    /**
     * Not read anywhere in this class.
     */
    private int page = 1;

    /**
     * Metric sent to the line-chart request and to the full-screen chart; the tab handlers in
     * onClick set it, and it starts as "1" to match the transaction tab selected in setcontent.
     */
    private String seller_data_type = "1";// 1成交 2 收益 3 提现
    /**
     * Period sent with the summary-grid request; the day tabs set it, and it starts as "1" to
     * match tv7day being selected in initView.
     */
    private String date_rate_type = "1";// 1 7天 、2 14天、3 21 天、4 30 天、
    private List<String> titleList;
    private ShopProfitListAdapter mMyAdapter;
    /**
     * Shop list behind the banner. When logged out it holds exactly one empty bean, so the banner
     * can render a single masked page.
     */
    private List<DataCenterShopListBean> mList = new ArrayList<>();
    /**
     * Replaced, not refilled, by each jXData success. updateJD hands the new list to the adapter,
     * so the item-click lookups in initView index the same list the grid shows.
     */
    private List<DataCenterJDtBean> dataCenterJDtBean = new ArrayList<>();
    private DCShopDataListAdapter shopDataListAdapter;
    private GoodscomdFragment goodscomdFragment;
    private Context mContext;
    /**
     * Index of the shop on the current banner page. It is read by lineData, jXData, updateJD,
     * getHST and the full-screen click, so it must stay below mList.size().
     */
    private int position = 0;
    //x轴的数值
    private List<String> xDate = new ArrayList<>();
    // 折线集合
    ArrayList<Entry> values1 = new ArrayList<>();


    /**
     * Network callbacks post here rather than touching the UI directly: what 1 means the shop list
     * arrived and what 2 means the summary grid arrived.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops results that arrive after the fragment's view is gone, so the bound views are
            // not touched once they no longer exist.
            if (getView() == null) return;
            switch (msg.what) {
                case 1:
                    updateForMe();
                    break;
                case 2:
                    updateJD();
                    break;
            }

        }
    };

    //接口更新后的UI显示
    private void updateJD() {
        // Runs only after a jXData success, so mList was non-empty when that request was built.
        // The heading uses whichever shop position points to at this moment.
        shopDataListAdapter.setmList(dataCenterJDtBean);
        tvShopName.setText(mList.get(position).getSeller_title() + "经营数据");
        hideLoading();
    }

    //接口更新后的UI显示
    private void updateForMe() {
        if (mList.size()>0&&mList != null) {
            // Clamps a stale index when the refreshed list is shorter; for example, position 3
            // with a new two-shop list becomes 0 before any mList.get(position) below.
            if (position >= mList.size()) {
                position = 0;
            }
            // Rebuilds the banner, then requests the chart and grid data for the same shop, so all
            // three sections describe the same position.
            getBanner(mList);
            lineData(position);
            jXData();
            // getVis makes every section visible; the two lines after it then hide the no-data
            // strip and the login prompt, so this order must be kept.
            getVis();
            hsvNoData.setVisibility(View.GONE);
            tvLogin.setVisibility(View.GONE);
        } else {
            // With an empty list, every section getVis turned on is hidden again except hsvNoData.
            // hideLoading runs here because no grid request will follow to close the dialog.
            getVis();
            banner.setVisibility(View.GONE);
            llLineChart.setVisibility(View.GONE);
            tvLogin.setVisibility(View.GONE);
            tvFullScreen.setVisibility(View.GONE);
            llData.setVisibility(View.GONE);
            System.out.println("进来");
            hideLoading();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_profit_layout;
    }

    @Override
    public void initView(View inflate) {
        mContext = getActivity();
        initializeChat();
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Holds the refresh header for 1500 ms while getIsLogin re-requests the data;
                // jXData's success also calls finishRefresh.
                refresh.finishRefresh(1500);
                getIsLogin();
                // goodscomdFragment is only created in initGoodsComdFragment from onResume, so
                // this assumes a resume happened before the first pull.
                goodscomdFragment.onResume();
            }
        });
        refresh.setEnableLoadMore(false);
        setcontent();
        tv7day.setSelected(true);
        tv7day.setBackgroundResource(R.drawable.bg_rounded_box_data_left);
        // 惊喜数据的集合
        shopDataListAdapter = new DCShopDataListAdapter(mContext, dataCenterJDtBean);
        // Two-column grid for the summary items.
        GridLayoutManager mgr = new GridLayoutManager(mContext, 2);
        rvData.setLayoutManager(mgr);
        rvData.addItemDecoration(new SpaceItemDecoration(20, false));
        rvData.setAdapter(shopDataListAdapter);
        //惊喜数据点击事件
        shopDataListAdapter.setOnItemClickListener((position1) ->
                getHST(dataCenterJDtBean.get(position1).getSeller_data_type(),
                        dataCenterJDtBean.get(position1).getBusiness_type(),
                        dataCenterJDtBean.get(position1).getBusiness_title()
                ));
    }

    //懒加载
    private void initGoodsComdFragment() {
        // Uses the child fragment manager, so the goods fragment lives inside this fragment's
        // lifecycle. It is added to fl_goodscmd once and only shown again on later resumes, which
        // avoids stacking duplicates.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (goodscomdFragment == null) {
            goodscomdFragment = new GoodscomdFragment("2");
            ft.add(R.id.fl_goodscmd, goodscomdFragment);
        } else {
            ft.show(goodscomdFragment);
        }
        ft.commit();
    }

    private void setcontent() {
        tvLogin.setOnClickListener(this);
        tvFullScreen.setOnClickListener(this);
        tvTransaction.setOnClickListener(this);
        tvEarnings.setOnClickListener(this);
        tvWithdraw.setOnClickListener(this);
        tv7day.setOnClickListener(this);
        tv14day.setOnClickListener(this);
        tv21day.setOnClickListener(this);
        tv30day.setOnClickListener(this);
        // Swiping the banner changes the current shop: position is updated first, then the chart
        // and grid are re-requested for that shop.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int tempPosition) {
                position = tempPosition;
                lineData(position);
                jXData();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        tvTransaction.setSelected(true);
    }

    private void initializeChat() {
        // The chart is display-only: touch is off, the legend form and description are hidden, and
        // only the left Y axis, starting at zero, is drawn.
        lineChart.setNoDataText("没有数据熬");// 没有数据的时候显示的文字
        lineChart.setDrawGridBackground(false);// 是否绘制背后面的网格线
        //设置true时画线，默认false
        lineChart.setDrawBorders(false);
        lineChart.setTouchEnabled(false);
        Legend legend = lineChart.getLegend(); // 设置比例图标示
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextColor(Color.WHITE); // 颜色
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);// 无描述
        // y右侧轴线
        YAxis axisRight = lineChart.getAxisRight();
        axisRight.setEnabled(false);
        // y左侧轴线
        YAxis axisLeft = lineChart.getAxisLeft();
        axisLeft.setEnabled(true);
        // y轴数据
        axisLeft.setDrawGridLines(false);
        //设置Y轴从0开始
        axisLeft.setStartAtZero(true);
        // Asks for five left-axis labels without forcing an exact count, so the chart may adjust
        // the spacing.
        axisLeft.setLabelCount(5,false);//y轴显示数量
        // x轴线
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextColor(Color.parseColor("#999999"));// 文字颜色
        xAxis.setTextSize(11f);// 文字大小
        xAxis.setDrawAxisLine(false);// 不绘制X轴线
        xAxis.setDrawGridLines(false);// 竖线
        xAxis.setDrawLabels(true);// 是否绘制x轴上的对应值(坐标数)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// Description: 设置x轴的显示位置。默认是显示在上方。
        // A granularity of 1 keeps x labels on whole indexes, which the formatter below maps to
        // xDate.
        xAxis.setGranularity(1f);
        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        //返回设定的X值
                        int index = (int) value;
                        // Maps an x value back to its date label; for example, 2.0 gives
                        // xDate.get(2), while -1 or an index at or past the list size gives an
                        // empty label.
                        return index >= 0 && index < xDate.size() ? xDate.get(index) : "";
                    }
                }
        );
    }


    private void getBanner(List<DataCenterShopListBean> listbean) {
        // Each banner page is inflated from shop_profit_list_items and filled by the callback
        // below; the callback's position is the page index within listbean.
        banner.setBannerData(R.layout.shop_profit_list_items, listbean);
        banner.loadImage((banner1, model, view, position) -> {
            LinearLayout bg = view.findViewById(R.id.ll_first);
            TextView shopName = view.findViewById(R.id.tv_shop_name);
            TextView totalTransaction = view.findViewById(R.id.tv_total_transaction);
            TextView totalWithdraw = view.findViewById(R.id.tv_go_withdraw);
            TextView totalProfit = view.findViewById(R.id.tv_total_profit);
            TextView totalUnwithdraw = view.findViewById(R.id.tv_withdraw);
            TextView updateTime = view.findViewById(R.id.tv_update_time);
            // Re-reads the stored login for every page that is bound, so a page bound after logout
            // shows the masked branch.
            loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
            // Real figures are shown only when logged in and all three totals are present. Those
            // totals are strings parsed with Double.valueOf, so they must be numeric text.
            if (loginBean != null && listbean.size()>0 && listbean.get(position).getTotal_revenue() != null
                    && listbean.get(position).getTotal_profit() != null
                    && listbean.get(position).getTotal_unwithdraw() != null) {
                NumAnim.startAnim(totalTransaction, Double.valueOf(listbean.get(position).getTotal_revenue()), "");
                NumAnim.startAnim(totalProfit, Double.valueOf(listbean.get(position).getTotal_profit()), "");
                NumAnim.startAnim(totalUnwithdraw, Double.valueOf(listbean.get(position).getTotal_unwithdraw()), "");
                shopName.setText(listbean.get(position).getSeller_title() + "(ID:" + listbean.get(position).getSeller_flag() + ")");
                updateTime.setVisibility(View.VISIBLE);
                updateTime.setText(listbean.get(position).getUpdate_date());
                // Hides the withdraw link only for the exact text "0.00"; for example, "0" or
                // "0.0" would still show it.
                totalWithdraw.setVisibility("0.00".equals(listbean.get(position).getTotal_unwithdraw()) ? View.GONE : View.VISIBLE);
                GlideUtils.showImgBG(mContext, listbean.get(position).getSeller_classify_img(), bg);
            } else {
                // The masked branch also covers the empty placeholder bean that getIsLogin adds
                // when logged out.
                totalTransaction.setText("****");
                totalProfit.setText("****");
                totalUnwithdraw.setText("****");
                shopName.setText("********");
                updateTime.setVisibility(View.GONE);
                totalWithdraw.setVisibility(View.GONE);

            }

            // Set on both branches; it opens the withdrawal screen whatever the login state.
            totalWithdraw.setOnClickListener(v -> startActivity(new Intent(mContext, MyWalletWithdrawableActivity.class)));


        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so logging in on another screen shows the data on return. The
        // goods fragment is attached after the data request starts.
        getIsLogin();
        initGoodsComdFragment();
    }

    private void getIsLogin() {
        loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
        if (loginBean != null) {
            // shopData runs asynchronously; the visibility set here is only the interim state
            // until updateForMe adjusts it.
            shopData();
            getVis();
            hsvNoData.setVisibility(View.GONE);
            tvLogin.setVisibility(View.GONE);
        } else {
            getVis();
            // tvLogin stays visible from getVis, leaving the login prompt as the main control
            // while logged out.
            hsvNoData.setVisibility(View.GONE);
            lineChart.setVisibility(View.GONE);
            tvFullScreen.setVisibility(View.GONE);
            llData.setVisibility(View.GONE);
            // Replaces any real shops with one empty bean, so the banner shows a single masked
            // page.
            mList.clear();
            mList.add(new DataCenterShopListBean());
            getBanner(mList);
        }
    }


    private void getLineChart(List<Entry> dataSet) {
        // 赋值
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            LineDataSet lineDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            lineDataSet.setValues(dataSet);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();
        } else {
            // First draw: builds and styles a single data set. Its empty label matters little
            // because the legend form is set to NONE.
            LineDataSet lineDataSet = new LineDataSet(dataSet, "");
            lineDataSet.setColor(Color.parseColor("#F81106"));// 线颜色
            lineDataSet.setCircleColor(Color.parseColor("#F81106"));// 点圆圈颜色
            lineDataSet.setDrawValues(true); //设置点上面的文字
            lineDataSet.setDrawCircleHole(false); // 点不画空心圆
            lineDataSet.setLineWidth(1f);// 点间的线的宽
            lineDataSet.setCircleRadius(2f); // 点圆的半径
            lineDataSet.enableDashedHighlightLine(10f, 5f, 0f);
            lineDataSet.setHighlightLineWidth(2f);//设置点击交点后显示交高亮线宽
            lineDataSet.setHighlightEnabled(false);//是否禁用点击高亮线
            lineDataSet.setHighLightColor(Color.RED);//设置点击交点后显示高亮线的颜色
            lineDataSet.setValueTextSize(9f);
            lineDataSet.setDrawFilled(false);
            // 填充颜色
            lineDataSet.setFillColor(Color.parseColor("#999999"));
            // The chart holds exactly one data set, which the update branch above relies on when
            // it reads index 0.
            ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
            lineDataSets.add(lineDataSet);
            LineData lineData = new LineData(lineDataSets);
            lineChart.setData(lineData);
            lineChart.invalidate();
        }

    }

    /**
     * 获取经营数据列表
     */
    private void shopData() {
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        // The shop-list request takes no parameters.
        Map<String, String> hashMap = new HashMap<>();
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.DATASHOPLIST, hashMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String responseData = response.body().toString();
                    LogUtils.printJson("->", responseData, "店铺列表");
                    try {
                        Type type = new TypeToken<BaseResponse<List<DataCenterShopListBean>>>() {
                        }.getType();
                        BaseResponse<List<DataCenterShopListBean>> data = new Gson().fromJson(responseData, type);
                        // When checkData rejects the response, no message is posted, so the screen
                        // keeps its previous state; the loading dialog is already hidden.
                        if (Utils.checkData(mContext, data)) {
                            // mList is cleared and refilled before the handler message is posted,
                            // so updateForMe sees the new list.
                            mList.clear();
                            mList.addAll(data.getData());
                            Message msg = new Message();
                            msg.what = 1;
                            mHandler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        // A parse failure still posts message 1, so updateForMe redraws from
                        // whatever mList holds at that point.
                        Message msg = new Message();
                        msg.what = 1;
                        mHandler.sendMessage(msg);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                // A network error also posts message 1, so the screen leaves its loading state and
                // re-renders from the current mList.
                Message msg = new Message();
                msg.what = 1;
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * 获取经营数据惊喜数据接口
     */
    private void jXData() {
        Map<String, String> hashMap = new HashMap<>();
        // With no shops, only date_rate_type is sent, without seller fields.
        if (mList.size()>0&&mList != null) {
            hashMap.put("seller_type", mList.get(position).getSeller_type());
            hashMap.put("seller_id", mList.get(position).getSeller_id());
        }
        hashMap.put("date_rate_type", date_rate_type);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.DATASHOPJD, hashMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                // Ends any pull-to-refresh started in initView, independent of the 1500 ms timeout
                // set there.
                refresh.finishRefresh();
                if (response.isSuccessful() && response.body() != null) {
                    String responseData = response.body().toString();
                    LogUtils.printJson("->", responseData, "惊喜数据");
                    try {
                        Type type = new TypeToken<BaseResponse<List<DataCenterJDtBean>>>() {
                        }.getType();
                        BaseResponse<List<DataCenterJDtBean>> tBaseResponse = new Gson().fromJson(responseData, type);
                        if (Utils.checkData(mContext, tBaseResponse)) {
                            // The field now points to the new list; the adapter only sees it once
                            // updateJD runs from the handler.
                            dataCenterJDtBean = tBaseResponse.getData();
                            Message msg = new Message();
                            msg.what = 2;
                            mHandler.sendMessage(msg);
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
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * 折线接口
     */
    private void lineData(int tempPosition) {
        Map<String, String> hashMap = new HashMap<>();
        // Unlike jXData, this reads mList at tempPosition without a size check, so callers must
        // pass an index inside the list.
        hashMap.put("seller_type", mList.get(tempPosition).getSeller_type());
        hashMap.put("seller_id", mList.get(tempPosition).getSeller_id());
        hashMap.put("seller_data_type", seller_data_type);
        // Only the end date is sent, taken from the shop's end_data_date; the start date is left
        // empty.
        hashMap.put("start_date", "");
        hashMap.put("end_date", mList.get(tempPosition).getEnd_data_date());
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.DATALINE, hashMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String responseData = response.body().toString();
                    LogUtils.printJson("->", responseData, "店铺折线");
                    try {
                        Type type = new TypeToken<BaseResponse<DataCentetLineBean>>() {
                        }.getType();
                        BaseResponse<DataCentetLineBean> tBaseResponse = new Gson().fromJson(responseData, type);
                        if (Utils.checkData(mContext, tBaseResponse)) {
                            // Both lists are cleared together and refilled in the same loop,
                            // keeping entry i paired with label i.
                            values1.clear();
                            xDate.clear();
                            if (tBaseResponse.getData() != null && tBaseResponse.getData().getList().size() > 0) {
                                llLineChart.setVisibility(View.VISIBLE);
                                for (int i = 0; i < tBaseResponse.getData().getList().size(); i++) {
                                    DataLineBean lineBean = tBaseResponse.getData().getList().get(i);
                                    // For example, three points with dates d0, d1 and d2 become
                                    // entries (0, data0), (1, data1) and (2, data2), labelled with
                                    // DateUtil.getMD of each date.
                                    Entry entry = new Entry(i, lineBean.getData());
                                    values1.add(entry);
                                    xDate.add(DateUtil.getMD(lineBean.getDate()));
                                }
                                getLineChart(values1);
                            }else{
                                // An empty result hides the whole chart block instead of drawing
                                // an empty chart.
                                llLineChart.setVisibility(View.GONE);
                            }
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
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    private void getHST(int seller_data_type, int business_type, String business_title) {
        // Re-reads the stored login at click time; a logged-out user is sent to the login screen
        // instead of the table.
        loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
        if (loginBean != null) {
            // Opens the table view for the shop at position and the tapped grid item, passing the
            // seller keys and end date together with the item's type and title.
            startActivity(new Intent(mContext, HorizontalSmartTableActivity.class)
                    .putExtra("seller_data_type", seller_data_type)
                    .putExtra("seller_type", mList.get(position).getSeller_type())
                    .putExtra("seller_id", mList.get(position).getSeller_id())
                    .putExtra("end_data_date", mList.get(position).getEnd_data_date())
                    .putExtra("business_type", business_type)
                    .putExtra("business_title", business_title));
        } else {
            startActivity(new Intent(mContext, NewLoginActivity.class));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_transaction:
                // Each metric tab sets seller_data_type before reset, because reset immediately
                // re-requests the chart with that value.
                seller_data_type = "1";
                reset();
                tvTransaction.setSelected(true);
                break;
            case R.id.tv_earnings:
                seller_data_type = "2";
                reset();
                tvEarnings.setSelected(true);
                break;
            case R.id.tv_withdraw:
                seller_data_type = "3";
                reset();
                tvWithdraw.setSelected(true);
                break;
            case R.id.tv_7day:
                date_rate_type = "1";
                // resetDay clears all four backgrounds and starts the grid reload; the tapped
                // tab's background is set after it so it is not wiped. The outer tabs use left and
                // right rounded shapes, and the middle ones use a flat color.
                resetDay(v);
                v.setBackgroundResource(R.drawable.bg_rounded_box_data_left);
                break;
            case R.id.tv_14day:
                date_rate_type = "2";
                resetDay(v);
                v.setBackgroundResource(R.color.color_475DFF);
                break;
            case R.id.tv_21day:
                date_rate_type = "3";
                resetDay(v);
                v.setBackgroundResource(R.color.color_475DFF);
                break;
            case R.id.tv_30day:
                date_rate_type = "4";
                resetDay(v);
                v.setBackgroundResource(R.drawable.bg_rounded_box_data_right);
                break;
            case R.id.tv_login:
                startActivity(new Intent(mContext, NewLoginActivity.class));
                break;
            case R.id.tv_full_screen:
                // Opens the full-screen chart for the current shop and metric with type 1; it
                // reads mList at position, which assumes at least one shop entry.
                startActivity(new Intent(mContext, HorizontalLineChatActivity.class)
                        .putExtra("seller_type", mList.get(position).getSeller_type())
                        .putExtra("seller_data_type", seller_data_type)
                        .putExtra("type", 1)
                        .putExtra("seller_id", mList.get(position).getSeller_id())
                        .putExtra("end_date", mList.get(position).getEnd_data_date())
                );
                break;
        }
    }


    /**
     * Uses the loginBean cached by the last check instead of reading preferences again, unlike
     * reset.
     */
    private void resetDay(View v) {
        tv7day.setSelected(false);
        tv14day.setSelected(false);
        tv21day.setSelected(false);
        tv30day.setSelected(false);
        // The caller's tab is selected after all four are cleared, so exactly one day tab stays
        // selected.
        v.setSelected(true);
        tv7day.setBackgroundResource(0);
        tv14day.setBackgroundResource(0);
        tv21day.setBackgroundResource(0);
        tv30day.setBackgroundResource(0);
        if (loginBean!=null){
            jXData();
        }

    }

    /**
     * The caller selects the tapped tab after this returns. The chart is reloaded only when a
     * stored login exists, using the metric the caller just set.
     */
    private void reset() {
        tvTransaction.setSelected(false);
        tvEarnings.setSelected(false);
        tvWithdraw.setSelected(false);
        loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
        if (loginBean != null) {
            lineData(position);
        }
    }

    /**
     * Makes every section visible as a baseline; each caller then hides what does not apply, so it
     * must run before those hide calls.
     */
    private void getVis(){
        banner.setVisibility(View.VISIBLE);
        llLineChart.setVisibility(View.VISIBLE);
        lineChart.setVisibility(View.VISIBLE);
        hsvNoData.setVisibility(View.VISIBLE);
        tvLogin.setVisibility(View.VISIBLE);
        llData.setVisibility(View.VISIBLE);
        tvFullScreen.setVisibility(View.VISIBLE);
    }

}
