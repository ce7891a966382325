/*
 * Shows one product's details and a grid of recommended items, loaded by two POST requests keyed
 * by the "itemid" intent extra. initView sends both requests and then builds the recommendation
 * adapter. Each success callback parses the JSON into a BaseResponse, stores the result in a field
 * (pinGoodItemBean or forMeList) and posts a message; mHandler then calls updateUI or updateForMe.
 * Pull-to-refresh reloads only the details. Clicks use the stored bean to open the coupon link or
 * the share screen, and do nothing while that bean is still null.
 */
package com.torsavel.mall.ui.activity.cps.pinduoudo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.FormeTJForYouAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;
import com.torsavel.mall.mvp.model.callbackbean.PinGoodItemBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.HomeActivity;
import com.torsavel.mall.ui.activity.common.TXWebViewActivity;
import com.torsavel.mall.ui.activity.home.ShareGoodsActivity;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.ui.activity.person.SetInvitationActivity;
import com.torsavel.mall.ui.activity.school.SeePhotosActivity;
import com.torsavel.mall.utils.DensityUtils;
import com.torsavel.mall.utils.GlideDetailsImageLoader;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.SpaceItemDecoration;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.dialog.CommSureDialog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 商品详情
 */
public class PinGoodsDetailActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Views filled in by ButterKnife.bind in onCreate; they are null until that call.
     */
    @BindView(R.id.tv_itemtitle)
    TextView tvItemtitle;
    @BindView(R.id.tv_itemendprice)
    TextView tvItemendprice;
    @BindView(R.id.tv_itemeprice)
    TextView tv_itemeprice;
    @BindView(R.id.tv_tkmoney)
    TextView tv_tkmoney;

    @BindView(R.id.tv_itemsale)
    TextView tvItemsale;
    @BindView(R.id.tv_couponmoney)
    TextView tvCouponmoney;
    @BindView(R.id.tv_couponendtime)
    TextView tvCouponendtime;

    @BindView(R.id.tv_go_buy)
    TextView tvGoBuy;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_go_share)
    TextView tvGoShare;
    @BindView(R.id.ll_isshow)
    LinearLayout ll_isshow;
    @BindView(R.id.ll_isgosn)
    LinearLayout ll_isgosn;
    @BindView(R.id.tv_purchase)
    TextView tv_purchase;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_share)
    Button btnShare;


    @BindView(R.id.rl_first)
    RelativeLayout rl_first;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.nsv_scrollview)
    NestedScrollView nsv_scrollview;
    @BindView(R.id.ll_shuxin)
    LinearLayout ll_shuxin;
    @BindView(R.id.bannerContainer)
    Banner bannerContainer;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rv_recommend)
    RecyclerView rv_recommend;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_youhuiquan)
    LinearLayout ivYouhuiquan;
    @BindView(R.id.ll_go_home)
    LinearLayout ll_go_home;


    private int id = 0;
    /**
     * Sent as the "itemid" parameter in both the detail and the recommendation requests, and read
     * from the launching intent.
     */
    private String itemid = "";
    private Context mContext;
    /**
     * Null until the detail request succeeds; onClick checks it before opening the coupon or share
     * screens.
     */
    private PinGoodItemBean pinGoodItemBean;
    /**
     * Taken from the "beanitem" extra; when a launcher does not pass it, the share button does
     * nothing.
     */
    private JXuanCallbackBean.TimeRobberyBean timeRobberyBean = null;
    private FormeTJForYouAdapter tjAdapter;
    /**
     * The adapter is built on this same list, so items appended by getTuijian belong to the
     * adapter's data.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> forMeList = new ArrayList<>();
    /**
     * Collection state shown on tvCollect: 1 not collected, 2 collected, set in updateUI from
     * getIs_collection().
     */
    int iscollect = 1;

    boolean isfirst = true;
    /**
     * Banner source, rebuilt on every updateUI so that a refresh does not duplicate pictures.
     */
    private List<String> images = new ArrayList<>();// 轮播的广告页

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://拼多多详情
                    updateUI(pinGoodItemBean);
                    break;
                case 2://为你推荐
                    updateForMe(forMeList);
                    break;
            }

        }
    };

    private void updateUI(PinGoodItemBean pingoodItem) {

        tvItemtitle.setText(pingoodItem.getItemtitle());//商品名称
        // Replaces the plain title set just above with a spannable version that has an icon in
        // front.
        getItemTitle(tvItemtitle, pingoodItem.getItemtitle());

        tvItemendprice.setText("¥" + pingoodItem.getItemendprice());//券后金额
        tv_tkmoney.setText("¥" + pingoodItem.getTkmoney());//收益

        tv_tkmoney.setText("¥" + pingoodItem.getTkmoney());//收益
        tv_itemeprice.setText(pingoodItem.getItemprice());//原价
        // ORs the strike-through flag into the existing paint flags, so the other flags stay as
        // they were.
        tv_itemeprice.getPaint().setFlags(tv_itemeprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        tvItemsale.setText(pingoodItem.getItemsale() + "");//销量

        // couponmoney is parsed as a number. For example, "3" shows the amount, while "0" hides
        // the field. A null or non-numeric string makes Double.valueOf throw.
        if (Double.valueOf(pingoodItem.getCouponmoney()) > 0) {//优惠券
            tvCouponmoney.setText(pingoodItem.getCouponmoney()); //优惠券金额
        } else {
            tvCouponmoney.setVisibility(View.GONE);
        }
        tvCouponendtime.setText(pingoodItem.getCouponstarttime() + "至" + pingoodItem.getCouponendtime());
        // Uses the same coupon test to choose which bottom layout and button text appear.
        isShow(ll_isshow, ll_isgosn, pingoodItem.getCouponmoney());

        if ("1".equals(pingoodItem.getIs_collection())) {
            tvCollect.setText(getResources().getString(R.string.have_been_collected));
            iscollect = 2;
        } else {
            tvCollect.setText(getResources().getString(R.string.join_in_collection));
            iscollect = 1;
        }
        images.clear();
        // Prefers the picture array. Without one, the single main picture becomes a one-image
        // banner, and the banner starts in either case.
        if (pingoodItem.getItempic_arr() != null && pingoodItem.getItempic_arr().size() > 0) {
            images.addAll(pingoodItem.getItempic_arr());
            if (images != null && images.size() > 0) {
                getBannerSteing();
            }
        } else {
            images.add(pingoodItem.getItempic());
            if (images != null && images.size() > 0) {
                getBannerSteing();
            }
        }
        hideLoading();
    }

    //为您推荐
    private void updateForMe(List<JXuanCallbackBean.TimeRobberyBean> response) {

        // An empty or null result hides the loader and shows a "no more recommendations" toast
        // instead of touching the adapter.
        if (response != null && response.size() > 0) {
            tjAdapter.setNewData(response);
        } else {
            hideLoading();
            showToast(getResources().getString(R.string.no_more_recommendations));
        }

    }


    private void getItemTitle(TextView tv, String str) {
        // The leading character is only a placeholder: the ImageSpan over index range [0,1) draws
        // the icon in its place.
        final String str1 = "图 " + str;
        SpannableString ss = new SpannableString(str1);
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.pinduoduo);
        // Sets the icon's bounds to 12dp square; ImageSpan draws the drawable at its bounds, so
        // without them the icon would have no size.
        drawable.setBounds(0, 0, DensityUtils.dip2px(mContext, 12), DensityUtils.dip2px(mContext, 12));
        ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        ss.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(ss);

    }


    @Override
    protected void initView() {

        setisSetStatusBar(false);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.color_444444)
                .init();
        // The loader is hidden by whichever comes first: updateUI, a recommendation response, or a
        // failure path.
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        itemid = getIntent().getStringExtra("itemid");
        timeRobberyBean = (JXuanCallbackBean.TimeRobberyBean) getIntent().getSerializableExtra("beanitem");
        // Must be set before the requests below, because they pass mContext to HttpUtils.
        mContext = this;
        getPinInfoData();
        getTuijian();
        // Builds tjAdapter after the requests are sent. This is safe because their results reach
        // updateForMe only through mHandler messages, which the main looper handles after initView
        // returns.
        TuiJian();


    }

    @Override
    protected void setcontent() {
        ivYouhuiquan.setOnClickListener(this);
        tvGoShare.setOnClickListener(this);
        tvCollect.setOnClickListener(this);
        tvGoBuy.setOnClickListener(this);
        ll_go_home.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        ll_shuxin.setOnClickListener(this);
        // A pull reloads only the details. The recommendation list is not requested again, so it
        // is not appended to twice.
        refresh.setOnRefreshListener(new ISmartRefreshListRefresh());
        refresh.setEnableLoadMore(false);

        nsv_scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The fade distance is half the banner height. For example, with a 600px banner
                // mHeight is 300, and scrollY 150 gives scale 0.5 and alpha 127: the header is
                // half-white and the buttons get alpha 128.
                int mHeight = bannerContainer.getHeight() / 2;
                // Resets both icons to their light versions on every scroll event, so each branch
                // below starts from the same state.
                btnBack.setBackgroundResource(R.drawable.ic_back);
                btnShare.setBackgroundResource(R.drawable.yx_share_goods_white_ic);
                // If the banner height is 0, then mHeight is 0 and any positive scroll falls to
                // the last branch, so the division is never reached with a zero divisor.
                if (scrollY <= 0) {
                    rl_first.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    btnBack.setBackgroundResource(R.drawable.ic_back);
                } else if (scrollY > 0 && scrollY <= mHeight) { //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
                    float scale = (float) scrollY / mHeight;
                    float alpha = (255 * scale);
                    rl_first.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    btnBack.getBackground().setAlpha(255 - (int) alpha);
                    btnShare.getBackground().setAlpha(255 - (int) alpha);
                } else {
                    rl_first.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    btnBack.setBackgroundResource(R.mipmap.icon_left_line);
                    btnShare.setBackgroundResource(R.drawable.yx_share_goods_black_ic);
                }

            }
        });


    }


    private class ISmartRefreshListRefresh implements OnRefreshListener {

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Schedules the indicator to close after 1500 ms; the detail callback also closes it
            // when the response arrives.
            refresh.finishRefresh(1500);
            getPinInfoData();
        }

    }


    /**
     * banner 加载展示
     */
    private void getBannerSteing() {
        //设置图片加载器
        bannerContainer.setImageLoader(new GlideDetailsImageLoader());
        //设置图片集合
        bannerContainer.setImages(images);
        //设置banner动画效果
        bannerContainer.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        bannerContainer.setDelayTime(4000);
        //设置指示器位置（当banner模式中有指示器时）
        bannerContainer.setIndicatorGravity(BannerConfig.RIGHT);
        //banner设置方法全部调用完毕时最后调用
        bannerContainer.start();

        // A tap opens the full-screen viewer on the tapped picture, passing material_id 0.
        bannerContainer.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                getPhotoDialogUI(images, position, 0);

            }
        });

    }

    private void TuiJian() {
        // The adapter starts with the still-empty shared list and is filled later through
        // setNewData.
        tjAdapter = new FormeTJForYouAdapter(R.layout.layout_item_formetj_grid, forMeList);
        final GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        rv_recommend.addItemDecoration(new SpaceItemDecoration(20, false));
        rv_recommend.setLayoutManager(layoutManager);
        rv_recommend.setAdapter(tjAdapter);

        tjAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Users with no stored login data are sent to the login screen instead of the
                // item.
                if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    // A recommended item opens a new instance of this activity with its itemid and
                    // its bean, which the share button needs.
                    Intent intent1 = new Intent(mContext, PinGoodsDetailActivity.class).
                            putExtra("itemid", forMeList.get(position).getItemid())
                            .putExtra("beanitem", forMeList.get(position));
                    startActivity(intent1);
                }

            }
        });
    }


    private void isShow(LinearLayout ll_isshow, LinearLayout ll_isgosn, String couponmoney) {
        // Sets a default state first; both branches below then overwrite it.
        ll_isshow.setVisibility(View.VISIBLE);
        ll_isgosn.setVisibility(View.GONE);
        if (Double.valueOf(couponmoney) > 0) {//优惠券
            ll_isshow.setVisibility(View.GONE);
            ll_isgosn.setVisibility(View.VISIBLE);
            tv_purchase.setText(getResources().getString(R.string.collect_immediately));
        } else {
            ll_isgosn.setVisibility(View.GONE);
            ll_isshow.setVisibility(View.VISIBLE);
            tv_purchase.setText(getResources().getString(R.string.immediate_purchase));
        }
    }

    private void getPinInfoData() {
        Map<String, Object> map = new HashMap<>();
        // Holds null if the launching intent had no "itemid" extra.
        map.put("itemid", itemid);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.PINGOODSINFO, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                refresh.finishRefresh();
                if (response.isSuccessful() && response.body() != null) {
                    String data = response.body().toString();
                    LogUtils.printJson("->", data, "拼多多商品详情");

                    try {
                        BaseResponse<PinGoodItemBean> baseResponse = new Gson().fromJson(data, new TypeToken<BaseResponse<PinGoodItemBean>>() {
                        }.getType());
                        // Stores the data and redraws only when Utils.checkData accepts the
                        // response.
                        if (Utils.checkData(mContext, baseResponse)) {
                            pinGoodItemBean = baseResponse.getData();
                            Message message = new Message();
                            message.what = 0;
                            mHandler.sendMessage(message);

                        }


                    } catch (Exception e) {
                        // A parse failure hides the loader and reports it as a network error.
                        hideLoading();
                        System.out.println("err" + e.getMessage());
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


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_go_home://回到首页
                startActivity(new Intent(mContext, HomeActivity.class));
                finish();
                break;
            case R.id.ll_youhuiquan:
            case R.id.tv_go_buy://拼多多领劵 + //立即购买 跳到优惠券
                // Taps before the details have loaded are ignored.
                if (pinGoodItemBean != null) {
                    // Passes the coupon URL as the fallback and the app link as the first choice.
                    goPinDuoDuoYHQ(pinGoodItemBean.getCouponurl(), pinGoodItemBean.getItemurl_app());
                }
                break;
            case R.id.tv_collect:
                // Collecting is not wired to any request; the tap only shows a toast.
                showToast("敬请期待");
                break;
            case R.id.tv_go_share:
                // Sharing needs both the bean passed by the launcher and the loaded details.
                if (timeRobberyBean == null || pinGoodItemBean == null) {
                    break;
                }
                // Copies the full picture list into the launcher's bean, so the share screen gets
                // every image.
                timeRobberyBean.setItempic_arr(pinGoodItemBean.getItempic_arr());
                Intent intent1 = new Intent(mContext, ShareGoodsActivity.class);//分享
                intent1.putExtra("timeRobberyBean", timeRobberyBean);
                intent1.putExtra("type", "P");
                startActivity(intent1);
                break;
        }
    }


    private void getTuijian() {

        Map<String, Object> map = new HashMap<>();
        map.put("itemid", itemid);
        map.put("page", "1");
        // Requests only the first page of 10 recommendations; there is no load-more, since loading
        // more is disabled in setcontent.
        map.put("limit", "10");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.PINTUIJIAN, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                refresh.finishRefresh();
                // Hides the loader even if the detail request is still pending.
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String data = response.body().toString();
                    LogUtils.printLog("拼多多为你推荐", data);

                    try {
                        BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>> baseResponse = new Gson().fromJson(data, new TypeToken<BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>>>() {
                        }.getType());
                        if (Utils.checkData(mContext, baseResponse)) {
                            // Appends to the list the adapter already holds; message 2 then hands
                            // that list to updateForMe.
                            forMeList.addAll(baseResponse.getData());
                            Message message = new Message();
                            message.what = 2;
                            mHandler.sendMessage(message);
                        }


                    } catch (Exception e) {

                    }


                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                refresh.finishRefresh();
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });


    }


    /**
     * 跳转拼多多领取优惠券
     *
     * @param clickUrl
     * @param resource_url
     */
    private void goPinDuoDuoYHQ(String clickUrl, String resource_url) {
        try {
            Intent intent = new Intent();
            // Opens the app link with any app that handles it. If startActivity throws (no
            // handler) or parsing fails, the catch block opens the coupon URL in the in-app web
            // view instead.
            intent.setAction(Intent.ACTION_VIEW);
            Uri contentUrl = Uri.parse(resource_url);
            intent.setData(contentUrl);
            startActivity(intent);
        } catch (Exception e) {
            Intent intent1 = new Intent(mContext, TXWebViewActivity.class);
            intent1.putExtra("url", clickUrl);
            intent1.putExtra("titlename", "拼多多");
            startActivity(intent1);
        }

    }


    /**
     * 浏览大图
     */
    private void getPhotoDialogUI(List<String> imgLists, int mPosition, int material_id) {
        // The cast requires an ArrayList; the only caller passes images, which is one.
        mContext.startActivity(new Intent(mContext, SeePhotosActivity.class)
                .putStringArrayListExtra("imsges", (ArrayList<String>) imgLists)
                .putExtra("position", mPosition)
                .putExtra("material_id", material_id));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state set up in initView.
        ImmersionBar.with(this).destroy();
    }

    /**
     * Builds a confirm dialog whose confirm action opens the invitation-code settings screen; its
     * cancel action does nothing.
     */
    private void getCommSureDialogUI() {
        CommSureDialog
                .newBuilder()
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views. The layout from setLayoutInflateID must already be in the
        // window when this runs.
        ButterKnife.bind(this);

    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_pin_goods_detail;
    }

}
