/*
 * Shows the shop's featured page. A single POST fetches one home payload, whose sections fill a
 * top image carousel, three position tiles, a scrolling text banner of goods titles, an optional
 * brand block with three goods and a two-column grid of recommended goods. initView sets up the
 * grid and starts the first fetch. initData parses the reply and, through mHandler, hands the
 * stored myshopHomeBean to updateForMe, which copies each section into its own list field and
 * binds the views. Pull-to-refresh and load-more repeat the same fetch, and onClick reads the list
 * fields by fixed index to open goods lists, goods details or the cart.
 */
package com.torsavel.mall.ui.fragment.myshopfragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.MyShopJxAdapter;
import com.torsavel.mall.base.BaseFragment;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyshopHomeBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.ui.activity.myshop.MyShopCartActivity;
import com.torsavel.mall.ui.activity.myshop.MyShopDetailsActivity;
import com.torsavel.mall.ui.activity.myshop.MyShopListActivity;
import com.torsavel.mall.utils.GlideImageLoader;
import com.torsavel.mall.utils.GlideUtils;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.common.util.StringUtils;

/**
 * 精选
 */


public class MyShopJXuanFragemnt extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Created in initView. updateForMe gives it the recommended list, and the refresh listener
     * notifies it after clearing that list.
     */
    private MyShopJxAdapter mMyAdapter;
    /**
     * Set from getActivity() in initView. Every Glide call and Intent in this class uses it, so
     * nothing that needs it may run before initView.
     */
    private Context mContext;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_banner)
    TextBannerView tv_banner;
    @BindView(R.id.ll_integral)
    LinearLayout ll_integral;
    @BindView(R.id.rl_integral_1)
    RelativeLayout rl_integral_1;
    @BindView(R.id.rl_integral)
    RelativeLayout rl_integral;
    @BindView(R.id.iv_image_0)
    ImageView iv_image_0;
    @BindView(R.id.iv_image_1)
    ImageView iv_image_1;
    @BindView(R.id.iv_image_2)
    ImageView iv_image_2;
    @BindView(R.id.tv_integral_0)
    TextView tv_integral_0;
    @BindView(R.id.tv_integral_1)
    TextView tv_integral_1;
    @BindView(R.id.tv_integral_2)
    TextView tv_integral_2;
    @BindView(R.id.iv_goods_brand)
    ImageView iv_goods_brand;
    @BindView(R.id.bannerContainer)
    Banner bannerContainer;


    @BindView(R.id.ll_isgosn)
    LinearLayout ll_isgosn;

    @BindView(R.id.ll_brandlist_0)
    LinearLayout ll_brandlist_0;
    @BindView(R.id.iv_brand_0)
    ImageView iv_brand_0;
    @BindView(R.id.tv_brandtitle_0)
    TextView tv_brandtitle_0;
    @BindView(R.id.tv_brandprice_0)
    TextView tv_brandprice_0;

    @BindView(R.id.ll_brandlist_1)
    LinearLayout ll_brandlist_1;
    @BindView(R.id.iv_brand_1)
    ImageView iv_brand_1;
    @BindView(R.id.tv_brandtitle_1)
    TextView tv_brandtitle_1;
    @BindView(R.id.tv_brandprice_1)
    TextView tv_brandprice_1;

    @BindView(R.id.ll_brandlist_2)
    LinearLayout ll_brandlist_2;
    @BindView(R.id.iv_brand_2)
    ImageView iv_brand_2;
    @BindView(R.id.tv_brandtitle_2)
    TextView tv_brandtitle_2;
    @BindView(R.id.tv_brandprice_2)
    TextView tv_brandprice_2;

    @BindView(R.id.tv_cart_btn)
    TextView tv_cart_btn;

    @BindView(R.id.tv_integral_6)
    TextView tv_integral_6;
    @BindView(R.id.tv_msg_0)
    TextView tv_msg_0;
    @BindView(R.id.tv_msg_1)
    TextView tv_msg_1;
    @BindView(R.id.tv_msg_2)
    TextView tv_msg_2;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.rl_myshop_siji)
    RelativeLayout rl_myshop_siji;

    @BindView(R.id.tv_title_gg)
    TextView tv_title_gg;

    /**
     * Image URLs taken from areaAdListBeans in the same order, so carousel position i matches ad
     * i.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Goods titles taken from areaJingGoogsListBeans in order, so a text banner click position
     * indexes back into that list.
     */
    private List<String> textbanner = new ArrayList<>();
    /**
     * The same list object is handed to the adapter in initView, so clearing or refilling it
     * changes what the grid shows once the adapter is notified.
     */
    private List<MyshopHomeBean.AreaGoogsForyouListBean> foryouList = new ArrayList<>();//精选商品
    private List<MyshopHomeBean.AreaAdListBean> areaAdListBeans = new ArrayList<>();//顶部轮播图
    /**
     * Only the first three entries are shown and opened. With fewer than three, the tiles are not
     * rebound and lose their click listeners.
     */
    private List<MyshopHomeBean.AreaGoodsPositionListBean> areaGoodsPositionListBeans = new ArrayList<>();//模块1
    private List<MyshopHomeBean.AreaJingGoogsListBean> areaJingGoogsListBeans = new ArrayList<>();//跑马灯商品
    private List<MyshopHomeBean.AreaGoogsBrandListBean> areaGoogsBrandListBeans = new ArrayList<>();
    private MyshopHomeBean.AreaGoodsBrandBean areaGoodsBrandBean = null;
    /**
     * Last payload that passed Utils.checkData. It is set in the network callback and read by
     * mHandler and by the brand image click.
     */
    private MyshopHomeBean myshopHomeBean;

    /**
     * Built without a Looper, so it runs messages on the thread that creates the fragment. Message
     * 1 is the only one acted on, and it renders the stored payload.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            if (msg.what == 1){
                updateForMe(myshopHomeBean);
            }
        }
    };

    /**
     * Copies each section of the payload into its list field with clear then addAll, so every
     * fetch replaces rather than appends, and binds views only for sections with enough data. A
     * section that comes back short keeps what its views showed before, but its click listeners
     * are removed so onClick never indexes past the list.
     */
    private void updateForMe(MyshopHomeBean myshopHomeBean){
        areaAdListBeans.clear();
        areaAdListBeans.addAll(myshopHomeBean.getArea_ad_list());
        // The carousel is rebuilt only when there are ads. An empty ad list leaves the previous
        // images on screen.
        if (areaAdListBeans != null && areaAdListBeans.size() > 0){
            getBannerSteing();
        }
        areaGoodsPositionListBeans.clear();
        areaGoodsPositionListBeans.addAll(myshopHomeBean.getArea_goods_position_list());

        // The three tiles are bound to indexes 0 to 2. For example, a reply with two positions
        // clears all three listeners rather than binding a partial set.
        if (areaGoodsPositionListBeans != null && areaGoodsPositionListBeans.size() >= 3){
            ll_integral.setOnClickListener(this);
            rl_integral_1.setOnClickListener(this);
            rl_integral.setOnClickListener(this);
            tv_integral_0.setText(areaGoodsPositionListBeans.get(0).getTitle());
            tv_msg_0.setText(areaGoodsPositionListBeans.get(0).getDesc());
            GlideUtils.showImg(mContext, areaGoodsPositionListBeans.get(0).getImg_url(), iv_image_0);
            tv_integral_1.setText(areaGoodsPositionListBeans.get(1).getTitle());
            tv_msg_1.setText(areaGoodsPositionListBeans.get(1).getDesc());
            GlideUtils.showImg(mContext, areaGoodsPositionListBeans.get(1).getImg_url(), iv_image_1);
            tv_integral_2.setText(areaGoodsPositionListBeans.get(2).getTitle());
            tv_msg_2.setText(areaGoodsPositionListBeans.get(2).getDesc());
            GlideUtils.showImg(mContext, areaGoodsPositionListBeans.get(2).getImg_url(), iv_image_2);
        }else {
            ll_integral.setOnClickListener(null);
            rl_integral_1.setOnClickListener(null);
            rl_integral.setOnClickListener(null);
        }
        areaJingGoogsListBeans.clear();
        areaJingGoogsListBeans.addAll(myshopHomeBean.getArea_jing_googs_list());
        // The text banner is refilled from the list whenever the list has entries.
        if (areaJingGoogsListBeans != null && areaJingGoogsListBeans.size() > 0){
            getTextBannerSteing();
        }

        // The brand block is shown only when its title is non-empty. Otherwise it is hidden and
        // its goods list is not recopied, so areaGoogsBrandListBeans keeps the goods from the last
        // brand reply.
        if (!StringUtils.isEmpty(myshopHomeBean.getArea_goods_brand().getTitle())){
            ll_isgosn.setVisibility(View.VISIBLE);
            iv_goods_brand.setOnClickListener(this);
            tv_title_gg.setText(myshopHomeBean.getArea_goods_brand().getTitle());
            GlideUtils.showRoundCornerImg(mContext, myshopHomeBean.getArea_goods_brand().getImg_url(), iv_goods_brand, 25);
            areaGoogsBrandListBeans.clear();
            areaGoogsBrandListBeans.addAll(myshopHomeBean.getArea_googs_brand_list());
            if (areaGoogsBrandListBeans != null && areaGoogsBrandListBeans.size() >= 3){
                ll_brandlist_0.setOnClickListener(this);
                ll_brandlist_1.setOnClickListener(this);
                ll_brandlist_2.setOnClickListener(this);
                GlideUtils.showImg(mContext, areaGoogsBrandListBeans.get(0).getGoods_img(), iv_brand_0);
                // The price is shown as the currency sign followed by getVip_price() as returned,
                // for example a value of 9.9 shows as ¥9.9.
                tv_brandprice_0.setText("¥" + areaGoogsBrandListBeans.get(0).getVip_price());
                tv_brandtitle_0.setText(areaGoogsBrandListBeans.get(0).getGoods_title());
                GlideUtils.showImg(mContext, areaGoogsBrandListBeans.get(1).getGoods_img(), iv_brand_1);
                tv_brandprice_1.setText("¥" + areaGoogsBrandListBeans.get(1).getVip_price());
                tv_brandtitle_1.setText(areaGoogsBrandListBeans.get(1).getGoods_title());
                GlideUtils.showImg(mContext, areaGoogsBrandListBeans.get(2).getGoods_img(), iv_brand_2);
                tv_brandprice_2.setText("¥" + areaGoogsBrandListBeans.get(2).getVip_price());
                tv_brandtitle_2.setText(areaGoogsBrandListBeans.get(2).getGoods_title());
            }else {
                ll_brandlist_0.setOnClickListener(null);
                ll_brandlist_1.setOnClickListener(null);
                ll_brandlist_2.setOnClickListener(null);
            }
        }else {
            ll_isgosn.setVisibility(View.GONE);
        }

        foryouList.clear();
        foryouList.addAll(myshopHomeBean.getArea_googs_foryou_list());
        // The grid's data is replaced only when the reply has recommended goods.
        if (foryouList != null && foryouList.size() > 0){

            mMyAdapter.setmDatas(foryouList);
        }
    }

    @Override
    public void initView(View view) {
        // Must be set before initData runs and before the adapter is created, because both take
        // it.
        mContext = getActivity();
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);//第二个参数表示列数
        recyclerview.setLayoutManager(manager);
        showLoading(getResources().getString(R.string.load_data_hint_message));
        // The fetch is asynchronous. Its result is applied later through mHandler, not inside
        // initView.
        initData();


        mMyAdapter = new MyShopJxAdapter(mContext, foryouList);
        recyclerview.setAdapter(mMyAdapter);
        mMyAdapter.setOnItemClickListener(new MyShopJxAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(View view, int position){
                // The clicked position indexes foryouList, which is the same list the adapter was
                // given.
                startActivity(new Intent(mContext, MyShopDetailsActivity.class)
                        .putExtra("gid", foryouList.get(position).getGid()));
            }
        });
        // The brand block starts visible, and updateForMe hides it when the payload has no brand
        // title.
        ll_isgosn.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(this);
        // Runs after mMyAdapter is assigned, because the refresh listener notifies the adapter.
        setContent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_myshop_jx;
    }

    private void setContent() {

        tv_cart_btn.setOnClickListener(this);

        // Pull-to-refresh closes the spinner after 1500 ms whatever the reply, empties the grid at
        // once, then fetches the whole page again.
        refresh.setOnRefreshListener(new OnRefreshListener(){
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout){
                refresh.finishRefresh(1500);
                foryouList.clear();
                mMyAdapter.notifyDataSetChanged();
                initData();
            }
        });
        // Load-more repeats the same full-page request with no page parameter. Because updateForMe
        // replaces foryouList, this reloads the goods rather than adding more.
        refresh.setOnLoadMoreListener(new OnLoadMoreListener(){
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout){
                refresh.finishLoadMore(1500);
                initData();
            }
        });
    }

    private void getTextBannerSteing() {
        textbanner.clear();
        for (MyshopHomeBean.AreaJingGoogsListBean areaJingGoogsListBean : areaJingGoogsListBeans){
            textbanner.add(areaJingGoogsListBean.getGoods_title());
        }
        tv_banner.setDatas(textbanner);
        tv_banner.setItemOnClickListener(new ITextBannerItemClickListener(){
            @Override
            public void onItemClick(String data, int position){
                // Ignores a banner position beyond the current goods list.
                if (position >= areaJingGoogsListBeans.size()){
                    return;
                }
                // If no login data is stored, the user is sent to the login screen instead of the
                // goods details.
                if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") == null){
                    mContext.startActivity(new Intent(mContext, NewLoginActivity.class));
                }else {
                    // gid is turned into a String by concatenation, like the other details intents
                    // in onClick.
                    startActivity(new Intent(mContext, MyShopDetailsActivity.class).putExtra("gid", areaJingGoogsListBeans.get(position).getGid() + ""));
                }
            }
        });
    }

    //轮播图
    private void getBannerSteing() {
        // Clears first so a re-fetch does not add duplicate URLs. For example, two ads give
        // exactly two images even after several refreshes.
        images.clear();
        for (int i = 0; i < areaAdListBeans.size(); i++){
            images.add(areaAdListBeans.get(i).getImg_url());
        }
        bannerContainer.setImageLoader(new GlideImageLoader());
        bannerContainer.setImages(images);
        bannerContainer.setIndicatorGravity(7);
        bannerContainer.start();
        bannerContainer.setOnBannerListener(new OnBannerListener(){
            @Override
            public void OnBannerClick(int position){
            }
        });
        // ViewOutlineProvider and outline clipping exist only from API 21, so older devices show
        // the carousel with square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            bannerContainer.setOutlineProvider(new ViewOutlineProvider(){
                @Override
                public void getOutline(View view, Outline outline){
                    // Rounds all four corners with a 16-pixel radius over the view's current width
                    // and height.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16);
                }
            });
            bannerContainer.setClipToOutline(true);
        }
    }

    private void initData() {
        // Sends a POST to UrlControl.MYSHOP through the shared HttpUtils instance. The callback
        // below runs when the reply arrives.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYSHOP, new StringCallback(){

            @Override
            public void onSuccess(Response<String> response) {
                // Loading is hidden on every success callback, even when the body is later
                // rejected.
                hideLoading();
                if (response.isSuccessful() && response.body() != null){
                    String json = response.body().toString();
                    LogUtils.printJson("MyshopHomeBean", json, "自营首页");
                    try {
                        // The TypeToken keeps the generic type, so Gson can build a MyshopHomeBean
                        // inside BaseResponse.
                        BaseResponse<MyshopHomeBean> res = new Gson().fromJson(json,
                                new TypeToken<BaseResponse<MyshopHomeBean>>(){
                                }.getType());
                        // Only a response accepted by Utils.checkData replaces the stored payload.
                        // A rejected or unparsable reply leaves the current page content in place.
                        if (Utils.checkData(mContext, res)){
                            myshopHomeBean = res.getData();
                            // Rendering is passed to mHandler with what set to 1 rather than
                            // calling updateForMe here.
                            Message message = new Message();
                            message.what = 1;
                            mHandler.sendMessage(message);
                            // Closes the refresh spinner as soon as a good reply arrives instead
                            // of waiting for the 1500 ms timer.
                            refresh.finishRefresh();
                        }
                    } catch (Exception e){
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
        // Views reach this method only if setOnClickListener(this) was called on them in initView,
        // setContent or updateForMe.
        switch (v.getId()){
            case R.id.iv_back:// 返回
                // Finishes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.tv_cart_btn://购物车
                startActivity(new Intent(mContext, MyShopCartActivity.class));
                break;
            // Slot mapping: ll_integral opens position 0, rl_integral position 1 and rl_integral_1
            // position 2. These listeners are attached only while three positions are loaded, so
            // the indexes exist when they fire.
            case R.id.ll_integral:
                startActivity(new Intent(mContext, MyShopListActivity.class)
                        .putExtra("goods_position_id", areaGoodsPositionListBeans.get(0).getPosition_id() + ""));
                break;
            case R.id.rl_integral:
                startActivity(new Intent(mContext, MyShopListActivity.class)
                        .putExtra("goods_position_id", areaGoodsPositionListBeans.get(1).getPosition_id() + ""));
                break;
            case R.id.rl_integral_1:
                startActivity(new Intent(mContext, MyShopListActivity.class)
                        .putExtra("goods_position_id", areaGoodsPositionListBeans.get(2).getPosition_id() + ""));
                break;
            // The brand image opens the goods list for the brand section's own position id from
            // the stored payload. Its listener is set only when that section has a title.
            case R.id.iv_goods_brand:
                startActivity(new Intent(mContext, MyShopListActivity.class)
                        .putExtra("goods_position_id", myshopHomeBean.getArea_goods_brand().getPosition_id() + ""));
                break;
            // The three brand items map to indexes 0 to 2 and have listeners only while at least
            // three brand goods are loaded.
            case R.id.ll_brandlist_0:
                startActivity(new Intent(mContext, MyShopDetailsActivity.class)
                        .putExtra("gid", areaGoogsBrandListBeans.get(0).getGid() + ""));
                break;
            case R.id.ll_brandlist_1:
                startActivity(new Intent(mContext, MyShopDetailsActivity.class)
                        .putExtra("gid", areaGoogsBrandListBeans.get(1).getGid() + ""));
                break;
            case R.id.ll_brandlist_2:
                startActivity(new Intent(mContext, MyShopDetailsActivity.class)
                        .putExtra("gid", areaGoogsBrandListBeans.get(2).getGid() + ""));
                break;
            default:
                break;
        }
    }

}
