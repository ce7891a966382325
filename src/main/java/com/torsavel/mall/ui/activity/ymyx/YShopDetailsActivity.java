/*
 * Shows one product's detail page and lets the user choose specs and quantity, buy, add to the
 * cart or share the product to WeChat. Each HTTP callback parses its JSON with Gson into a
 * BaseResponse, stores the result in a field and posts a message code to mHandler. The handler
 * then runs updateForMe (code 1), updateUI (code 2) or updateAddressUI (code 3) on the main
 * thread. Details are reloaded on every onResume and every pull-to-refresh, and dismissing a
 * bottom popup triggers a refresh once an address id is set. A group_price intent extra switches
 * the page into group-buy mode, which swaps the prices and button labels and limits the quantity
 * to one.
 */
package com.torsavel.mall.ui.activity.ymyx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.torsavel.mall.R;
import com.torsavel.mall.TorsavelApp;
import com.torsavel.mall.adapter.YxDetailsListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyshopDetailsBean;
import com.torsavel.mall.mvp.model.callbackbean.MyshopHomeBean;
import com.torsavel.mall.mvp.model.callbackbean.ShippingAddressBean;
import com.torsavel.mall.mvp.model.callbackbean.StringDateBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.ui.activity.person.SetInvitationActivity;
import com.torsavel.mall.ui.activity.school.SeePhotosActivity;
import com.torsavel.mall.utils.GlideUtils;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.HtmlFormat;
import com.torsavel.mall.widget.PressLikeView;
import com.torsavel.mall.widget.dialog.CommSureDialog;
import com.torsavel.mall.widget.dialog.YXIsShareGoodsDialog;
import com.torsavel.mall.widget.popup.ShoppingAddressPopupwindow;
import com.torsavel.mall.widget.popup.ShoppingBackPopupwindow;
import com.torsavel.mall.widget.popup.ShoppingServicePopupwindow;
import com.torsavel.mall.widget.popup.YXGoodSizePopupwindow;
import com.torsavel.mall.widget.popup.YxShopSharePopupwindow;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mtopsdk.common.util.StringUtils;

/**
 * The activity is the click listener for the page's own buttons and dispatches them by view id in
 * onClick. The spec popup's plus and minus buttons go to the separate onClickListener field
 * instead.
 */
