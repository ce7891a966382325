/*
 * Runs the flight search home screen: it loads home data from the server, shows an ad banner and a
 * cheap-fares list, and keeps the departure city, arrival city and date in a PlaneInfoBean stored
 * through PreferencesUtils. initView shows a loading dialog, gives the adapter the shared list
 * field and starts the request. A successful response appends to list and posts a message to
 * mHandler, whose updateUI fills the views, seeds or refreshes the cached bean and hides the
 * dialog. onResume rereads the bean so data saved by the screens this activity opens shows on
 * return, and the click handlers open those screens or edit and save the bean.
 */
package com.torsavel.mall.ui.activity.plane;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.PlaneHomeListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.DataListBean;
import com.torsavel.mall.mvp.model.callbackbean.PlaneHomeBean;
import com.torsavel.mall.mvp.model.callbackbean.PlaneInfoBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.DateUtil;
import com.torsavel.mall.utils.GlideImageLoaderGoodsDetail;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.popup.CommonPopWindow;
import com.torsavel.mall.widget.popup.PickerScrollView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlaneHomeActivity extends BaseActivity implements View.OnClickListener, CommonPopWindow.ViewClickListener {
    private static String start_date = "";
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_plane_order)
    TextView tv_plane_order;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_plane_image)
    ImageView iv_plane_image;
    @BindView(R.id.tv_start_date)
    TextView tv_start_date;
    @BindView(R.id.tv_start_address)
    TextView tv_start_address;
    @BindView(R.id.tv_end_address)
    TextView tv_end_address;
    @BindView(R.id.tv_plane_class)
    TextView tv_plane_class;
    @BindView(R.id.is_children)
    TextView is_children;
    @BindView(R.id.is_baby)
    TextView is_baby;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.nsv_scrollview)
    NestedScrollView nsv_scrollview;
    @BindView(R.id.rl_plane_first)
    RelativeLayout rl_plane_first;
    @BindView(R.id.bannerContainer)
    Banner bannerContainer;
    @BindView(R.id.ll_is_children)
    LinearLayout ll_is_children;
    @BindView(R.id.ll_is_baby)
    LinearLayout ll_is_baby;
    private Context mContext;
    private PlaneHomeListAdapter adapter;
    private String categoryName;
    /**
     * Filled in setcontent in the order economy, first, business; the picker starts at index 0.
     */
    private List<String> cabinClassList = new ArrayList<>();
    private PlaneHomeBean planeHomeBean;
    /**
     * Search state shared with the date screen through PreferencesUtils; it is null until onResume
     * finds saved data or updateUI builds it from the server response.
     */
    private PlaneInfoBean cachePlaneInfoBean;
    /**
     * Both flags start true and flip on each tap of their row; true means the row is currently
     * shown as not selected.
     */
    private boolean isbaby = true;
    private boolean ischildren = true;
    private List<String> images = new ArrayList<>();
    /**
     * The same list instance is handed to the adapter in initView, and the response's cheap fares
     * are appended to it before updateUI passes it to setNewData.
     */
    private List<PlaneHomeBean.LowerPriceListBean> list = new ArrayList<>();

    @Override
    protected int setLayoutInflateID() {

        return R.layout.activity_plane_home;
    }

    /**
     * The Handler is created with the activity, so it runs on the main thread's Looper; message
     * code 0, sent after a successful fetch, runs updateUI there, and other codes are ignored.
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
                default:
                    break;
            }
        }
    };

    /**
     * Needs planeHomeBean from getPlaneHomeData; it is reached only through mHandler after a
     * successful parse.
     */
    private void updateUI() {
        adapter.setNewData(list);
        // With no saved search, the server's cities and date become the defaults: they are shown
        // and saved as a new bean, and that bean becomes cachePlaneInfoBean so the click handlers
        // can edit it.
        if (cachePlaneInfoBean == null) {
            tv_start_address.setText(planeHomeBean.getStart_city().getCity_name());
            tv_end_address.setText(planeHomeBean.getEnd_city().getCity_name());
            tv_start_date.setText(planeHomeBean.getStart_date() + planeHomeBean.getStart_date_str());

            PlaneInfoBean planeInfoBean = new PlaneInfoBean();
            planeInfoBean.setStart_city(planeHomeBean.getStart_city());
            planeInfoBean.setEnd_city(planeHomeBean.getEnd_city());
            planeInfoBean.setStart_date(planeHomeBean.getStart_date());
            planeInfoBean.setStart_date_str(planeHomeBean.getStart_date_str());
            planeInfoBean.setYmd(planeHomeBean.getStart_date_search());
            PreferencesUtils.savePlaneData(this, planeInfoBean);
            cachePlaneInfoBean = planeInfoBean;
        } else {

            try {
                System.out.println("时间" + DateUtil.getYear() + "-" + DateUtil.dateMD(planeHomeBean.getStart_date())
                        + "也" + DateUtil.getYear() + "-" + DateUtil.dateMD(cachePlaneInfoBean.getStart_date()));
                // The full dates (with their years) are compared, so a cached late-December date
                // gives way to a server date in January of the next year.
                if (DateUtil.isDateOneBigger(planeHomeBean.getStart_date_search(), cachePlaneInfoBean.getYmd())) {
                    // The three date fields are replaced and saved only when the server's search
                    // date is later than the cached ymd; the cached cities are kept.
                    cachePlaneInfoBean.setStart_date(planeHomeBean.getStart_date());
                    cachePlaneInfoBean.setStart_date_str(planeHomeBean.getStart_date_str());
                    cachePlaneInfoBean.setYmd(planeHomeBean.getStart_date_search());
                    tv_start_date.setText(planeHomeBean.getStart_date() + planeHomeBean.getStart_date_str());
                    PreferencesUtils.savePlaneData(this, cachePlaneInfoBean);
                }
            } catch (ParseException e) {
                // If a date string cannot be parsed, the cached date stays as it was, and the
                // banner and loading steps below still run.
                e.printStackTrace();
            }

        }

        // The banner is built only when the response carries at least one ad entry.
        if (planeHomeBean.getArea_ad_list() != null && planeHomeBean.getArea_ad_list().size() > 0) {
            getBannerSteing();
        }
        // Closes the dialog opened in initView on the success path.
        hideLoading();
    }

    @Override
    protected void initView() {
        mContext = this;
        setisSetStatusBar(false);
        ImmersionBar.with(this).init();
        // The dialog stays open until updateUI or one of the failure branches in getPlaneHomeData
        // calls hideLoading.
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        adapter = new PlaneHomeListAdapter(R.layout.plane_item_home_list, list);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
        getTab();
        // Runs once per initView; each success appends to list rather than replacing it.
        getPlaneHomeData();
    }

    @Override
    protected void setcontent() {
        iv_back.setOnClickListener(this);
        tv_start_date.setOnClickListener(this);
        tv_plane_class.setOnClickListener(this);
        ll_is_children.setOnClickListener(this);
        ll_is_baby.setOnClickListener(this);
        tv_end_address.setOnClickListener(this);
        tv_start_address.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        tv_plane_order.setOnClickListener(this);
        iv_plane_image.setOnClickListener(this);
        start_date = DateUtil.getMonth() + "月" + DateUtil.getDay() + "日";
        cabinClassList.add("经济舱");
        cabinClassList.add("头等舱");
        cabinClassList.add("商务舱");

        // Fades the title bar from transparent to white over the first half of the banner's
        // height. Example: with a 400 px banner, halfBanner is 200, so scrollY 50 gives scale
        // 0.25, alpha 63 for the bar and 192 for the back arrow.
        nsv_scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int bannerHeight = bannerContainer.getHeight();
                int halfBanner = bannerHeight / 2;
                iv_back.setBackgroundResource(R.mipmap.white_left_arrow);
                // If halfBanner is 0, the middle branch can never match, so any positive scroll
                // goes straight to the solid white bar and the division below is never reached.
                if (scrollY <= 0) {   //设置标题的背景颜色
                    rl_plane_first.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    iv_back.setBackgroundResource(R.mipmap.white_left_arrow);
                } else if (scrollY > 0 && scrollY <= halfBanner) { //按滑动距离渐变标题背景
                    float scale = (float) scrollY / halfBanner;
                    int alpha = (int) (scale * 255);
                    rl_plane_first.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                    // mutate keeps this alpha from spreading to other drawables loaded from the
                    // same resource; the arrow fades out as the bar fades in.
                    iv_back.getBackground().mutate().setAlpha(255 - alpha);
                } else {    //滑动到banner下面设置普通颜色
                    rl_plane_first.setBackgroundColor(Color.WHITE);
                    // Past half the banner, the arrow switches to the line icon on the solid bar.
                    iv_back.setBackgroundResource(R.mipmap.icon_left_line);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the saved search on every resume, so a date chosen in PlaneGetDateActivity shows
        // as soon as this screen is back in front.
        cachePlaneInfoBean = PreferencesUtils.getPlaneData(mContext, "plane_info");
        if (cachePlaneInfoBean != null) {
            tv_start_date.setText(cachePlaneInfoBean.getStart_date() + cachePlaneInfoBean.getStart_date_str());
            tv_start_address.setText(cachePlaneInfoBean.getStart_city().getCity_name());
            tv_end_address.setText(cachePlaneInfoBean.getEnd_city().getCity_name());
        }
    }

    /**
     * Adds the one-way, round-trip and multi-city tabs, then styles tab text by reaching into
     * TabLayout's child views: child 0 is the tab strip, and child 1 of each tab view is cast to
     * its TextView.
     */
    private void getTab() {//获取Tab   标签  一  二  三
        tablayout.addTab(tablayout.newTab().setText("单程"));
        tablayout.addTab(tablayout.newTab().setText("往返"));
        tablayout.addTab(tablayout.newTab().setText("多程"));
        // The first tab is styled by hand because it becomes selected when it is added, before the
        // listener below exists.
        LinearLayout tabStrip = (LinearLayout) tablayout.getChildAt(0);
        LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(0);
        TextView tabText = (TextView) tabView.getChildAt(1);
        tabText.setTextAppearance(mContext, R.style.OILTabLayoutTextStyle);

        // Selected tabs get OILTabLayoutTextStyle and unselected ones OILTabLayoutTextNormal;
        // reselecting a tab changes nothing.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LinearLayout tabStrip = (LinearLayout) tablayout.getChildAt(0);
                LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(tab.getPosition());
                TextView tabText = (TextView) tabView.getChildAt(1);
                tabText.setTextAppearance(mContext, R.style.OILTabLayoutTextStyle);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout tabStrip = (LinearLayout) tablayout.getChildAt(0);
                LinearLayout tabView = (LinearLayout) tabStrip.getChildAt(tab.getPosition());
                TextView tabText = (TextView) tabView.getChildAt(1);
                tabText.setTextAppearance(mContext, R.style.OILTabLayoutTextNormal);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });//设置下标样式

        // The indicator is a plain GradientDrawable with 2 dp rounded corners.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(SmartUtil.dp2px(2));
        tablayout.setSelectedTabIndicator(drawable);
    }

    /**
     * Rebuilds the image list from scratch, one URL per ad entry in order, then starts a 4-second
     * auto-scroll with the indicator on the right.
     */
    private void getBannerSteing() {
        images.clear();
        for (int i = 0; i < planeHomeBean.getArea_ad_list().size(); i++) {
            images.add(planeHomeBean.getArea_ad_list().get(i).getImg_url());
        }
        bannerContainer.setImageLoader(new GlideImageLoaderGoodsDetail());
        bannerContainer.setImages(images);
        bannerContainer.setIndicatorGravity(BannerConfig.RIGHT);
        bannerContainer.setDelayTime(4000);
        bannerContainer.start();
        // Outline clipping needs API 21, so older devices show the banner with square corners; on
        // newer ones the corner radius is 16 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bannerContainer.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16);
                }
            });
            bannerContainer.setClipToOutline(true);
        }
    }

    /**
     * Posts an empty parameter map to UrlControl.PLANEHOME. Every failure branch hides the loading
     * dialog: a non-successful or empty response, rejected data, a parsing exception or a network
     * error. Parse and network errors also show the net_error toast.
     */
    private void getPlaneHomeData() {
        HashMap param = new HashMap<>();
        HttpUtils.getINSTANCE().commonPostRequest(mContext,
                UrlControl.PLANEHOME, param, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            String json = response.body().toString();
                            LogUtils.printJson("->", json, "首页信息接口");
                            try {
                                Gson gson = new Gson();
                                BaseResponse<PlaneHomeBean> planeHomeBeanBaseResponse = gson.fromJson(json, new TypeToken<BaseResponse<PlaneHomeBean>>() {
                                }.getType());
                                // When Utils.checkData accepts the response, the home bean is kept
                                // and its cheap fares are added to list before the UI update is
                                // handed to mHandler.
                                if (Utils.checkData(mContext, planeHomeBeanBaseResponse)) {
                                    planeHomeBean = planeHomeBeanBaseResponse.getData();
                                    list.addAll(planeHomeBeanBaseResponse.getData().getLower_price_list());
                                    Message m = new Message();
                                    m.what = 0;
                                    mHandler.sendMessage(m);
                                } else {
                                    hideLoading();
                                }
                            } catch (Exception e) {
                                hideLoading();
                                showToast(getResources().getString(R.string.net_error));
                            }
                        } else {
                            hideLoading();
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

    private void setClassSelectorPopup(View v) {
        // The popup is anchored at the bottom of v and is 30% of the screen tall: on a 2000 px
        // display, Math.round(600.0) gives 600 px.
        int heightPixels = getResources().getDisplayMetrics().heightPixels;

        CommonPopWindow.ViewClickListener listener = this;
        CommonPopWindow.newBuilder()
                .setView(R.layout.pop_picker_selector_bottom)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(heightPixels * 0.3f))
                .setViewOnClickListener(listener)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(this)
                .showAsBottom(v);
    }

    @Override
    public void getChildView(final PopupWindow mPopupWindow, View view, int layoutResId) {
        // CommonPopWindow calls this with the popup's inflated layout; only the cabin-class layout
        // is wired, and other layout ids are ignored.
        switch (layoutResId) {
            case R.layout.pop_picker_selector_bottom:
                TextView tvComplete = view.findViewById(R.id.tv_complete);
                TextView tv_close = view.findViewById(R.id.tv_close);
                PickerScrollView classPicker = view.findViewById(R.id.address);
                classPicker.setData(cabinClassList);
                classPicker.setSelected(0);
                classPicker.setOnSelectListener(new PickerScrollView.onSelectListener() {
                    @Override
                    public void onSelect(String pickers) {
                        // Keeps the most recent pick; it reaches tv_plane_class only when Complete
                        // is tapped, while Close leaves the label as it was.
                        categoryName = pickers;
                    }
                });
                tvComplete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();
                        // The chosen cabin class is only shown on screen; it is not written to
                        // cachePlaneInfoBean.
                        tv_plane_class.setText(categoryName);
                    }
                });
                tv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_start_date:
                // The date screen saves the new date itself, and onResume shows it on return.
                startActivity(new Intent(mContext, PlaneGetDateActivity.class));
                break;
            case R.id.tv_plane_order:
                startActivity(new Intent(mContext, PlaneOrderActivity.class));
                break;
            case R.id.tv_plane_class:
                setClassSelectorPopup(v);
                break;
            case R.id.ll_is_children:
                // Without a cached search there is nothing to save, so the tap is ignored and the
                // row keeps its state.
                if (cachePlaneInfoBean == null) {
                    break;
                }
                // The first tap selects the row and stores an empty children value; the next tap
                // deselects it and stores 1, and so on alternately. Each change is saved at once.
                if (ischildren) {
                    is_children.setSelected(true);
                    ischildren = false;
                    cachePlaneInfoBean.setChildren("");
                } else {
                    is_children.setSelected(false);
                    ischildren = true;
                    cachePlaneInfoBean.setChildren("1");
                }
                PreferencesUtils.savePlaneData(mContext, cachePlaneInfoBean);
                break;
            case R.id.ll_is_baby:
                // This row only toggles its selected look and isbaby; nothing is written to the
                // cached search.
                if (isbaby) {
                    is_baby.setSelected(true);
                    isbaby = false;
                } else {
                    is_baby.setSelected(false);
                    isbaby = true;

                }
                break;
            case R.id.tv_end_address:
                // citytype 2 asks for the arrival city, and 1 (below) for the departure city.
                startActivity(new Intent(mContext, PlaneGetCityActivity.class)
                        .putExtra("citytype", 2));
                break;
            case R.id.tv_start_address:
                startActivity(new Intent(mContext, PlaneGetCityActivity.class)
                        .putExtra("citytype", 1));
                break;
            case R.id.tv_search:
                startActivity(new Intent(mContext, PlaneSearchListActivity.class));
                break;
            case R.id.iv_plane_image:      //起点终点城市交换
                // Swapping needs a cached search; the two cities are exchanged in the bean, shown,
                // and saved so the next onResume keeps the swap.
                if (cachePlaneInfoBean == null) {
                    break;
                }
                DataListBean end_city = cachePlaneInfoBean.getEnd_city();
                DataListBean start_city = cachePlaneInfoBean.getStart_city();
                cachePlaneInfoBean.setStart_city(end_city);
                cachePlaneInfoBean.setEnd_city(start_city);
                tv_start_address.setText(cachePlaneInfoBean.getStart_city().getCity_name());
                tv_end_address.setText(cachePlaneInfoBean.getEnd_city().getCity_name());
                PreferencesUtils.savePlaneData(mContext, cachePlaneInfoBean);
                break;
            default:
                break;
        }
    }
}
