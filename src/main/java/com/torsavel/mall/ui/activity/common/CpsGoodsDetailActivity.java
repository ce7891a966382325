/*
 * Shows a product detail screen for goods from several shopping platforms, picked by a one-letter
 * shop_type ("B", "C", "P", "J" or "V") passed in the Intent with itemid and a serialized list
 * bean. initView calls getData and getTuijian, whose network callbacks parse JSON with Gson and
 * post handler messages 0 and 2, so that updateUI and updateForMe fill the views on the handler's
 * thread. updateUI merges the passed bean with the fetched detail bean to set title, prices,
 * coupon, collection state, banner images, HTML detail and a video player. onClick routes buying
 * to a platform-specific opener, toggles collection through setContent, and switches between image
 * banner and video. Scroll and animation listeners fade the title bar and cycle a message strip at
 * the bottom.
 */
package com.torsavel.mall.ui.activity.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.stx.xhb.xbanner.XBanner;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.FormeTJForYouAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.mvp.model.callbackbean.SearchGoodItemBean;
import com.torsavel.mall.mvp.model.requestbean.CollectAddDto;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.HomeActivity;
import com.torsavel.mall.ui.activity.common.comments.GoodsCommentsActivity;
import com.torsavel.mall.ui.activity.home.ShareGoodsActivity;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.ui.activity.person.SetInvitationActivity;
import com.torsavel.mall.ui.activity.school.SeePhotosActivity;
import com.torsavel.mall.ui.activity.setting.PrivacyActivity;
import com.torsavel.mall.utils.DensityUtils;
import com.torsavel.mall.utils.GlideUtils;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.SpaceItemDecoration;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.HtmlFormat;
import com.torsavel.mall.widget.VideoPlayerController;
import com.torsavel.mall.widget.dialog.CommSureDialog;
import com.torsavel.mall.widget.popup.CpsDetailsMorePopupwindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.common.util.StringUtils;

/**
 * Overrides the BaseActivity hooks setLayoutInflateID, initView and setcontent, and acts as its
 * own click listener, so one onClick switch serves every view registered in setcontent.
 */
