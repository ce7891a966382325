/*
 * Shows one product's detail screen, started from an intent that carries an item id, a shop type
 * code and a serialized summary bean. initView sends two requests whose endpoints depend on the
 * shop type: getData fetches the detail record and getTuijian fetches page 1 of up to 10
 * recommendations. Each success stores its result in a field and sends a message to mHandler,
 * which calls updateUI or updateForMe. updateUI combines the intent's summary bean with the
 * fetched detail to fill prices, the coupon area, the collection label, the banner and an HTML
 * detail section. Buttons toggle the collection state, open a share screen, or open the coupon or
 * item link in the app or web page that fits the shop type, while a scroll listener fades the
 * header as the banner scrolls away.
 */
package com.torsavel.mall.ui.activity.common;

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
import android.text.style.ImageSpan;
import android.view.View;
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
import com.kaola.api.KaolaLaunchHelper;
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
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.FormeTJForYouAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean.TimeRobberyBean;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.mvp.model.callbackbean.SearchGoodItemBean;
import com.torsavel.mall.mvp.model.requestbean.CollectAddDto;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.HomeActivity;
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
import com.torsavel.mall.widget.dialog.CommSureDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.common.util.StringUtils;

public class SearchGoodsDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.nsv_scrollview)
    NestedScrollView nsv_scrollview;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.bannerContainer)
    XBanner bannerContainer;
    @BindView(R.id.tv_itemtitle)
    TextView tvItemtitle;
    @BindView(R.id.tv_coupon_time)
    TextView tv_coupon_time;
    @BindView(R.id.tv_coupon_zhe)
    TextView tv_coupon_zhe;
    @BindView(R.id.tv_discount_type)
    TextView tv_discount_type;
    @BindView(R.id.tv_itemendprice)
    TextView tvItemendprice;
    @BindView(R.id.tv_tkmoney)
    TextView tv_tkmoney;
    @BindView(R.id.tv_itemeprice)
    TextView tv_itemeprice;
    @BindView(R.id.tv_itemsale)
    TextView tvItemsale;
    @BindView(R.id.ll_youhuiquan)
    LinearLayout ivYouhuiquan;
    @BindView(R.id.tv_couponmoney)
    TextView tvCouponmoney;
    @BindView(R.id.rl_first)
    RelativeLayout rl_first;
    @BindView(R.id.tv_couponendtime)
    TextView tvCouponendtime;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.web_html)
    WebView web_html;
    @BindView(R.id.ll_relevant)
    LinearLayout ll_relevant;
    @BindView(R.id.tv_go_share)
    TextView tvGoShare;
    @BindView(R.id.tv_go_buy)
    TextView tvGoBuy;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;
    @BindView(R.id.rv_recommend)
    RecyclerView rv_recommend;
    @BindView(R.id.ll_isgosn)
    LinearLayout ll_isgosn;
    @BindView(R.id.ll_isshow)
    LinearLayout ll_isshow;
    @BindView(R.id.ll_go_home)
    LinearLayout ll_go_home;
    @BindView(R.id.ll_shuxin)
    LinearLayout ll_shuxin;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_purchase)
    TextView tv_purchase;
    /**
     * Set to this activity in initView, before any request is sent, because the request helpers
     * and the adapter all take it as their context.
     */
    private Context mContext;
    private int id = 0;
    /**
     * itemid is the key sent to the detail, recommendation and collection requests; shop_type
     * picks the endpoints, the title icon and the buy route, and becomes "C" when the intent
     * leaves it empty.
     */
    private String itemid = "";
    private String shop_type = "";
    /**
     * Summary bean from the "beanitem" extra; updateUI reads its prices and pictures, and the
     * share button writes extra fields into it before passing it on.
     */
    private TimeRobberyBean timeRobberyBean = null;
    private List<TimeRobberyBean> forMeList = new ArrayList<>();
    /**
     * 1 means the item is not in the collection and the next tap adds it; 2 means it is and the
     * next tap removes it.
     */
    int iscollect = 1;
    boolean isfirst = true;
    /**
     * One list serves the banner, the photo viewer and the share screen, so updateUI clears it and
     * refills it before the banner is rebuilt.
     */
    private List<String> images = new ArrayList<>();
    private FormeTJForYouAdapter tjAdapter;
    /**
     * 商品信息
     **/
    private SearchGoodItemBean goodsInfoCallBack;

    /**
     * Runs on mHandler after getData stores goodsInfoCallBack, so both arguments come from
     * different sources: detailBean from the intent and goodsInfoCallBack from the server. It ends
     * by hiding the loading dialog shown in initView or by a refresh.
     */
    private void updateUI(TimeRobberyBean detailBean, SearchGoodItemBean goodsInfoCallBack) {
        tvItemtitle.setText(detailBean.getItemtitle());
        // Replaces the plain title set just above with a spanned one that has the shop icon in
        // front.
        getItemTitle(tvItemtitle, detailBean);
        tvItemendprice.setText("¥" + detailBean.getItemendprice());
        tv_tkmoney.setText("¥" + detailBean.getTkmoney());
        tv_itemeprice.setText(detailBean.getItemprice());
        // ORs the strike-through flag into the current paint flags, so the original price is
        // crossed out and the other flags are kept.
        tv_itemeprice.getPaint().setFlags(tv_itemeprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvItemsale.setText("已售" + detailBean.getItemsale());
        // The coupon amount is a string parsed as a double: "5" gives 5.0 and shows the amount,
        // while "0" gives 0.0 and hides the view.
        if (Double.valueOf(detailBean.getCouponmoney()) > 0) {
            tvCouponmoney.setText(detailBean.getCouponmoney());
        } else {
            tvCouponmoney.setVisibility(View.GONE);
        }
        tvCouponendtime.setText(goodsInfoCallBack.getCouponstarttime() + "至" + goodsInfoCallBack.getCouponendtime());
        isShow(ll_isshow, ll_isgosn, detailBean);
        // The server's "1" marks the item as collected; any other value, null included, shows the
        // add label and sets iscollect to 1.
        if ("1".equals(goodsInfoCallBack.getIs_collection())) {
            tvCollect.setText(getResources().getString(R.string.have_been_collected));
            iscollect = 2;
        } else {
            tvCollect.setText(getResources().getString(R.string.join_in_collection));
            iscollect = 1;
        }
        images.clear();
        // Pictures are chosen in order: the summary bean's array, then the server's array, then
        // the single item picture. Example: an empty summary array and three server pictures give
        // a three-image banner.
        if (detailBean.getItempic_arr() != null && detailBean.getItempic_arr().size() > 0) {
            images.addAll(detailBean.getItempic_arr());
            if (images != null && images.size() > 0)
                getBannerSteing();
        } else if (goodsInfoCallBack.getItempic_arr() != null && goodsInfoCallBack.getItempic_arr().size() > 0) {
            images.addAll(goodsInfoCallBack.getItempic_arr());
            if (images != null && images.size() > 0)
                getBannerSteing();
        } else {
            images.add(detailBean.getItempic());
            if (images != null && images.size() > 0)
                getBannerSteing();
        }

        // When the detail HTML is empty the whole section is hidden; otherwise it is wrapped by
        // HtmlFormat and loaded with no base URL as UTF-8 text/html.
        if (StringUtils.isEmpty(goodsInfoCallBack.getGoods_detail_pictures_img())) {
            ll_detail.setVisibility(View.GONE);
        } else {
            ll_detail.setVisibility(View.VISIBLE);
            web_html.loadDataWithBaseURL(null, HtmlFormat.getNewContent(goodsInfoCallBack.getGoods_detail_pictures_img()), "text/html", "utf-8", null);
        }
        hideLoading();
    }

    /**
     * Shows the recommendation grid when the list has items and turns off load-more, since every
     * request only asks for page 1; an empty or null list hides the section and shows a toast.
     */
    private void updateForMe(List<TimeRobberyBean> forMeList) {
        if (forMeList != null && forMeList.size() > 0) {
            ll_relevant.setVisibility(View.VISIBLE);
            tjAdapter.setNewData(forMeList);
            refresh.setEnableLoadMore(false);
        } else {
            hideLoading();
            showToast(getResources().getString(R.string.no_more_recommendations));
            ll_relevant.setVisibility(View.GONE);
        }
        hideLoading();
    }

    /**
     * Created as an instance field, so it is bound to the looper of the thread that builds the
     * activity and runs updateUI and updateForMe there. What 0 comes from getData and what 2 from
     * getTuijian; other codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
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
     * Puts the shop icon in front of the title by starting the text with a one-character
     * placeholder and a space, then covering index 0 to 1 with an image span aligned to the text
     * baseline.
     */
    private void getItemTitle(TextView title, TimeRobberyBean goodInfo) {
        //你要在前面加入的图片
        SpannableString spanString = new SpannableString("图 " + goodInfo.getItemtitle());
        // The icon size is converted from dip, so it stays 12dp on every screen density.
        Drawable d = mContext.getResources().getDrawable(getIcon(goodInfo.getShoptype()));
        d.setBounds(0, 1, DensityUtils.dip2px(mContext, 12), DensityUtils.dip2px(mContext, 12));
        // The drawable is a 12dp square with its top moved down 1 px.
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        //这个就是设置给那个地方加图片啦（0~1是起始位置，）
        spanString.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        title.setText(spanString);
    }

    /**
     * Maps a shop type code to a mipmap icon; any code outside the five cases gets the same icon
     * as "C". A null code would fail in the string switch.
     */
    private int getIcon(String shopType) {
        int icon = 0;
        switch (shopType) {
            case "B"://天猫
                icon = R.mipmap.tianmao;
                break;
            case "C"://淘宝
                icon = R.mipmap.taobao;
                break;
            case "P"://拼多多
                icon = R.mipmap.pinduoduo;
                break;
            case "J"://京东
                icon = R.mipmap.jingdong;
                break;
            case "V"://唯品会
                icon = R.mipmap.weipinhui;
                break;
            default:
                icon = R.mipmap.taobao;
                break;
        }
        return icon;
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_goods_detail;
    }

    /**
     * Reads the intent, starts the detail request, wires the click and refresh listeners, then
     * builds the grid adapter before asking for recommendations.
     */
    @Override
    protected void initView() {
        setisSetStatusBar(false);
        // The status bar is handled by ImmersionBar with dark icons, so the base class's own
        // status bar setup is turned off just before.
        ImmersionBar.with(this).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.color_444444).init();
        mContext = this;
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getIntExtra("id", 0);
            itemid = intent.getStringExtra("itemid");
            shop_type = intent.getStringExtra("shop_type");
            if (StringUtils.isEmpty(shop_type)) {
                shop_type = "C";
            }
            // The summary bean is read before getData is called, because updateUI, reached from
            // that request, needs it.
            timeRobberyBean = (TimeRobberyBean) intent.getSerializableExtra("beanitem");
            showLoading(getResources().getString(R.string.hint_dialog_loading));
            getData();
        }
        ivYouhuiquan.setOnClickListener(this);
        tvGoShare.setOnClickListener(this);
        tvCollect.setOnClickListener(this);
        tvGoBuy.setOnClickListener(this);
        ll_go_home.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        ll_shuxin.setOnClickListener(this);
        // Pull-to-refresh reloads both the detail and the recommendations; finishRefresh(1500)
        // closes the header after 1.5 s even if the requests are still running.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh.finishRefresh(1500);
                getData();
                getTuijian();
            }
        });
        // Load-more only refetches page 1 of the recommendations; the indicator closes after 1.5 s
        // or when the response arrives.
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refresh.finishLoadMore(1500);
                getTuijian();
            }
        });
        // TuiJian must run before getTuijian, because updateForMe calls setNewData on the adapter
        // it creates.
        TuiJian();
        getTuijian();
    }

    /**
     * Feeds the shared images list to the banner; each page loads its URL through Glide, and a tap
     * opens the photo viewer at that position.
     */
    private void getBannerSteing() {
        bannerContainer.setData(images, null);
        bannerContainer.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                GlideUtils.showImg(mContext, images.get(position), (ImageView) view);
            }
        });
        bannerContainer.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                getPhotoDialogUI(images, position, 0);
            }
        });
    }

    /**
     * Sets up a two-column grid for the recommendations, with SpaceItemDecoration(20, false)
     * adding the gaps between cells.
     */
    private void TuiJian() {
        tjAdapter = new FormeTJForYouAdapter(R.layout.layout_item_formetj_grid, forMeList);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rv_recommend.addItemDecoration(new SpaceItemDecoration(20, false));
        rv_recommend.setLayoutManager(manager);
        rv_recommend.setAdapter(tjAdapter);
        tjAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap first checks the stored login: with no login it opens the login screen,
                // and with no relation id it starts the external account link through
                // Utils.goTaoBaoLogin instead of opening the item.
                LoginBean bean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                if (null == bean) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                    return;
                }
                if (StringUtils.isEmpty(bean.getVipInfoBean().getRelation_id())) {
                    Utils.goTaoBaoLogin(mContext, bean.getUid());
                    return;
                }
                // Opens another instance of this screen for the tapped item, passing this screen's
                // shop_type together with the item's id, itemid and its bean as the "beanitem"
                // extra.
                Intent intent = new Intent(mContext, SearchGoodsDetailActivity.class);
                intent.putExtra("id", forMeList.get(position).getId());
                intent.putExtra("itemid", forMeList.get(position).getItemid());
                intent.putExtra("shop_type", shop_type);
                intent.putExtra("beanitem", (Serializable) forMeList.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * Chooses between two bottom layouts by coupon amount: a positive amount shows ll_isgosn and
     * the collect label, otherwise ll_isshow and the purchase label.
     */
    private void isShow(LinearLayout ll_isshow, LinearLayout ll_isgosn, TimeRobberyBean detailBean) {
        ll_isshow.setVisibility(View.VISIBLE);
        ll_isgosn.setVisibility(View.GONE);
        if (Double.valueOf(detailBean.getCouponmoney()) > 0) {
            ll_isshow.setVisibility(View.GONE);
            ll_isgosn.setVisibility(View.VISIBLE);
            tv_purchase.setText(getResources().getString(R.string.collect_immediately));
        } else {
            ll_isgosn.setVisibility(View.GONE);
            ll_isshow.setVisibility(View.VISIBLE);
            tv_purchase.setText(getResources().getString(R.string.immediate_purchase));
            // For shop type "V" with no coupon, the coupon row shows the start time and the
            // discount, and the sales line becomes a rating percentage that is hidden when the
            // rating is empty.
            if ("V".equals(goodsInfoCallBack.getShoptype())) {
                tv_coupon_time.setText(goodsInfoCallBack.getCouponstarttime());
                tv_coupon_zhe.setText(goodsInfoCallBack.getDiscount() + "折");
                tv_discount_type.setText("折扣价");
                tvItemsale.setText("好评率:" + goodsInfoCallBack.getGood_comments_share() + "%");
                tvItemsale.setVisibility(StringUtils.isEmpty(goodsInfoCallBack.getGood_comments_share()) ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setcontent() {
        // Fades the header from clear to white while the banner scrolls away, and changes the back
        // button drawable at the two ends of the range.
        nsv_scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Half the banner height is the fade distance. With a 600 px banner, halfBannerHeight is
                // 300, so scrollY 150 gives scale 0.5 and alpha 127: the header is half opaque and
                // the buttons get 128. Before the banner is laid out, halfBannerHeight is 0 and any
                // positive scroll goes straight to the solid white branch.
                int halfBannerHeight = bannerContainer.getHeight() / 2;
                if (scrollY <= 0) {//滑动到顶部
                    rl_first.setBackgroundColor(Color.argb(0, 255, 255, 255));//#ffffff
                    // At the top the back button gets the ic_back drawable again, since scrolling
                    // past the banner replaced it with icon_left_line.
                    btnBack.setBackgroundResource(R.drawable.ic_back);
                    btnShare.getBackground().setAlpha(255);
                } else if (scrollY > 0 && scrollY <= halfBannerHeight) {//滑动过程中按比例渐变
                    float scale = (float) scrollY / halfBannerHeight;
                    float alpha = (255 * scale);
                    rl_first.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));//#ffffff
                    // Back and share lose opacity as the header gains it: alpha 127 leaves them at
                    // 128.
                    btnBack.getBackground().setAlpha(255 - (int) alpha);
                    btnShare.getBackground().setAlpha(255 - (int) alpha);
                } else {//滑动到banner下面设置普通颜色
                    rl_first.setBackgroundColor(Color.WHITE);
                    btnBack.setBackgroundResource(R.mipmap.icon_left_line);
                    btnShare.getBackground().setAlpha(255);
                }
            }
        });
    }

    /**
     * Sends itemid to the detail endpoint for the shop type; "B", "C" and any unknown code use
     * OPGOODSINFO.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("itemid", itemid);
        String url = UrlControl.OPGOODSINFO;
        switch (shop_type) {
            case "B"://天猫
                url = UrlControl.OPGOODSINFO;
                break;
            case "C"://淘宝
                url = UrlControl.OPGOODSINFO;
                break;
            case "P"://拼多多
                url = UrlControl.PINGOODSINFO;
                break;
            case "J"://京东
                url = UrlControl.JDGOODSDETAIL;
                break;
            case "V"://唯品会
                url = UrlControl.WPHGOODSINFO;
                break;
        }
        HttpUtils.getINSTANCE().commonPostRequest(mContext, url, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // An unsuccessful response or a null body does nothing here, so the loading dialog
                // is left to the other paths to close.
                if (response.isSuccessful() && null != response.body()) {
                    String body = response.body().toString();
                    LogUtils.printJson(shop_type + "-》", body, "商品详情");
                    try {
                        BaseResponse<SearchGoodItemBean> resultResponse = new Gson().fromJson(body, new TypeToken<BaseResponse<SearchGoodItemBean>>() {
                        }.getType());
                        // Utils.checkData decides whether the parsed response counts as usable;
                        // only then is the detail stored and message 0 sent.
                        if (Utils.checkData(mContext, resultResponse)) {
                            goodsInfoCallBack = resultResponse.getData();
                            Message message = new Message();
                            message.what = 0;
                            mHandler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        // A parse error closes the loading dialog and shows the network error
                        // toast, and updateUI is not called.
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

    /**
     * Asks for page 1 with a limit of 10 recommendations. "B" and "C" use GOODSRECOMMEND, "P" uses
     * PINTUIJIAN, "J" and "V" get an empty URL, and any other code keeps GOODSRECOMMEND.
     */
    private void getTuijian() {
        Map<String, String> map = new HashMap<>();
        map.put("itemid", itemid);
        map.put("page", "1");
        map.put("limit", "10");
        String url = UrlControl.GOODSRECOMMEND;
        switch (shop_type) {
            case "B"://天猫
                url = UrlControl.GOODSRECOMMEND;
                break;
            case "C"://淘宝
                url = UrlControl.GOODSRECOMMEND;
                break;
            case "P"://拼多多
                url = UrlControl.PINTUIJIAN;
                break;
            case "J"://京东
                url = "";
                break;
            case "V"://唯品会
                url = "";
                break;
        }
        HttpUtils.getINSTANCE().commonPostRequest(mContext, url, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both refresh indicators are closed as soon as any answer arrives, before the
                // body is checked.
                refresh.finishRefresh();
                refresh.finishLoadMore();
                if (response.isSuccessful() && null != response.body()) {
                    String body = response.body().toString();
                    LogUtils.printLog(shop_type + "为你推荐", body);
                    try {
                        BaseResponse<List<TimeRobberyBean>> resultResponse = new Gson().fromJson(body, new TypeToken<BaseResponse<List<TimeRobberyBean>>>() {
                        }.getType());
                        if (Utils.checkData(mContext, resultResponse)) {
                            // Each response replaces forMeList with the page 1 results that the
                            // adapter shows.
                            forMeList = new ArrayList<>(resultResponse.getData());
                            Message message = new Message();
                            message.what = 2;
                            mHandler.sendMessage(message);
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
                refresh.finishRefresh();
                refresh.finishLoadMore();
                // On a failed request the recommendation section is hidden instead of keeping the
                // old list.
                ll_relevant.setVisibility(View.GONE);
                hideLoading();
            }
        });
    }


    /**
     * Sends the collection change for the current item with the user token: type "1" adds and "2"
     * removes. The UI has already changed in onClick, so this method only reverts it through
     * undoCollect on an error or a refusal.
     */
    private void setContent(final String type) {
        CollectAddDto collectAddDto = new CollectAddDto(type, timeRobberyBean.getItemid());
        collectAddDto.setUser_token(getUserToken());
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.COLLECTADD, collectAddDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                // An unsuccessful response or a null body leaves the new label in place without
                // calling undoCollect.
                if (response.isSuccessful() && null != response.body()) {
                    LogUtils.printLog("收藏", response.body().toString());
                    BaseResponse<Object> result = null;
                    try {
                        result = new Gson().fromJson(response.body().toString(), new TypeToken<BaseResponse<Object>>() {
                        }.getType());
                    } catch (Exception e) {
                        // An unreadable answer counts as refused.
                    }
                    if (!Utils.checkData(mContext, result)) {
                        undoCollect(type);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                undoCollect(type);
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    /** Puts the label and iscollect back when the server did not take the change. */
    private void undoCollect(String type) {
        // type is the request that failed: a failed add ("1") goes back to the add label with
        // iscollect 1, and a failed remove goes back to the collected label with iscollect 2.
        if ("1".equals(type)) {
            tvCollect.setText(getResources().getString(R.string.join_in_collection));
            iscollect = 1;
        } else {
            tvCollect.setText(getResources().getString(R.string.have_been_collected));
            iscollect = 2;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_collect:
                // The label and iscollect change before the request is sent. setContent posts "1"
                // to add and "2" to remove, and a failed or refused request changes them back.
                if (iscollect == 1) {
                    tvCollect.setText(getResources().getString(R.string.have_been_collected));
                    showToast(getResources().getString(R.string.collection_success));
                    setContent("1");
                    iscollect = 2;
                } else {
                    showToast(getResources().getString(R.string.collection_cancelled));
                    tvCollect.setText(getResources().getString(R.string.join_in_collection));
                    setContent("2");
                    iscollect = 1;
                }
                break;
            // Opens the home screen and closes this one, so back from home does not return to this
            // item.
            case R.id.ll_go_home:
                startActivity(new Intent(mContext, HomeActivity.class));
                finish();
                break;
            case R.id.tv_go_share:

                // Sharing needs the server detail, so taps before getData succeeds are ignored.
                if (goodsInfoCallBack == null) {
                    break;
                }
                // The rating and the current banner pictures are copied into the summary bean, so
                // the share screen gets the same images that are shown here.
                timeRobberyBean.setGood_comments_share(goodsInfoCallBack.getGood_comments_share());
                timeRobberyBean.setItempic_arr(images);

                Intent intent = new Intent(mContext, ShareGoodsActivity.class);
                intent.putExtra("timeRobberyBean", timeRobberyBean);
                intent.putExtra("type", shop_type);
                startActivity(intent);
                break;
            case R.id.ll_youhuiquan:
            case R.id.tv_go_buy:
                // Buy and coupon taps do nothing until the detail has loaded; after that the route
                // depends on shop_type, and an unknown code does nothing.
                if (goodsInfoCallBack != null) {
                    switch (shop_type) {
                        case "C":
                        case "B":
                            goTaobaoYHQ(goodsInfoCallBack.getCouponurl(), timeRobberyBean.getItemid());
                            break;
                        case "P":
                            goTXWebYHQ(goodsInfoCallBack.getCouponurl(), goodsInfoCallBack.getItemurl_app(), "拼多多");
                            break;
                        case "J":
                            goJDYHQ(goodsInfoCallBack.getCouponurl());
                            break;
                        case "V":
                            goTXWebYHQ(goodsInfoCallBack.getCouponurl(), goodsInfoCallBack.getItemurl_app(), "唯品会");
                            break;
                    }
                }

                break;
            // Shows the loading dialog and refetches the recommendations; updateForMe or onError
            // hides it again.
            case R.id.ll_shuxin:
                showLoading(getResources().getString(R.string.hint_dialog_loading));
                getTuijian();
                break;
        }
    }

    /**
     * Builds a confirm dialog whose confirm button opens SetInvitationActivity and whose cancel
     * button only closes it.
     */
    private void getCommSureDialogUI() {
        CommSureDialog.newBuilder().
                setTitle("温馨提示").
                setContinueMsg("去设置").
                setBackMsg("取消").
                setContentMsg("您暂时没有邀请码，请先去设置邀请码在进行购买").
                build(mContext).
                setLisenter(new CommSureDialog.SureOnlickLisenter() {
                    @Override
                    public void sure() {
                        startActivity(new Intent(mContext, SetInvitationActivity.class));
                    }

                    @Override
                    public void close() {
                    }
                });
    }



    /**
     * Tries the launch helper with the link first, and if it throws, shows the same link in
     * TXWebViewActivity.
     */
    private void goKaoLaYHQ(String url) {
        try {
            KaolaLaunchHelper.launchKaola(this, url);
        } catch (Exception e) {
            Intent intent = new Intent(mContext, TXWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("titlename", "考拉海购");
            startActivity(intent);
        }
    }

    private void goTaobaoYHQ(String url, String itemId) {
        Utils.openByUrl(mContext, url, itemId);
    }

    /**
     * Opens the app link with ACTION_VIEW; if starting it throws, for example when no app handles
     * the link, the web coupon link is shown in an in-app screen chosen by title.
     */
    private void goTXWebYHQ(String url, String urlapp, String title) {
        try {
            //优先用app链接打开，失败时回落到网页
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(urlapp));
            startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent(mContext, "唯品会".equals(title) ? PrivacyActivity.class : TXWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("titlename", title);
            startActivity(intent);
        }
    }

    /**
     * Holds the task returned by the Kepler web view service; onStatus sets it to null when the
     * loading state ends.
     */
    KelperTask mKelperTask;
    //附加参数
    KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();

    /**
     * An empty link only shows a toast; otherwise the link is handed to the Kepler web view
     * service with the shared attach parameters, and status changes come back through
     * mOpenAppAction.
     */
    private void goJDYHQ(final String url) {
        if (StringUtils.isEmpty(url)) {
            Toast.makeText(mContext, "URL为空", Toast.LENGTH_SHORT).show();
            return;
        }
        mKelperTask = KeplerApiManager.getWebViewService().openAppWebViewPage(mContext, url, mKeplerAttachParameter, mOpenAppAction);
    }

    private void goTaobao(String url) {
        Utils.goToTaoBaoDetail(mContext, url);
    }

    /**
     * onStatus may be called off the UI thread, so its work is posted to mHandler. Status 1 shows
     * the loading dialog and every other status hides it.
     */
    OpenAppAction mOpenAppAction = new OpenAppAction() {
        @Override
        public void onStatus(final int status, final String url) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (status == 1) {
                        showLoading(getResources().getString(R.string.hint_dialog_loading));
                    } else {
                        //非loading状态，隐藏弹框
                        mKelperTask = null;
                        hideLoading();
                    }
                    // Statuses 3 and 4 both open the returned URL in TXWebViewActivity, and 2 and
                    // -1100 only show a toast with the code.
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
                        Toast.makeText(mContext, "呼起协议异常 ,code=" + status, Toast.LENGTH_SHORT).show();
                    } else if (status == -1100) {
                        Toast.makeText(mContext, ApkResources.getSingleton().getString("kepler_check_net") + " ,code=" + status + " ,url=" + url, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    };

    /**
     * images is always built as an ArrayList here, so the cast for the string list extra holds;
     * the banner passes material_id 0.
     */
    private void getPhotoDialogUI(List<String> images, int position, int material_id) {
        mContext.startActivity(new Intent(mContext, SeePhotosActivity.class)
                .putStringArrayListExtra("imsges", (ArrayList<String>) images)
                .putExtra("position", position)
                .putExtra("material_id", material_id));
    }

    /**
     * Releases the ImmersionBar setup made in initView for this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the content view, which the base class's onCreate must
        // have set.
        ButterKnife.bind(this);
    }
}
