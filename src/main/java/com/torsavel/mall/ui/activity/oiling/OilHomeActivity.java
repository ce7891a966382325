/*
 * Shows a paged list of nearby fuel stations for a chosen fuel grade and sort order, and lets the
 * user open a station or navigate to it. initView builds the adapter and the fuel-label drawer and
 * fires the first request, while setcontent wires the title buttons, pull-to-refresh and
 * load-more. Every filter change sets page to 1 and calls getDatas, which posts the shared Const
 * location fields plus oil_name, type_sort and page. Results go into mList or newList, and a
 * queued handler message makes updateUI push them into the adapter. The refresh icon runs quanxian
 * and then getLocation, and the distance view starts navigation that falls back from Baidu Maps to
 * AMap to a web map.
 */
package com.torsavel.mall.ui.activity.oiling;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.Unbinder;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.OilHomeListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.OilHomeListBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.BDLocationUtils;
import com.torsavel.mall.utils.GlideUtils;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.OpenLocalMapUtil;
import com.torsavel.mall.utils.permission.Const;
import com.torsavel.mall.widget.VerticalDrawerLayout;
import com.torsavel.mall.widget.dialog.FarAwayDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

/**
 * Acts as the single click listener for the back and "我的" title buttons, the sort tabs, the
 * refresh icon and the fuel-type bar; onClick dispatches them by view id.
 */
public class OilHomeActivity extends BaseActivity implements View.OnClickListener {