public class YShopDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These are looked up in the spec popup's content view each time showPopupwindow runs, so they
     * point at the most recent popup and stay null before the first one opens.
     */
    private TextView btn_commit, btn_addcart;
    @BindView(R.id.tv_add_collection)
    TextView tv_add_collection;
    private Context mContext;
    @BindView(R.id.rl_shop_back)
    RelativeLayout rl_shop_back;
    @BindView(R.id.rl_shop_address)
    RelativeLayout rl_shop_address;
    @BindView(R.id.rl_service)
    RelativeLayout rl_service;
    @BindView(R.id.rl_attribute)
    RelativeLayout rl_attribute;
    @BindView(R.id.rl_first)
    RelativeLayout rl_first;
    private PressLikeView likeView;
    @BindView(R.id.rl_goods_title)
    RelativeLayout rlGoodsTitle;
    @BindView(R.id.tv_shop_title)
    TextView tvShopTitle;
    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;
    @BindView(R.id.tv_go_cart)
    TextView tvGoCart;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.ll_miao)
    LinearLayout llMiao;
    @BindView(R.id.rl_miao)
    RelativeLayout rlMiao;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_cost_price)
    TextView tvCostPrice;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;
    @BindView(R.id.tv_integral_price)
    TextView tv_integral_price;
    @BindView(R.id.tv_details_yxz)
    TextView tv_details_yxz;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.ll_image_)
    LinearLayout llImage;
    @BindView(R.id.tv_original)
    TextView tvOriginal;
    @BindView(R.id.ll_shan)
    LinearLayout llShan;
    @BindView(R.id.iv_image_lift)
    ImageView iv_image_lift;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.btn_back)
    Button btnBack;

    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.tv_manage)
    TextView tv_manage;
    @BindView(R.id.tv_amount_fee)
    TextView tv_amount_fee;
    @BindView(R.id.tv_is_stock)
    TextView tv_is_stock;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.ll_isshow)
    LinearLayout ll_isshow;
    @BindView(R.id.tv_is_msg)
    TextView tv_is_msg;
    @BindView(R.id.tv_similar)
    TextView tv_similar;
    @BindView(R.id.tv_now_buy)
    TextView tvNowBuy;
    @BindView(R.id.tv_add_cart)
    TextView tvAddCart;

    @BindView(R.id.ll_details_first)
    LinearLayout ll_details_first;
    @BindView(R.id.ll_likeview)
    PressLikeView ll_likeview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.web_html)
    WebView webView;
    private YxDetailsListAdapter adapter;
    @BindView(R.id.nsv_scrollview)
    NestedScrollView nsv_scrollview;
    @BindView(R.id.bannerContainer)
    XBanner bannerContainer;
    @BindView(R.id.iv_share_ceremony)
    ImageView iv_share_ceremony;
    /**
     * Scroll distance used by "find similar". It is recomputed on every scroll and after the
     * details load as the recycler's top minus 400, minus the previous scroll offset when
     * scrolling.
     */
    private int hightView;
    /**
     * Quantity label inside the spec popup. The plus and minus handlers read the current count
     * from its text and write the new count back to it.
     */
    private TextView addCartNumTv;
    /**
     * Selected spec text, shown in tv_manage and sent with orders and cart adds. updateForMe seeds
     * it from the details, and it is overwritten when the spec popup is dismissed.
     */
    private String attribute = "", attribute2 = "";
    /**
     * Purchase quantity. It starts at 1, only the popup's plus and minus handlers change it, and
     * it never drops below 1.
     */
    private int count = 1;
    private MyshopHomeBean myshopHomeBean;
    private MyshopDetailsBean myshopDetailsBean;

    /**
     * gid, group_price, fightgroup_type and fight_id come from the intent. vip_price keeps the
     * server's VIP price before group mode overwrites it, and spec holds the JSON of the chosen
     * specs for the cart request.
     */
    private String gid = "", fightgroup_type = "", fight_id = "", group_price = "", vip_price = "", spec = "";
    ShippingAddressBean shippingAddressBean;

    /**
     * Banner image URLs. The list is cleared and refilled from the details on each load.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Static, so every instance of this page shares one address list. getAddressData replaces its
     * contents, and the address popup reads it.
     */
    private static List<ShippingAddressBean> mdata = new ArrayList<>();

    /**
     * Recommended goods. This list object is also the adapter's data, so appending to it and then
     * calling setNewData shows the new items.
     */
    private List<MyshopHomeBean.AreaGoogsForyouListBean> foryouList = new ArrayList<>();

    @BindView(R.id.ll_recommend)
    LinearLayout ll_recommend;

    /**
     * Stays at 1 here, so both list requests always fetch the first page.
     */
    private int page = 1;

    /**
     * Static shipping address id, 0 until an address is chosen. initData and the cart add send it,
     * and getPopupwindow only refreshes when it is non-zero.
     */
    private static int addressId;
    private String miniUrl = "";
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //更新UI
                    updateForMe(myshopDetailsBean);
                    break;
                case 2:
                    updateUI();
                    break;
                case 3:
                    updateAddressUI();
                    break;
            }
        }
    };
    /**
     * A saved address takes priority over the fetched list. If none is saved, the first list entry
     * with is_default 1 is shown, saved and used as addressId. When no entry is a default, the
     * first entry ends up chosen, because every non-default entry visited writes entry 0.
     */
    private void updateAddressUI() {
        shippingAddressBean = PreferencesUtils.getAddressData(mContext, "saveAddress_info");
        if (shippingAddressBean != null) {
            addressId = shippingAddressBean.getId();
            tv_address.setText(shippingAddressBean.getAddress());
        } else {
            // An empty list leaves both the address text and addressId unchanged.
            if (mdata != null && mdata.size() > 0) {
                for (ShippingAddressBean s : mdata) {
                    if (s.getIs_default() == 1) {
                        tv_address.setText(s.getAddress());
                        PreferencesUtils.saveAddressData(mContext, s);
                        addressId = s.getId();
                        break;
                    } else {
                        tv_address.setText(mdata.get(0).getAddress());
                        PreferencesUtils.saveAddressData(mContext, mdata.get(0));
                        addressId = mdata.get(0).getId();
                    }
                }
            }
        }
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_yx_details;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views. Any of them read before this call
        // is still null.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        // mContext is the activity itself and is used for every request, dialog and intent below.
        mContext = this;
        // This loading dialog stays up until updateForMe runs or a request fails.
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        setisSetStatusBar(false);
        ImmersionBar.with(this).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.color_444444).init();
        // For a plain product only gid is sent, so group_price and the other group extras stay
        // null and the page stays in normal mode.
        gid = getIntent().getStringExtra("gid");
        group_price = getIntent().getStringExtra("group_price");//拼团价格
        fightgroup_type = getIntent().getStringExtra("fightgroup_type");//拼团类型 1 2
        fight_id = getIntent().getStringExtra("fight_id");//拼团id

        // The recommendations are laid out in three columns.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recyclerview.setLayoutManager(manager);
        adapter = new YxDetailsListAdapter(R.layout.item_yx_details_list, foryouList);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens another instance of this same page for the tapped product, stacking it on
                // top of the current one.
                startActivity(new Intent(mContext, YShopDetailsActivity.class).putExtra("gid", foryouList.get(position).getGid()));
            }
        });

        rl_attribute.setOnClickListener(this);
        rl_shop_back.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        tvGoCart.setOnClickListener(this);
        tvNowBuy.setOnClickListener(this);
        tvAddCart.setOnClickListener(this);
        rl_service.setOnClickListener(this);
        rl_shop_address.setOnClickListener(this);
        tv_similar.setOnClickListener(this);
        tv_add_collection.setOnClickListener(this);
        iv_share_ceremony.setOnClickListener(this);

        // The recommendations load once, here. The details themselves load in onResume.
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        bannerContainer.startAutoPlay();
        // Fetching the details on every resume picks up an address id or cart count that another
        // screen changed while this page was hidden.
        initData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Banner auto-play runs only while the page is visible, and onResume restarts it.
        bannerContainer.stopAutoPlay();
    }

    @Override
    protected void setcontent() {

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh header closes after 1.5 seconds whether or not initData has answered
                // yet.
                refresh.finishRefresh(1500);
                initData();
            }
        });
        // Pull-to-refresh is the only gesture here, because the recommendation list is never
        // paged.
        refresh.setEnableLoadMore(false);
        nsv_scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The title bar fades in over the first half of the banner's height.
                int height = bannerContainer.getHeight() / 2;
                // The light back and share icons are reset on every scroll, so the fade branch
                // below always changes the alpha of the light icons.
                btnBack.setBackgroundResource(R.drawable.ic_back);
                btnShare.setBackgroundResource(R.drawable.yx_share_goods_white_ic);
                if (scrollY <= 0) {   //设置标题的背景颜色
                    rl_first.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    btnBack.setBackgroundResource(R.drawable.ic_back);
                } else if (scrollY > 0 && scrollY <= height) { //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
                    // Example: a banner 800 tall gives a height of 400. At scrollY 200, scale is
                    // 0.5 and alpha is 127, so the bar is about half white and the buttons are at
                    // 128.
                    float scale = (float) scrollY / height;
                    float alpha = (255 * scale);
                    rl_first.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    btnBack.getBackground().setAlpha(255 - (int) alpha);
                    btnShare.getBackground().setAlpha(255 - (int) alpha);
                } else {    //滑动到banner下面设置普通颜色
                    rl_first.setBackgroundColor(Color.WHITE);
                    btnBack.setBackgroundResource(R.mipmap.icon_left_line);
                    btnShare.setBackgroundResource(R.drawable.yx_share_goods_black_ic);
                }
                // Subtracting the previous offset turns the recycler's position into a distance
                // relative to the current scroll, so "find similar" scrolls by about the remaining
                // amount.
                hightView = recyclerview.getTop() - 400 - oldScrollY;
                // An offset strictly between 300 and 1000 shifts the reward icon 40 right, and an
                // offset under 300 shifts it 0. Exactly 300, or 1000 and above, falls to the else
                // branch and shifts it 80 left.
                if (oldScrollY > 300 && oldScrollY < 1000) {
                    iv_share_ceremony.setPadding(40, 0, 0, 0);
                } else if (oldScrollY < 300) {
                    iv_share_ceremony.setPadding(0, 0, 0, 0);
                } else {
                    iv_share_ceremony.setPadding(-80, 0, 0, 0);
                }
            }
        });
    }

    private void getBannerSteing() {
        // The banner has no captions. Each page's image is loaded from images by position in
        // loadBanner.
        bannerContainer.setData(images, null);
        bannerContainer.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, final int position) {
                GlideUtils.showImg(mContext, images.get(position), ((ImageView) view));
            }
        });

        bannerContainer.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // A tap opens the full-screen viewer on the tapped image, with material id 0.
                getPhotoDialogUI(images, position, 0);
            }
        });

    }

    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        // Requests the first six goods of a fixed goods type for the recommendations section.
        params.put("goods_type_id", "hao");
        params.put("page", page + "");
        params.put("limit", "6");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXGOODSLIST, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {

                    String result = response.body().toString();
                    LogUtils.printJson("->", result, "详情为你推荐列表");
                    try {
                        Gson gson = new Gson();
                        Type type = new TypeToken<BaseResponse<List<MyshopHomeBean.AreaGoogsForyouListBean>>>() {
                        }.getType();
                        BaseResponse baseResponse = gson.fromJson(result, type);
                        if (Utils.checkData(mContext, baseResponse)) {//是否获取成功
                            // New items are appended, so running this again would add duplicates
                            // rather than replace the list.
                            List<MyshopHomeBean.AreaGoogsForyouListBean> data = (List<MyshopHomeBean.AreaGoogsForyouListBean>) baseResponse.getData();

                            foryouList.addAll(data);

                            Message msg = new Message();
                            msg.what = 2;
                            mHandler.sendMessage(msg);
                        }
                    } catch (Exception e) {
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

    private void getAddressData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("limit", "20");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXADDRESSLIST, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The refresh header is closed as soon as the address list answers, before the
                // body is checked.
                refresh.finishRefresh();
                if (response.isSuccessful() && response.body() != null) {

                    String result = response.body().toString();
                    LogUtils.printJson("->", result, "优选地址列表");
                    try {
                        Gson gson = new Gson();
                        Type type = new TypeToken<BaseResponse<List<ShippingAddressBean>>>() {
                        }.getType();
                        BaseResponse baseResponse = gson.fromJson(result, type);
                        if (Utils.checkData(mContext, baseResponse)) {//是否获取成功
                            List<ShippingAddressBean> data = (List<ShippingAddressBean>) baseResponse.getData();
                            // The list is cleared before adding, so the shared static list holds
                            // only the latest response.
                            mdata.clear();
                            mdata.addAll(data);

                            Message msg = new Message();
                            msg.what = 3;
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

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        // When no address is set, addressId is 0 and "0" is sent.
        params.put("gid", gid);
        params.put("address_id", addressId + "");
        params.put("goods_speci_type", "2");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXGOODSINFO, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {

                    String result = response.body().toString();
                    LogUtils.printJson("MyshopDetailsBean", result, "优选详情");

                    try {
                        Gson gson = new Gson();
                        Type type = new TypeToken<BaseResponse<MyshopDetailsBean>>() {
                        }.getType();
                        BaseResponse baseResponse = gson.fromJson(result, type);
                        if (Utils.checkData(mContext, baseResponse)) {//是否获取成功
                            // The bean is stored in a field before posting, because the handler
                            // reads the field and not the message.
                            myshopDetailsBean = (MyshopDetailsBean) baseResponse.getData();

                            Message msg = new Message();
                            msg.what = 1;
                            mHandler.sendMessage(msg);

                        }
                    } catch (Exception e) {
                        // A parse failure hides the loader so the page is not left blocked.
                        hideLoading();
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

    private void getMiniGoodsImageUrl() {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("gid", gid);
        // Asks the server to render a share image for this product and returns a path to it.
        parms.put("mini_program_type", "mini_youmiyouxuan");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MINIIMG, parms, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            String result = response.body().toString();
                            LogUtils.printJson("->", result, "小程序生成商品详情分享图片 ");
                            try {
                                Gson gson = new Gson();
                                Type type = new TypeToken<BaseResponse<String>>() {
                                }.getType();
                                BaseResponse baseResponse = gson.fromJson(result, type);
                                if (Utils.checkData(mContext, baseResponse)) {
                                    // The returned data is a relative path. It is joined to the
                                    // base URL with one slash and handed to share, which posts the
                                    // image to the timeline.
                                    String urlstr = UrlControl.getBASE_URL() + "/" + (String) baseResponse.getData();
                                    share(urlstr);
                                    System.out.println("地址" + urlstr);
                                }
                            } catch (Exception e) {
                                showToast(getResources().getString(R.string.net_error));
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast(getResources().getString(R.string.net_error));
                    }
                }

        );


    }

    private void updateUI() {
        // An empty result hides the whole recommendation block instead of showing an empty grid.
        if (foryouList != null && foryouList.size() > 0) {
            adapter.setNewData(foryouList);
        } else {
            ll_recommend.setVisibility(View.GONE);
        }
    }

    private void updateForMe(MyshopDetailsBean data) {
        if (data != null) {
            // is_shipping 1 means free shipping. Any other value shows the free-shipping threshold
            // from max_amount_fee.
            if (data.getIs_shipping() == 1) {
                tv_amount_fee.setText("产品包邮");
            } else {
                tv_amount_fee.setText("满" + data.getMax_amount_fee() + "包邮");
            }
            tvShopTitle.setText(data.getGoods_title());
            tvOriginalPrice.setText(data.getOriginal_price());
            tvCostPrice.setText("¥" + data.getOriginal_price());
            // Adds the strike-through flag to the paint's existing flags, so the cost price is
            // shown crossed out.
            tvCostPrice.getPaint().setFlags(tvCostPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            if (Integer.parseInt(data.getSales_volume()) > 0) {
                tvSales.setText("销量" + data.getSales_volume());
            } else {
                tvSales.setVisibility(View.GONE);
            }
            // In group mode the server's VIP price is kept in vip_price and then replaced by the
            // group price. Everything below uses the group price. Example: VIP "99" and group "59"
            // give the buttons "¥59 发起拼团" and "¥99 单独购买", with ¥59 as the shown VIP price.
            if (!StringUtils.isEmpty(group_price)) {
                tvNowBuy.setText("¥" + group_price + "\n发起拼团");
                tvAddCart.setText("¥" + data.getVip_price() + "\n单独购买");
                vip_price = data.getVip_price();
                data.setVip_price(group_price);
            } else {
                tvNowBuy.setText("立即购买");
                tvAddCart.setText("加入购物车");

            }

            tvVipPrice.setText("¥" + data.getVip_price());
            // Points price is the VIP price minus the points deduction, both parsed as doubles and
            // subtracted in decimal: "99" and "10" show "¥89.0".
            tv_integral_price.setText("¥" + BigDecimal.valueOf(Double.valueOf(data.getVip_price())).subtract(BigDecimal.valueOf(Double.valueOf(data.getUse_integral()))).toPlainString());
            tvIntegral.setText("购买最高赠送" + data.getVip_price() + "积分");
            tv_details_yxz.setText("最高可获" + data.getConsume_reward() + "悠享值");
            tvCartNum.setText(data.getCart_num());

            // Products with an attribute type default to the first value of the first spec group.
            // Otherwise the first entry of goods_speci is used. With neither, the earlier
            // attribute stays as it was.
            if (data.getGoods_attrs_type() > 0) {
                attribute = data.getSpecifications().getChoose().get(0).getValue().get(0).getName();
            } else if (data.getGoods_speci() != null && data.getGoods_speci().size() > 0) {
                attribute = data.getGoods_speci().get(0);
                attribute2 = data.getGoods_speci().get(0);
            }

            // Example: attribute "Red" and count 1 show "Red, x1".
            tv_manage.setText(attribute +", x" + count);

            // The HTML body is loaded with no base URL and no history URL, after HtmlFormat has
            // processed the content.
            webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(data.getGoods_content()), "text/html", "utf-8", null);

            // The details' image list replaces the banner data. The banner is only set up when at
            // least one image is present.
            images.clear();
            images.addAll(data.getGoods_imgs());
            if (images != null && images.size() > 0) {
                getBannerSteing();
            }
            // Stock state and the address lookup only apply when login data is saved. Otherwise
            // the stock views keep their layout defaults.
            if (PreferencesUtils.getLoginData(this, "LoginParamDto") != null) {
                tv_address.setText("请输入收货地址");
                // is_stock 0 means out of stock in this area, 1 means in stock and 3 means
                // delisted. Both out-of-stock cases hide the buy bar and show "find similar". Any
                // other value leaves these views unchanged.
                if (data.getIs_stock() == 0) {
                    tv_is_stock.setText("无货");
                    ll_isshow.setVisibility(View.GONE);
                    tv_similar.setVisibility(View.VISIBLE);
                    tv_is_msg.setVisibility(View.VISIBLE);
                    tv_is_msg.setText("所在地区暂时无货，非常抱歉！");
                    tv_is_msg.setTextColor(getResources().getColor(R.color.color_845D32));
                    tv_is_msg.setBackgroundColor(getResources().getColor(R.color.color_F5ECD8));
                } else if (data.getIs_stock() == 1) {
                    tv_is_stock.setText("现货");
                    ll_isshow.setVisibility(View.VISIBLE);
                    tv_similar.setVisibility(View.GONE);
                    tv_is_msg.setVisibility(View.GONE);
                } else if (data.getIs_stock() == 3) {
                    tv_is_stock.setText("无货");
                    ll_isshow.setVisibility(View.GONE);
                    tv_similar.setVisibility(View.VISIBLE);
                    tv_is_msg.setVisibility(View.VISIBLE);
                    tv_is_msg.setText("该商品已下架，非常抱歉");
                    tv_is_msg.setTextColor(getResources().getColor(R.color.color_666666));
                    tv_is_msg.setBackgroundColor(getResources().getColor(R.color.color_E5E5E5));
                }
                // The address text was set to a placeholder above. This request then calls
                // updateAddressUI through the handler, which replaces it.
                getAddressData();
            }
            // The reward icon shows only for a positive consume_reward.
            iv_share_ceremony.setVisibility(Double.valueOf(data.getConsume_reward()) > 0 ? View.VISIBLE : View.GONE);
        }
        // These lines run outside the null check.
        hideLoading();
        // These lines run even when the bean is null, so the loader always closes and the
        // flash-sale row is always hidden.
        rlMiao.setVisibility(View.GONE);
        // Starting value for "find similar" before any scroll, which is the recycler's top minus
        // 400.
        hightView = recyclerview.getTop() - 400;
    }

    /**
     * 显示属性配置Pup
     */
    private void showPopupwindow() {
        // The popup gets the quantity listener, the loaded details, and the current spec and
        // count, so it opens showing the last choice.
        final YXGoodSizePopupwindow sizePopWin = new YXGoodSizePopupwindow(this,
                onClickListener, myshopDetailsBean, attribute, count);
        View contentView = sizePopWin.getContentView();
        addCartNumTv = contentView.findViewById(R.id.goodsRule_numTv);
        btn_commit = contentView.findViewById(R.id.btn_commit);//提交
        btn_addcart = contentView.findViewById(R.id.btn_addcart);//加入购物车
        TextView tv_similar = contentView.findViewById(R.id.tv_similar);
        LinearLayout ll_isshow = contentView.findViewById(R.id.ll_isshow);
        // Stock 0 shows "find similar" in place of the buy buttons. Every other stock value,
        // including 3, shows the buttons.
        if (myshopDetailsBean.getIs_stock() == 0) {
            tv_similar.setVisibility(View.VISIBLE);
            ll_isshow.setVisibility(View.GONE);
        } else {
            tv_similar.setVisibility(View.GONE);
            ll_isshow.setVisibility(View.VISIBLE);
        }


        sizePopWin.showAtLocation(ll_details_first, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The window is dimmed to 40 percent while the popup is open, and the dismiss listener
        // restores it.
        backgroundAlpha(0.4f);
        sizePopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                // The popup's choice is copied back to the page on every dismiss, whether or not
                // an order was placed.
                attribute = sizePopWin.getAttribute();
                attribute2 = sizePopWin.getAttribute2();
                System.out.println("属性选择数据：" + sizePopWin.getAttribute() + count);
                tv_manage.setText(sizePopWin.getAttribute() +", x" + count);
                sizePopWin.dismiss();
            }
        });
        // In group mode the popup's buttons repeat the page labels, using the VIP price saved in
        // vip_price.
        if (!StringUtils.isEmpty(group_price)) {
            btn_commit.setText("¥" + group_price + "\n发起拼团");
            btn_addcart.setText("¥" + vip_price + "\n单独购买");
        }
        btn_commit.setOnClickListener(new View.OnClickListener() {//提交订单
            @Override
            public void onClick(View v) {
                // A missing login opens the login screen and places no order.
                if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    Intent intent = new Intent(mContext, YShopSureOrderActivity.class);
                    intent.putExtra("gid", gid);
                    intent.putExtra("goods_speci", sizePopWin.getAttribute());
                    intent.putExtra("goods_num", count + "");
                    intent.putExtra("confirm_type", "2");

                    // The group extras go to the order screen only in group mode.
                    if (!StringUtils.isEmpty(group_price)) {
                        intent.putExtra("group_price", group_price);
                        intent.putExtra("fightgroup_type", fightgroup_type);
                        intent.putExtra("fight_id", fight_id);
                    }

                    // Products with an attribute type need every spec chosen before ordering.
                    // Otherwise a toast is shown, the popup stays open and no order screen starts.
                    if (myshopDetailsBean.getGoods_attrs_type() > 0) {
                        if(sizePopWin.isSelected()){
                            intent.putExtra("goods_attrs_type",myshopDetailsBean.getGoods_attrs_type()+"");
                            intent.putExtra("spec",new Gson().toJson(sizePopWin.getSpecBeanList()));
                            startActivity(intent);
                        }else {
                            showToast("请完善商品规格");
                        }
                    } else {
                        startActivity(intent);
                    }
                }
                // The popup only closes once a spec is selected, so an incomplete choice keeps it
                // open for correction.
                if (sizePopWin.isSelected()) {
                    sizePopWin.dismiss();
                }
            }
        });

        btn_addcart.setOnClickListener(new View.OnClickListener() {//加入购物车
            @Override
            public void onClick(View v) {
                if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    if (!StringUtils.isEmpty(group_price)) {
                        // Solo purchase from a group offer reopens this page with only gid. The
                        // new page therefore has no group_price extra and runs in normal mode.
                        startActivity(new Intent(mContext, YShopDetailsActivity.class).putExtra("gid", gid));
                    } else {
                        if (myshopDetailsBean.getGoods_attrs_type() > 0) {
                            if(sizePopWin.isSelected()){
                                // spec must be set before setGoodsCartAdd runs, because that
                                // method reads the field when building its parameters.
                                spec=new Gson().toJson(sizePopWin.getSpecBeanList());
                                setGoodsCartAdd(sizePopWin.getAttribute());
                            }else {
                                showToast("请完善商品规格");
                            }
                        }else {
                            setGoodsCartAdd(sizePopWin.getAttribute());
                        }
                    }
                }
                if (sizePopWin.isSelected()) {
                    sizePopWin.dismiss();
                }
            }
        });
        tv_similar.setOnClickListener(new View.OnClickListener() {//找相似
            @Override
            public void onClick(View v) {
                // Scrolls the page down toward the recommendations by hightView and then closes
                // the popup.
                nsv_scrollview.fling(hightView);
                nsv_scrollview.smoothScrollBy(0, hightView); // 向下移动
                sizePopWin.dismiss();
            }
        });
    }


    /**
     * Adds count units of the product with the given spec text to the cart for the current
     * address. The spec JSON and attribute type are added only for attribute-typed products.
     */
    private void setGoodsCartAdd(String goodsattribute) {
        HashMap<String, String> params = new HashMap<>();
        params.put("gid", gid);
        params.put("num", count + "");
        params.put("goods_speci", goodsattribute);
        params.put("seller_id", myshopDetailsBean.getSeller_id());
        params.put("address_id", addressId + "");
        // The "is_independent" flag is always sent as "0" from this page.
        params.put("is_independent", "0");
        if(myshopDetailsBean.getGoods_attrs_type() > 0){
            params.put("spec", spec);
            params.put("goods_attrs_type", myshopDetailsBean.getGoods_attrs_type()+"");
        }
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXCARTADD, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body().toString();
                    LogUtils.printJson("->", result, "添加购物车");
                    try {
                        Gson gson = new Gson();
                        Type type = new TypeToken<BaseResponse<StringDateBean>>() {
                        }.getType();
                        BaseResponse baseResponse = gson.fromJson(result, type);
                        if (Utils.checkData(mContext, baseResponse)) {//是否获取成功
                            // The server's message is shown as the success toast.
                            showToast(baseResponse.getMsg());
                            // Reloads the details after the add succeeded so the cart count
                            // badge updates.
                            refresh.autoRefresh();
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
     * 分享
     */
    private void getYxShopSharePopupwindowUI() {
        // Chosen share types are passed to getShareType, and dismissing the popup restores the
        // window brightness.
        YxShopSharePopupwindow yxShopSharePopupwindow = new YxShopSharePopupwindow(mContext);
        yxShopSharePopupwindow.showAtLocation(ll_details_first, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        backgroundAlpha(0.4f);
        yxShopSharePopupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        yxShopSharePopupwindow.setLisenter(new YxShopSharePopupwindow.SureOnlickLisenter() {
            @Override
            public void isGiveUp(int type) {
                getShareType(type);
            }
        });

    }

    /**
     * 分享类型
     *
     * @param type
     */
    private void getShareType(int type) {
        // Type 1 sends a mini-program card to a WeChat chat. Type 2 fetches a rendered image and
        // posts it to the timeline. Other types do nothing, and both paths first check that WeChat
        // is installed.
        switch (type) {
            case 1:
                if (TorsavelApp.api.isWXAppInstalled()) {
                    shareXCX();
                } else {
                    showToast("请先安装微信");
                }
                break;
            case 2:
                if (TorsavelApp.api.isWXAppInstalled()) {
                    getMiniGoodsImageUrl();
                } else {
                    showToast("请先安装微信");
                }
                break;
        }

    }

    /**
     * 微信分享
     */
    private void shareXCX() {
        // Glide's submit().get() blocks until the bitmap is ready, so the load and the send both
        // run in doInBackground off the main thread.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                // Any load failure, including an empty image list, is caught here. The card is
                // then sent without a thumbnail.
                Bitmap bmp = null;
                try {
                    //这里可能卡 所以用下面的方法转bitmap
                    bmp = Glide.with(mContext)
                            .asBitmap()
                            .load(myshopDetailsBean.getGoods_imgs().get(0))
                            .submit()
                            .get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.miniprogramType = 0;
                // The fallback page URL is the base URL joined to the mini-program path, which is
                // the same path the card opens.
                miniProgramObj.webpageUrl = UrlControl.getBASE_URL() + "/" + myshopDetailsBean.getMini_path();
                miniProgramObj.userName = myshopDetailsBean.getUser_name();//小程序原始id原始Id
                miniProgramObj.path = myshopDetailsBean.getMini_path(); //小程序页面路径
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = myshopDetailsBean.getGoods_title(); // 小程序消息title
                msg.description = myshopDetailsBean.getGoods_title(); // 小程序消息desc
                //这里建议缩放一下图 记得判空哦
                msg.setThumbImage(bmp == null ? null : Bitmap.createScaledBitmap(bmp, 600, 600, true));
                // A chat card uses the session scene. The transaction id is left empty.
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "";
                req.scene = SendMessageToWX.Req.WXSceneSession;//WXSceneTimeline 朋友圈  WXSceneSession 好友
                req.message = msg;
                // The request is sent from the background thread through the app-wide WeChat API
                // object.
                TorsavelApp.api.sendReq(req);
                return bmp;
            }
        }.execute();
    }

    private void share(String imgPath) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bmp = null;
                try {
                    //这里可能卡 所以用下面的方法转bitmap
                    bmp = Glide.with(mContext)
                            .asBitmap()
                            .load(imgPath)
                            .submit()
                            .get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The image object is built from the bitmap; the thumbnail is scaled to 90x160.
                WXImageObject imgObj = new WXImageObject(bmp);//1_分享本地图片
                // The share image also supplies the thumbnail. A failed load leaves the thumbnail
                // null.
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;
                msg.setThumbImage(bmp == null ? null : Bitmap.createScaledBitmap(bmp, 90, 160, true));
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                // The image goes to the timeline scene, not to a chat.
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                TorsavelApp.api.sendReq(req);
                return bmp;
            }
        }.execute();
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Dims the whole window by changing its attributes. Every popup here sets 0.4 on show and
        // 1 on dismiss.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Sharing needs a login, and without one the login screen opens instead.
            case R.id.btn_share:
                //分享
                if (getLoginBean() == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    getYxShopSharePopupwindowUI();
                }

                break;

            case R.id.iv_share_ceremony:
                // The dialog shows the product's consume_reward. Its confirm button leads to the
                // same login check and share popup as the share button.
                YXIsShareGoodsDialog dialog = new YXIsShareGoodsDialog(mContext, myshopDetailsBean.getConsume_reward());
                dialog.setLisenter(new YXIsShareGoodsDialog.SureOnlickLisenter() {
                    @Override
                    public void isGiveUp() {
                        if (getLoginBean() == null) {
                            startActivity(new Intent(mContext, NewLoginActivity.class));
                        } else {
                            getYxShopSharePopupwindowUI();
                        }
                    }
                });
                dialog.show();
                break;

            case R.id.btn_back:
                finish();
                break;

            case R.id.rl_shop_back:
                // The back popup goes through getPopupwindow, so dismissing it can also refresh
                // the page.
                ShoppingBackPopupwindow backupwindow = new ShoppingBackPopupwindow(mContext);
                getPopupwindow(backupwindow);
                break;
            case R.id.rl_shop_address:
                //选择地址
                ShoppingAddressPopupwindow sap = new ShoppingAddressPopupwindow(
                        mContext, mdata, myshopDetailsBean.getAddress_id());
                // The address popup lists the shared mdata and marks the address id the details
                // returned.
                View contentView = sap.getContentView();

                getPopupwindow(sap);


                TextView tv_select_address = contentView.findViewById(R.id.tv_select_address);//选择其他
                tv_select_address.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "Select other" opens the address editor. The chosen address comes back
                        // through the saved address or setAddressId before the next refresh.
                        mContext.startActivity(new Intent(mContext, YShopEditAddressActivity.class));
                        sap.dismiss();
                    }
                });

                break;
            case R.id.rl_service:
                //配送
                ShoppingServicePopupwindow ssp = new ShoppingServicePopupwindow(mContext);
                // Fills the shipping popup's texts from the details with the same free-shipping
                // rule as updateForMe.
                View contentView1 = ssp.getContentView();
                TextView tv_total_fee = contentView1.findViewById(R.id.tv_total_fee);
                TextView tv_fee_msg = contentView1.findViewById(R.id.tv_fee_msg);
                if (myshopDetailsBean.getIs_shipping() == 1) {
                    tv_total_fee.setText("产品包邮");
                    tv_fee_msg.setText("该产品提供包邮服务，免运费");
                } else {
                    tv_total_fee.setText("满" + myshopDetailsBean.getMax_amount_fee() + "包邮");
                    // For products without free shipping the message repeats max_amount_fee in
                    // three places, and its text states a fee of 8 below the threshold.
                    tv_fee_msg.setText("该商品满" + myshopDetailsBean.getMax_amount_fee() + "元包邮，不足" + myshopDetailsBean.getMax_amount_fee() + "元收取8元运费");
                }
                getPopupwindow(ssp);
                break;
            // The spec row and both buy buttons all open the spec popup. The actual order or cart
            // add happens from inside the popup.
            case R.id.rl_attribute:
            case R.id.tv_now_buy:
            case R.id.tv_add_cart:
                //选择属性
                showPopupwindow();
                break;
            // Scrolls down by hightView as measured at the last scroll or at load.
            case R.id.tv_similar:
                //找相似
                nsv_scrollview.fling(hightView);
                nsv_scrollview.smoothScrollBy(0, hightView); // 向下移动

                break;
            case R.id.tv_go_cart:
                // The cart page requires a login.
                if (getLoginBean() == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    startActivity(new Intent(mContext, YShopCartActivity.class));
                }
                break;
        }
    }

    /**
     * 在底部显示弹窗，关闭后恢复背景并在已选地址时刷新
     *
     * @param popuwindow
     */
    private void getPopupwindow(PopupWindow popuwindow) {
        popuwindow.showAtLocation(ll_details_first, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        backgroundAlpha(0.4f);
        popuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                // After an address is chosen, autoRefresh fires the refresh listener, which calls
                // initData with the new addressId.
                if (addressId != 0) {
                    refresh.autoRefresh();
                }
            }
        });
    }

    /**
     * Handles the quantity buttons inside the spec popup. The popup's number text is the source of
     * truth and is read before each change.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.goodsRule_addRelative:
                    if(StringUtils.isEmpty(group_price)){
                        // Example: text "3" becomes count 4 and shows "4". In group mode the
                        // quantity stays at one and a toast explains the limit.
                        count = Integer.valueOf(addCartNumTv.getText() + "");
                        count++;
                        addCartNumTv.setText(count + "");
                    }else {
                        showToast("拼团商品限购一个");
                    }
                    break;
                case R.id.goodsRule_minusRelative:
                    // At 1 the count is not lowered, and a toast is shown instead.
                    count = Integer.valueOf(addCartNumTv.getText() + "");
                    if (count == 1) {
                        showToast("不能再减了哦");
                    } else {
                        count--;
                        addCartNumTv.setText(count + "");
                    }
                    break;
            }
        }
    };

    /**
     * 跳转图片
     *
     * @param photoList
     * @param currentItem
     */
    private void getPhotoDialogUI(List<String> photoList, int currentItem, int material_id) {
        // Opens the photo viewer with the image list under the "imsges" key, the start position
        // and the material id. The cast works because images is an ArrayList.
        mContext.startActivity(new Intent(mContext, SeePhotosActivity.class)
                .putStringArrayListExtra("imsges", (ArrayList<String>) photoList)
                .putExtra("position", currentItem)
                .putExtra("material_id", material_id));
    }

    /**
     * Public and static, so code without an instance can set the shipping address id. The next
     * initData or cart add sends it.
     */
    public static void setAddressId(int id) {
        addressId = id;
    }


    /**
     * 提示dialog
     */
    private void getCommSureDialogUI() {
        // Builds a prompt that links to the invitation-code settings page on confirm and does
        // nothing on close.
        CommSureDialog.newBuilder()
                .setTitle("温馨提示")
                .setContinueMsg("去设置")
                .setBackMsg("取消")
                .setContentMsg("您暂时没有邀请码，请先去设置邀请码在进行购买")
                .build(mContext)
                .setLisenter(new CommSureDialog.SureOnlickLisenter() {
                    @Override
                    public void sure() {
                        startActivity(new Intent(mContext, SetInvitationActivity.class));
                    }

                    @Override
                    public void close() {

                    }
                });
    }
}
