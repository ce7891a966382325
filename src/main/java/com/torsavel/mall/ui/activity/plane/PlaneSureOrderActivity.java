/*
 * Runs the order confirmation screen for one chosen flight fare, which arrives as a PlaneBKBean
 * intent extra, and posts the booking. Passenger rows, contact name and phone, address and invoice
 * details live in a PlaneInfoBean stored under "plane_info" through PreferencesUtils. Nearly every
 * handler reloads that stored bean, changes it and saves it back, so the stored copy, not the
 * field, holds the current state. getPrice recomputes the total from the stored passengers
 * whenever the list or the mailing toggle changes. Submitting checks the stored passengers and the
 * contact fields, then placePlaneOrder builds a form map and hands the created order to
 * PlanePayActivity.
 */
package com.torsavel.mall.ui.activity.plane;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.PlaneAddPassengerListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyshopSubmitOrderBean;
import com.torsavel.mall.mvp.model.callbackbean.PlaneAddOrderBean;
import com.torsavel.mall.mvp.model.callbackbean.PlaneAddPassengerInfoBean;
import com.torsavel.mall.mvp.model.callbackbean.PlaneBKBean;
import com.torsavel.mall.mvp.model.callbackbean.PlaneDetailBean;
import com.torsavel.mall.mvp.model.callbackbean.PlaneInfoBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.ymyx.YShopAddressActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.popup.PlaneClassInfoPopupwindow;
import com.torsavel.mall.widget.popup.PlanePriceDetailPopupwindow;
import com.torsavel.mall.widget.popup.PlaneRulePopupwindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.common.util.StringUtils;

/**
 * Holds the fare for the whole screen in planeBKBean, which setcontent reads from the intent, so
 * the header, price popups, total and order form all read from it.
 */
