/*
 * Loads the vendor price list for one flight, shows its details, and opens PlaneSureOrderActivity
 * after a second check request on a tapped vendor row. setcontent reads the Intent extras and the
 * search cached in preferences, then posts the price request. A valid response fills
 * planeDetailBean and mList and sends message 0, which the Handler turns into updateUI. Tapping a
 * row runs getBK, whose valid result is stored in planeBKBean and sent as message 2 to launch the
 * order screen. getBK reads planeDetailBean, which is set before any row exists, so rows can only
 * be tapped after the first request succeeded.
 */
package com.torsavel.mall.ui.activity.plane;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.PlaneDetailListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.PlaneBKBean;
import com.torsavel.mall.mvp.model.callbackbean.PlaneDetailBean;
import com.torsavel.mall.mvp.model.callbackbean.PlaneInfoBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.GlideUtils;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaneDetailActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title_left_back)
    ImageView title_left_back;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_details_info)
    TextView tv_details_info;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_start_city)
    TextView tv_start_city;
    @BindView(R.id.tv_end_city)
    TextView tv_end_city;
    @BindView(R.id.tv_plane_class_info)
    TextView tv_plane_class_info;
    @BindView(R.id.title_start)
    TextView title_start;
    @BindView(R.id.title_end)
    TextView title_end;
    @BindView(R.id.iv_plane_image)
    ImageView iv_plane_image;
    @BindView(R.id.tv_plane_class_name)
    TextView tv_plane_class_name;


    private Context mContext;
    private PlaneDetailListAdapter adapter;
    /**
     * Search saved in preferences under "plane_info"; it supplies the airport codes and date for
     * the price request, so a null value fails there.
     */
    private PlaneInfoBean cachePlaneInfoBean;
    private PlaneDetailBean planeDetailBean;
    private String flightNum="";
    private String flightTimes="";
    private String flightTypeFullName="";
    /**
     * Built in updateUI from the base info and flightTypeFullName; it stays empty until the price
     * list has been shown and is then passed to the order screen.
     */
    private String flightInfo="";
    private String endDate="";
    /**
     * Starts as an empty bean and is replaced on each successful getBK before message 2 is sent.
     */
    private PlaneBKBean planeBKBean=new PlaneBKBean();
    /**
     * Shared with the adapter; the price response appends to it, and row positions in the click
     * listener index into this same list.
     */
    private List<PlaneDetailBean.VendorsBean> mList=new ArrayList<>();
    /**
     * Read with a default of 0; only a positive value makes updateUI show endDate.
     */
    private int acrossDays;


    /**
     * The no-argument Handler binds to the Looper of the thread creating the activity. Message 0
     * redraws the screen, message 2 opens the order screen, and any other what value is ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    updateUI();

                    break;


                case 2:

                    // The extras take the field values current when the message is handled, so
                    // flightInfo comes from the last updateUI and planeBKBean from the last getBK.
                    startActivity(new Intent(mContext,PlaneSureOrderActivity.class).putExtra("flightNum", flightNum).
                    putExtra("PlaneBKBean",planeBKBean).putExtra("flightInfo",flightInfo).putExtra("endDate",endDate));

                    break;

            }
        }
    };
    /**
     * Fills every header view from planeDetailBean's base info and hands mList to the adapter. It
     * assumes planeDetailBean and its base info are non-null, which holds when it is reached
     * through message 0.
     */
    private void updateUI(){
        adapter.setNewData(mList);
        GlideUtils.picasso(mContext,planeDetailBean.getBaseinfo().getPic(),iv_plane_image);
        // Joins the date, weekday, departure city, arrival city and flightTimes, e.g. "<date>
        // <weekday>  A-B  <times>" with double spaces and a dash.
        tv_details_info.setText(planeDetailBean.getBaseinfo().getDate()+"  "+planeDetailBean.getBaseinfo().getWeekStr()+"  "+planeDetailBean.getBaseinfo().getDepCity()+"-"+planeDetailBean.getBaseinfo().getArrCity()+"  "+flightTimes);
        tv_start_time.setText(planeDetailBean.getBaseinfo().getBtime());
        tv_end_time.setText(planeDetailBean.getBaseinfo().getEtime());
        // A zero or negative acrossDays blanks the view, so no earlier text stays in it.
        if(acrossDays>0){
            tv_date.setText(endDate);
        }else{
            tv_date.setText("");
        }
        title_start.setText(planeDetailBean.getBaseinfo().getDepCity());
        title_end.setText(planeDetailBean.getBaseinfo().getArrCity());
        tv_start_city.setText(planeDetailBean.getBaseinfo().getDepAirport()+planeDetailBean.getBaseinfo().getDepTerminal());
        tv_end_city.setText(planeDetailBean.getBaseinfo().getArrAirport()+planeDetailBean.getBaseinfo().getArrTerminal());
        // Three lines: the aircraft type name, the punctuality value after a fixed label, then the
        // description.
        tv_plane_class_info.setText(flightTypeFullName+"\n准点率"+planeDetailBean.getBaseinfo().getCorrect()+"\n"+planeDetailBean.getBaseinfo().getTofDescription());
        tv_plane_class_name.setText(planeDetailBean.getBaseinfo().getCom()+planeDetailBean.getBaseinfo().getCode());
        // Closes the loading dialog opened in initView, once the data is on screen.
        hideLoading();
        // Repeats the header text with the name line first, so the order screen gets the same
        // flight summary.
        flightInfo=planeDetailBean.getBaseinfo().getCom()+planeDetailBean.getBaseinfo().getCode()+
            "\n"+flightTypeFullName+"\n准点率"+planeDetailBean.getBaseinfo().getCorrect()+"\n"+planeDetailBean.getBaseinfo().getTofDescription();

    }



    @Override
    protected void initView() {
        mContext=this;
        setisSetStatusBar(false);
        ImmersionBar.with(this).init();
        // The dialog stays until updateUI or one of the error paths hides it.
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        // The adapter gets mList itself, so later setNewData(mList) passes the same list object
        // back.
        adapter=new PlaneDetailListAdapter(R.layout.plane_item_price_list,mList);
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // position indexes mList, the same list the adapter displays.
                getBK(mList.get(position));
            }
        });
    }


    /**
     * The extras and cached search must be read before getPlanePriceData, which puts flightNum and
     * the cache fields into the request.
     */
    @Override
    protected void setcontent() {
        title_left_back.setOnClickListener(this);
        flightNum = getIntent().getStringExtra("flightNum");
        flightTimes = getIntent().getStringExtra("flightTimes");
        flightTypeFullName = getIntent().getStringExtra("flightTypeFullName");
        endDate = getIntent().getStringExtra("endDate");
        acrossDays = getIntent().getIntExtra("acrossDays",0);
        cachePlaneInfoBean = PreferencesUtils.getPlaneData(mContext, "plane_info");
        getPlanePriceData();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Posts the departure and arrival codes, flightNum, date and a fixed ex_track value to
     * PLANEPRICE. Data that Utils.checkData accepts is stored and message 0 is sent; a parse
     * exception hides the dialog and shows the network error text.
     */
    private void getPlanePriceData() {
        Map<String, String> params = new HashMap<>();
        params.put("dpt", cachePlaneInfoBean.getStart_city().getAiport_three_code());
        params.put("arr", cachePlaneInfoBean.getEnd_city().getAiport_three_code());
        params.put("flightNum", flightNum);
        params.put("date", cachePlaneInfoBean.getYmd());
        params.put("ex_track", "youxuan");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.PLANEPRICE, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String jsonData = response.body().toString();
                        LogUtils.printJson("->", jsonData, "航班价格列表");
                        try {
                            // The result is a raw BaseResponse, so getData is cast to
                            // PlaneDetailBean below.
                            BaseResponse baseResponse = new Gson().fromJson(jsonData, new TypeToken<BaseResponse<PlaneDetailBean>>() {
                            }.getType());
                            if (Utils.checkData(mContext, baseResponse)) {
                                planeDetailBean=(PlaneDetailBean) baseResponse.getData();
                                // Vendors are appended, not substituted; the redraw waits for
                                // message 0.
                                mList.addAll(((PlaneDetailBean) baseResponse.getData()).getVendors());

                                Message message=new Message();
                                message.what=0;
                                mHandler.sendMessage(message);

                            }
                        } catch (Exception e) {
                            hideLoading();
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
    /**
     * Combines flight-level fields from planeDetailBean's base info with the tapped vendor's price
     * and policy fields into the PLANEBK request. Accepted data becomes planeBKBean and triggers
     * message 2.
     */
    private  void getBK(PlaneDetailBean.VendorsBean bean){
        Map<String, String> params = new HashMap<>();
        params.put("flightNum", planeDetailBean.getBaseinfo().getFlightNum());
        params.put("startTime", planeDetailBean.getBaseinfo().getStartTime());
        params.put("ticketPrice", bean.getTicketPrice());
        params.put("barePrice", bean.getBarePrice());
        params.put("price", bean.getPrice());
        params.put("basePrice", bean.getBasePrice());
        params.put("businessExt", bean.getBusinessExt());
        params.put("tag", bean.getTag());
        params.put("carrier", planeDetailBean.getBaseinfo().getCarrier());
        params.put("cabin", bean.getCabin());
        params.put("from", planeDetailBean.getBaseinfo().getFrom());
        params.put("to", planeDetailBean.getBaseinfo().getTo());
        params.put("policyType", bean.getPolicyType());
        params.put("wrapperId", bean.getWrapperId());
        params.put("client", bean.getClient());
        params.put("policyId", bean.getPolicyId());
        // Uses getBtime, the same value shown as the departure time in updateUI.
        params.put("dptTime", planeDetailBean.getBaseinfo().getBtime());

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.PLANEBK, params, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String s = response.body().toString();
                        LogUtils.printJson("->", s, "BK校验");
                        try {
                            BaseResponse baseResponse = new Gson().fromJson(s, new TypeToken<BaseResponse<PlaneBKBean>>() {
                            }.getType());
                            if(Utils.checkData(mContext,baseResponse)){
                                planeBKBean= (PlaneBKBean) baseResponse.getData();


                                Message message=new Message();
                                message.what=2;
                                mHandler.sendMessage(message);

                            }

                        } catch (Exception e) {
                            // When the body does not parse as PlaneBKBean, it is parsed again with
                            // a list-of-strings data type only to show the server's message; if
                            // that also throws, the generic network error text is shown.
                            hideLoading();
                            try {
                                BaseResponse baseResponse = new Gson().fromJson(s, new TypeToken<BaseResponse<List<String>>>() {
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
     * Only the back button is registered here; any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_plane_detail;
    }
}
