/*
 * Shows one product's detail page, loaded from the server by the itemid extra, with a two-column
 * grid of recommended items below it. getPinInfoData and getTuijian post to the server and parse
 * the reply with Gson into the shared fields pinGoodItemBean and forMeList. Each then sends a
 * message to mHandler, which calls updateUI or updateForMe to fill the views. Pull-to-refresh,
 * onResume and the refresh button run those requests again, and a scroll listener fades the top
 * bar in as the banner scrolls away. Buying or taking the coupon opens the item's coupon URL
 * through the Kepler SDK, whose status callback shows or hides the loading dialog and may open an
 * in-app web view instead.
 */
package com.torsavel.mall.ui.activity.cps.jingdong;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.jd.kepler.res.ApkResources;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.torsavel.mall.R;
import com.torsavel.mall.TorsavelApp;
import com.torsavel.mall.adapter.FormeTJAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.mvp.model.callbackbean.PinGoodItemBean;
import com.torsavel.mall.mvp.model.requestbean.CollectAddDto;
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
import com.torsavel.mall.utils.PhotoUtil;
import com.torsavel.mall.utils.PreferencesUtils;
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

import mtopsdk.common.util.StringUtils;

public class JdGoodsDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.nsv_scrollview)
    NestedScrollView nsv_scrollview;
    @BindView(R.id.tv_itemeprice)
    TextView tv_itemeprice;
    @BindView(R.id.bannerContainer)
    Banner bannerContainer;
    @BindView(R.id.tv_itemtitle)
    TextView tvItemtitle;
    @BindView(R.id.tv_itemsale)
    TextView tvItemsale;
    @BindView(R.id.tv_itemendprice)
    TextView tvItemendprice;
    @BindView(R.id.tv_couponmoney)
    TextView tvCouponmoney;
    @BindView(R.id.tv_couponendtime)
    TextView tvCouponendtime;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_purchase)
    TextView tv_purchase;
    @BindView(R.id.ll_shuxin)
    LinearLayout ll_shuxin;
    @BindView(R.id.refresh_recommend)
    SmartRefreshLayout refresh_recommend;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.ll_youhuiquan)
    LinearLayout ivYouhuiquan;

    @BindView(R.id.tv_go_share)
    TextView tvGoShare;
    @BindView(R.id.tv_go_buy)
    TextView tvGoBuy;
    @BindView(R.id.rl_first)
    RelativeLayout rl_first;
    @BindView(R.id.ll_isshow)
    LinearLayout ll_isshow;
    @BindView(R.id.ll_isgosn)
    LinearLayout ll_isgosn;
    @BindView(R.id.ll_go_home)
    LinearLayout ll_go_home;
    @BindView(R.id.tv_tkmoney)
    TextView tv_tkmoney;
    @BindView(R.id.rv_recommend)
    RecyclerView rv_recommend;
    /**
     * Created in TuiJian over forMeList; updateForMe calls it without a null check, so TuiJian has
     * to run before any recommendation reply is handled.
     */
    private FormeTJAdapter tjAdapter;
    private int id = 0;

    private Context mContext;
    /**
     * Filled from the itemid extra in initView and sent as the itemid key of both the detail and
     * the recommendation request; getStringExtra leaves it null when the extra is absent.
     */
    private String itemid = "";
    /**
     * Null until the first detail reply. onClick checks it before the buy path, but share,
     * shareXCX and setContent dereference it directly, so they assume a detail reply has already
     * arrived.
     */
    private PinGoodItemBean pinGoodItemBean;
    /**
     * Shared with tjAdapter: both refresh listeners empty it, getTuijian appends the reply to it,
     * and item clicks index into it by adapter position.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> forMeList = new ArrayList<>();
    /**
     * Read from the beanitem extra and passed on as is to ShareGoodsActivity; it is null when the
     * page is opened from a recommendation click, which sets only itemid.
     */
    private JXuanCallbackBean.TimeRobberyBean timeRobberyBean = null;

    /**
     * Set only in updateUI, from the is_collection field of the detail reply.
     */
    int iscollect = 1;//1是未收藏 2是已收藏
    boolean isfirst = true;
    /**
     * One default attach parameter, reused for every coupon page opened from onClick.
     */
    KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the @BindView fields up in the activity's current content view, so
        // binding has to happen after that view is set.
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_jd_goods_detail;
    }


    @Override
    protected void initView() {
        setisSetStatusBar(false);
        ImmersionBar.with(this).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.color_444444).init();
        // This dialog stays up until updateUI, the catch, onError or the recommendations' reply
        // hides it.
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        // Both extras are read before any request starts, because getPinInfoData sends itemid
        // straight away.
        itemid = getIntent().getStringExtra("itemid");
        timeRobberyBean = (JXuanCallbackBean.TimeRobberyBean) getIntent().getSerializableExtra("beanitem");
        mContext = this;
        // getPinInfoData only starts the detail request. TuiJian only wires up the empty grid; the
        // recommendation request itself starts when onResume calls refresh_recommend.autoRefresh.
        getPinInfoData();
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
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // finishRefresh(1500) closes the header after 1.5 s whatever the request does; the
                // success callback can close it sooner.
                refresh.finishRefresh(1500);
                getPinInfoData();
            }
        });
        // Load-more is turned off for the detail layout, so only refresh_recommend has a footer.
        refresh.setEnableLoadMore(false);
        refresh_recommend.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The list is emptied before the request so that getTuijian's addAll starts from
                // nothing instead of adding to the old items.
                forMeList.clear();
                refresh_recommend.finishRefresh(1500);
                getTuijian();
            }
        });
        refresh_recommend.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more runs the same steps as refresh, and getTuijian always asks for page 1
                // with limit 20, so the list is replaced each time rather than extended.
                forMeList.clear();
                refresh_recommend.finishLoadMore(1500);
                getTuijian();
            }
        });

        nsv_scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The fade runs over the upper half of the banner: for a banner 600 px tall, mTop
                // is 300. If the banner has no height yet, mTop is 0 and any scrollY above 0 goes
                // to the last branch, so the division below never sees zero.
                int mTop = bannerContainer.getHeight() / 2;
                // Each scroll event first resets both buttons to their light drawables, so the
                // fade branch always starts from them and only the last branch swaps in the dark
                // versions.
                btnBack.setBackgroundResource(R.drawable.ic_back);
                btnShare.setBackgroundResource(R.drawable.yx_share_goods_white_ic);
                if (scrollY <= 0) {
                    //设置颜色
                    rl_first.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    btnBack.setBackgroundResource(R.drawable.ic_back);
                } else if (scrollY > 0 && scrollY <= mTop) {
                    // Alpha grows linearly with scrolling: with mTop 300 and scrollY 150, i =
                    // (int)(0.5 * 255) = 127, so the bar is about half opaque.
                    int i = (int) (((float) scrollY / (float) mTop) * 255);
                    rl_first.setBackgroundColor(Color.argb(i, 255, 255, 255));
                    // The buttons fade the opposite way; in the same example j = 128.
                    int j = 255 - i;
                    btnBack.getBackground().setAlpha(j);
                    btnShare.getBackground().setAlpha(j);
                } else {
                    // Past the midpoint the bar is solid white, and both buttons switch to the
                    // dark icons that show up against it.
                    rl_first.setBackgroundColor(Color.WHITE);
                    btnBack.setBackgroundResource(R.mipmap.icon_left_line);
                    btnShare.setBackgroundResource(R.drawable.yx_share_goods_black_ic);

                }
            }
        });
    }

    /**
     * Backs both the banner and the full-size photo viewer; updateUI empties and refills it on
     * every detail reply.
     */
    private List<String> images = new ArrayList<>();

    /**
     * Called from updateUI after images has been filled, so start() shows the new list; the
     * settings before start() apply to that run.
     */
    private void getBannerSteing() {
        //设置banner样式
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
        // A tap on a slide opens the photo viewer at the same index in images, with material_id 0.
        bannerContainer.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                getPhotoDialogUI(images, position, 0);
            }
        });
    }

    /**
     * Built with the no-argument constructor while the activity is created, so it handles messages
     * on the main thread. The network callbacks hand their results over by message code: 0 after a
     * detail reply, 2 after a recommendation reply; any other code is ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://商品详情
                    updateUI(pinGoodItemBean);
                    break;
                case 2: //为你推荐
                    updateForMe(forMeList);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Fills every detail view from one reply. It runs again on each refresh, so each view is set
     * from the new reply instead of being added to.
     */
    private void updateUI(PinGoodItemBean pinGoodItemBean) {
        tvItemtitle.setText(pinGoodItemBean.getItemtitle());
        getItemTitle(tvItemtitle, pinGoodItemBean.getItemtitle());
        // Final price and commission get a ¥ prefix; the original price is shown as the server
        // sends it, with a strikethrough.
        tvItemendprice.setText("¥" + pinGoodItemBean.getItemendprice());
        tv_tkmoney.setText("¥" + pinGoodItemBean.getTkmoney());
        tv_tkmoney.setText("¥" + pinGoodItemBean.getTkmoney());
        tv_itemeprice.setText(pinGoodItemBean.getItemprice());
        // OR-ing the strike flag into the current flags keeps any paint flags that are already
        // set.
        tv_itemeprice.getPaint().setFlags(tv_itemeprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Appending "" makes the argument a String whatever getItemsale returns, so the
        // CharSequence overload of setText is the one called.
        tvItemsale.setText(pinGoodItemBean.getItemsale() + "");
        // couponmoney is read as a double; "", null or an unparsable value counts as 0. This runs
        // later from mHandler, so the try in getPinInfoData does not catch it. isShow reads the
        // same value the same way.
        if (couponAmount(pinGoodItemBean.getCouponmoney()) > 0) {
            tvCouponmoney.setText(pinGoodItemBean.getCouponmoney());
        } else {
            tvCouponmoney.setVisibility(View.GONE);
        }
        // Start and end times are joined with 至 exactly as the server sends them, with no parsing
        // or formatting.
        tvCouponendtime.setText(pinGoodItemBean.getCouponstarttime() + "至" + pinGoodItemBean.getCouponendtime());

        isShow(ll_isshow, ll_isgosn, pinGoodItemBean.getCouponmoney());
        // Only the exact string "1" counts as collected; null or any other value gives the
        // not-collected label and iscollect 1.
        if ("1".equals(pinGoodItemBean.getIs_collection())) {//已收藏
            tvCollect.setText(getResources().getString(R.string.have_been_collected));
            iscollect = 2;
        } else {//未收藏
            tvCollect.setText(getResources().getString(R.string.join_in_collection));
            iscollect = 1;
        }
        // Emptied first so that a refresh replaces the slides instead of adding to them.
        images.clear();
        // A non-empty itempic_arr supplies every slide; otherwise the single itempic becomes the
        // only slide, so the banner always gets at least one entry.
        if (pinGoodItemBean.getItempic_arr() != null && pinGoodItemBean.getItempic_arr().size() > 0) {
            images.addAll(pinGoodItemBean.getItempic_arr());
            if (images != null && images.size() > 0) {
                getBannerSteing();
            }
        } else {
            images.add(pinGoodItemBean.getItempic());
            if (images != null && images.size() > 0) {
                getBannerSteing();
            }
        }
        // Closes the loading dialog from initView once the detail has been drawn.
        hideLoading();
    }


    /**
     * Receives forMeList itself. A non-empty list goes to the adapter; an empty one closes the
     * dialog and shows the no-more-recommendations toast instead.
     */
    private void updateForMe(List<JXuanCallbackBean.TimeRobberyBean> resultBean) {
        if (resultBean != null && resultBean.size() > 0) {
            tjAdapter.setmList(resultBean);
        } else {
            hideLoading();
            showToast(getResources().getString(R.string.no_more_recommendations));
        }
    }

    /**
     * Prefixes the title with an icon: for the title "Shoes" the text becomes "图 Shoes", and the
     * span over index 0 to 1 draws the icon in place of 图, with the space as the gap.
     */
    private void getItemTitle(TextView tvItemtitle, String itemtitle) {
        // 用ImageSpan替换指定区域并添加到SpannableString对象内
        SpannableString spannableString = new SpannableString("图 " + itemtitle);
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.jingdong);
        // ImageSpan draws the drawable at its bounds, so they are set to a 12 dp square; without
        // them the icon would have no size.
        drawable.setBounds(0, 0, DensityUtils.dip2px(mContext, 12), DensityUtils.dip2px(mContext, 12));
        ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvItemtitle.setText(spannableString);
    }

    private void TuiJian() {
        tjAdapter = new FormeTJAdapter(mContext, forMeList);
        // Two columns of recommended items.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        rv_recommend.setLayoutManager(gridLayoutManager);
        rv_recommend.setAdapter(tjAdapter);
        //图片点击事件
        tjAdapter.setOnItemClickListener(new FormeTJAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // With no saved login data the tap opens the login screen instead of the item.
                LoginBean loginData = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                if (loginData == null) {//判断是否登录
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    // A non-empty relation_id opens the tapped item. Without one,
                    // Utils.goTaoBaoLogin is called with the user's uid.
                    if (!StringUtils.isEmpty(loginData.getVipInfoBean().getRelation_id())) {//是否绑定过
                        // This page is finished before the new one starts, so tapping through
                        // recommendations does not build up a stack of detail pages.
                        finish();
                        // Only itemid is passed on, so the new page's timeRobberyBean is null.
                        Intent intent = new Intent(mContext, JdGoodsDetailActivity.class).putExtra("itemid", forMeList.get(position).getItemid());
                        startActivity(intent);
                    } else {
                        Utils.goTaoBaoLogin(mContext, loginData.getUid());
                    }
                }
            }
        });
    }

    /**
     * Both branches set both views, so the result never depends on what was shown before. For
     * example, "5" or "0.5" shows ll_isgosn with the collect text, while "0" or "" shows ll_isshow
     * with the buy text.
     */
    private void isShow(LinearLayout ll_isshow, LinearLayout ll_isgosn, String couponmoney) {
        //couponmoney:优惠券金额，>0 时显示领券
        ll_isshow.setVisibility(View.VISIBLE);
        ll_isgosn.setVisibility(View.GONE);
        // Decimal amounts are accepted. A null or unparsable couponmoney counts as 0.
        if (couponAmount(couponmoney) > 0) {
            ll_isshow.setVisibility(View.GONE);
            ll_isgosn.setVisibility(View.VISIBLE);
            tv_purchase.setText(getResources().getString(R.string.collect_immediately));
        } else {
            ll_isgosn.setVisibility(View.GONE);
            ll_isshow.setVisibility(View.VISIBLE);
            tv_purchase.setText(getResources().getString(R.string.immediate_purchase));
        }
    }

    //请求接口
    private void getPinInfoData() {
        // The request body has a single key, itemid.
        Map map = new HashMap();
        map.put("itemid", itemid);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.JDGOODSDETAIL, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Ends the pull-to-refresh as soon as the reply arrives, before the 1.5 s limit.
                refresh.finishRefresh();
                if (response.isSuccessful() && response.body() != null) {
                    String body = response.body().toString();
                    LogUtils.printJson("->", body, "京东商品详情");
                    try {
                        // The anonymous TypeToken subclass keeps the generic type, so Gson builds
                        // a PinGoodItemBean inside the BaseResponse instead of a plain map.
                        BaseResponse<PinGoodItemBean> baseResponse = new Gson().fromJson(body,
                                new TypeToken<BaseResponse<PinGoodItemBean>>() {
                                }.getType());
                        // Only a reply that passes Utils.checkData is used.
                        if (Utils.checkData(mContext, baseResponse)) {
                            if (baseResponse.getData() != null) {
                                // Stored in the field before the message is sent, because the
                                // handler reads the field, not the message.
                                pinGoodItemBean = baseResponse.getData();
                                Message message = new Message();
                                message.what = 0;
                                mHandler.sendMessage(message);
                            } else {
                                // A reply without data closes the page.
                                finish();
                            }
                        }
                    } catch (Exception e) {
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

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the page comes to the front, the first time included, and starts the
        // refresh_recommend listener, which empties forMeList and calls getTuijian.
        refresh_recommend.autoRefresh();
    }

    /**
     * 微信分享
     */
    private void share(final ShareGoodsActivity.SHARE_TYPE type) {
        // Runs in the background because Glide's submit().get() blocks until the image has loaded.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                Bitmap thumb = null;
                try {
                    thumb = Glide.with(mContext)
                            .asBitmap()
                            .load(pinGoodItemBean.getItempic())
                            .submit()
                            .get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If the image fails to load, nothing is sent.
                if (thumb == null) {
                    return null;
                }
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = pinGoodItemBean.getCouponurl();
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = pinGoodItemBean.getItemtitle();
                msg.description = pinGoodItemBean.getItemtitle();
                // The thumbnail is scaled to 100 by 100 before PhotoUtil turns it into the
                // message's thumbData bytes.
                Bitmap bitmap = Bitmap.createScaledBitmap(thumb, 100, 100, true);
                msg.thumbData = PhotoUtil.bitmapBytes(bitmap, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                // Any other type leaves scene at the default set when the Req is built.
                switch (type) {
                    case Type_WXSceneSession:
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        break;
                    case Type_WXSceneTimeline:
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        break;
                    default:
                        break;
                }
                TorsavelApp.api.sendReq(req);
                return thumb;
            }
        }.execute();
    }

    //分享小程序
    private void shareXCX() {
        // Shares the item as a mini-program card; its page path, title, description and icon all
        // come from getItemurl_wechat_mini.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                Bitmap bitmap = null;
                try {
                    bitmap = Glide.with(mContext).asBitmap().load(pinGoodItemBean.getItemurl_wechat_mini().getWe_app_icon_url()).submit().get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                // Uses the release build of the mini program.
                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;//正式版:0，测试版:1，体验版:2
                miniProgramObj.webpageUrl = pinGoodItemBean.getItemurl_wechat_mini().getPage_path();//兼容低版本的网页链接
                miniProgramObj.userName = "gh_000000000000";// 小程序原始id
                miniProgramObj.path = pinGoodItemBean.getItemurl_wechat_mini().getPage_path();            //小程序页面路径
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = pinGoodItemBean.getItemurl_wechat_mini().getTitle();                    // 小程序消息title
                msg.description = pinGoodItemBean.getItemurl_wechat_mini().getDesc();               // 小程序消息desc
                // No onPostExecute is overridden, so the returned bitmap is never read.
                if (bitmap == null) {
                    return null;
                }
                // The icon is scaled to 600 by 600 and attached with setThumbImage.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 600, 600, true);
                msg.setThumbImage(scaledBitmap);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // An empty transaction string is sent with the request.
                req.transaction = ("");
                req.scene = SendMessageToWX.Req.WXSceneSession;
                req.message = msg;

                TorsavelApp.api.sendReq(req);
                return bitmap;
            }
        }.execute();
    }

    /**
     * Handle from the last openAppWebViewPage call; the status callback clears it for every status
     * except 1.
     */
    KelperTask mKelperTask;


    @Override
    public void onClick(View v) {
        // setcontent registers this listener on each view handled here; btn_share is not
        // registered, so it never reaches this switch.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_go_home:
                // Opens the home screen and then closes this page.
                startActivity(new Intent(mContext, HomeActivity.class));
                finish();
                break;
            case R.id.ll_shuxin:
                // The dialog shown here is closed by getTuijian's reply, which autoRefresh starts
                // through the refresh_recommend listener.
                showLoading(getResources().getString(R.string.hint_dialog_loading));
                refresh_recommend.autoRefresh();
                break;
            // No break here: both ids fall through to the same coupon-URL block.
            case R.id.ll_youhuiquan://领取优惠券
            case R.id.tv_go_buy://立即购买
            {
                // Before the first detail reply there is no URL, so the tap does nothing.
                if (pinGoodItemBean == null) break;
                String coupon_url = pinGoodItemBean.getCouponurl();
                if (isNullOrEmpty(coupon_url)) {
                    Toast.makeText(mContext, "URL为空", Toast.LENGTH_SHORT).show();
                } else {
                    // The Kepler SDK opens the coupon URL and reports progress to mOpenAppAction.
                    mKelperTask = KeplerApiManager.getWebViewService().openAppWebViewPage(
                            mContext, coupon_url, mKeplerAttachParameter, mOpenAppAction);
                    break;
                }
            }
            // Ends the coupon block on the empty-URL path, after the toast.
            break;
            case R.id.tv_collect://收藏
                // Collecting only shows a toast here; setContent is not called.
                showToast("敬请期待");
                break;
            case R.id.tv_go_share://立即分享
                // Passes timeRobberyBean, null or not, together with the type "J".
                Intent intent = new Intent(mContext, ShareGoodsActivity.class);
                intent.putExtra("timeRobberyBean", timeRobberyBean);
                intent.putExtra("type", "J");
                startActivity(intent);
                break;
        }
    }


    /**
     * 结果回调
     */
    OpenAppAction mOpenAppAction = new OpenAppAction() {
        @Override
        public void onStatus(final int status, final String url) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Status 1 shows the loading dialog; any other status drops mKelperTask and
                    // closes the dialog.
                    if (status == 1) {
                        showLoading(getResources().getString(R.string.hint_dialog_loading));
                    } else {
                        mKelperTask = null;
                        hideLoading();
                    }
                    // Statuses 3 and 4 both open the returned url in the in-app web view titled
                    // 京东.
                    if (status == 3) {
                        Intent intent = new Intent(mContext, TXWebViewActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("titlename", "京东");
                        startActivity(intent);
                    } else if (status == 4) {
                        Intent intent = new Intent(mContext, TXWebViewActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("titlename", "京东");
                        startActivity(intent);
                    } else if (status == 2) {
                        //拉起协议的过程中发生了异常
                        Toast.makeText(mContext, "呼起协议异常 ,code=" + status, Toast.LENGTH_SHORT).show();
                    } else if (status == -1100) {
                        // Shows the SDK's own kepler_check_net string, followed by the code and
                        // the url.
                        Toast.makeText(mContext,
                                ApkResources.getSingleton().getString("kepler_check_net") + " ,code=" + status + " ,url=" + url, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    };

    /**
     * Starts the app's launcher activity. Only the component is taken from the launch intent; the
     * action, category and NEW_TASK flag are set on a new intent.
     */
    private void goWXChat() {
        try {
            Intent intent = mContext.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            //这里Main里面是需要启动第一个Activity的完整名称(包名+类名)
            Intent intent1 = new Intent(Intent.ACTION_MAIN);
            intent1.addCategory(Intent.CATEGORY_LAUNCHER);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName cn = intent.getComponent();
            intent1.setComponent(cn);
            mContext.startActivity(intent1);
        } catch (ActivityNotFoundException | NullPointerException anfe) {
            // 未安装微信时 getLaunchIntentForPackage 返回 null
            Toast.makeText(mContext, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Puts couponCode on the system clipboard as plain text with no label, replacing whatever was
     * there.
     */
    private void WXcode(String couponCode) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText(null, couponCode);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }

    /**
     * Always asks for page 1 with a limit of 20 items related to itemid.
     */
    private void getTuijian() {
        Map map = new HashMap();
        map.put("itemid", itemid);
        map.put("page", "1");
        map.put("limit", "20");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.PINTUIJIAN, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                refresh.finishRefresh();
                // Closes any loading dialog still open, including the one from initView and the
                // one from the refresh button.
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String body = response.body().toString();
                    LogUtils.printLog("为你推荐", body);
                    try {
                        BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>> baseResponse = new Gson().fromJson(body,
                                new TypeToken<BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>>>() {
                                }.getType());
                        if (Utils.checkData(mContext, baseResponse)) {
                            // A null data list makes addAll throw, and the catch turns that into
                            // the network-error toast.
                            forMeList.addAll(baseResponse.getData());
                            Message message = new Message();
                            message.what = 2;
                            mHandler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        showToast(getResources().getString(R.string.net_error));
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

    //type:u2 收藏，u3 取消收藏
    private void setContent(String type) {
        // Reads pinGoodItemBean without a check, so it needs a detail reply to have arrived.
        CollectAddDto collectAddDto = new CollectAddDto(type, pinGoodItemBean.getItemid());
        collectAddDto.setUser_token(getUserToken());
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.COLLECTADD, collectAddDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String body = response.body().toString();
                    LogUtils.printLog("收藏", body);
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
     * 购买拼多多优惠劵
     */
    private void goPinDuoDuoYHQ(String joinurl, String deeplinkurl) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(deeplinkurl);
            intent.setData(content_url);
            startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent(mContext, TXWebViewActivity.class);
            intent.putExtra("url", joinurl);
            intent.putExtra("titlename", "京东");
            startActivity(intent);
        }
    }

    /**
     * Parses a coupon amount as a double: "5" gives 5.0 and "0.00" gives 0.0. "" throws
     * NumberFormatException and null throws NullPointerException, and both give 0.
     */
    private double couponAmount(String money) {
        try {
            return Double.parseDouble(money);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * True for null or a zero-length string.
     */
    private boolean isNullOrEmpty(String url) {
        return url == null || url.length() == 0 || "".equals(url);
    }

    /**
     * 查看大图
     */
    private void getPhotoDialogUI(List<String> mlist, int postion, int material_id) {
        mContext.startActivity(new Intent(mContext, SeePhotosActivity.class)
                .putStringArrayListExtra("imsges", (ArrayList<String>) mlist)
                .putExtra("position", postion)
                .putExtra("material_id", material_id)
        );
    }

    @Override
    protected void onDestroy() {
        // The ImmersionBar state for this activity is released after the base class has cleaned
        // up.
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    //邀请码弹窗提示
    private void getCommSureDialogUI() {
        CommSureDialog.newBuilder()
                .setTitle("温馨提示")
                .setContinueMsg("去设置")
                .setBackMsg("取消")
                .setContentMsg("您暂时没有邀请码，请先去设置邀请码在进行购买")
                .build(mContext).setLisenter(new CommSureDialog.SureOnlickLisenter() {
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