public class PlaneSureOrderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to the latest instance in initView and cleared in onDestroy.
     */
    public static PlaneSureOrderActivity _instance;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rl_title_bar;
    @BindView(R.id.title_left_back)
    ImageView title_left_back;
    @BindView(R.id.rl_first)
    RelativeLayout rl_first;
    @BindView(R.id.title_start)
    TextView title_start;
    @BindView(R.id.title_end)
    TextView title_end;
    @BindView(R.id.tv_plane_class_info)
    TextView tv_plane_class_info;
    @BindView(R.id.tv_add_one_day)
    TextView tv_add_one_day;
    @BindView(R.id.tv_cbcn)
    TextView tv_cbcn;
    @BindView(R.id.tv_ticketTime)
    TextView tv_ticketTime;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_add_passenger)
    TextView tv_add_passenger;
    @BindView(R.id.tv_clear_passenger)
    TextView tv_clear_passenger;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_ticket_num)
    TextView tv_ticket_num;
    @BindView(R.id.tv_submint_order)
    TextView tv_submint_order;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.rl_submint_order)
    RelativeLayout rl_submint_order;
    @BindView(R.id.ll_open)
    LinearLayout ll_open;
    @BindView(R.id.tv_isopen)
    TextView tv_isopen;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.rl_invoice)
    RelativeLayout rl_invoice;
    @BindView(R.id.tv_invoice_type)
    TextView tv_invoice_type;
    @BindView(R.id.ll_is_invoice)
    LinearLayout ll_is_invoice;
    @BindView(R.id.ll_rule)
    LinearLayout ll_rule;
    @BindView(R.id.tv_postage)
    TextView tv_postage;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    /**
     * Built over passengerList itself, so rebuilding that list and calling setNewData or
     * notifyDataSetChanged refreshes the rows.
     */
    private PlaneAddPassengerListAdapter adapter;
    /**
     * Source of the header text, both popups, unit prices and most order fields; most of the
     * screen's methods dereference it without a null check.
     */
    private PlaneBKBean planeBKBean;
    private PlaneDetailBean planePriceBean;
    /**
     * endDate is shown in the flight detail popup only when the flight arrives on a later day.
     */
    private String flightNum = "", endDate;
    /**
     * Shown as-is in the flight detail popup.
     */
    private String flightInfo = "";
    /**
     * Number given to the next added passenger row. It starts at 1 to match the first blank row,
     * follows the size of a cached list, and is reset to 1 when the list is cleared.
     */
    private int passengerNum = 1;
    private List<PlaneDetailBean.VendorsBean> mList = new ArrayList<>();
    private List<PlaneAddPassengerInfoBean> passengerList = new ArrayList<>();
    private PlaneAddOrderBean planeAddOrderBean;//下单
    /**
     * Reloaded from preferences before nearly every use, so treat it as a scratch copy of the last
     * saved state rather than as the source of truth.
     */
    private PlaneInfoBean cachePlaneInfoBean;//缓存数据
    private Context mContext;
    /**
     * 1 means the mailing and invoice section is open, 2 means closed; it decides whether getPrice
     * adds the express fee and whether placePlaneOrder sends invoice and mailing fields.
     */
    private int isopen = 2;
    /**
     * Set only by getPrice; the price detail popup reads adultNum and childNum as of the last
     * getPrice call.
     */
    int price = 0;
    int adultNum = 0;//成人
    int childNum = 0;//儿童
    /**
     * Looked up from the price detail popup each time it is shown.
     */
    TextView tv_passenger_num, tv_passenger_num_fee;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                updateUI();
            }
        }

    };

    private void updateUI() {
    }

    @Override
    protected void initView() {
        mContext = this;
        _instance = PlaneSureOrderActivity.this;
        setisSetStatusBar(false);
        setAmbush(false);
        ImmersionBar.with(this).init();
        // When nothing is stored the block below is skipped, so passengerList stays empty and
        // nothing is saved here.
        cachePlaneInfoBean = PreferencesUtils.getPlaneData(mContext, "plane_info");
        if (cachePlaneInfoBean != null) {
            et_name.setText(cachePlaneInfoBean.getPassengerName());
            et_phone.setText(cachePlaneInfoBean.getPassengerPhone());
            LogUtils.printJson("->", new Gson().toJson(cachePlaneInfoBean), "缓存数据");
            // A cached non-empty list is reused so rows entered on an earlier visit reappear.
            if (cachePlaneInfoBean.getPassengerInfoList() != null && cachePlaneInfoBean.getPassengerInfoList().size() > 0) {
                System.out.println("身份1" + cachePlaneInfoBean.getPassengerInfoList().get(0).getName());
                passengerList.addAll(cachePlaneInfoBean.getPassengerInfoList());
                // Keeps numbering going from the cached rows: with 3 cached rows the next added
                // passenger gets number 4.
                passengerNum = passengerList.size();
            } else {
                // With no cached rows, one blank row numbered 1 is created and saved so the stored
                // list and the on-screen list start with the same single entry.
                PlaneAddPassengerInfoBean planeAddPassengerInfoBean = new PlaneAddPassengerInfoBean();
                planeAddPassengerInfoBean.setNum(passengerNum);
                passengerList.add(planeAddPassengerInfoBean);
                cachePlaneInfoBean.setPassengerInfoList(passengerList);
                PreferencesUtils.savePlaneData(mContext, cachePlaneInfoBean);
            }

        }
        adapter = new PlaneAddPassengerListAdapter(R.layout.plane_item_add_passenger, passengerList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Deletes the row from the adapter and the same index from the stored list,
                    // then saves and reprices. Both lists must stay in the same order for position
                    // to mean the same passenger: deleting position 1 of three rows removes the
                    // second entry in each.
                    case R.id.iv_delete_passenger:
                        adapter.remove(position);
                        cachePlaneInfoBean = PreferencesUtils.getPlaneData(mContext, "plane_info");
                        cachePlaneInfoBean.getPassengerInfoList().remove(position);
                        PreferencesUtils.savePlaneData(mContext, cachePlaneInfoBean);
                        adapter.setNewData(passengerList);
                        getPrice();
                        break;
                }
            }
        });

    }


    @Override
    protected void setcontent() {
        title_left_back.setOnClickListener(PlaneSureOrderActivity.this);
        tv_add_passenger.setOnClickListener(PlaneSureOrderActivity.this);
        tv_clear_passenger.setOnClickListener(PlaneSureOrderActivity.this);
        ll_open.setOnClickListener(PlaneSureOrderActivity.this);
        tv_info.setOnClickListener(PlaneSureOrderActivity.this);
        ll_rule.setOnClickListener(PlaneSureOrderActivity.this);
        tv_submint_order.setOnClickListener(PlaneSureOrderActivity.this);
        tv_isopen.setOnClickListener(PlaneSureOrderActivity.this);
        rl_address.setOnClickListener(PlaneSureOrderActivity.this);
        rl_invoice.setOnClickListener(PlaneSureOrderActivity.this);
        // All four extras are read here; flightNum and endDate may be null when the caller did not
        // put them.
        flightNum = getIntent().getStringExtra("flightNum");
        endDate = getIntent().getStringExtra("endDate");
        planeBKBean = (PlaneBKBean) getIntent().getSerializableExtra("PlaneBKBean");
        flightInfo = getIntent().getStringExtra("flightInfo");
        // The header is filled only when a fare was passed.
        if (planeBKBean != null) {
            title_start.setText(planeBKBean.getBase().getDptCity());
            title_end.setText(planeBKBean.getBase().getArrCity());
            tv_plane_class_info.setText(planeBKBean.getBase().getDptDate() + "  " + planeBKBean.getBase().getWeekStr() + "  " + planeBKBean.getBase().getDptTime() + "-" + planeBKBean.getBase().getArrTime());
            // acrossDays of 1 shows "+1" next to the times; 0 hides the label.
            tv_add_one_day.setVisibility(planeBKBean.getBase().getAcrossDays() > 0 ? View.VISIBLE : View.GONE);
            tv_add_one_day.setText("+" + planeBKBean.getBase().getAcrossDays());
            tv_cbcn.setText(planeBKBean.getBase().getCbcn());
            tv_ticketTime.setText(planeBKBean.getBase().getTicketTime());
            tv_postage.setText("¥"+planeBKBean.getBase().getExpressFee());
            // An inventory value of "A" shows the ample-seats text; any other value is shown as a
            // count, so "5" becomes 剩余5票.
            tv_ticket_num.setText("A".equals(planeBKBean.getAllInventory())?"余票充足":"剩余"+planeBKBean.getAllInventory()+"票");
        }
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Every keystroke reads the stored bean again, sets the name and saves it, so
                // edits here are not overwritten by other screens that also write the bean. The
                // cursor stays where the text was entered.
                cachePlaneInfoBean = PreferencesUtils.getPlaneData(mContext, "plane_info");
                et_name.setSelection(start + count);
                cachePlaneInfoBean.setPassengerName(et_name.getText().toString());
                PreferencesUtils.savePlaneData(mContext, cachePlaneInfoBean);

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same reload, set and save pattern as the name field, storing the contact phone
                // on every keystroke.
                cachePlaneInfoBean = PreferencesUtils.getPlaneData(mContext, "plane_info");
                et_phone.setSelection(start + count);
                cachePlaneInfoBean.setPassengerPhone(et_phone.getText().toString());
                PreferencesUtils.savePlaneData(mContext, cachePlaneInfoBean);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Runs after planeBKBean is read above, because getPrice takes its unit prices from it.
        getPrice();
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_plane_sure_order;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return, so an address or invoice saved into the stored bean while
        // another screen was on top shows up here.
        cachePlaneInfoBean = PreferencesUtils.getPlaneData(mContext, "plane_info");
        if (cachePlaneInfoBean != null) {
            tv_address.setText(cachePlaneInfoBean.getPassengerAddress());
            if (cachePlaneInfoBean.getInvoiceBean() != null) {
                // Joins the invoice title with the label from getNameType; receiver type 3 appends
                // a new line and "(企业)", unknown types append nothing.
                tv_invoice_type.setText(cachePlaneInfoBean.getInvoiceBean().getNume() + getNameType(cachePlaneInfoBean.getInvoiceBean().getReceiverType()));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only when it still points at this instance, so a newer
        // instance's reference survives an older one being destroyed.
        if (_instance == this) {
            _instance = null;
        }
        super.onDestroy();
    }

    /**
     * 机票下单接口
     */
    private void placePlaneOrder() {
        // Reads the stored bean again so contact details and passengers match the last saves, not
        // the field.
        cachePlaneInfoBean = PreferencesUtils.getPlaneData(mContext, "plane_info");
        Map<String, String> map = new HashMap();
        map.put("productTag", planeBKBean.getBase().getProductTag());// 产品标识
        // Insurance, fly fund and bonus are always sent as off, and both fuel taxes as "0",
        // whatever the fare holds.
        map.put("insureTag", "");
        map.put("flyFund", "false");
        map.put("isUseBonus", "false");
        map.put("fuelTax", "0");//燃油
        map.put("childFuelTax", "0");//儿童燃油
        map.put("constructionFee", planeBKBean.getBase().getConstructionFee());//机建
        map.put("printPrice", planeBKBean.getBase().getPrintPrice());//成人价格
        map.put("yPrice", planeBKBean.getBase().getYPrice());//成人原价
        map.put("childPrintPrice", planeBKBean.getBase().getChildPrintPrice());//儿童价格
        map.put("discount", planeBKBean.getBase().getDiscount());//机票折扣
        map.put("policyType", planeBKBean.getBase().getPolicyType());//政策类型
        map.put("policyId", planeBKBean.getBase().getPolicyId());//策略id
        map.put("contact", cachePlaneInfoBean.getPassengerName());//联系人姓名
        map.put("contactPreNum", "86");//联系人国家冠码
        map.put("contactMob", cachePlaneInfoBean.getPassengerPhone());//联系人手机
        map.put("contactEmail", "");//联系人邮箱
        map.put("invoiceType", "" + planeBKBean.getBase().getInvoiceType());//报销凭证项目标识
        // Invoice fields are filled only when an invoice was saved and the section is switched on;
        // otherwise the same keys are sent as empty strings, so the form always has the same set
        // of keys.
        if (cachePlaneInfoBean.getInvoiceBean() != null && isopen == 1) {
            map.put("receiverTitle", cachePlaneInfoBean.getInvoiceBean().getNume());//发票抬头
            map.put("receiverType", "" + cachePlaneInfoBean.getInvoiceBean().getReceiverType());//身份
            map.put("taxpayerId", "" + cachePlaneInfoBean.getInvoiceBean().getDutyParagraph());//纳税号
            map.put("address", cachePlaneInfoBean.getPassengerAddress());//收件人地址
        } else {
            map.put("receiverTitle", "");//发票抬头
            map.put("receiverType", "");//身份
            map.put("taxpayerId", "");//纳税号
            map.put("address", "");//收件人地址
        }
        // Recipient name and phone reuse the contact name and phone.
        map.put("sjr", cachePlaneInfoBean.getPassengerName());//收件人姓名
        map.put("sjrPhone", cachePlaneInfoBean.getPassengerPhone());//联系电话
        // "1" marks mailing chosen and an empty string marks no mailing; the express fee itself is
        // sent either way.
        map.put("xcd", isopen == 1 ? "1" : "");//-是否选择邮寄(邮寄为1不邮寄为空)
        map.put("xcdMethod", isopen == 1 ? "1" : "");//-邮寄标识
        map.put("xcdPrice", "" + planeBKBean.getBase().getExpressFee());//- 邮寄费用
        map.put("bxInvoice", "");//报销凭证
        // Counts every stored row, including any row the user left blank.
        map.put("passengerCount", "" + cachePlaneInfoBean.getPassengerInfoList().size());//旅客个数
        map.put("bookingTag", "" + planeBKBean.getBase().getBookingTag());
        map.put("xth", "0");
        map.put("qt", "" + planeBKBean.getBase().getQt());
        map.put("clientSite", "" + planeBKBean.getBase().getClientSite());
        map.put("flightNum", "" + planeBKBean.getBase().getFlightNum());//航班号
        map.put("gx", "");//- 共享航班
        map.put("flightType", "" + planeBKBean.getBase().getFlightType());//航程类型
        map.put("stopInfo", "" + planeBKBean.getBase().getStopInfo());//经停信息
        map.put("deptAirportCode", "" + planeBKBean.getBase().getDeptAirportCode());//- 出发机场三字码
        map.put("arriAirportCode", "" + planeBKBean.getBase().getArriAirportCode());//-- 到达机场三字码
        map.put("deptCity", "" + planeBKBean.getBase().getDptCity());//出发城市
        map.put("arriCity", "" + planeBKBean.getBase().getArrCity());//到达城市
        map.put("deptDate", "" + planeBKBean.getBase().getDptDate());//出发日期
        map.put("deptTime", "" + planeBKBean.getBase().getDptTime());//- 出发时间
        map.put("arriTime", "" + planeBKBean.getBase().getArrTime());//到达时间
        map.put("cabin", "" + planeBKBean.getBase().getCabin());//- 舱位
        map.put("childCabin", "" + planeBKBean.getBase().getChildCabin());//儿童舱位
        map.put("aPassengerPriceTag", "" + planeBKBean.getBase().getaPassengerPriceTag());//成人价格标识
        map.put("cPassengerPriceTag", "" + planeBKBean.getBase().getcPassengerPriceTag());
        // Passengers, flight base and change rules go as JSON strings inside the form; the change
        // rules carry any values written by getPlaneRulePopupwindowUI.
        map.put("passengers", new Gson().toJson(cachePlaneInfoBean.getPassengerInfoList()));//乘机人信息
        map.put("base", new Gson().toJson(planeBKBean.getBase()));//航班基本信息
        map.put("tgqShowData", new Gson().toJson(planeBKBean.getTgqShowData()));//退改签信息
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.PLANEORDER, map, new StringCallback() {



            @Override
            public void onSuccess(Response<String> response) {
                // A successful call with an empty body does nothing further.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String result = response.body().toString();
                        LogUtils.printJson("->", result, "机票下单接口");
                        try {
                            // Parsed as a response carrying a PlaneAddOrderBean; Utils.checkData
                            // decides whether the response counts as a success before the order is
                            // used.
                            BaseResponse baseResponse = new Gson().fromJson(result, new TypeToken<BaseResponse<PlaneAddOrderBean>>() {
                            }.getType());
                            if (Utils.checkData(mContext, baseResponse)) {
                                planeAddOrderBean = (PlaneAddOrderBean) baseResponse.getData();
                                // The pay screen receives its data through a static setter before
                                // it is started, so the setter must run first. end_time is fixed
                                // at "30" and the price and id are turned into strings.
                                MyshopSubmitOrderBean myshopSubmitOrderBean = new MyshopSubmitOrderBean();
                                myshopSubmitOrderBean.setOrder_no(planeAddOrderBean.getOrder_no());
                                myshopSubmitOrderBean.setToal_actual_pay(planeAddOrderBean.getOrder_price() + "");
                                myshopSubmitOrderBean.setEnd_time("30");
                                myshopSubmitOrderBean.setOrder_id(planeAddOrderBean.getOrder_id() + "");
                                PlanePayActivity.setMyshopSubmitOrderBean(myshopSubmitOrderBean);
                                startActivity(new Intent(mContext, PlanePayActivity.class));
                            }
                        } catch (Exception e) {
                            // Any failure parsing or using the order response lands here; the body
                            // is parsed again with a list of strings as data just to show the
                            // server's message, and if that also fails the generic network error
                            // is shown.
                            hideLoading();
                            try {
                                BaseResponse baseResponse = new Gson().fromJson(result, new TypeToken<BaseResponse<List<String>>>() {
                                }.getType());
                                showToast(baseResponse.getMsg());
                            } catch (Exception e2) {
                                showToast(getResources().getString(R.string.net_error));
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

    /**
     * 航班詳情彈框
     */
    private void getPlaneClassInfoPopupwindowUI() {
        // Fills the flight detail popup from the fare and the intent extras, then shows it under
        // the title bar.
        PlaneClassInfoPopupwindow planeClassInfoPopupwindow = new PlaneClassInfoPopupwindow(mContext);
        View view = planeClassInfoPopupwindow.getContentView();
        TextView tv_start_time = view.findViewById(R.id.tv_start_time);

        tv_start_time.setText(planeBKBean.getBase().getDptTime());
        TextView tv_end_time = view.findViewById(R.id.tv_end_time);
        tv_end_time.setText(planeBKBean.getBase().getArrTime());
        TextView tv_date = view.findViewById(R.id.tv_date);
        // The arrival date is shown only for flights that land on a later day, using the endDate
        // extra.
        tv_date.setText(planeBKBean.getBase().getAcrossDays() > 0 ? endDate : "");
        TextView tv_start_city = view.findViewById(R.id.tv_start_city);
        // City and terminal are joined with no separator.
        tv_start_city.setText(planeBKBean.getBase().getDptCity() + planeBKBean.getBase().getDptTerminal());
        TextView tv_end_city = view.findViewById(R.id.tv_end_city);
        tv_end_city.setText(planeBKBean.getBase().getArrCity() + planeBKBean.getBase().getArrTerminal());
        tv_end_time.setText(planeBKBean.getBase().getArrTime());
        TextView tv_plane_class_info = view.findViewById(R.id.tv_plane_class_info);
        tv_plane_class_info.setText(flightInfo);
        TextView tv_plane_class = view.findViewById(R.id.tv_plane_class);
        tv_plane_class.setText(planeBKBean.getBase().getCbcn());
        TextView tv_tv_ticket_time = view.findViewById(R.id.tv_tv_ticket_time);
        tv_tv_ticket_time.setText(planeBKBean.getBase().getTicketTime());
        // Dims the screen to 0.4 while the popup is open; the dismiss listener restores full
        // opacity.
        planeClassInfoPopupwindow.showAsDropDown(rl_title_bar);
        backgroundAlpha(0.4F);
        planeClassInfoPopupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0F);
            }
        });
    }

    /**
     * 查看机票价格详情
     */
    private void getPlanePriceDetailPopupwindowUI() {
        // Reloads the stored bean because the passenger check below reads the first stored row.
        cachePlaneInfoBean = PreferencesUtils.getPlaneData(mContext, "plane_info");
        PlanePriceDetailPopupwindow planePriceDetailPopupwindow = new PlanePriceDetailPopupwindow(mContext);
        View view = planePriceDetailPopupwindow.getContentView();
        TextView tv_price_fee = view.findViewById(R.id.tv_price_fee);
        // Tax line is construction fee plus fuel fee, both parsed as whole numbers: "50" and "0"
        // give ¥50; a non-numeric value throws NumberFormatException.
        tv_price_fee.setText("¥" + (Integer.parseInt(planeBKBean.getBase().getConstructionFee()) + Integer.parseInt(planeBKBean.getBase().getFuelFee())));
        tv_passenger_num = view.findViewById(R.id.tv_passenger_num);
        tv_passenger_num_fee = view.findViewById(R.id.tv_passenger_num_fee);
        // Shows zero adults while the first passenger has no name, matching the ¥0 total getPrice
        // shows in that case; otherwise it shows adultNum from the last getPrice call.
        if (StringUtils.isEmpty(cachePlaneInfoBean.getPassengerInfoList().get(0).getName())) {
            tv_passenger_num.setText("x0人");
            tv_passenger_num_fee.setText("x0人");
        } else {
            tv_passenger_num.setText("x" + adultNum + "人");
            tv_passenger_num_fee.setText("x" + adultNum + "人");
        }
        TextView tv_price = view.findViewById(R.id.tv_price);
        tv_price.setText("¥" + planeBKBean.getBase().getPrintPrice());

        LinearLayout ll_children = view.findViewById(R.id.ll_children);
        // The child price row appears only when at least one passenger was counted as a child.
        ll_children.setVisibility(childNum > 0 ? View.VISIBLE : View.GONE);
        TextView tv_children_price = view.findViewById(R.id.tv_children_price);
        tv_children_price.setText("¥" + planeBKBean.getBase().getChildPrintPrice());
        TextView tv_children_num = view.findViewById(R.id.tv_children_num);
        tv_children_num.setText("x" + childNum + "人");
        TextView tv_children_num_fee = view.findViewById(R.id.tv_children_num_fee);
        tv_children_num_fee.setText("x" + childNum + "人");
        // Placed at the bottom, lifted by the submit bar's height so it sits just above that bar;
        // unlike the other popups it does not dim the window.
        planePriceDetailPopupwindow.showAtLocation(rl_first, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, rl_submint_order.getHeight());
        planePriceDetailPopupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

    }

    /**
     * 退改签规则詳情
     */
    private void getPlaneRulePopupwindowUI() {
        // Writes the combined fuel and construction fee, fuel "0" plus construction "50" giving
        // "50", and the adult price into the fare's change-rule data before showing it. The change
        // stays on planeBKBean, so a later order sends the edited rule data.
        planeBKBean.getTgqShowData().setFuelFee(
                (Integer.parseInt(planeBKBean.getBase().getFuelFee())+Integer.parseInt(planeBKBean.getBase().getConstructionFee())) + "");
        planeBKBean.getTgqShowData().setPrintPrice(planeBKBean.getBase().getPrintPrice());
        PlaneRulePopupwindow planeRulePopupwindow = new PlaneRulePopupwindow(mContext, planeBKBean.getTgqShowData());
        // Shown at the bottom edge with the window dimmed to 0.4 until it is dismissed.
        planeRulePopupwindow.showAtLocation(rl_first, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        backgroundAlpha(0.4F);
        planeRulePopupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0F);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_add_passenger:
                //增加乘机人
                cachePlaneInfoBean = PreferencesUtils.getPlaneData(mContext, "plane_info");
                LogUtils.printJson("->", new Gson().toJson(cachePlaneInfoBean), "添加测试");
                PlaneAddPassengerInfoBean planeAddPassengerInfoBean = new PlaneAddPassengerInfoBean();
                passengerNum = passengerNum + 1;
                planeAddPassengerInfoBean.setNum(passengerNum);
                passengerList.clear();
                passengerList.addAll(cachePlaneInfoBean.getPassengerInfoList());
                passengerList.add(planeAddPassengerInfoBean);
                // The stored bean and the adapter now hold the same list object until the next
                // reload.
                cachePlaneInfoBean.setPassengerInfoList(passengerList);
                LogUtils.printJson("->", new Gson().toJson(cachePlaneInfoBean), "添加测试1");
                PreferencesUtils.savePlaneData(mContext, cachePlaneInfoBean);
                adapter.setNewData(passengerList);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_clear_passenger:
                // Resets to a single blank row numbered 1 and saves it; getPrice then shows ¥0
                // because the first row has no name.
                cachePlaneInfoBean = PreferencesUtils.getPlaneData(mContext, "plane_info");
                passengerList.clear();
                PlaneAddPassengerInfoBean planeAddPassengerInfoBean1 = new PlaneAddPassengerInfoBean();
                planeAddPassengerInfoBean1.setNum(1);
                passengerNum = 1;
                passengerList.add(planeAddPassengerInfoBean1);
                cachePlaneInfoBean.setPassengerInfoList(passengerList);
                PreferencesUtils.savePlaneData(mContext, cachePlaneInfoBean);
                adapter.setNewData(passengerList);
                adapter.notifyDataSetChanged();
                getPrice();
                break;
            case R.id.tv_info:
                //机票价格详情
                getPlanePriceDetailPopupwindowUI();
                break;
            case R.id.ll_open:
                //航班详情
                getPlaneClassInfoPopupwindowUI();

                break;
            case R.id.ll_rule:
                //退改签规则
                getPlaneRulePopupwindowUI();
                break;
            case R.id.tv_isopen:
                //开关发票
                if (isopen == 1) {
                    //开关发票   //1开2关
                    tv_isopen.setSelected(false);
                    ll_is_invoice.setVisibility(View.GONE);
                    isopen = 2;
                } else {
                    //开关发票   //1开2关
                    tv_isopen.setSelected(true);
                    ll_is_invoice.setVisibility(View.VISIBLE);
                    isopen = 1;
                }
                getPrice();
                break;
            case R.id.rl_address:
                // Opens the address screen with isSureOrder set to 3; the chosen address is read
                // back in onResume.
                startActivity(new Intent(mContext, YShopAddressActivity.class).putExtra("isSureOrder", 3));
                break;
            case R.id.rl_invoice:
                //发票信息
                startActivity(new Intent(mContext, PlaneInvoiceActivity.class));
                break;
            case R.id.tv_submint_order:
                //提交订单
                PlaneInfoBean planeData = PreferencesUtils.getPlaneData(mContext, "plane_info");
                LogUtils.printJson("->", new Gson().toJson(planeData), "数据");
                if (planeData.getPassengerInfoList() != null && planeData.getPassengerInfoList().size() > 0) {
                    for (int i = 0; i < planeData.getPassengerInfoList().size(); i++) {
                        if (StringUtils.isEmpty(planeData.getPassengerInfoList().get(i).getCardNo()) || StringUtils.isEmpty(planeData.getPassengerInfoList().get(i).getName())) {
                            showToast("请填写完整乘客信息");
                            return;
                        } else {
                            //最后一次循环
                            if (i == planeData.getPassengerInfoList().size() - 1) {
                                if (StringUtils.isEmpty(et_name.getText().toString())) {
                                    showToast("请填写完整个人信息");
                                } else {
                                    if (StringUtils.isEmpty(et_phone.getText().toString())) {
                                        showToast("请填写完整个人信息");
                                    } else {
                                        placePlaneOrder();
                                    }
                                }
                            }
                        }

                    }
                }

                break;
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window; the popups use 0.4 to dim and 1.0 to
        // restore.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Maps receiver type 2, 3 and 4 to labels that start with a new line; any other type gives an
     * empty string.
     */
    private String getNameType(int type) {
        switch (type) {
            case 2:
                return "\n(个人)";
            case 3:
                return "\n(企业)";
            case 4:
                return "\n(政府机关行政单位)";
            default:
                return "";
        }
    }

    /**
     * Recomputes the total from the stored passengers and the fare, and resets the counts first so
     * repeated calls never add up. A first passenger with no name gives ¥0 and leaves both counts
     * at zero.
     */
    public void getPrice() {
        price = 0;
        adultNum = 0;//成人
        childNum = 0;//儿童
        PlaneInfoBean planeData = PreferencesUtils.getPlaneData(mContext, "plane_info");
        if (StringUtils.isEmpty(planeData.getPassengerInfoList().get(0).getName())) {
            tv_all_price.setText("¥" + price);
        } else {
            // An adult pays ticket, construction and fuel fees, a child only the child ticket
            // price. With ticket 500, construction 50 and fuel 0 an adult costs 550; a child at
            // 250 with two adults gives 1350.
            int adultPrice = Integer.parseInt(planeBKBean.getBase().getPrintPrice())+Integer.parseInt(planeBKBean.getBase().getConstructionFee())+Integer.parseInt(planeBKBean.getBase().getFuelFee());
            int childPrice = Integer.parseInt(planeBKBean.getBase().getChildPrintPrice());
            for (int x = 0; x < planeData.getPassengerInfoList().size(); x++) {
                // Only the age strings "adult" and "child" are counted; rows with any other value
                // add nothing to the total.
                if ("adult".equals(planeData.getPassengerInfoList().get(x).getAgeStr())) {
                    adultNum++;
                } else if ("child".equals(planeData.getPassengerInfoList().get(x).getAgeStr())) {
                    childNum++;
                }
            }
            // The express fee is added once per order when mailing is on: 1350 with a fee of 20
            // becomes 1370.
            if (isopen==1){
                price = childPrice * childNum + (adultPrice * adultNum)+planeBKBean.getBase().getExpressFee();
            }else {
                price = childPrice * childNum + (adultPrice * adultNum);
            }

            tv_all_price.setText("¥" + price);
        }

    }
}
