/*
 * Shows one seller metric as a full-screen landscape line chart, with tabs to switch the metric
 * and a side popup to pick a date range. initView reads the seller filters from the launching
 * intent, styles the chart, builds the tabs, sets a default range from DateUtil and sends the
 * first request. Each tab change and each accepted date change calls lineData. lineData posts the
 * filters with oldDate and nowDate, refills the shared lists xDate and values1 index by index, and
 * hands values1 to getLineChart. The x-axis formatter reads labels from xDate, so both lists must
 * keep the same length.
 */
package com.torsavel.mall.ui.activity.data_center;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;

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
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.DataCentetLineBean;
import com.torsavel.mall.mvp.model.callbackbean.DataLineBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.DateUtil;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.popup.CommonPopWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 横屏显示 线型图
 */
public class HorizontalLineChatActivity extends BaseActivity implements View.OnClickListener, CommonPopWindow.ViewClickListener {


    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.tv_full_screen)
    TextView tvFullScreen;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Taken from the intent, default 1. When it is 1 the sales tab is shown as well, giving three
     * tabs; for any other value only two tabs exist.
     */
    private int type;

    //商家类型
    private String seller_type = "";
    //商家ID
    private String seller_id = "";
    //商家数据类型	1：销售额 2：收益额 3：可提现
    private String seller_data_type = "1";
    //结束时间
    private String end_date = "";

    /**
     * Set to this activity in initView; the request helper and Utils.checkData receive it as their
     * context.
     */
    private Context mContext;
    //设置打开日期
    private String oldDate = "";
    /**
     * nowDate is the range end and oldDate the start. They are sent as end_date and start_date,
     * and shown in tvDate joined by "-".
     */
    private String nowDate = "";
    /**
     * Found in the popup each time it is built. Whether tvOldDate is selected decides which end of
     * the range the date wheel edits.
     */
    private TextView tvOldDate;
    private TextView tvNowDate;

    /**
     * xDate.get(i) is the label for values1.get(i), whose x value is i. lineData clears and
     * refills both lists together.
     */
    private List<String> xDate = new ArrayList<>();
    private ArrayList<Entry> values1 = new ArrayList<>();

    /**
     * Android only accepts requestWindowFeature before the window's content is set, so the
     * no-title and full-screen flags are applied here, where the layout id is supplied.
     */
    @Override
    protected int setLayoutInflateID() {
        //declare not title...
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //declare how to show
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_horizontal_screen_layout;
    }

    @Override
    public void initView() {
        mContext = this;
        setisSetStatusBar(false);
        //修改状态栏颜色
        ImmersionBar.with(this).init();
        //设置禁止截屏 window.setFlag of SECURE
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // seller_data_type must be a numeric string in range for the current type, because getTab
        // parses it into a tab index.
        type = getIntent().getIntExtra("type", 1);
        seller_type = getIntent().getStringExtra("seller_type");
        seller_id = getIntent().getStringExtra("seller_id");
        seller_data_type = getIntent().getStringExtra("seller_data_type");
        end_date = getIntent().getStringExtra("end_date");
        //初始化LineChart(折线图)
        lineChart.setNoDataText("没有数据熬");//没有数据时显示的文字
        lineChart.setNoDataTextColor(Color.BLUE);//没有数据时显示文字的颜色
        lineChart.setDrawGridBackground(false);//不绘制绘图区背景
        lineChart.setDrawBorders(false);//禁止绘制图表边框的线
        lineChart.animateXY(1000, 1000);//设置动画
        //折线图例 标签 设置
        Legend legend = lineChart.getLegend();
        //设置显示类型，LINE CIRCLE SQUARE EMPTY 等等 多种方式，查看LegendForm 即可
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextColor(Color.WHITE);

        lineChart.getAxisRight().setEnabled(false);//不显示右侧y轴
        //获取左边的轴线
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);//是否绘制在图表里面的线
        leftAxis.setStartAtZero(true);//设置Y轴坐标是否从0开始
        // Asks for about five left-axis labels without forcing exactly five.
        leftAxis.setLabelCount(5, false);
        //X轴设置显示位置在底部
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setTextSize(11);
        xAxis.setEnabled(true);//启用X轴
        xAxis.setDrawAxisLine(true);//是否绘制X轴线
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps axis labels at whole x values, which are the only ones the
        // formatter below can map to dates.
        xAxis.setGranularity(1f);//x轴坐标间距
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);//右下角文字注释

        // Entry x values are list indices, so the value maps straight into xDate. The check uses
        // values1 because both lists are filled together and always have the same size. Outside
        // the list, no label is drawn.
        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int position = (int) value;
                if (position >= 0 && position < values1.size()) {
                    return xDate.get(position);
                }
                return null;
            }
        });

        // Order matters. getTab selects the initial tab before attaching its listener, so that
        // selection sends no request. setcontent fills oldDate and nowDate, which lineData then
        // sends in the single first request.
        getTab();
        setcontent();
        lineData();
    }


    @Override
    protected void setcontent() {
        tvDate.setOnClickListener(this);
        tvFullScreen.setOnClickListener(this);
        // Default range: end from DateUtil.getDate(), start from DateUtil.getPastDate(7).
        nowDate = DateUtil.getDate();
        oldDate = DateUtil.getPastDate(7);
        tvDate.setText(oldDate + "-" + nowDate);
    }

    //设置导航
    private void getTab() {
        // Tab positions are shifted by type. With type 1 positions 0..2 are data types 1..3;
        // otherwise positions 0..1 are data types 2..3.
        if (type == 1) {
            tablayout.addTab(tablayout.newTab().setText("销售额"));
        }
        tablayout.addTab(tablayout.newTab().setText("收益额"));
        tablayout.addTab(tablayout.newTab().setText("可提现"));
        if (type == 1) {
            // Example: type 1 with seller_data_type "2" selects index 1. Any other type with "3"
            // also selects index 1.
            tablayout.getTabAt(Integer.parseInt(seller_data_type) - 1).select();
        } else {
            tablayout.getTabAt(Integer.parseInt(seller_data_type) - 2).select();
        }
        // The date range is shown only while the first tab is selected.
        tvDate.setVisibility(tablayout.getSelectedTabPosition() == 0 ? View.VISIBLE : View.GONE);
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (type == 1) {
                    // Reverse of the mapping in getTab. Example: position 1 gives "2" when type is
                    // 1, and "3" otherwise.
                    seller_data_type = tab.getPosition() + 1 + "";
                } else {
                    seller_data_type = tab.getPosition() + 2 + "";
                }
                if (tab.getPosition() == 0) {
                    tvDate.setVisibility(View.VISIBLE);
                } else {
                    tvDate.setVisibility(View.GONE);
                }
                // Each tab change reloads the chart. Reselecting the same tab does nothing,
                // because onTabReselected is empty.
                lineData();
            }


            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        //针对导航选中状态的选中状态
        GradientDrawable drawable = new GradientDrawable();
        // The selected-tab indicator becomes a drawable with 2dp rounded corners.
        drawable.setCornerRadius(SmartUtil.dp2px(2));
        tablayout.setSelectedTabIndicator(drawable);
    }

    /**
     * Builds the date popup at the right side of the anchor. Its content is filled by
     * getChildView, which this activity receives as the ViewClickListener.
     */
    private void setSelectorPopup(View view) {
        CommonPopWindow.newBuilder()
                .setView(R.layout.pop_picker_selector_right)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setViewOnClickListener(this)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(this)
                .showAsRight(view);

    }

    @SuppressLint({"SetTextI18n", "NonConstantResourceId"})
    @Override
    public void getChildView(PopupWindow mPopupWindow, View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.pop_picker_selector_right:
                tvOldDate = view.findViewById(R.id.tv_old_date);
                tvNowDate = view.findViewById(R.id.tv_now_date);
                LinearLayout ll_data = view.findViewById(R.id.ll_data);
                tvOldDate.setText(oldDate);
                tvNowDate.setText(nowDate);
                // The start field begins selected, so wheel moves first edit oldDate.
                tvOldDate.setSelected(true);
                DatePicker datePicker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
                // Limits the picker so the latest selectable day is today's date from DateUtil.
                datePicker.setRangeEnd(DateUtil.getYear(), DateUtil.getMonth(), DateUtil.getDay());
                datePicker.setRangeStart(2020, 6, 1);
                datePicker.setDividerColor(getResources().getColor(R.color.hint_color));
                datePicker.setLabelTextColor(getResources().getColor(R.color.color_1F1F1F));
                datePicker.setTextColor(getResources().getColor(R.color.color_1F1F1F), getResources().getColor(R.color.color_999999));
                try {
                    // Puts the wheel on the current start date. If parsing fails, only the stack
                    // trace is printed and the picker keeps its own default.
                    datePicker.setSelectedItem(Integer.parseInt(DateUtil.dateYY(oldDate)), Integer.parseInt(DateUtil.dateMM(oldDate)), Integer.parseInt(DateUtil.dateD(oldDate)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePicker.setOffset(4);
                datePicker.setOnWheelListener(new DatePicker.OnWheelListener() {
                    @Override
                    public void onYearWheeled(int index, String year) {
                        // Each callback rebuilds a full "year-month-day" string. It takes the
                        // changed part from the callback argument and the other two parts from the
                        // picker. The string then goes to getIs for whichever field is selected.
                        String date = String.format("%s-%s-%s",
                                year,
                                datePicker.getSelectedMonth(),
                                datePicker.getSelectedDay());
                        getIs(tvOldDate.isSelected(), date);
                    }

                    @Override
                    public void onMonthWheeled(int index, String month) {
                        String date = String.format("%s-%s-%s",
                                datePicker.getSelectedYear(),
                                month,
                                datePicker.getSelectedDay());
                        getIs(tvOldDate.isSelected(), date);
                    }

                    @Override
                    public void onDayWheeled(int index, String day) {
                        @SuppressLint("DefaultLocale")
                        String date = String.format("%s-%s-%s",
                                datePicker.getSelectedYear(),
                                datePicker.getSelectedMonth(),
                                day);
                        getIs(tvOldDate.isSelected(), date);

                    }
                });
                // The picker's wheel view is embedded in the popup's ll_data container rather than
                // shown as its own dialog.
                ll_data.addView(datePicker.getContentView());
                // Switching fields moves the selection highlight and turns the wheel to that
                // field's stored date. Later wheel moves then edit that field.
                tvOldDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvOldDate.setSelected(true);
                        tvNowDate.setSelected(false);
                        try {
                            datePicker.setSelectedItem(Integer.parseInt(DateUtil.dateYY(oldDate)), Integer.parseInt(DateUtil.dateM(oldDate)), Integer.parseInt(DateUtil.dateD(oldDate)));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });
                tvNowDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvNowDate.setSelected(true);
                        tvOldDate.setSelected(false);
                        try {
                            datePicker.setSelectedItem(Integer.parseInt(DateUtil.dateYY(nowDate)), Integer.parseInt(DateUtil.dateM(nowDate)), Integer.parseInt(DateUtil.dateD(nowDate)));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;

        }


    }


    /**
     * isStart says whether the start field is selected. date holds the candidate date. A new start is
     * kept only if isDateOneBigger(nowDate, it), and a new end only if isDateOneBigger(it,
     * oldDate). Otherwise the previous value stays and a toast is shown. Each accepted change
     * sends a new request.
     */
    private void getIs(boolean isStart, String date) {

        if (isStart) {
            if (DateUtil.isDateOneBigger(nowDate, date)) {
                oldDate = date;
                tvOldDate.setText(oldDate);
                lineData();

            } else {
                showToast("开始日期必须小于结束日期");
            }
        } else {
            if (DateUtil.isDateOneBigger(date, oldDate)) {
                nowDate = date;
                tvNowDate.setText(nowDate);
                lineData();

            } else {
                showToast("开始日期必须小于结束日期");
            }
        }

        // Runs whether or not the change was accepted, so tvDate always shows the range that is
        // actually in use.
        tvDate.setText(oldDate + "-" + nowDate);
    }

    /**
     * 统计折线图
     */
    private void getLineChart(ArrayList<Entry> arrayList) {
        // After the first load the chart already holds one data set. Its values are replaced, and
        // both the data and the chart are notified so that axis bounds are recomputed before
        // redraw.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            LineDataSet set = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set.setValues(arrayList);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();
        } else {
            // 创建一个数据集,并给它一个类型
            LineDataSet set1 = new LineDataSet(arrayList, "");
            // 在这里设置线
            set1.setColor(Color.parseColor("#F81106"));
            set1.setCircleColor(Color.parseColor("#F81106"));
            set1.setDrawValues(true);//标签
            set1.setDrawCircleHole(false);
            set1.setLineWidth(1f);
            set1.setCircleRadius(2f);
            //允许绘制高亮线条
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            set1.setHighlightLineWidth(1f);
            set1.setHighlightEnabled(true);
            set1.setHighLightColor(Color.parseColor("#F81106"));
            set1.setValueTextSize(9f);

            set1.setFillColor(Color.parseColor("#999999"));
            set1.setDrawFilled(true);
            // The fill drawable from resources is used for the area below the line.
            Drawable drawable = getResources().getDrawable(R.drawable.bg_linechart_gradients);
            set1.setFillDrawable(drawable);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            LineData data = new LineData(dataSets);

            // 设置数据
            lineChart.setData(data);
            lineChart.invalidate();
        }
    }

    //店铺折线图数据
    private void lineData() {
        // Request body: the seller filters from the intent, the current tab's data type and the
        // selected range.
        Map<String, String> map = new HashMap<>();
        map.put("seller_type", seller_type);
        map.put("seller_id", seller_id);
        map.put("seller_data_type", seller_data_type);
        map.put("start_date", oldDate);
        map.put("end_date", nowDate);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.DATALINE, map, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                // Responses that are not successful are ignored without any message.
                if (!response.isSuccessful()) {
                    return;
                }
                if (response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "店铺折线");
                    BaseResponse<DataCentetLineBean> baseResponse;
                    try {
                        // Parses into the typed wrapper. The lists are rebuilt only when
                        // Utils.checkData accepts the response.
                        baseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<DataCentetLineBean>>() {
                        }.getType());
                        if (Utils.checkData(mContext, baseResponse)) {
                            xDate.clear();
                            values1.clear();
                            for (int i = 0; i < baseResponse.getData().getList().size(); i++) {
                                // The x value is the list index. For example, the third item
                                // becomes Entry(2, data), and the axis labels it with
                                // xDate.get(2), formatted by DateUtil.getMD.
                                Entry entry = new Entry(i, baseResponse.getData().getList().get(i).getData());
                                values1.add(entry);
                                xDate.add(DateUtil.getMD(baseResponse
                                        .getData().getList().get(i)
                                        .getDate()));
                            }
                            System.out.println("wwwww" + values1.size());
                            getLineChart(values1);
                        }
                    } catch (Exception e) {
                        // When the typed parse or list handling throws, the body is parsed again
                        // with an untyped payload so that its msg can still be shown as a toast.
                        try {
                            baseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<Object>>() {
                            }.getType());
                            showToast(baseResponse.getMsg());
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            }


            @Override
            public void onError(Response<String> response) {
                // Network failures hide the loading indicator and show the generic net_error
                // string.
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // tv_date opens the range popup. tv_full_screen closes this landscape screen.
        switch (v.getId()) {
            case R.id.tv_date:
                setSelectorPopup(v);
                break;
            case R.id.tv_full_screen:
                finish();
                break;
        }

    }


    /**
     * Parses s as yyyy-MM-dd and moves it back by past days. If parsing fails, the calendar keeps
     * the current time and the result counts back from now.
     */
    public String getPastDate(int past, String s) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(s));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The Calendar is lenient, so a negative day of year rolls back into the previous year.
        // For example, day 3 minus 7 gives -4, which becomes a day near the end of the prior year.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - past);
        Date pastDate = calendar.getTime();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        return format1.format(pastDate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the four @BindView fields through the generated
        // HorizontalLineChatActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is turned off for this screen.
        return false;
    }
}
