/*
 * Shows a seller's data table for a date range, fetched from the server and drawn in two
 * RecyclerViews: a fixed horizontal row of column titles and a vertical list of rows. tableData
 * posts the seller fields from the launching intent plus the current start and end dates. A
 * successful reply is stored in dataTableBean, and a message to mHandler makes updateForMe copy
 * its titles and rows into the lists the adapters hold. Tapping the date label opens a side popup
 * with a date wheel, and each accepted wheel change updates oldDate or nowDate and fetches again.
 */
package com.torsavel.mall.ui.activity.data_center;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.DataTableAdapter;
import com.torsavel.mall.adapter.DataTitleListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.DataLineBean;
import com.torsavel.mall.mvp.model.callbackbean.DataTableBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.DateUtil;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.popup.CommonPopWindow;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HorizontalTableActivity extends BaseActivity implements View.OnClickListener, CommonPopWindow.ViewClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_full_screen)
    TextView tvFullScreen;
    @BindView(R.id.rl_first)
    RelativeLayout rlFirst;
    @BindView(R.id.ll_table)
    LinearLayout llTable;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_title)
    RecyclerView rlTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private Context mContext;
    private DataTitleListAdapter adapterTitle;
    private DataTableAdapter adapterTable;
    private TextView tvOldDate;
    private TextView tvNowDate;
    private List<String> datasBeanList = new ArrayList<>();
    private String seller_type = "";
    private String seller_id = "";
    private String seller_data_type = "1";
    /**
     * Start and end of the requested range, held as the strings DateUtil produces; both go into
     * the request and into the date label.
     */
    private String oldDate = "";
    private String nowDate = "";
    /**
     * Backing lists handed to the adapters in initView; updateForMe clears and refills these same
     * instances before calling setNewData.
     */
    private List<String> titleList = new ArrayList<>();
    private List<DataTableBean.ListBean> centextList = new ArrayList<>();
    /**
     * Sent as seller_data_type; read from the intent extra "type", which defaults to 1.
     */
    private int type = 1;
    /**
     * Latest reply that passed Utils.checkData; read by updateForMe.
     */
    private DataTableBean dataTableBean;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                updateForMe();
            }
        }
    };

    /**
     * Titles and rows are checked separately, and each is replaced only when the reply's list is
     * non-empty, so a null or empty list leaves the previous contents on screen.
     */
    private void updateForMe() {
        if (dataTableBean != null) {
            if (dataTableBean.getCategory_title() != null && dataTableBean.getCategory_title().size() > 0) {
                titleList.clear();
                titleList.addAll(dataTableBean.getCategory_title());
                adapterTitle.setNewData(titleList);
            }

            if (dataTableBean.getList() != null && dataTableBean.getList().size() > 0) {
                centextList.clear();
                centextList.addAll(dataTableBean.getList());
                adapterTable.setNewData(centextList);
            }

        }
    }

    @Override
    protected int setLayoutInflateID() {
        // Android requires window features to be requested before content is added to the window,
        // which is why the no-title and fullscreen setup sits here beside the layout id.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_table_layout;
    }

    @Override
    protected void initView() {
        mContext = this;
        setisSetStatusBar(false);
        ImmersionBar.with(this).init();
        // FLAG_SECURE keeps this window out of screenshots and screen recordings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        type = getIntent().getIntExtra("type", 1);
        // If an extra is missing, getStringExtra returns null, and that null is what goes into the
        // request map.
        seller_type = getIntent().getStringExtra("seller_type");
        seller_id = getIntent().getStringExtra("seller_id");

        adapterTitle = new DataTitleListAdapter(R.layout.layout_item_table_title_list, titleList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rlTitle.setLayoutManager(manager);
        recyclerview.setNestedScrollingEnabled(true);
        rlTitle.setAdapter(adapterTitle);
        // The title row ignores touch input
        rlTitle.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(final RecyclerView rv, final MotionEvent e) {
                // Intercepting every event while the simple listener's onTouchEvent does nothing
                // means the row can't be scrolled by hand either.
                return true;
            }
        });

        adapterTable = new DataTableAdapter(R.layout.layout_item_table_list, centextList);
        LinearLayoutManager manager2 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager2);
        recyclerview.setNestedScrollingEnabled(true);
        recyclerview.setAdapter(adapterTable);

        // The first fetch uses whatever oldDate and nowDate hold at this point.
        tableData();
    }

    @Override
    protected void setcontent() {
        tvFullScreen.setOnClickListener(this);
        tvDate.setOnClickListener(this);

        // Defaults the range to a week back through today; the label joins start and end with a
        // hyphen.
        nowDate = DateUtil.getDate();
        oldDate = DateUtil.getPastDate(7);
        tvDate.setText(oldDate + "-" + nowDate);
    }


    /**
     * Shows the picker layout beside the anchor; passing this as the view listener makes the popup
     * call getChildView to fill in its contents.
     */
    private void setSelectorPopup(View v) {
        //设置contentView
        CommonPopWindow.newBuilder()
                .setView(R.layout.pop_picker_selector_right)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setViewOnClickListener(this)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(this).showAsRight(v);
    }

    @Override
    public void getChildView(PopupWindow popupWindow, View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.pop_picker_selector_right:

                tvOldDate = view.findViewById(R.id.tv_old_date);
                tvNowDate = view.findViewById(R.id.tv_now_date);
                LinearLayout llData = view.findViewById(R.id.ll_data);
                tvOldDate.setText(oldDate);
                tvNowDate.setText(nowDate);
                tvOldDate.setSelected(true);

                final DatePicker datePicker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
                // Dates after today can't be picked.
                datePicker.setRangeEnd(DateUtil.getYear(), DateUtil.getMonth(), DateUtil.getDay());
                try {
                    // Preselects the wheels at the current start date; if DateUtil can't parse it,
                    // the exception is printed and no preselection is made.
                    datePicker.setSelectedItem(Integer.parseInt(DateUtil.dateYY(oldDate)), Integer.parseInt(DateUtil.dateMM(oldDate)), Integer.parseInt(DateUtil.dateD(oldDate)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePicker.setOffset(4);
                // Each callback builds a year-month-day string from the changed field and the
                // other two current selections, then routes it to the start or end date depending
                // on which label is selected.
                datePicker.setOnWheelListener(new DatePicker.OnWheelListener() {
                    @Override
                    public void onYearWheeled(int index, String year) {
                        String date = String.format("%s-%s-%s", year, datePicker.getSelectedMonth(), datePicker.getSelectedDay());
                        getIs(tvOldDate.isSelected(), date);
                    }

                    @Override
                    public void onMonthWheeled(int index, String month) {
                        String date = String.format("%s-%s-%s", datePicker.getSelectedYear(), month, datePicker.getSelectedDay());
                        getIs(tvOldDate.isSelected(), date);
                    }

                    @Override
                    public void onDayWheeled(int index, String day) {
                        String date = String.format("%s-%s-%s", datePicker.getSelectedYear(), datePicker.getSelectedMonth(), day);
                        getIs(tvOldDate.isSelected(), date);
                    }


                });
                llData.addView(datePicker.getContentView());

                // The two labels act as a toggle: selecting one deselects the other, which chooses
                // the date the wheel edits.
                tvOldDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvOldDate.setSelected(true);
                        tvNowDate.setSelected(false);
                    }
                });
                tvNowDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvNowDate.setSelected(true);
                        tvOldDate.setSelected(false);
                    }
                });
                break;


        }
    }

    /**
     * isStart means the start date is being edited. Every accepted change sends a new request; a
     * rejected one keeps the old value and only shows a toast.
     */
    private void getIs(boolean isStart, String date) {
        if (isStart) {
            // In both branches the end-date candidate is the first argument to isDateOneBigger, so
            // the same ordering test applies whichever side changes.
            if (DateUtil.isDateOneBigger(nowDate, date)) {
                oldDate = date;
                tvOldDate.setText(oldDate);
                tableData();
            } else {
                showToast("开始日期必须小于结束日期");
            }
        } else {
            if (DateUtil.isDateOneBigger(date, oldDate)) {
                nowDate = date;
                tvNowDate.setText(nowDate);
                tableData();
            } else {
                showToast("开始日期必须小于结束日期");
            }

        }
        // Runs on rejection too, redrawing the unchanged range.
        tvDate.setText(oldDate + "-" + nowDate);
    }

    /**
     * Each call sends a fresh request, and each successful reply overwrites dataTableBean, so the
     * last reply to arrive is the one shown.
     */
    private void tableData() {
        Map<String, String> map = new HashMap<>();
        map.put("seller_type", seller_type);
        map.put("seller_id", seller_id);
        // seller_data_type is filled from type, the intent extra.
        map.put("seller_data_type", type + "");
        map.put("start_date", oldDate);
        map.put("end_date", nowDate);


        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.DATAJDTABLE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Loading is hidden before any check, so it clears whether or not the reply
                // parses.
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String result = response.body().toString();
                        LogUtils.printJson("->", result, "京东数据");
                        try {
                            // Parsed first as a table reply; Utils.checkData decides whether the
                            // data is used, and only then is it stored and handed to the handler.
                            BaseResponse<DataTableBean> baseResponse = new Gson().fromJson(result, new TypeToken<BaseResponse<DataTableBean>>() {
                            }.getType());
                            if (Utils.checkData(mContext, baseResponse)) {
                                dataTableBean = baseResponse.getData();
                                Message msg = new Message();
                                msg.what = 1;
                                mHandler.sendMessage(msg);

                            }
                        } catch (Exception e) {
                            // If the table parse throws, the body is parsed again as a
                            // DataLineBean reply only to show its message; a second failure is
                            // only printed.
                            try {
                                BaseResponse<DataLineBean> baseResponse = new Gson().fromJson(result, new TypeToken<BaseResponse<DataLineBean>>() {
                                }.getType());
                                if (baseResponse != null) {
                                    showToast(baseResponse.getMsg());
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated HorizontalTableActivity_ViewBinding,
        // searching the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_full_screen:
                this.finish();
                break;
            case R.id.tv_date:
                setSelectorPopup(view);
                break;
        }
    }
}
