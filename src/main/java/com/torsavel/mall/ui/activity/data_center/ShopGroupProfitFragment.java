/*
 * Shows a swipeable banner of shop groups with each group's revenue, profit and withdrawable
 * totals, and a line chart for the group on screen. onResume reads the stored login. When logged
 * in, shopData fetches the group list into mList. On success, rejected data, a parse failure or a
 * network error, it posts message 1, and updateForMe then rebuilds the banner and requests the
 * chart for the current position on the main thread. Swiping the banner, or switching between the
 * two series tabs (which sets seller_data_type), calls lineData again. Its response fills values1
 * and xDate and hands them to getLineChart. The index fields position and mList are shared by
 * these paths and by the full-screen intent.
 */
package com.torsavel.mall.ui.activity.data_center;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.torsavel.mall.mvp.model.callbackbean.DataCenterShopListBean;
import com.torsavel.mall.mvp.model.callbackbean.DataLineBean;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.ui.activity.wallet.MyWalletWithdrawableActivity;
import com.torsavel.mall.utils.DateUtil;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.NumAnim;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopGroupProfitFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.tv_full_screen)
    TextView tvFullScreen;
    @BindView(R.id.hsv_no_data)
    HorizontalScrollView hsvNoData;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_line_chart)
    LinearLayout llLineChart;
    @BindView(R.id.xbanner)
    XBanner banner;
    @BindView(R.id.tv_earnings)
    TextView tvEarnings;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    Unbinder unbinder;
    private Context mContext;
    private int page = 1;
    /**
     * Series selector: "2" for the earnings tab and "3" for the withdraw tab. It is sent with
     * every chart request and passed on to the full-screen chart screen.
     */
    private String seller_data_type = "2";
    /**
     * Re-read from preferences in getIsLogin and on every banner item bind. reset only reloads the
     * chart while it is non-null.
     */
    private LoginBean loginBean;
    /**
     * Chart points, where x is the item's index in the response and y is its value. It is cleared
     * and rebuilt together with xDate, so entry j is labelled by xDate.get(j).
     */
    ArrayList<Entry> values1 = new ArrayList<>();
    private List<String> titleList;
    private List<DataCenterShopListBean> mList = new ArrayList<>();
    private ShopProfitListAdapter mMyAdapter;
    /**
     * Index of the banner page on screen. lineData and the full-screen button both read mList at
     * this index, so it must stay below mList.size().
     */
    private int position = 0;
    /**
     * Axis labels looked up by index in the x-axis value formatter.
     */
    private List<String> xDate = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops messages that arrive after the view is destroyed, because the bound view
            // fields are null by then.
            if (getView() == null) return;
            if (msg.what == 1) {
                updateForMe();
            }
        }
    };

    /**
     * 在主线程中按店群列表刷新UI
     */
    private void updateForMe() {
        if (mList.size() > 0 && mList != null) {
            // Keeps position in range when a refresh returns fewer groups. For example, with
            // position 2 and a new list of 2 items, position resets to 0 before
            // mList.get(position) is used.
            if (position >= mList.size()) {
                position = 0;
            }
            getBanner(mList);
            lineData(position);
            // getVis first makes every section visible, and the two lines below then hide the
            // no-data and login views. The call has to come before those hides.
            getVis();
            hsvNoData.setVisibility(View.GONE);
            tvLogin.setVisibility(View.GONE);

        } else {
            // With no groups, everything is shown and then the banner, chart, login and
            // full-screen views are hidden, leaving the no-data view. No chart request is made, so
            // the loading dialog is closed here.
            getVis();
            //没有店群时默认
            banner.setVisibility(View.GONE);
            llLineChart.setVisibility(View.GONE);
            tvLogin.setVisibility(View.GONE);
            tvFullScreen.setVisibility(View.GONE);
            hideLoading();

        }


    }


    @Override
    public int getLayoutId() {
        // 填充UI
        return R.layout.fragment_shop_group_profit_layout;
    }

    @Override
    public void initView(View view) {
        // mContext must be set before the listeners and chart callbacks below use it.
        mContext = getActivity();
        initializeChat();
        setcontent();
    }


    private void setcontent() {
        tvLogin.setOnClickListener(this);
        tvFullScreen.setOnClickListener(this);
        tvEarnings.setOnClickListener(this);
        tvWithdraw.setOnClickListener(this);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the pull indicator after 1.5 s whatever the request's outcome. mList is
                // emptied so the next response replaces the list, not appends to it.
                refresh.finishRefresh(1500);
                page = 1;
                mList.clear();
                shopData();
            }
        });
        //禁止加载
        refresh.setEnableLoadMore(false);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Remembers the page and loads the chart for that group.
                position = i;
                lineData(position);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }

    private void initializeChat() {
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);
        // The chart is display-only: touch is off, the legend has no form and the description is
        // hidden.
        lineChart.setTouchEnabled(false);
        Legend l = lineChart.getLegend();
        l.setForm(Legend.LegendForm.NONE);
        l.setTextColor(Color.WHITE);
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);

        YAxis rightYAxis = lineChart.getAxisRight();
        rightYAxis.setEnabled(false);


        YAxis leftAxis = lineChart.getAxisLeft();
        // The left axis is hidden but still starts at zero, so the line is scaled from 0 upward.
        leftAxis.setStartAtZero(true);
        leftAxis.setEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setTextSize(11);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 puts labels only on whole indices, matching the integer x values that
        // lineData uses.
        xAxis.setGranularity(1f);
        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Maps an axis value to its label. For example, 2.0 gives xDate.get(2), and any
                // index outside xDate gives "" so extra ticks stay blank.
                int index = (int) value;
                return index >= 0 && index < xDate.size() ? xDate.get(index) : "";
            }
        });

    }


    private void getBanner(List<DataCenterShopListBean> listbean) {
        // Binds one item view from shop_profit_list_items for each element of listbean. The
        // listener below fills those views.
        banner.setBannerData(R.layout.shop_profit_list_items, listbean);//第一个参数为布局文件，第二个为模型类
        //加载View时 可以获取View的子控件 对子控件处理
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                LinearLayout linear = view.findViewById(R.id.ll_first);
                TextView tvShopName = view.findViewById(R.id.tv_shop_name);
                TextView tvTotalTransaction = view.findViewById(R.id.tv_total_transaction);
                TextView tvGoWithdraw = view.findViewById(R.id.tv_go_withdraw);
                TextView tvTotalProfit = view.findViewById(R.id.tv_total_profit);
                TextView tvWithdrawable = view.findViewById(R.id.tv_withdraw);
                TextView tvUpdateTime = view.findViewById(R.id.tv_update_time);


                // Real totals are shown only when the user is logged in and all three totals are
                // non-null. The logged-out placeholder from getIsLogin always takes the masked
                // branch because loginBean is null then.
                loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                if (loginBean != null && listbean.get(position).getTotal_revenue() != null
                        && listbean.get(position).getTotal_profit() != null
                        && listbean.get(position).getTotal_unwithdraw() != null) {
                    // The totals are strings parsed with Double.valueOf, then animated into their
                    // text views.
                    NumAnim.startAnim(tvTotalTransaction, (Double.valueOf(listbean.get(position).getTotal_revenue())), "");
                    NumAnim.startAnim(tvTotalProfit, (Double.valueOf(listbean.get(position).getTotal_profit())), "");
                    NumAnim.startAnim(tvWithdrawable, (Double.valueOf(listbean.get(position).getTotal_unwithdraw())), "");

                    tvShopName.setText(listbean.get(position).getSeller_title() + "(ID:" + listbean.get(position).getSeller_flag() + ")");
                    tvUpdateTime.setVisibility(View.VISIBLE);
                    tvUpdateTime.setText("更新于" + listbean.get(position).getUpdate_date());
                    // The withdraw link is hidden only when the unwithdrawn total is exactly
                    // "0.00". A value such as "0" still shows it.
                    tvGoWithdraw.setVisibility("0.00".equals(listbean.get(position).getTotal_unwithdraw()) ? View.GONE : View.VISIBLE);
                    // seller_type "2" gets the blue background; any other value gets the red one.
                    linear.setBackgroundResource("2".equals(listbean.get(position).getSeller_type()) ? R.drawable.bg_blue_gradients : R.drawable.bg_red_gradients);

                } else {
                    tvTotalTransaction.setText("****");
                    tvTotalProfit.setText("****");
                    tvWithdrawable.setText("****");
                    tvShopName.setText("********");
                    tvUpdateTime.setVisibility(View.GONE);
                    tvGoWithdraw.setVisibility(View.GONE);
                }
                //提现
                tvGoWithdraw.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(mContext, MyWalletWithdrawableActivity.class));
                    }
                });

            }
        });
        // Marks the earnings tab as selected, matching the default seller_data_type of "2".
        tvEarnings.setSelected(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The login is checked again on every resume, so coming back from the login screen loads
        // the data.
        getIsLogin();
    }


    private void getIsLogin() {
        loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
        // When logged in, the final layout is decided later by updateForMe once shopData's
        // response arrives.
        if (loginBean != null) {
            shopData();
            banner.setVisibility(View.VISIBLE);
            lineChart.setVisibility(View.VISIBLE);
            hsvNoData.setVisibility(View.GONE);
            tvLogin.setVisibility(View.GONE);
            tvFullScreen.setVisibility(View.VISIBLE);
        } else {
            // When logged out, one empty bean fills mList so the banner shows a single masked
            // card. getVis leaves the login prompt visible, while the chart itself is hidden.
            getVis();
            //未登录时用一个空店群占位
            hsvNoData.setVisibility(View.GONE);
            lineChart.setVisibility(View.GONE);
            tvFullScreen.setVisibility(View.GONE);
            mList.clear();
            mList.add(new DataCenterShopListBean());
            getBanner(mList);
        }
    }


    private void getLineChart(List<Entry> values1) {
        // Once the chart has a data set, only its values are swapped. Both the data and the chart
        // must be notified before invalidate, or the old points stay cached.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) lineChart.getData()
                    .getDataSetByIndex(0);
            set1.setValues(values1);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();
        } else {
            LineDataSet set1;

            // On the first call, the single data set is built and styled. The empty label matches
            // the legend, which has no form.
            set1 = new LineDataSet(values1, "");
            set1.setColor(Color.parseColor("#F81106"));//设置线的颜色
            set1.setCircleColor(Color.parseColor("#F81106"));//设置那个原点的颜色
            set1.setDrawValues(false);
            set1.setDrawCircleHole(false);//设置是否是空心圆圈
            //线的粗细
            set1.setLineWidth(1f);// 线宽
            //圆的大小
            set1.setCircleRadius(2f);// 显示的圆形大小
            set1.enableDashedHighlightLine(10f, 5f, 0f);

            set1.setHighlightLineWidth(2f);
            // Highlighting is turned off, so the dashed highlight settings above have no visible
            // effect.
            set1.setHighlightEnabled(false);
            set1.setHighLightColor(Color.RED);
            //顶点的文字大小
            set1.setValueTextSize(9f);
            //是否填充颜色
            set1.setDrawFilled(false);
            set1.setFillColor(Color.parseColor("#999999"));
            ArrayList<ILineDataSet> dataSets1 = new ArrayList<>();
            dataSets1.add(set1);
            LineData data = new LineData(dataSets1);
            // set data
            lineChart.setData(data);
            lineChart.invalidate();//刷新
        }
        // Closes the loading dialog that shopData opened, on both the update path and the
        // first-build path.
        hideLoading();
    }


    private void shopData() {
        // The request carries no parameters.
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        Map<String, String> params = new HashMap<String, String>();
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.DATAGROUP, params, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                // If the response is unsuccessful or has no body, the dialog is closed but no
                // message is posted, so the UI stays as it was.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String res = response.body().toString();
                        LogUtils.printJson("->", res, "店群列表");
                        try {
                            Gson gson = new Gson();
                            //解析data json串
                            BaseResponse<List<DataCenterShopListBean>> baseBean = gson.fromJson(res, new TypeToken<BaseResponse<List<DataCenterShopListBean>>>() {
                            }.getType());
                            // Utils.checkData decides whether the response is usable. Only then is
                            // mList replaced with the returned groups.
                            if (Utils.checkData(mContext, baseBean)) {
                                mList.clear();
                                mList.addAll(baseBean.getData());
                                Message message = new Message();
                                message.what = 1;
                                mHandler.sendMessage(message);

                            } else {
                                // Even rejected data posts message 1, so updateForMe renders
                                // whatever mList holds, which is empty after a pull-to-refresh.
                                mHandler.sendEmptyMessage(1);
                            }
                        } catch (Exception e) {
                            // A parse failure also triggers a UI update rather than leaving the
                            // screen half-built.
                            Message message = new Message();
                            message.what = 1;
                            mHandler.sendMessage(message);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                // Network errors take the same route, so the no-data layout appears when mList is
                // empty.
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);

            }
        });
    }

    private void lineData(int position) {
        Map<String, String> params = new HashMap<String, String>();
        // Requires a non-empty mList and a valid position. Its callers are updateForMe after the
        // range check, the banner page listener, and reset.
        params.put("seller_type", mList.get(position).getSeller_type());
        params.put("seller_id", mList.get(position).getSeller_id());
        params.put("seller_data_type", seller_data_type);
        // Empty start and end dates are sent with every request.
        params.put("start_date", "");
        params.put("end_date", "");

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.DATAGROUPLINE, params, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String res = response.body().toString();
                        LogUtils.printJson("->", res, "店群折线");
                        try {
                            Gson gson = new Gson();
                            //解析data json串
                            BaseResponse<List<DataLineBean>> baseBean = gson.fromJson(res, new TypeToken<BaseResponse<List<DataLineBean>>>() {
                            }.getType());
                            if (Utils.checkData(mContext, baseBean)) {
                                values1.clear();
                                xDate.clear();
                                // An empty series hides the whole chart container instead of
                                // drawing an empty chart.
                                if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                                    //展开
                                    llLineChart.setVisibility(View.VISIBLE);
                                    // For example, response items (d0, 5) and (d1, 8) give entries
                                    // (0, 5) and (1, 8), and xDate becomes [getMD(d0), getMD(d1)].
                                    for (int j = 0; j < baseBean.getData().size(); j++) {
                                        Entry entry = new Entry(j, baseBean.getData().get(j).getData());
                                        values1.add(entry);
                                        xDate.add(DateUtil.getMD(baseBean.getData().get(j).getDate()));
                                    }
                                    getLineChart(values1);
                                } else {
                                    llLineChart.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or building the points shows the network
                            // error toast, and the chart keeps its previous data.
                            showToast(getResources().getString(R.string.net_error));
                        }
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


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound after the base class inflates the layout. The Unbinder is kept so
        // onDestroyView can clear the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields. The getView check in the handler guards against late
        // responses.
        unbinder.unbind();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                startActivity(new Intent(mContext, NewLoginActivity.class));


                break;
            case R.id.tv_full_screen:
                //展开图表
                startActivity(new Intent(mContext, HorizontalLineChatActivity.class)
                        .putExtra("seller_type", mList.get(position).getSeller_type())
                        .putExtra("seller_data_type", seller_data_type)
                        .putExtra("type", 2)
                        .putExtra("seller_id", mList.get(position).getSeller_id()));


                break;
            case R.id.tv_earnings:
                // The series type is set before reset, because reset reloads the chart using
                // seller_data_type.
                seller_data_type = "2";
                reset();
                tvEarnings.setSelected(true);

                break;
            case R.id.tv_withdraw:
                seller_data_type = "3";
                reset();
                tvWithdraw.setSelected(true);
                break;


        }
    }


    private void reset() {
        // Clears both tab selections so only the one the caller selects next stays highlighted.
        tvEarnings.setSelected(false);
        tvWithdraw.setSelected(false);
        // The chart is reloaded only while logged in, based on the loginBean value last read.
        if (loginBean != null) {
            lineData(position);
        }
    }

    private void getVis() {
        // Shows every section; callers then hide the ones that do not apply, so this must be
        // called first.
        banner.setVisibility(View.VISIBLE);
        llLineChart.setVisibility(View.VISIBLE);
        lineChart.setVisibility(View.VISIBLE);
        hsvNoData.setVisibility(View.VISIBLE);
        tvLogin.setVisibility(View.VISIBLE);
        tvFullScreen.setVisibility(View.VISIBLE);
    }
}
