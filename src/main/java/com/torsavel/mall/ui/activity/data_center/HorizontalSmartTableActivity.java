/*
 * Shows a full-screen table of seller data for a date range, fetched by POST and rebuilt whenever
 * the range changes. initView reads the seller, business type and end date from the intent, and
 * setcontent derives a start date seven days earlier through DateUtil before calling tableData.
 * The response is parsed with Gson and passed through mHandler to updateForMe, which replaces
 * oldDate and nowDate with the server's range and rebuilds table2 row by row. Tapping the date
 * label opens a popup with a wheel date picker, whose changes go through getIs, which checks the
 * range and fetches again.
 */
package com.torsavel.mall.ui.activity.data_center;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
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
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.DataLineBean;
import com.torsavel.mall.mvp.model.callbackbean.DataTableCallBackBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.DateUtil;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.popup.CommonPopWindow;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HorizontalSmartTableActivity extends BaseActivity implements View.OnClickListener, CommonPopWindow.ViewClickListener {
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
    @BindView(R.id.table2)
    TableLayout table2;
    /**
     * Set to this activity in initView and used for inflating cells, creating TableRows and as the
     * request context, so it must be set before tableData or upDateContent run.
     */
    private Context mContext;
    private String seller_type = "";
    private String seller_id = "";
    private int seller_data_type = 1;
    /**
     * Seeds nowDate in setcontent.
     */
    private String end_data_date = "";
    private int business_type = 1;
    private String business_title = "";
    /**
     * oldDate and nowDate are the start and end of the shown range. They are sent as start_date
     * and end_date, replaced by the server's range in updateForMe, and changed by the picker
     * through getIs.
     */
    private String oldDate = "";
    private String nowDate = "";
    private final int MP = ViewGroup.LayoutParams.MATCH_PARENT;
    private final int WC = ViewGroup.LayoutParams.WRAP_CONTENT;
    private DataTableCallBackBean dataTableCallBackBean;
    private TextView tvOldDate;
    private TextView tvNowDate;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    updateForMe((DataTableCallBackBean) msg.obj);
                    break;
            }
        }
    };

    /**
     * An empty list leaves both the dates and the previous table untouched. Otherwise the server's
     * start and end dates replace the local range before the table is rebuilt.
     */
    private void updateForMe(DataTableCallBackBean data) {
        if (data.getList().size() > 0) {
            nowDate = data.getEnd_date();
            oldDate = data.getStart_date();
            tvDate.setText(oldDate + "-" + nowDate);
            upDateContent(data.getList());
        }
    }

    /**
     * Formats with at least one integer digit, exactly two decimals and no grouping. For example,
     * 1234.5 gives "1234.50".
     */
    public static String getDoubleNum(double num) {
        DecimalFormat decimalFormat = new DecimalFormat("#############0.00");
        return decimalFormat.format(num);
    }

    /**
     * Changes the given lists by appending the totals, then clears table2 and rebuilds it. Each
     * ListBean is a column: its title goes in row 0 and its values fill the following rows.
     * rowCount is therefore the first column's size after the total is appended, plus one. For
     * example, three columns of two values each grow to three values each and give four rows, the
     * last holding the totals. Every column must hold at least as many values as the first.
     */
    private void upDateContent(List<DataTableCallBackBean.ListBean> data) {
        // Append a total entry to each column: a label for the first, blank for the last, the sum otherwise
        for (int i = 0; i < data.size(); i++) {
            List<String> data1 = data.get(i).getData();
            if (i == 0) {
                data.get(i).getData().add("\u5408\u8ba1");
            } else if (i == data.size() - 1) {
                data.get(i).getData().add(" ");
            } else {
                double total = 0;
                for (int k = 0; k < data1.size(); k++) {
                    total += Double.parseDouble(data1.get(k));
                }
                data.get(i).getData().add(getDoubleNum(total));
            }
        }
        int columnCount = data.size();
        int rowCount = data.get(0).getData().size() + 1;
        // Old rows are removed first, so each fetch replaces the table instead of adding to it.
        table2.removeAllViews();
        table2.setStretchAllColumns(true);
        for (int i = 0; i < rowCount; i++) {
            // add a row
            TableRow tableRow = new TableRow(mContext);
            tableRow.setGravity(Gravity.CENTER_VERTICAL);
            for (int l = 0; l < columnCount; l++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.horizontal_tableitem_layout, tableRow, false);
                TextView vLine = view.findViewById(R.id.v_line);
                // The last cell hides its divider, so a row ends without a trailing separator.
                if (l == columnCount - 1) {
                    vLine.setVisibility(View.GONE);
                }
                TextView tv_colvalue = view.findViewById(R.id.tv_colvalue);

                // first row holds the titles
                if (i == 0) {
                    tv_colvalue.setText(data.get(l).getTitle());
                } else {
                    tv_colvalue.setText(data.get(l).getData().get(i - 1));
                }
                tableRow.addView(view);
            }
            // add the row to the table
            if (i % 2 == 0) {
                tableRow.setBackgroundResource(R.color.color_ECF6FF);

            } else {

                tableRow.setBackgroundResource(R.color.color_FFFFFF);
            }


            table2.addView(tableRow, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
        }
    }

    /**
     * Creates beanClass through its no-argument constructor and copies map values into its own
     * declared non-static, non-final fields whose names match keys. Inherited fields are not set,
     * and a value of the wrong type makes Field.set throw. A null map returns null without
     * creating an instance.
     */
    public Object mapToObject(Map<String, Object> map, Class<?> beanClass) throws Exception {
        if (map == null)
            return null;
        Object obj = beanClass.newInstance();
        Field[] fields = obj.getClass().getDeclaredFields();
        for (Field field : fields) {
            int mod = field.getModifiers();
            if (Modifier.isStatic(mod) || Modifier.isFinal(mod)) {
                continue;
            }
            field.setAccessible(true);
            if (map.containsKey(field.getName()))
                field.set(obj, map.get(field.getName()));
        }
        return obj;
    }

    @Override
    protected int setLayoutInflateID() {
        // Window features must be requested before content is set, so the no-title feature and
        // full-screen flag are applied here, before the layout id is returned.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_horizontal_table_layout;
    }

    @Override
    protected void initView() {
        mContext = this;
        setisSetStatusBar(false);
        ImmersionBar.with(this).init();
        // FLAG_SECURE blocks screenshots of this window and its display on non-secure screens.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        seller_data_type = getIntent().getIntExtra("seller_data_type", 1);
        // getStringExtra returns null for a missing key, which replaces the empty-string defaults,
        // while the int extras fall back to 1.
        seller_type = getIntent().getStringExtra("seller_type");
        seller_id = getIntent().getStringExtra("seller_id");
        end_data_date = getIntent().getStringExtra("end_data_date");
        business_type = getIntent().getIntExtra("business_type", 1);
        business_title = getIntent().getStringExtra("business_title");
    }

    @Override
    protected void setcontent() {
        tvFullScreen.setOnClickListener(this);
        tvDate.setOnClickListener(this);
        // Both business types derive the same seven-day range. They differ only in whether the
        // date label, and so the picker, can be reached. Any other type leaves both dates empty
        // for the first fetch.
        if (business_type == 1) {
            tvDate.setVisibility(View.VISIBLE);
            nowDate = end_data_date;
            oldDate = DateUtil.getDateTPastDate(nowDate, 7);
            tvDate.setText(oldDate + "-" + nowDate);
        } else if (business_type == 2) {
            tvDate.setVisibility(View.GONE);
            nowDate = end_data_date;
            oldDate = DateUtil.getDateTPastDate(nowDate, 7);
            tvDate.setText(oldDate + "-" + nowDate);
        }
        tvTitle.setText(business_title + "\u6570\u636e");
        tableData();
    }

    private void setSelectorPopup(View v) {
        // The popup is built from pop_picker_selector_right. Because this activity is its click
        // listener, the inflated view is handed to getChildView for setup.
        CommonPopWindow.newBuilder()
                .setView(R.layout.pop_picker_selector_right)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(WC, MP)// width and height of the popup, must be set
                .setViewOnClickListener(this)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(this)
                .showAsRight(v);
    }

    @Override
    public void getChildView(PopupWindow pop, View view, int layoutResId) {

        if (layoutResId == R.layout.pop_picker_selector_right) {
            tvOldDate = view.findViewById(R.id.tv_old_date);
            tvNowDate = view.findViewById(R.id.tv_now_date);
            LinearLayout ll_data = view.findViewById(R.id.ll_data);
            tvOldDate.setText(oldDate);
            tvNowDate.setText(nowDate);
            tvOldDate.setSelected(true);
            DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
            picker.setRangeEnd(DateUtil.getYear(), DateUtil.getMonth(), DateUtil.getDay());// ends today
            picker.setRangeStart(2020, 6, 1);// start date
            picker.setLabelTextColor(getResources().getColor(R.color.color_1F1F1F));
            picker.setDividerColor(getResources().getColor(R.color.hint_color));
            picker.setTextColor(getResources().getColor(R.color.color_1F1F1F), getResources().getColor(R.color.color_999999));
            try {
                picker.setSelectedItem(Integer.parseInt(DateUtil.dateYY(oldDate)), Integer.parseInt(DateUtil.dateMM(oldDate)), Integer.parseInt(DateUtil.dateD(oldDate)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            picker.setOffset(4);
            picker.setOnWheelListener(new DatePicker.OnWheelListener() {
                @Override
                public void onYearWheeled(int index, String year) {
                    String date = String.format("%s-%s-%s", year, picker.getSelectedMonth(), picker.getSelectedDay());
                    getIs(tvOldDate.isSelected(), date);
                }

                @Override
                public void onMonthWheeled(int index, String month) {
                    String date = String.format("%s-%s-%s", picker.getSelectedYear(), month, picker.getSelectedDay());
                    getIs(tvOldDate.isSelected(), date);
                }

                @Override
                public void onDayWheeled(int index, String day) {
                    String date = String.format("%s-%s-%s", picker.getSelectedYear(), picker.getSelectedMonth(), day);
                    getIs(tvOldDate.isSelected(), date);
                }
            });
            // The picker's content view is placed inside the popup's ll_data container rather than
            // shown as a dialog of its own.
            ll_data.addView(picker.getContentView());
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
        }
    }

    /**
     * isStart tells which label is selected. A new start is kept only when
     * DateUtil.isDateOneBigger(nowDate, date) holds, and a new end only when isDateOneBigger(date,
     * oldDate) holds. Otherwise a toast is shown and the range stays as it was. Each accepted
     * change starts a new fetch, and the main date label is refreshed in either case.
     */
    private void getIs(boolean isStart, String date) {
        if (isStart) {
            if (DateUtil.isDateOneBigger(nowDate, date)) {
                oldDate = date;
                tvOldDate.setText(oldDate);
                tableData();
            } else {
                showToast("\u5f00\u59cb\u65e5\u671f\u5fc5\u987b\u5c0f\u4e8e\u7ed3\u675f\u65e5\u671f");
            }
        } else {
            if (DateUtil.isDateOneBigger(date, oldDate)) {
                nowDate = date;
                tvNowDate.setText(nowDate);
                tableData();
            } else {
                showToast("\u5f00\u59cb\u65e5\u671f\u5fc5\u987b\u5c0f\u4e8e\u7ed3\u675f\u65e5\u671f");
            }
        }
        tvDate.setText(oldDate + "-" + nowDate);
    }

    /**
     * Posts seller_type, seller_id, seller_data_type and the current range to
     * UrlControl.DATAJDTABLE. On success the body is parsed as
     * BaseResponse<DataTableCallBackBean>. If Utils.checkData accepts it, the data is stored and
     * sent to mHandler as what 1.
     */
    private void tableData() {
        HashMap params = new HashMap<>();
        params.put("seller_type", seller_type);
        params.put("seller_id", seller_id);
        params.put("seller_data_type", String.valueOf(seller_data_type));
        params.put("start_date", oldDate);
        params.put("end_date", nowDate);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.DATAJDTABLE, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String json = response.body().toString();
                        LogUtils.printJson("->", json, "\u4eac\u4e1c\u6570\u636e");
                        try {
                            BaseResponse<DataTableCallBackBean> baseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<DataTableCallBackBean>>() {
                            }.getType());
                            if (Utils.checkData(mContext, baseResponse)) {
                                dataTableCallBackBean = baseResponse.getData();
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = dataTableCallBackBean;
                                mHandler.sendMessage(msg);
                            }
                        } catch (Exception e) {
                            // When the body does not parse as table data, it is parsed again as
                            // BaseResponse<DataLineBean> only to show its message. A second
                            // failure is just logged.
                            try {
                                BaseResponse<DataLineBean> baseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<DataLineBean>>() {
                                }.getType());
                                showToast(baseResponse.getMsg());
                            } catch (Exception e1) {
                                e1.printStackTrace();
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
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields, which stay null until this call.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_full_screen:
                finish();
                break;
            case R.id.tv_date:
                setSelectorPopup(v);
                break;
        }
    }
}