    //======================================声明组件==============================================
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.title_right_btnq)
    TextView title_right_btnq;
    private Context mContext;
    private BDLocationUtils bdLocationUtils;
    @BindView(R.id.iv_refresh)
    ImageView iv_refresh;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_lowest_price)
    TextView tv_lowest_price;
    @BindView(R.id.tv_closest)
    TextView tv_closest;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.ll_oil_type)
    LinearLayout ll_oil_type;
    @BindView(R.id.iv_gas_bg)
    ImageView iv_gas_bg;
    @BindView(R.id.iv_isopen)
    ImageView iv_isopen;

    @BindView(R.id.vertical)
    VerticalDrawerLayout vertical;

    @BindView(R.id.llv_gasoline)
    LabelsView llv_gasoline;

    @BindView(R.id.llv_diesel_oil)
    LabelsView llv_diesel_oil;

    @BindView(R.id.llv_natural_gas)
    LabelsView llv_natural_gas;

    @BindView(R.id.tv_oil_type)
    TextView tv_oil_type;

    Unbinder unbinder;

    /**
     * One-based page number sent to the server. 1 means the list is rebuilt, higher values mean an
     * appended page, and it is lowered again when a later page fails.
     */
    private int page = 1;
    /**
     * Raised by each getDatas call. Callbacks carrying an older number are dropped, so only the
     * newest request changes the list or the loading state.
     */
    private int requestSeq;

    private OilHomeListAdapter adapter;

    //定位权限
    private static final int LOCATION_CODE = 1;
    //定位管理器
    private LocationManager lm;

    /**
     * Holds the rows of page 1, is handed to the adapter when it is built, and is the list that
     * the click handlers index by adapter position.
     */
    private List<OilHomeListBean.OilListBeanX> mList = new ArrayList<>();
    /**
     * Holds only the rows of the latest appended page. It is cleared before each load-more request
     * and handed to adapter.addData.
     */
    private List<OilHomeListBean.OilListBeanX> newList = new ArrayList<>();
    private List<String> gasolineList = new ArrayList<>();//汽油类型
    private List<String> dieselOilList = new ArrayList<>();//柴油类型
    private List<String> naturalGasList = new ArrayList<>();//天然气类型
    /**
     * Request parameters reused by every call. getDatas writes every key each time, so no value
     * from an earlier filter is left behind.
     */
    Map<String, String> map = new HashMap<>();
    /**
     * Matches the label that setLabelsView preselects at index 1 of the gasoline list.
     */
    private String oil_name = "92#";//油号
    private String type_sort = "1";//距离最近：1,优惠多：2
    /**
     * Set from each successful response and loaded into the header image by updateUI.
     */
    private String oil_img = "";//图片链接
    /**
     * Set to true only after a map app intent has been started; a failure or fallback sets it to
     * false.
     */
    private boolean isOpened;
    private String SRC = "com.torsavel.mall";
    //======================================声明组件end===========================================
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    updateUI();
                    break;
            }
        }
    };

    /**
     * 设置UI
     */
    private void updateUI() {
        //设置油图片
        GlideUtils.showPicasso(mContext, oil_img, iv_gas_bg);
        // An empty mList skips the adapter entirely, later pages included, so an empty view set by
        // the callback stays in place.
        if (mList != null && mList.size() > 0) {
            // Page 1 replaces the adapter data with the whole list. Later pages append only
            // newList, so rows already shown are not added a second time.
            if (page == 1) {
                adapter.setNewData(mList);
            } else {
                adapter.addData(newList);
            }
        }
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_oil_home;
    }


    @Override
    protected void initView() {
        mContext = this;
        setisSetStatusBar(false);
        ImmersionBar.with(this).init();
        vertical.setDrawerListener(new VerticalDrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Maps drawer progress onto the arrow's rotation. Closed (0) gives 0°, half open
                // (0.5) gives 90°, and fully open (1) gives 180°, which flips the arrow.
                iv_isopen.setRotation(slideOffset * 180);
            }
        });

        adapter = new OilHomeListAdapter(R.layout.layout_item_oil_list, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A station whose getDistance_original() is above 500 first shows FarAwayDialog;
                // at 500 or below the details screen opens directly. Both paths pass the same
                // gas_id.
                if(mList.get(position).getDistance_original()>500){
                    getFarAwayDialogUI(mList.get(position).getGas_logo_small(),mList.get(position).getGas_name(),mList.get(position).getGas_id());
                }else {
                    startActivity(new Intent(mContext, OilDetailsActivity.class)
                            .putExtra("gas_id", mList.get(position).getGas_id()));
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the distance view starts navigation. It routes from the location stored in
                // Const to the station's latitude and longitude, labelled with the station name
                // and city.
                if(view.getId()==R.id.tv_distance){
                    openBaiduMap(Const.LATITUDE, Const.LONGITUDE, Const.LOCATION_DESCRIBE,
                                mList.get(position).getGas_address_latitude(), mList.get(position).getGas_address_longitude(),
                                mList.get(position).getGas_name(),Const.CITY);
                }

            }
        });
        //请求网络
        getDatas();
        setLabelsView();
    }

    /**
     * 距离加油站太远数据
     *
     * @param gas_id
     */
    private void getFarAwayDialogUI(String logoUrl, String name,String gas_id) {
        // The dialog gets the station logo and name. The details screen opens only through its
        // isGiveUp callback.
        FarAwayDialog dialog = new FarAwayDialog(mContext, logoUrl, name);
        dialog.setLisenter(new FarAwayDialog.SureOnlickLisenter() {
            @Override
            public void isGiveUp() {
                startActivity(new Intent(mContext, OilDetailsActivity.class)
                        .putExtra("gas_id", gas_id));
            }
        });
        dialog.show();
    }

    @Override
    protected void setcontent() {
        //======================================初始化UI组件==========================================
        title_right_btnq.setVisibility(View.VISIBLE);
        title_right_btnq.setText("我的");
        titleTextview.setText("加油优惠");
        titleLeftBack.setOnClickListener(this);
        title_right_btnq.setOnClickListener(this);
        ll_oil_type.setOnClickListener(this);
        iv_refresh.setOnClickListener(this);
        tv_lowest_price.setOnClickListener(this);
        tv_closest.setOnClickListener(this);
        // Shows the street and description last stored in Const by the location lookup.
        tv_location.setText(Const.STREET + Const.LOCATION_DESCRIBE);
        //======================================初始化UI组件end======================================
        //刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the refresh header after 1500 ms even if the request is still running; a
                // successful response also calls finishRefresh.
                refresh.finishRefresh(1500);
                page = 1;
                getDatas();
            }
        });
        // Paging comes from the adapter's load-more listener, so the refresh layout's own
        // load-more is turned off.
        refresh.setEnableLoadMore(false);
        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request and lowered again in onError or the
                // parse-failure path. For example, if page 3 fails, page returns to 2, so the next
                // scroll asks for page 3 again.
                page++;
                getDatas();
            }
        }, recyclerview);
    }

    private void getDatas() {
        // Example: tapping a sort tab and then a fuel label quickly gives seq 1 and seq 2. When
        // response 1 arrives, requestSeq is already 2, so that response is ignored.
        final int seq = ++requestSeq;
        // Page 1 clears the visible list and notifies the adapter at once, so rows from the old
        // filter vanish while loading. Later pages reset only the append buffer.
        if (page == 1) {
            mList.clear();
            adapter.notifyDataSetChanged();
        } else {
            newList.clear();
        }
        map.put("city_code", Const.CITY_CODE);
        map.put("province_name", Const.PROVINCE);
        map.put("city_name", Const.CITY);
        map.put("county_name", Const.DISTRICT);
        map.put("longitude", Const.LONGITUDE + "");
        map.put("latitude", Const.LATITUDE + "");
        map.put("oil_name", oil_name);
        map.put("type_sort", type_sort);
        map.put("page", page + "");
        // Each page asks for 20 rows.
        map.put("limit", "20");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.OILHOMELIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A stale response returns before hideLoading or finishRefresh, which leaves the
                // loading state to the newest request.
                if (seq != requestSeq) return;
                hideLoading();
                // 结束下拉刷新...
                refresh.finishRefresh();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String jsonString = response.body().toString();
                        LogUtils.printJson("->", jsonString, "加油");
                        try {
                            Gson gson = new Gson();
                            // The anonymous TypeToken keeps the full generic type, so Gson builds
                            // BaseResponse with an OilHomeListBean inside rather than a generic
                            // map.
                            Type objectType = new TypeToken<BaseResponse<OilHomeListBean>>() {
                            }.getType();
                            BaseResponse<OilHomeListBean> response1 = gson.fromJson(jsonString, objectType);
                            // Only code 200 with non-null data counts as success. Any other code
                            // shows the same empty view and load-more end as an empty list.
                            if (response1.getCode() == 200 && response1.getData() != null) {
                                oil_img = response1.getData().getOil_img();
                                //设置UI
                                Message message = new Message();
                                message.what = 0;
                                // The message is only queued, so updateUI runs when the handler's
                                // looper reaches it, not inline here. The list additions below are
                                // made within this same callback.
                                mHandler.sendMessage(message);
                                if (response1.getData().getOil_list() != null && response1.getData().getOil_list().size() > 0) {
                                    //结束加载
                                    if (page == 1) {
                                        mList.addAll(response1.getData().getOil_list());
                                    } else {
                                        newList.addAll(response1.getData().getOil_list());
                                    }
                                    adapter.loadMoreComplete();
                                } else {
                                    // An empty list shows the "附近暂无加油站" empty view and calls
                                    // loadMoreEnd, which stops further load-more requests for this
                                    // filter.
                                    adapter.setEmptyView(R.layout.recyclerview_empty);
                                    ((TextView) adapter.getEmptyView().findViewById(R.id.tv_empty)).setText("附近暂无加油站");
                                    adapter.loadMoreEnd();
                                }
                            } else {
                                adapter.setEmptyView(R.layout.recyclerview_empty);
                                ((TextView) adapter.getEmptyView().findViewById(R.id.tv_empty)).setText("附近暂无加油站");
                                //全部加载完毕
                                adapter.loadMoreEnd();
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or reading the data ends up here. Only a
                            // later page rolls back page and marks load-more failed; page 1 just
                            // shows the network error toast.
                            hideLoading();
                            if (page > 1) {
                                page--;
                                adapter.loadMoreFail();
                            }
                            showToast(getResources().getString(R.string.net_error));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (seq != requestSeq) return;
                hideLoading();
                // Same rollback as the parse-failure path, so after a failed later page, page
                // again names the last page that loaded.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
                showToast(getResources().getString(R.string.net_error));
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.iv_refresh:
                // Shows a placeholder and restarts location. The list reloads only if getLocation
                // later finds a fix.
                tv_location.setText("定位中....");
                quanxian();
                break;
            case R.id.tv_closest://距离最近
                // Each sort tab sets type_sort, darkens its own text and greys the other tab, then
                // reloads from page 1.
                type_sort = "1";
                tv_closest.setTextColor(getResources().getColor(R.color.color_1F1F1F));
                tv_lowest_price.setTextColor(getResources().getColor(R.color.color_999999));
                page = 1;
                getDatas();
                break;
            case R.id.tv_lowest_price://优惠最多
                type_sort = "2";
                tv_lowest_price.setTextColor(getResources().getColor(R.color.color_1F1F1F));
                tv_closest.setTextColor(getResources().getColor(R.color.color_999999));
                page = 1;
                getDatas();
                break;
            case R.id.title_right_btnq://我的
                startActivity(new Intent(mContext,OilMeActivity.class));
                break;
            case R.id.ll_oil_type:
                // Toggles the fuel-type drawer; the drawer's slide listener in initView rotates
                // iv_isopen to match.
                if (vertical.isDrawerOpen()) {
                    vertical.closeDrawer();
                } else {
                    vertical.openDrawerView();
                }
                break;
        }
    }

    /**
     * 添加数据
     */
    private void setLabelsView() {
        // The text of a clicked label is sent as-is as the oil_name parameter and shown in
        // tv_oil_type.
        gasolineList.add("90#");
        gasolineList.add("92#");
        gasolineList.add("95#");
        gasolineList.add("98#");
        gasolineList.add("101#");
        llv_gasoline.setLabels(gasolineList);

        dieselOilList.add("-40#");
        dieselOilList.add("-35#");
        dieselOilList.add("-30#");
        dieselOilList.add("-20#");
        dieselOilList.add("-10#");
        dieselOilList.add("国四0#");
        dieselOilList.add("0#");
        dieselOilList.add("-100#");
        dieselOilList.add("-2001#");
        dieselOilList.add("-350#");
        llv_diesel_oil.setLabels(dieselOilList);
        naturalGasList.add("CNG");
        naturalGasList.add("LNG");
        llv_natural_gas.setLabels(naturalGasList);
        // Preselects index 1, which is "92#", so the drawer agrees with the default oil_name.
        llv_gasoline.setSelects(1);

        llv_gasoline.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Each group's listener clears the other two groups, so at most one label is
                // selected across the three. It then reloads from page 1 and closes the drawer.
                oil_name = data.toString();
                tv_oil_type.setText(data.toString());
                llv_diesel_oil.clearAllSelect();
                llv_natural_gas.clearAllSelect();
                page = 1;
                getDatas();
                vertical.closeDrawer();
            }
        });
        llv_diesel_oil.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                oil_name = data.toString();
                tv_oil_type.setText(data.toString());
                llv_gasoline.clearAllSelect();
                llv_natural_gas.clearAllSelect();
                page = 1;
                getDatas();
                vertical.closeDrawer();
            }
        });
        llv_natural_gas.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                oil_name = data.toString();
                tv_oil_type.setText(data.toString());
                llv_gasoline.clearAllSelect();
                llv_diesel_oil.clearAllSelect();
                page = 1;
                getDatas();
                vertical.closeDrawer();
            }
        });
    }

    private void getLocation() {
        showLoading("获取地理位置...");
        // BDLocationUtils is created with 0 and its client is started. Results are read from the
        // Const fields; none are returned here.
        bdLocationUtils = new BDLocationUtils(mContext, 0);
        bdLocationUtils.doLocation();
        //启动定位sdk
        bdLocationUtils.mLocationClient.start();
        //定位
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Requires a positive latitude and also rejects the value whose string form is
                // "4.9E-324", which is greater than zero and would otherwise pass. On success the
                // list reloads from page 1, and that request's callback hides the loading dialog.
                if (Const.LATITUDE > 0 && !"4.9E-324".equals(String.valueOf(Const.LATITUDE))) {
                    tv_location.setText(Const.STREET + Const.LOCATION_DESCRIBE);
                    System.out.println("地址" + Const.CITY_CODE + "," + Const.CITY + "," + Const.DISTRICT + "," + Const.STREET);
                    page = 1;
                    getDatas();
                } else {
                    tv_location.setText("获取地址失败");
                    hideLoading();
                }

            }
        }, 2000);
    }

    public void quanxian() {
        // The GPS provider is checked before the permission. If GPS is off, the location settings
        // screen opens with request code 1315 and no location is requested.
        lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            //检查自己的权限
            if (ContextCompat.checkSelfPermission(mContext, ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                Log.e("BRG", "没有权限");
                // Request code 200 is the one onRequestPermissionsResult checks for.
                ActivityCompat.requestPermissions(this, new String[]{ACCESS_FINE_LOCATION}, 200);
            } else {
                //同时GPS定位权限也打开的情况下
                Log.e("BRG", "有权限");
                getLocation();
            }
        } else {
            //系统检测到未开启GPS定位服务,提醒用户开启GPS
            Log.e("BRG", "系统检测到未开启GPS定位服务");
            Toast.makeText(mContext, "系统检测到未开启GPS定位服务", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 1315);
        }

    }

    /**
     * 百度地图开始导航
     *
     * @param curLat
     * @param curLong
     * @param curName
     * @param destLat
     * @param destLong
     * @param destName
     * @param destCity
     */
    private void openBaiduMap(double curLat, double curLong, String curName,
                              double destLat, double destLong, String destName, String destCity) {

        // Fallback order is the Baidu app via its URI, then AMap, then a browser map.
        if (OpenLocalMapUtil.isBaiduMapInstalled()) {
            try {
                // Coordinates are passed as decimal strings. An exception from parseUri or
                // startActivity is caught and leaves isOpened false, with no fallback tried.
                Intent intent = Intent.parseUri(OpenLocalMapUtil.getBaiduMapUri(String.valueOf(curLat),
                        String.valueOf(curLong), curName, String.valueOf(destLat), String.valueOf(destLong),
                        destName, destCity, SRC), 0);
                startActivity(intent);
                isOpened = true;
            } catch (Exception e) {
                isOpened = false;
                e.printStackTrace();
            }
        } else {
            isOpened = false;
            openGaoDeMap(curLat, curLong, curName, destLat, destLong, destName);
        }
    }


    /**
     * 高德地图开始导航
     *
     * @param curLat
     * @param curLong
     * @param curName
     * @param destLat
     * @param destLong
     * @param destName
     */
    private void openGaoDeMap(double curLat, double curLong, String curName,
                              double destLat, double destLong, String destName) {

        if (OpenLocalMapUtil.isGdMapInstalled()) {
            try {
                // Converts both points from Baidu coordinates into AMap's coordinate system before
                // the AMap URI is built.
                CoordinateConverter converter = new CoordinateConverter(this);
                converter.from(CoordinateConverter.CoordType.BAIDU);
                DPoint curDPoint = null;
                DPoint destDPoint = null;
                try {
                    converter.coord(new DPoint(curLat, curLong));
                    curDPoint = converter.convert();
                    converter.coord(new DPoint(destLat, destLong));
                    destDPoint = converter.convert();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If either conversion threw, no map is launched and no browser fallback is tried.
                if (curDPoint != null && destDPoint != null) {
                    String uriString = OpenLocalMapUtil.getGdMapUri(getResources().getString(R.string.app_name),
                            String.valueOf(curDPoint.getLatitude()), String.valueOf(curDPoint.getLongitude()), curName,
                            String.valueOf(destDPoint.getLatitude()), String.valueOf(destDPoint.getLongitude()), destName);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Restricting the intent to AMap's package sends the view URI to that app
                    // only.
                    intent.setPackage("com.autonavi.minimap");
                    intent.setData(Uri.parse(uriString));
                    startActivity(intent);
                    isOpened = true;
                }
            } catch (Exception e) {
                isOpened = false;
                e.printStackTrace();
            }
        } else {
            isOpened = false;
            openWebMap(curLat, curLong, curName, destLat, destLong, destName, Const.CITY);
        }
    }


    /**
     * 打开百度地图网页版
     *
     * @param curLat
     * @param curLong
     * @param curName
     * @param destLat
     * @param destLong
     * @param destName
     * @param destCity
     */
    private void openWebMap(double curLat, double curLong, String curName, double destLat, double destLong,
                            String destName, String destCity) {
        // Last fallback, used only when neither map app is installed; the app name is passed as
        // the source label, and isOpened was already set false by the caller.
        Uri uri = Uri.parse(OpenLocalMapUtil.getWebBaiduMapUri(String.valueOf(curLat), String.valueOf(curLong),
                curName, String.valueOf(destLat), String.valueOf(destLong),
                destName, destCity, getResources().getString(R.string.app_name)));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only the request made in quanxian with code 200.
        if (requestCode == 200) {
            // an interrupted request delivers empty results
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // Only a denial is reported; a grant does not call getLocation from this method.
                Toast.makeText(mContext, "未开启定位权限，请手动到设置去开去权限", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