public class CpsGoodsDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.nsv_scrollview)
    NestedScrollView nsv_scrollview;
    @BindView(R.id.tv_go_home)
    TextView tvGoHome;
    @BindView(R.id.ll_go_home)
    LinearLayout ll_go_home;
    @BindView(R.id.bannerContainer)
    XBanner bannerContainer;
    @BindView(R.id.tv_itemtitle)
    TextView tvItemtitle;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_itemendprice)
    TextView tvItemendprice;
    @BindView(R.id.tv_tkmoney)
    TextView tv_tkmoney;
    @BindView(R.id.tv_itemeprice)
    TextView tv_itemeprice;
    @BindView(R.id.tv_itemsale)
    TextView tvItemsale;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_couponmoney)
    TextView tvCouponmoney;
    @BindView(R.id.tv_couponendtime)
    TextView tvCouponendtime;
    /**
     * Clicking this coupon row takes the same buy path in onClick as tv_go_buy.
     */
    @BindView(R.id.ll_youhuiquan)
    LinearLayout ivYouhuiquan;
    @BindView(R.id.tv_go_share)
    TextView tvGoShare;
    @BindView(R.id.web_html)
    WebView web_html;
    @BindView(R.id.rl_first)
    RelativeLayout rl_first;
    @BindView(R.id.rl_title_bar)
    LinearLayout rlTitleBar;
    @BindView(R.id.rv_recommend)
    RecyclerView rv_recommend;
    @BindView(R.id.ll_relevant)
    LinearLayout ll_relevant;
    @BindView(R.id.iv_shop_img)
    ImageView ivShopImg;
    @BindView(R.id.tv_all_goods)
    TextView tvAllGoods;
    @BindView(R.id.tv_go_shop)
    TextView tvGoShop;
    /**
     * Opens the more-actions popup in onClick and also serves as that popup's drop-down anchor.
     */
    @BindView(R.id.iv_more_btn)
    TextView ivMoreBtn;
    @BindView(R.id.ll_details_first)
    LinearLayout llDetailsFirst;
    /**
     * Set up by getVideoPlay from updateUI, and released in onStop, or in updateUI itself before
     * it is set up again.
     */
    @BindView(R.id.nvp_video)
    NiceVideoPlayer nvpVideo;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Image tab of the image/video switch; the banner's page listener also writes the current page
     * as "n/total" here.
     */
    @BindView(R.id.tv_play_image)
    TextView tvPlayImage;
    @BindView(R.id.tv_play_voide)
    TextView tvPlayVoide;
    @BindView(R.id.iv_collect_btn)
    ImageView ivCollectBtn;
    @BindView(R.id.iv_share_btn)
    ImageView ivShareBtn;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_go_buy)
    TextView tvGoBuy;
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.rv_text)
    RecyclerView rv_text;
    @BindView(R.id.tv_see_all)
    TextView tvSeeAll;
    /**
     * Container slid upward by translateAnimation while tvMsg inside it shows the current message.
     */
    @BindView(R.id.ll_new_buy)
    LinearLayout llNewBuy;
    @BindView(R.id.iv_purchase)
    ImageView ivPurchase;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;
    /**
     * isShow keeps this and ll_isgosn in opposite states: this one shows when there is no coupon,
     * ll_isgosn when there is one.
     */
    @BindView(R.id.ll_isshow)
    LinearLayout ll_isshow;
    @BindView(R.id.ll_isgosn)
    LinearLayout ll_isgosn;
    @BindView(R.id.tv_purchase)
    TextView tv_purchase;
    @BindView(R.id.tv_coupon_time)
    TextView tv_coupon_time;
    @BindView(R.id.tv_coupon_zhe)
    TextView tv_coupon_zhe;
    @BindView(R.id.tv_discount_type)
    TextView tv_discount_type;


    private Context mContext;
    /**
     * Sent as the "itemid" parameter of both the detail and the recommendation request.
     */
    private String itemid = "";

    /**
     * Picks the request endpoints in getData and getTuijian and the buy path in onClick, and is
     * passed on to recommended items and to the share page; initView replaces a missing or empty
     * value with "C".
     */
    private String shop_type = "";
    /**
     * Set only as a side effect of getIcon, when updateUI draws the title, and passed to
     * SearchActivity; a shoptype getIcon does not know leaves it unchanged.
     */
    private int type = 0; // 0是淘宝 1是多多 2是京东 3是唯品会
    /**
     * Read from the Intent extra "beanitem"; updateUI, setContent, getGoShare and the buy path all
     * read it.
     */
    private JXuanCallbackBean.TimeRobberyBean timeRobberyBean = null;
    /**
     * The same list object is handed to tjAdapter, so clearing and refilling it in getTuijian
     * changes the adapter's data directly.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> forMeList = new ArrayList<>();
    private FormeTJForYouAdapter tjAdapter;

    /**
     * Null until the first getData response passes Utils.checkData; getGoShare and the buy path in
     * onClick return early or skip while it is null.
     */
    private SearchGoodItemBean goodsInfoCallBack;
    /**
     * Set from is_collection in updateUI and again after each accepted setContent call.
     */
    int iscollect = 1;

    /**
     * Messages for the bottom strip, filled once in setcontent with ten entries.
     */
    private List<String> list = new ArrayList<>();
    /**
     * One shared animation instance, reused for every slide, cancelled in onStop and when the
     * video tab is chosen.
     */
    private Animation translateAnimation;
    /**
     * Index of the next entry of list to show; getAnimation wraps it to 0 and then increments it.
     */
    private int AnimationNum = 0;
    /**
     * Backing list for the banner, shared by reference with the XBanner adapter, the photo viewer
     * and the share bean; updateUI clears and refills it on every detail response.
     */
    private List<String> images = new ArrayList<>();

    /**
     * Handed to the Kepler web view call in goJDYHQ.
     */
    KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter(); // 一般可不传;
    /**
     * Holds the task returned by openAppWebViewPage; mOpenAppAction sets it back to null on any
     * status other than 1.
     */
    KelperTask mKelperTask;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 means the detail bean is ready and 2 means the recommendation list is
            // ready; any other what value is ignored.
            switch (msg.what) {
                case 0:
                    updateUI(timeRobberyBean, goodsInfoCallBack);
                    break;
                case 2:
                    updateForMe(forMeList);
                    break;
            }
        }
    };

    /**
     * 推荐商品更新
     *
     * @param list 推荐商品数量
     */
    private void updateForMe(List<JXuanCallbackBean.TimeRobberyBean> list) {
        // A non-empty list shows the recommendation section; null or empty hides it and shows a
        // "no more" toast.
        if (list != null && list.size() > 0) {
            ll_relevant.setVisibility(View.VISIBLE);
            // Passes forMeList, the same list the adapter was built with, so the adapter refreshes
            // with the contents getTuijian just copied in.
            tjAdapter.setNewData(list);
            // getTuijian always requests page 1, so load-more is switched off once data arrives
            // rather than fetching the same page again.
            refresh.setEnableLoadMore(false);
        } else {
            hideLoading();
            showToast(getResources().getString(R.string.no_more_recommendations));
            ll_relevant.setVisibility(View.GONE);
        }
        hideLoading();
    }

    /**
     * 更新UI
     */
    private void updateUI(JXuanCallbackBean.TimeRobberyBean goodItemBean, SearchGoodItemBean goodsInfoCallBack) {
        // The plain title is replaced straight away by getItemTitle, which prefixes a platform
        // icon and, through getIcon, also sets type.
        tvItemtitle.setText(goodItemBean.getItemtitle());
        getItemTitle(tvItemtitle,goodItemBean);
        // Prices are shown as the bean's strings after a "¥" sign, e.g. itemendprice "19.9" gives
        // "¥19.9".
        tvItemendprice.setText("¥" + goodItemBean.getItemendprice());
        tv_tkmoney.setText("¥" + goodItemBean.getTkmoney());
        tv_itemeprice.setText("原价¥" + goodItemBean.getItemprice());
        tvItemsale.setText("已售" + goodItemBean.getItemsale());
        //如果有优惠券
        if (Double.valueOf(goodItemBean.getCouponmoney()) > 0) {
            // Reached when the coupon amount parses to a number above zero, e.g. "5" shows the
            // amount while "0" hides the label; the value must be a numeric string since
            // Double.valueOf parses it.
            tvCouponmoney.setText(goodItemBean.getCouponmoney());
        } else {
            tvCouponmoney.setVisibility(View.GONE);
        }
        // Builds the coupon period as start, "至", end, taken from the fetched bean rather than the
        // passed one.
        tvCouponendtime.setText(goodsInfoCallBack.getCouponstarttime() + "至" + goodsInfoCallBack.getCouponendtime());
        // 是否显示优惠券
        isShow(ll_isshow, ll_isgosn, goodItemBean);

        //如果以及关注
        if ("1".equals(goodsInfoCallBack.getIs_collection())) {
            // Only the string "1" counts as collected; any other value, null included, leaves the
            // item not collected, and iscollect follows the label.
            tvCollect.setText(getResources().getString(R.string.have_been_collected));
            iscollect = 2;
        } else {
            tvCollect.setText(getResources().getString(R.string.join_in_collection));
            iscollect = 1;
        }
        // 轮播图片
        images.clear();
        // Banner images come from the first non-empty source: the passed bean's itempic_arr, then
        // the fetched bean's itempic_arr, then the single itempic. E.g. an empty passed array and
        // three fetched URLs give a three-page banner.
        if (goodItemBean.getItempic_arr() != null && goodItemBean.getItempic_arr().size() > 0) {
            images.addAll(goodItemBean.getItempic_arr());
            if (images != null && images.size() > 0) {
                getBannerSteing();
            }
        } else if (goodsInfoCallBack.getItempic_arr() != null && goodsInfoCallBack.getItempic_arr().size() > 0) {
            images.addAll(goodsInfoCallBack.getItempic_arr());
            if (images != null && images.size() > 0) {
                getBannerSteing();
            }
        } else {
            // Fallback path: images ends up with exactly one entry, the passed bean's main
            // picture.
            images.add(goodItemBean.getItempic());
            if (images != null && images.size() > 0) {
                getBannerSteing();
            }
        }
        // The HTML detail block is shown only when the fetched picture HTML is non-empty.
        if (StringUtils.isEmpty(goodsInfoCallBack.getGoods_detail_pictures_img())) {
            ll_detail.setVisibility(View.GONE);
        } else {
            ll_detail.setVisibility(View.VISIBLE);
            // HtmlFormat.getNewContent wraps the fetched fragment, and with a null base URL the
            // WebView uses about:blank as the page origin.
            web_html.loadDataWithBaseURL(null, HtmlFormat.getNewContent(goodsInfoCallBack.getGoods_detail_pictures_img()),
                    "text/html", "utf-8", null);
        }
        // 释放
        if (nvpVideo == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
            // Releases the player only if this activity's player is the one the manager holds as
            // current, so the setup that follows starts from a released player when a refresh
            // reaches updateUI again.
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
        // 播放视频
        getVideoPlay("http://video-bucket.example/test/video/791a90bd399d7049c5edb55076538b4d88a3e494.mp4");

        // Closes the loading dialog opened in initView.
        hideLoading();
    }

    @Override
    protected int setLayoutInflateID() {
        // Layout that holds every view bound by the @BindView fields.
        return R.layout.activity_cps_goods_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field from this activity's current view hierarchy.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mContext = this;
        // The Intent supplies itemid, shop_type and the serialized list bean; without an Intent no
        // detail request is made.
        Intent intent = getIntent();
        if (intent != null) {
            // 商品id 判断是什么平台的商品 自己的商品ID或第三方ID
            itemid = intent.getStringExtra("itemid");
            shop_type = intent.getStringExtra("shop_type");
            // StringUtils.isEmpty covers both null and "", so the switch statements on shop_type
            // always receive a non-null value.
            if (StringUtils.isEmpty(shop_type)) {
                shop_type = "C";
            }
            // 商品信息
            timeRobberyBean = (JXuanCallbackBean.TimeRobberyBean) intent.getSerializableExtra("beanitem");
            // The loading dialog stays up until updateUI, a parse failure or a network error calls
            // hideLoading.
            showLoading(getResources().getString(R.string.hint_dialog_loading));
            getData();
        }
        // 为你推荐
        tjAdapter = new FormeTJForYouAdapter(R.layout.layout_item_formetj_grid, forMeList);
        // Two-column grid for the recommendations, spaced by SpaceItemDecoration with 20.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rv_recommend.addItemDecoration(new SpaceItemDecoration(20, false));
        rv_recommend.setLayoutManager(manager);
        rv_recommend.setAdapter(tjAdapter);
        tjAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the saved login; no saved login sends the user to NewLoginActivity instead
                // of opening the item.
                LoginBean loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                if (loginBean == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    // 有relation_id时打开商品详情 没有时去淘宝授权登录
                    if (!StringUtils.isEmpty(loginBean.getVipInfoBean().getRelation_id())) {
                        // Opens another instance of this activity for the tapped item, carrying
                        // this screen's shop_type, not one read from the item.
                        Intent intent1 = new Intent(mContext, CpsGoodsDetailActivity.class);
                        intent1.putExtra("id", forMeList.get(position).getId());
                        intent1.putExtra("itemid", forMeList.get(position).getItemid());
                        intent1.putExtra("shop_type", shop_type);
                        // The list bean is put in as Serializable so that initView can read it
                        // back with getSerializableExtra("beanitem").
                        intent1.putExtra("beanitem", (Serializable) forMeList.get(position));
                        startActivity(intent1);
                    } else {
                        // Without a relation_id the user is sent to Utils.goTaoBaoLogin with the
                        // saved uid instead of the item.
                        Utils.goTaoBaoLogin(mContext, loginBean.getUid());
                    }
                }
            }
        });
        // Runs after tjAdapter is created, because updateForMe, reached through message 2, calls
        // setNewData on it.
        getTuijian();
    }

    // 为某些view设置监听
    @Override
    protected void setcontent() {
        // Registers this activity for each view handled in onClick; the rest of setcontent wires
        // refresh, scroll and the message strip.
        ivYouhuiquan.setOnClickListener(this);
        tvGoShare.setOnClickListener(this);
        tvCollect.setOnClickListener(this);
        tvGoBuy.setOnClickListener(this);
        ll_go_home.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        titleLeftBack.setOnClickListener(this);
        ivMoreBtn.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        tvPlayImage.setOnClickListener(this);
        tvPlayVoide.setOnClickListener(this);
        tvSeeAll.setOnClickListener(this);
        refresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads both detail and recommendations; the header closes after
                // 1500 ms, or sooner when getTuijian's callback calls finishRefresh().
                refresh.finishRefresh(1500);
                getData();
                getTuijian();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more only re-requests recommendations, and getTuijian's callback may close
                // the footer before the 1500 ms delay.
                refresh.finishLoadMore(1500);
                getTuijian();
            }
        });
        // 监听scrollview滑动标题栏渐变色
        nsv_scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fades the title bar over the first half of the banner. E.g. banner height 600
                // gives half 300; scrollY 150 gives scale 0.5 and alpha 127 (127.5 cut down), so
                // the bar is white at 127 and the icons at 128.
                int bannerHeight = bannerContainer.getHeight();
                int halfBannerHeight = bannerHeight / 2;
                // Resetting both icons to their light drawables on each event restores full
                // opacity before the branches below change it.
                btnBack.setBackgroundResource(R.drawable.ic_back);
                btnShare.setBackgroundResource(R.drawable.yx_share_goods_white_ic);
                if (scrollY <= 0) {
                    rl_first.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    btnBack.setBackgroundResource(R.drawable.ic_back);
                } else if (scrollY > 0 && scrollY <= halfBannerHeight) {
                    float scale = (float) scrollY / halfBannerHeight;
                    float alpha = (255 * scale);
                    rl_first.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    btnBack.getBackground().setAlpha(255 - (int) alpha);
                    btnShare.getBackground().setAlpha(255 - (int) alpha);
                } else {
                    // Past half the banner the bar is solid white and the icons switch to their
                    // dark drawables.
                    rl_first.setBackgroundColor(Color.WHITE);
                    btnBack.setBackgroundResource(R.mipmap.icon_left_line);
                    btnShare.setBackgroundResource(R.drawable.yx_share_goods_black_ic);
                }
            }
        });
        // 底部分享消息滚动
        for (int i = 0; i < 10; i++) {
            // Builds entries of the form index plus text, e.g. "3  分享了".
            list.add(i + "  分享了");
        }
        // Each slide moves the strip 400 px up over 4000 ms, slowing toward the end.
        translateAnimation = new TranslateAnimation(0, 0, 0, -400);
        translateAnimation.setDuration(4000);
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        // Starts the message chain with continuation enabled.
        getAnimation(true);
    }

    /**
     * 底部消息滚动动画
     *
     * @param stat 动画结束后是否继续播放下一条
     */
    private void getAnimation(boolean stat) {
        // Shows entry AnimationNum, starting again from the first once all have played, and then
        // advances it. The end listener restarts the slide only while stat is true and the index
        // is below list.size(); with 10 entries the chain stops after the tenth.
        if (AnimationNum >= list.size()) {
            AnimationNum = 0;
        }
        // Shows the entry at the current index before the slide starts.
        tvMsg.setText(list.get(AnimationNum));
        // Attaches the shared animation to the strip and starts it at once, which also restarts a
        // slide already running.
        llNewBuy.setAnimation(translateAnimation);
        translateAnimation.startNow();
        // Each call installs a new listener, so the stat value captured by the latest call decides
        // whether the chain goes on.
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs after the increment below, so it compares the index of the next entry; e.g.
                // after entry 9 of 10 the index is 10 and nothing restarts.
                if (AnimationNum < list.size()) {
                    if (stat) {
                        getAnimation(true);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Advances to the next entry once the current slide has started.
        AnimationNum++;
    }

    private void getItemTitle(TextView tvItemtitle, JXuanCallbackBean.TimeRobberyBean beanitem) {
        // 加入图片
        String s = "图 " + beanitem.getItemtitle();
        // The leading character "图" is a slot that the image span covers, so the title text starts
        // after the space.
        SpannableString spannableString = new SpannableString(s);
        Drawable drawable = mContext.getResources().getDrawable(getIcon(beanitem.getShoptype()));
        // 必须要SetBounds,Drawable对象才能在TextView上显示
        drawable.setBounds(0, 1, DensityUtils.dip2px(mContext, 12), DensityUtils.dip2px(mContext, 12));// dp
        // ALIGN_BASELINE puts the icon's bottom on the text baseline rather than the line's
        // descent.
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        // The span covers only index 0, the "图" slot, so the title text itself is unchanged.
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvItemtitle.setText(spannableString);
    }

    /**
     * Maps a shop code to its icon and sets type as a side effect; shoptype must be non-null,
     * since a String switch calls hashCode on it.
     */
    private int getIcon(String shoptype) {
        switch (shoptype) {
            case "B":
                type = 0;
                return R.mipmap.tianmao;
            case "C":
                type = 0;
                return R.mipmap.taobao;
            case "P":
                type = 1;
                return R.mipmap.pinduoduo;
            case "J":
                type = 2;
                return R.mipmap.jingdong;
            case "V":
                type = 3;
                return R.mipmap.weipinhui;
            default:
                // Any other code gets the "C" icon and leaves type unchanged.
                return R.mipmap.taobao;
        }
    }

    /**
     * 获取banner数据
     */
    private void getBannerSteing() {
        // Called again on every updateUI, so the banner is reset with the refreshed images list.
        bannerContainer.setAutoPlayAble(true);    // 开启自动播放
        bannerContainer.setData(images, null);   // 添加数据源
        // XBanner适配数据
        bannerContainer.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Loads the page's image by position from images, not from the model XBanner
                // passes in.
                GlideUtils.showImg(mContext, images.get(position), (ImageView) view);
            }
        });
        // 点击事件
        bannerContainer.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Opens the full-screen viewer at the tapped page with the whole list and a
                // material id of 0.
                getPhotoDialogUI(images, position, 0);
            }
        });

        bannerContainer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based, so page 0 of 5 shows "1/5".
                tvPlayImage.setText((position + 1) + "/" + images.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 判断是否显示优惠券
     *
     * @param ll_isshow
     * @param ll_isgosn
     * @param goodItemBean
     */
    private void isShow(LinearLayout ll_isshow, LinearLayout ll_isgosn, JXuanCallbackBean.TimeRobberyBean goodItemBean) {
        // Starts from the no-coupon layout; the branch below decides which row is finally visible.
        ll_isshow.setVisibility(View.VISIBLE);
        ll_isgosn.setVisibility(View.GONE);
        // Same coupon test as in updateUI: an amount above zero shows the claim row and the claim
        // label.
        if (Double.valueOf(goodItemBean.getCouponmoney()) > 0) {
            ll_isshow.setVisibility(View.GONE);
            ll_isgosn.setVisibility(View.VISIBLE);
            tv_purchase.setText(getResources().getString(R.string.collect_immediately));
        } else {
            ll_isgosn.setVisibility(View.GONE);
            ll_isshow.setVisibility(View.VISIBLE);
            tv_purchase.setText(getResources().getString(R.string.immediate_purchase));
            // 获取是否为唯品会如果是 则修改标题
            if ("V".equals(goodsInfoCallBack.getShoptype())) {
                // For shop code "V" from the fetched bean, the coupon row shows the start time and
                // discount, e.g. discount "8.5" gives "8.5折". It runs after updateUI set the sales
                // text, so the rating replaces it, e.g. "98" gives "好评率:98%".
                tv_coupon_time.setText(goodsInfoCallBack.getCouponstarttime());
                tv_coupon_zhe.setText(goodsInfoCallBack.getDiscount() + "折");
                tv_discount_type.setText("折扣价");
                tvItemsale.setText("好评率:" + goodsInfoCallBack.getGood_comments_share() + "%");
                // An empty rating hides the sales line altogether.
                tvItemsale.setVisibility(StringUtils.isEmpty(goodsInfoCallBack.getGood_comments_share()) ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * 请求数据
     */
    private void getData() {
        // Only itemid is sent; the platform is chosen by the endpoint rather than by a parameter.
        Map<String, String> map = new HashMap<>();
        map.put("itemid", itemid);
        String url = "";
        // "B" and "C" share one endpoint, and any code not listed falls back to that same
        // endpoint.
        switch (shop_type) {
            case "B":
            case "C":
                url = UrlControl.OPGOODSINFO;
                break;
            case "P":
                url = UrlControl.PINGOODSINFO;
                break;
            case "J":
                url = UrlControl.JDGOODSDETAIL;
                break;
            case "V":
                url = UrlControl.WPHGOODSINFO;
                break;
            default:
                url = UrlControl.OPGOODSINFO;
                break;
        }
        HttpUtils.getINSTANCE().commonPostRequest(mContext, url, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only a successful response with a body is parsed; any other success callback
                // leaves the screen as it is.
                if (response.isSuccessful() && response.body() != null) {
                    String body = response.body().toString();
                    LogUtils.printJson(shop_type+"-》", body, "商品详情");
                    try {
                        // The anonymous TypeToken keeps the generic type
                        // BaseResponse<SearchGoodItemBean> so Gson builds the inner bean rather
                        // than a map.
                        BaseResponse<SearchGoodItemBean> baseResponse = new Gson().fromJson(body
                                , new TypeToken<BaseResponse<SearchGoodItemBean>>() {
                                }.getType());
                        if (Utils.checkData(mContext, baseResponse)) {
                            goodsInfoCallBack = baseResponse.getData();
                            // The bean is stored before the message is sent, so updateUI reads the
                            // new data when message 0 is handled.
                            Message msg = new Message();
                            msg.what = 0;
                            mHandler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        // Only parsing and the message send are inside this try; updateUI runs
                        // later through the handler, so its exceptions are not caught here.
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

    private void getTuijian() {
        // Always asks for the first page of 10, so refresh and load-more both fetch the same page.
        HashMap<String, String> map = new HashMap<>();
        map.put("itemid", itemid);
        map.put("page", "1");
        map.put("limit", "10");
        String url = "";
        // For "J" and "V" the URL is left empty.
        switch (shop_type) {
            case "B":
            case "C":
                url = UrlControl.GOODSRECOMMEND;
                break;
            case "J":
            case "V":
                url = "";
                break;
            case "P":
                url = UrlControl.PINTUIJIAN;
                break;
            default:
                url = UrlControl.GOODSRECOMMEND;
                break;
        }
        HttpUtils.getINSTANCE().commonPostRequest(mContext, url, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both indicators are closed on any success callback, before the body is checked.
                refresh.finishRefresh();
                refresh.finishLoadMore();
                if (response.isSuccessful() && response.body() != null) {
                    String body = response.body().toString();
                    LogUtils.printLog(shop_type+"为你推荐", body);
                    try {

                        // Parses a list of the same bean type the list screens pass in, so a
                        // tapped recommendation can be sent on as "beanitem".
                        BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>> baseResponse = new Gson().fromJson(body
                                , new TypeToken<BaseResponse<List<JXuanCallbackBean.TimeRobberyBean>>>() {
                                }.getType());
                        if (Utils.checkData(mContext, baseResponse)) {
                            // Results replace the contents of forMeList, which the adapter also
                            // holds, before message 2 asks updateForMe to show them.
                            forMeList.clear();
                            forMeList.addAll(baseResponse.getData());
                            Message msg = new Message();
                            msg.what = 2;
                            mHandler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        // A parse failure keeps the old recommendations on screen and only shows a
                        // network error toast.
                        hideLoading();
                        showToast(getResources().getString(R.string.net_error));
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                refresh.finishRefresh();
                refresh.finishLoadMore();
                // A failed request hides the whole recommendation section.
                ll_relevant.setVisibility(View.GONE);
                hideLoading();
            }
        });

    }

    /**
     * 网络请求收藏
     *
     * @param content
     */
    private void setContent(String content) {
        // content is "1" to add and "2" to cancel; the request uses the passed bean's itemid and
        // the current user token.
        CollectAddDto collectAddDto = new CollectAddDto(content, timeRobberyBean.getItemid());
        collectAddDto.setUser_token(getUserToken());
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.COLLECTADD, collectAddDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String body = response.body().toString();
                    LogUtils.printLog("收藏", body);
                    try {
                        BaseResponse<Object> baseResponse = new Gson().fromJson(body
                                , new TypeToken<BaseResponse<Object>>() {
                                }.getType());
                        if (Utils.checkData(mContext, baseResponse)) {
                            // The label, the toast and iscollect change only after Utils.checkData
                            // accepts the reply, so a failed call leaves the old state.
                            if ("1".equals(content)) {
                                tvCollect.setText(getResources().getString(R.string.have_been_collected));
                                showToast(getResources().getString(R.string.collection_success));
                                iscollect = 2;
                            } else {
                                showToast(getResources().getString(R.string.collection_cancelled));
                                tvCollect.setText(getResources().getString(R.string.join_in_collection));
                                iscollect = 1;
                            }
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // "B"/"C" open the coupon URL with the item id, "J" goes through the Kepler web view,
            // "V" and "P" try the app URL first and fall back to the coupon page; any other code
            // does nothing.
            case R.id.ll_youhuiquan:
            case R.id.tv_go_buy:
                // Before the detail response arrives, buy taps do nothing.
                if (goodsInfoCallBack!=null){
                    switch (shop_type) {
                        case "B":
                        case "C":
                            goTaobaoYHQ(goodsInfoCallBack.getCouponurl(), timeRobberyBean.getItemid());
                            break;
                        case "J":
                            goJDYHQ(goodsInfoCallBack.getCouponurl());
                            break;
                        case "V":
                            goTXWebYHQ(goodsInfoCallBack.getCouponurl(), goodsInfoCallBack.getItemurl_app(), "唯品会");
                            break;
                        case "P":
                            goTXWebYHQ(goodsInfoCallBack.getCouponurl(), goodsInfoCallBack.getItemurl_app(), "拼多多");
                            break;
                    }
                }
                break;
            case R.id.ll_go_home:
                startActivity(new Intent(mContext, HomeActivity.class));
                break;
            case R.id.ll_shuxin:
                showLoading(getResources().getString(R.string.hint_dialog_loading));
                getTuijian();
                break;
            case R.id.ll_search:
                // Passes type, the platform number set by getIcon, to the search screen.
                startActivity(new Intent(mContext, SearchActivity.class)
                        .putExtra("type", type));
                break;
            case R.id.tv_go_share:
                getGoShare();
                break;
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_collect:
                // iscollect 1 means not collected and 2 means collected. setContent sends "1" to
                // add and "2" to cancel, and the label and state change once the server accepts it.
                if (iscollect == 1) {
                    setContent("1");
                } else {
                    setContent("2");
                }
                break;
            case R.id.iv_more_btn:
                getCpsDetailsMorePopupwindowUI();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_play_image:
                // Image tab: styles the tabs, resumes banner autoplay, hides and pauses the video,
                // and restarts the message chain, which continues from the current index.
                tvPlayImage.setTextColor(getResources().getColor(R.color.white));
                tvPlayImage.setBackgroundResource(R.drawable.cps_details_select_video_red_bg);
                tvPlayVoide.setTextColor(getResources().getColor(R.color.color_1F1F1F));
                tvPlayVoide.setBackgroundResource(R.drawable.greybg);
                bannerContainer.startAutoPlay();
                nvpVideo.setVisibility(View.GONE);
                bannerContainer.setVisibility(View.VISIBLE);
                nvpVideo.pause();
                getAnimation(true);
                break;
            case R.id.tv_play_voide:
                // Video tab: mirrors the image tab, stopping autoplay and restarting the video
                // from the start.
                tvPlayVoide.setTextColor(getResources().getColor(R.color.white));
                tvPlayVoide.setBackgroundResource(R.drawable.cps_details_select_video_red_bg);
                tvPlayImage.setTextColor(getResources().getColor(R.color.color_1F1F1F));
                tvPlayImage.setBackgroundResource(R.drawable.greybg);
                bannerContainer.stopAutoPlay();
                nvpVideo.setVisibility(View.VISIBLE);
                bannerContainer.setVisibility(View.GONE);
                nvpVideo.restart();
                // getAnimation(false) shows the next message and installs a listener that will not
                // continue, and the cancel that follows stops that slide at once.
                getAnimation(false);
                translateAnimation.cancel();
                break;
            case R.id.tv_see_all:
                startActivity(new Intent(mContext, GoodsCommentsActivity.class));
                break;
        }
    }

    /**
     * 更多弹框
     */
    private void getCpsDetailsMorePopupwindowUI() {
        // Shows the popup below the more button; its callbacks open home or mine and close this
        // screen, or start sharing.
        CpsDetailsMorePopupwindow popupwindow = new CpsDetailsMorePopupwindow(mContext);
        popupwindow.showAsDropDown(ivMoreBtn);
        // 设置监听
        popupwindow.setLisenter(new CpsDetailsMorePopupwindow.SureOnlickLisenter() {
            @Override
            public void getHome() {
                // HomeActivity receives 1 for home and 5 for the mine view in the "type" extra,
                // and this screen finishes right after.
                startActivity(new Intent(mContext, HomeActivity.class)
                        .putExtra("type", 1));
                finish();
            }

            @Override
            public void getMine() {
                startActivity(new Intent(mContext, HomeActivity.class)
                        .putExtra("type", 5));
                finish();
            }

            @Override
            public void getShare() {
                getGoShare();
            }
        });
    }

    /**
     * 没有邀请码的提示语
     */
    private void getCommSureDialogUI() {
        // Builds a confirm dialog; confirming opens SetInvitationActivity and closing does
        // nothing.
        CommSureDialog.newBuilder()
                .setTitle("温馨提示")
                .setContinueMsg("去设置")
                .setBackMsg("取消")
                .setContentMsg("您暂时没有邀请码，请先去设置邀请码在进行购买")
                .build(mContext)
                .setLisenter(new CommSureDialog.SureOnlickLisenter() {
                    @Override
                    public void sure() { // 确认
                        startActivity(new Intent(mContext, SetInvitationActivity.class));
                    }

                    @Override
                    public void close() { //关闭

                    }
                });
    }

    /**
     * 分享页面
     */
    private void getGoShare() {
        // Does nothing until getData has filled goodsInfoCallBack. The share page gets the rating
        // and the current banner image list carried on the bean.
        if (goodsInfoCallBack == null) {
            return;
        }
        // Changes the passed bean in place, and the bean now refers to the same images list the
        // banner uses.
        timeRobberyBean.setGood_comments_share(goodsInfoCallBack.getGood_comments_share());
        timeRobberyBean.setItempic_arr(images);
        Intent intent = new Intent(mContext, ShareGoodsActivity.class);
        intent.putExtra("timeRobberyBean", timeRobberyBean);
        intent.putExtra("type", shop_type);
        startActivity(intent);
    }

    /**
     * 去购买商品（有优惠劵的情况）
     */
    private void goTaobaoYHQ(String couponurl, String itemid) {
        // Hands the coupon URL and item id to Utils.openByUrl, which decides how they are opened.
        Utils.openByUrl(mContext, couponurl, itemid);
    }

    /**
     * 去购买商品（有优惠劵的情况）
     */
    private void goTXWebYHQ(String couponurl, String itemurl_app, String title) {
        // Tries the app URL with ACTION_VIEW first; if startActivity throws, for example when no
        // app handles the URL, the coupon URL opens in an in-app web page.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(itemurl_app);
            intent.setData(content_url);
            startActivity(intent);
        } catch (Exception e) {
            // The title chooses the fallback screen: "唯品会" goes to PrivacyActivity, any other
            // title to TXWebViewActivity.
            if ("唯品会".equals(title)) {
                Intent intent = new Intent(mContext, PrivacyActivity.class);
                intent.putExtra("url", couponurl);
                intent.putExtra("titlename", title);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, TXWebViewActivity.class);
                intent.putExtra("url", couponurl);
                intent.putExtra("titlename", title);
                startActivity(intent);
            }
        }
    }

    /**
     * 去购买京东
     */
    private void goJDYHQ(String coupon_share_url) {
        // An empty coupon URL only shows a toast, and no Kepler call is made.
        if (StringUtils.isEmpty(coupon_share_url)) {
            Toast.makeText(mContext, "URL为空", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        // The Kepler call reports its progress through mOpenAppAction, and the returned task is
        // kept until a status other than 1 clears it.
        mKelperTask = KeplerApiManager.getWebViewService().openAppWebViewPage(mContext, coupon_share_url, mKeplerAttachParameter, mOpenAppAction);
    }

    /**
     * 去购买淘宝
     */
    private void goTaobao(String id) {
        // Opens the item by id through Utils.goToTaoBaoDetail.
        Utils.goToTaoBaoDetail(mContext, id);
    }

    /**
     * 播放视频
     */
    private void getVideoPlay(String path) {
        nvpVideo.setPlayerType(11); // IjkPlayer or MediaPlayer
        // The second argument carries request headers, and null sends none.
        nvpVideo.setUp(path, null); // 设置视频地址和请求头部
        VideoPlayerController controller = new VideoPlayerController(mContext);
        // The controller is set up before it is attached to the player.
        controller.getGosnFullScreen();
        nvpVideo.setController(controller); // 设置控制器
        // Playback starts as soon as the player is set up, even while the image tab is the one
        // shown.
        nvpVideo.start();
    }

    /**
     * 打开查看图片页面
     */
    private void getPhotoDialogUI(List<String> data, int position, int material_id) {
        // The cast holds for the caller here because images is an ArrayList; the receiver must
        // read the extras under the keys "imsges", "position" and "material_id" as spelled.
        mContext.startActivity(new Intent(mContext, SeePhotosActivity.class)
                .putStringArrayListExtra("imsges", (ArrayList<String>) data)
                .putExtra("position", position)
                .putExtra("material_id", material_id));
    }

    /**
     * 京东开普勒回调
     */
    OpenAppAction mOpenAppAction = new OpenAppAction() {
        @Override
        public void onStatus(final int status, final String url) {
            // Posts to mHandler so the dialog, toasts and startActivity run on the handler's
            // looper thread, whichever thread onStatus is called on.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Status 1 shows the loading dialog; any other status clears mKelperTask and
                    // hides it before the branches below.
                    if (status == 1) { // loading
                        showLoading(getResources().getString(R.string.hint_dialog_loading));
                    } else {
                        mKelperTask = null;
                        hideLoading();
                    }
                    // Statuses 3 and 4 both open the URL in TXWebViewActivity with the same title.
                    if (status == 3) { //网页
                        Intent intent = new Intent(mContext, TXWebViewActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("titlename", "京东");
                        startActivity(intent);
                    } else if (status == 4) { //新网页
                        Intent intent = new Intent(mContext, TXWebViewActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("titlename", "京东");
                        startActivity(intent);
                    } else if (status == 2) {
                        // Status 2 and -1100 only show a toast, the latter with the network text
                        // from ApkResources and the URL.
                        Toast.makeText(mContext, "呼起协议异常 ,code=" + status, Toast.LENGTH_SHORT)
                                .show();
                    } else if (status == -1100) {
                        Toast.makeText(
                                mContext,
                                ApkResources.getSingleton().getString("kepler_check_net")
                                        + " ,code=" + status + " ,url=" + url, Toast.LENGTH_SHORT
                        ).show();
                    }
                }
            });
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the ImmersionBar state tied to this activity and stops the banner's auto-play.
        ImmersionBar.with(this).destroy();
        bannerContainer.stopAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping cancels the message slide and releases whichever player the manager holds as
        // current; returning to the screen does not set the video up again.
        translateAnimation.cancel();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }
}
