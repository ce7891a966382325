/*
 * Shows a promotion screen. One request fills a header with a title image, a
 * day/hour/minute/second countdown, a single-item banner of countdown goods, a coupon strip and
 * three goods areas paged six to a banner slide. A second, paged request fills the vertical goods
 * list below, with pull-to-refresh and pull-up loading. Both network callbacks hand their results
 * to mHandler as message codes, and the views are updated from there. The countdown lives in four
 * long fields: cal splits the server's seconds into them, and each updateTimeUI tick borrows down
 * through them and reschedules itself one second later through timeHandler until all reach zero.
 */
package com.torsavel.mall.ui.activity.ymyx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.YxPreferentialBannerListAdapter;
import com.torsavel.mall.adapter.YxShopPreferentialListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyshopHomeBean;
import com.torsavel.mall.mvp.model.callbackbean.SimpleBanner;
import com.torsavel.mall.mvp.model.callbackbean.YXPreferentialBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.setting.PrivacyActivity;
import com.torsavel.mall.utils.GlideUtils;
import com.torsavel.mall.utils.JsonDealUtils;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class YXPreferentialActvity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.ll_seckill)
    LinearLayout llSeckill;
    @BindView(R.id.tv_all_1)
    TextView tvAll1;
    @BindView(R.id.tv_all_2)
    TextView tvAll2;
    @BindView(R.id.tv_all_3)
    TextView tvAll3;
    @BindView(R.id.tv_activity_rules)
    TextView tvActivityRules;

    private Context mContext;

    /**
     * Page of the goods list to request next; starts at 1, is reset to 1 by pull-to-refresh,
     * raised before each load-more request and lowered again when that request fails.
     */
    private int page = 1;
    private YxShopPreferentialListAdapter adapter;

    private List<MyshopHomeBean.AreaGoogsForyouListBean> foryouList = new ArrayList<>();
    /**
     * Holds only the most recently loaded later page, which updateGetUI appends to the adapter; it
     * is cleared before each such page is parsed.
     */
    private List<MyshopHomeBean.AreaGoogsForyouListBean> list = new ArrayList<>();

    /**
     * Header data from the special-activity request; stays null until that request succeeds, and
     * until then onClick ignores every view but the back arrow.
     */
    private YXPreferentialBean yxPreferentialBean;
    //秒杀商品
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_activity_time)
    TextView tvActivityTime;
    @BindView(R.id.ll_show_time)
    LinearLayout llShowTime;
    @BindView(R.id.iv_first_bg)
    ImageView ivFirstBg;
    @BindView(R.id.tv_title_1)
    TextView tvTitle1;
    @BindView(R.id.tv_title_desc_1)
    TextView tvTitleDesc1;
    @BindView(R.id.ll_banner_1)
    LinearLayout llBanner1;
    @BindView(R.id.tv_title_2)
    TextView tvTitle2;
    @BindView(R.id.tv_title_desc_2)
    TextView tvTitleDesc2;
    @BindView(R.id.ll_banner_2)
    LinearLayout llBanner2;
    @BindView(R.id.tv_title_3)
    TextView tvTitle3;
    @BindView(R.id.tv_title_desc_3)
    TextView tvTitleDesc3;
    @BindView(R.id.ll_banner_3)
    LinearLayout llBanner3;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.iv_fabulous_1)
    ImageView ivFabulous1;
    @BindView(R.id.iv_fabulous_2)
    ImageView ivFabulous2;
    @BindView(R.id.iv_fabulous_3)
    ImageView ivFabulous3;
    @BindView(R.id.banner_1)
    XBanner banner1;
    @BindView(R.id.banner_2)
    XBanner banner2;
    @BindView(R.id.banner_3)
    XBanner banner3;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_yx_preferential;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field to its view by id; getHeader can later point some of these
        // same fields at views inside an adapter header instead.
        ButterKnife.bind(this);
    }


    @Override
    protected void initView() {
        // Kept for the anonymous listeners below, where this would not mean the activity.
        mContext = this;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new YxShopPreferentialListAdapter(R.layout.item_yx_perferential_shop, foryouList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(mContext, YShopDetailsActivity.class)
                        .putExtra("gid", foryouList.get(position).getGid()));
            }
        });

        // The dialog is closed by hideLoading in whichever handler finishes: updateUI, updateGetUI
        // or an error path.
        showLoading(getResources().getString(R.string.hint_dialog_loading));
    }

    @Override
    protected void setcontent() {
        titleLeftBack.setOnClickListener(this);
        tvAll1.setOnClickListener(this);
        tvAll2.setOnClickListener(this);
        tvAll3.setOnClickListener(this);
        tvActivityRules.setOnClickListener(this);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh(1500) closes the refresh header after 1.5 seconds whatever the
                // request does; only the goods list is reloaded, and the header data from getData
                // is not.
                refresh.finishRefresh(1500);
                page = 1;
                initData();
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(1500);
                // The counter is raised before the request so initData sends the new page;
                // initData lowers it again if that page fails or comes back empty.
                page++;
                initData();
            }
        });

        // Both requests run at once and report through mHandler, so the header and the list may
        // fill in either order.
        getData();
        initData();
    }

    /**
     * Inflates the header layout into the list adapter and repoints the banner, coupon, background
     * image, countdown and name fields at the views inside that header, replacing the ones
     * ButterKnife bound; the other header fields keep their activity-layout bindings.
     */
    private void getHeader() {

        adapter.addHeaderView(LayoutInflater.from(mContext).inflate(R.layout.activity_yx_preferential_head, null));

        banner = adapter.getHeaderLayout().findViewById(R.id.banner);

        llCoupon = adapter.getHeaderLayout().findViewById(R.id.ll_coupon);
        ivFirstBg = adapter.getHeaderLayout().findViewById(R.id.iv_first_bg);
        tvDay = adapter.getHeaderLayout().findViewById(R.id.tv_day);
        tvHour = adapter.getHeaderLayout().findViewById(R.id.tv_hour);
        tvMinute = adapter.getHeaderLayout().findViewById(R.id.tv_minute);
        tvSecond = adapter.getHeaderLayout().findViewById(R.id.tv_second);
        tvName = adapter.getHeaderLayout().findViewById(R.id.tv_name);

    }

    /**
     * Fills the countdown banner with one slide per item of area_countdown_goods_list; loadBanner
     * and the click handler both read that same list by slide position, so it must not change
     * while the banner is shown.
     */
    private void getBannerSteing() {
        //设置banner样式
        banner.setBannerData(R.layout.item_yx_perferential_shop, yxPreferentialBean.getArea_countdown_goods_list());
        //加载广告图片
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView iv_recommend = view.findViewById(R.id.iv_recommend);
                TextView tv_manage = view.findViewById(R.id.tv_manage);
                TextView tv_price = view.findViewById(R.id.tv_price);
                TextView tv_percentage = view.findViewById(R.id.tv_percentage);
                TextView tv_original_price = view.findViewById(R.id.tv_original_price);
                ProgressBar progress_bar = view.findViewById(R.id.progress_bar_h);


                GlideUtils.showRoundCornerImg(mContext, yxPreferentialBean.getArea_countdown_goods_list().get(position).getGoods_img(), iv_recommend, 7);
                tv_manage.setText(yxPreferentialBean.getArea_countdown_goods_list().get(position).getGoods_title());
                tv_price.setText("¥" + yxPreferentialBean.getArea_countdown_goods_list().get(position).getVip_price());
                tv_original_price.setText("¥" + yxPreferentialBean.getArea_countdown_goods_list().get(position).getOriginal_price());
                // ORs the strike-through flag into the existing paint flags, so the original price
                // is crossed out without losing the other flags.
                tv_original_price.getPaint().setFlags(tv_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                // Moving the decimal point two places turns a sold fraction into a percent: a rate
                // of 0.375 becomes 37.5, and intValue truncates it to 37, which sets the bar and
                // shows 37%.
                int mPercentage = BigDecimal.valueOf(yxPreferentialBean.getArea_countdown_goods_list().get(position).getSaleable_rate()).movePointRight(2).intValue();
                progress_bar.setProgress(mPercentage);
                tv_percentage.setText(mPercentage + "%");

            }


        });
        //设置banner的点击事件
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                //点击事件
                startActivity(new Intent(mContext, YShopDetailsActivity.class)
                        .putExtra("gid", yxPreferentialBean.getArea_countdown_goods_list().get(position).getGid()));
            }
        });
    }

    /**
     * Splits one goods area into banner slides of six items each: 14 items give slides of 6, 6 and
     * 2. With fewer than six items, the else branch emits a single slide holding all of them, so 4
     * items give one slide of 4. An empty list gives no slides, though updateUI only calls this
     * for non-empty lists.
     */
    private void getBanner1(XBanner banner, List<YXPreferentialBean.AreaCountdownGoodsListBean> list) {
        List<SimpleBanner> simpleBanner = new ArrayList<>();
        List<YXPreferentialBean.AreaCountdownGoodsListBean> pageGoods = new ArrayList<>();
        if (list.size() >= 6) {
            int pageGoodsCount = 0;
            for (int i = 0; i < list.size(); i++) {
                //6个一组
                pageGoods.add(list.get(i));

                pageGoodsCount++;
                if (pageGoodsCount == 6) {
                    SimpleBanner bean = new SimpleBanner();
                    bean.getListBean().addAll(pageGoods);
                    simpleBanner.add(bean);
                    pageGoods.clear();
                    pageGoodsCount = 0;
                }
            }
            // Flushes the final partial group; without it, any items after the last full six would
            // not appear.
            if (!pageGoods.isEmpty()) {
                SimpleBanner bean = new SimpleBanner();
                bean.getListBean().addAll(pageGoods);
                simpleBanner.add(bean);
                pageGoods.clear();
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                pageGoods.add(list.get(i));
                if (i == list.size() - 1) {
                    SimpleBanner bean = new SimpleBanner();
                    bean.getListBean().addAll(pageGoods);
                    simpleBanner.add(bean);
                    pageGoods.clear();
                }
            }
        }
        System.out.println("simpleBanner" + simpleBanner.size());
        //设置banner的样式
        banner.setBannerData(R.layout.item_yx_perferential_banner_layout, simpleBanner);
        //加载广告图片
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each slide gets its own three-column grid and adapter over that slide's six or
                // fewer goods.
                RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                recyclerView.setLayoutManager(gridLayoutManager);

                YxPreferentialBannerListAdapter yxPreferentialBannerListAdapter = new YxPreferentialBannerListAdapter(R.layout.item_yx_preferential_list, simpleBanner.get(position).getListBean());
                recyclerView.setAdapter(yxPreferentialBannerListAdapter);
                yxPreferentialBannerListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position1) {
                        // position is the slide index captured from loadBanner and position1 is
                        // the item within that slide, so the goods id comes from simpleBanner, not
                        // from the area list.
                        startActivity(new Intent(mContext, YShopDetailsActivity.class)
                                .putExtra("gid", simpleBanner.get(position).getListBean().get(position1).getGid()));
                    }
                });

            }
        });
    }


    /**
     * Fetches the header data for goods_position_id 1, type 4. A parsed response that passes
     * Utils.checkData is stored in yxPreferentialBean and handed to updateUI through message 1. It
     * is called from setcontent, when page is still 1.
     */
    private void getData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("goods_position_id", "1");
        hashMap.put("type", "4");
        hashMap.put("page", page + "");
        hashMap.put("limit", "20");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXSPECIALNEW, hashMap, new StringCallback() {
            @SuppressLint("LongLogTag")
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The body passes through JsonDealUtils.getNoNullValue before Gson parses it,
                    // unlike the list request, which parses the raw body.
                    String handleStr = JsonDealUtils.getNoNullValue(response.body().toString());
                    LogUtils.printJson("->", handleStr, "商品列表-专题活动列表");
                    LogUtils.printLog("商品列表-专题活动列表", handleStr);
                    try {
                        BaseResponse<YXPreferentialBean> bean = new Gson().fromJson(handleStr, new TypeToken<BaseResponse<YXPreferentialBean>>() {
                        }.getType());

                        if (Utils.checkData(mContext, bean)) {
                            yxPreferentialBean = bean.getData();
                            Message message = new Message();
                            message.what = 1;
                            mHandler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        // A parse failure closes the loading dialog and shows the network-error
                        // toast; the header then stays empty, and onClick keeps ignoring every
                        // view but the back arrow.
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


    /**
     * Loads one page of up to 20 goods for position 10 into the vertical list; page 1 replaces the
     * list contents, and later pages are appended through updateGetUI.
     */
    private void initData() {
        // Snapshot of the page this request was made for, compared with the live counter when the
        // reply arrives.
        final int reqPage = page;

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("goods_position_id", "10");
        hashMap.put("page", page + "");
        hashMap.put("limit", "20");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXGOODSLIST, hashMap, new StringCallback() {
            @SuppressLint("LongLogTag")
            @Override
            public void onSuccess(Response<String> response) {
                // A load-more reply that a refresh overtook is dropped, not taken as page one.
                if (reqPage > page) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    String handleStr = response.body().toString();
                    LogUtils.printJson("->", handleStr, "商城列表");
                    try {
                        BaseResponse<List<MyshopHomeBean.AreaGoogsForyouListBean>> bean = new Gson().fromJson(handleStr, new TypeToken<BaseResponse<List<MyshopHomeBean.AreaGoogsForyouListBean>>>() {
                        }.getType());


                        // Page 1 empties the shown list before the new data is read, so an empty
                        // first page shows the empty view rather than stale goods; later pages
                        // only clear the one-page buffer.
                        if (page == 1) {
                            foryouList.clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            list.clear();
                        }
                        if (bean.getCode() == 200 && bean.getData() != null && bean.getData().size() > 0) {
                            // foryouList collects every page, because the item click handler looks
                            // up the tapped position in it: page 1 here, later pages through
                            // addData(list). list receives only the current page.
                            if (page == 1) {
                                foryouList.addAll(bean.getData());
                            }
                            list.addAll(bean.getData());
                            Message message = new Message();
                            message.what = 2;
                            // updateGetUI runs through message 2 and chooses between replace and
                            // append by the live page value.
                            mHandler.sendMessage(message);
                            adapter.loadMoreComplete();
                        } else {
                            hideLoading();
                            // An empty or unsuccessful response shows the empty view; a later page
                            // steps the counter back, since the pull-up footer (not the adapter)
                            // asks for the next page again.
                            View emptyView = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_empty, null, false);
                            adapter.setEmptyView(emptyView);
                            adapter.loadMoreEnd();
                            // reqPage == page keeps this from undoing a newer change to the
                            // counter, for example after a refresh has reset it to 1.
                            if (page > 1 && reqPage == page) {
                                page--;
                            }
                        }
                    } catch (Exception e) {
                        hideLoading();
                        // A failed parse steps the page counter back.
                        adapter.loadMoreEnd();
                        if (page > 1 && reqPage == page) {
                            page--;
                        }

                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
                // A network failure shows the error toast and, for a later page, lowers the
                // counter under the same guard as the other failure paths.
                if (page > 1 && reqPage == page) {
                    page--;
                }

            }
        });
    }


    /**
     * Only schedules countdown ticks; onDestroy clears it, which ends the tick chain.
     */
    Handler timeHandler = new Handler();
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    updateUI();
                    break;
                }
                case 2:
                    updateGetUI();
                    break;
                case 3: {
                    updateTimeUI();
                    break;
                }
            }
        }
    };

    /**
     * Remaining countdown, split into units; cal sets them from the server's seconds, and
     * updateTimeUI counts them down. They start at zero, and cal relies on that for any unit it
     * does not assign.
     */
    long days = 0;
    long hours = 0;
    long minutes = 0;
    long seconds = 0;

    /**
     * 更新秒杀ui
     */
    private void updateTimeUI() {

        // Decrements with borrowing, like an odometer. When a unit is already zero, it wraps to
        // its maximum (59, 59 or 23) and the next larger unit is lowered, unless every larger unit
        // is also zero, in which case it stays at zero. From 1 day 00:00:00, one tick gives 0 days
        // 23:59:59.
        if (0 < seconds) {
            seconds--;
            tvSecond.setText(isMaxTen(seconds));
        } else {
            if (minutes == 0 && hours == 0 && days == 0) {
                seconds = 0;
            } else {
                seconds = 59;
            }
            tvSecond.setText(isMaxTen(seconds));
            if (0 < minutes) {
                minutes--;
                tvMinute.setText(isMaxTen(minutes));
            } else {
                if (hours == 0 && days == 0) {
                    minutes = 0;
                } else {
                    minutes = 59;
                }
                tvMinute.setText(isMaxTen(minutes));
                if (0 < hours) {
                    hours--;
                    tvHour.setText(isMaxTen(hours));
                } else {
                    if (days == 0) {
                        hours = 0;
                    } else {
                        hours = 23;
                    }
                    tvHour.setText(isMaxTen(hours));
                    if (0 < days) {
                        days--;
                        tvDay.setText(isMaxTen(days));
                    } else {
                        // With no days left, the count has reached zero and every unit stays at
                        // 00.
                        days = 0;
                        tvDay.setText(isMaxTen(days));
                    }
                }
            }
        }

        System.out.println("天" + days + "时" + hours + "分" + minutes + "秒" + seconds);


        // The next tick is scheduled only while time remains, so the chain ends by itself at all
        // zeros.
        if (!(days == 0 && hours == 0 && minutes == 0 && seconds == 0)) {
            countDown();
        }

    }

    /**
     * Page 1 hands foryouList to the adapter as its whole data; later pages append the one-page
     * buffer. Either way, the loading dialog closes here.
     */
    private void updateGetUI() {
        if (page == 1) {
            adapter.setNewData(foryouList);
        } else {
            adapter.addData(list);
        }
        hideLoading();
    }

    /**
     * Fills every header section from yxPreferentialBean and expects getArea_header_info to be
     * present. Each goods section is shown only if its list is non-empty.
     */
    private void updateUI() {
        //使用picasso将图片填充到ImageView上
        GlideUtils.picasso(mContext, yxPreferentialBean.getArea_header_info().getAd_img_url(), ivFirstBg);
        titleTextview.setText(yxPreferentialBean.getArea_header_info().getAd_name());
        tvName.setText(yxPreferentialBean.getArea_countdown_title());

        //秒杀时间
        if (yxPreferentialBean.getArea_countdown_time_close() > 0) {
            // A positive close time means the activity is running, so the countdown shows the time
            // until it ends; the open time is used only when the close time is not positive,
            // counting to the start.
            tvActivityTime.setText("距活动结束：");
            cal(yxPreferentialBean.getArea_countdown_time_close());
        } else if (yxPreferentialBean.getArea_countdown_time_open() > 0) {
            tvActivityTime.setText("活动倒计时：");
            cal(yxPreferentialBean.getArea_countdown_time_open());
        } else if (yxPreferentialBean.getArea_countdown_time_close() == 0 && yxPreferentialBean.getArea_countdown_time_open() == 0) {
            // Both times at zero hides the countdown row entirely; any other mix, such as negative
            // values, reaches the last branch and shows zeros.
            llShowTime.setVisibility(View.GONE);
        } else {
            tvDay.setText("00");
            tvHour.setText("00");
            tvMinute.setText("00");
            tvSecond.setText("00");
        }

        System.out.println("天" + days + "时" + hours + "分" + minutes + "秒" + seconds);
        // These writes replace the branch texts above with the values cal produced, or with 00
        // where it was not called, since the fields start at zero.
        tvDay.setText(isMaxTen(days));
        tvHour.setText(isMaxTen(hours));
        tvMinute.setText(isMaxTen(minutes));
        tvSecond.setText(isMaxTen(seconds));
        // The first tick is scheduled even when no countdown applies; with all units at zero, it
        // shows zeros and schedules nothing further.
        countDown();

        //秒杀商品
        if (yxPreferentialBean.getArea_countdown_goods_list() != null && yxPreferentialBean.getArea_countdown_goods_list().size() > 0) {
            //秒杀商品
            getBannerSteing();
        }
        //优惠券
        if (yxPreferentialBean.getArea_coupons_list() != null && yxPreferentialBean.getArea_coupons_list().size() > 0) {
            //优惠券
            llCoupon.setVisibility(View.VISIBLE);
        } else {
            llCoupon.setVisibility(View.GONE);
        }

        // Each of the three areas is filled only when its wrapper and its list are present and the
        // list is non-empty; otherwise its whole block is hidden.
        if (yxPreferentialBean.getArea_first_goods_list() != null && yxPreferentialBean.getArea_first_goods_list().getList() != null && yxPreferentialBean.getArea_first_goods_list().getList().size() > 0) {
            tvTitle1.setText(yxPreferentialBean.getArea_first_goods_list().getGoods_position_title());
            tvTitleDesc1.setText(yxPreferentialBean.getArea_first_goods_list().getGoods_position_desc());
            getBanner1(banner1, yxPreferentialBean.getArea_first_goods_list().getList());
        } else {
            llBanner1.setVisibility(View.GONE);
        }

        if (yxPreferentialBean.getArea_second_goods_list() != null && yxPreferentialBean.getArea_second_goods_list().getList() != null && yxPreferentialBean.getArea_second_goods_list().getList().size() > 0) {
            tvTitle2.setText(yxPreferentialBean.getArea_second_goods_list().getGoods_position_title());
            tvTitleDesc2.setText(yxPreferentialBean.getArea_second_goods_list().getGoods_position_desc());
            getBanner1(banner2, yxPreferentialBean.getArea_second_goods_list().getList());
        } else {
            llBanner2.setVisibility(View.GONE);
        }

        if (yxPreferentialBean.getArea_three_goods_list() != null && yxPreferentialBean.getArea_three_goods_list().getList() != null && yxPreferentialBean.getArea_three_goods_list().getList().size() > 0) {
            tvTitle3.setText(yxPreferentialBean.getArea_three_goods_list().getGoods_position_title());
            tvTitleDesc3.setText(yxPreferentialBean.getArea_three_goods_list().getGoods_position_desc());
            getBanner1(banner3, yxPreferentialBean.getArea_three_goods_list().getList());
        } else {
            llBanner3.setVisibility(View.GONE);
        }

        hideLoading();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending tick, so no more countdown messages are sent once the screen is gone.
        timeHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        // Until the header data arrives, every view except the back arrow is ignored, because the
        // other cases read yxPreferentialBean.
        if (v.getId() != R.id.title_left_back && yxPreferentialBean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_activity_rules:
                Intent intent = new Intent(this, PrivacyActivity.class);
                intent.putExtra("content", yxPreferentialBean.getActivity_rules());
                intent.putExtra("titlename", "活动规则");
                startActivity(intent);
                break;
            case R.id.tv_all_1:
                getIntentUP(yxPreferentialBean.getArea_first_goods_list());
                break;
            case R.id.tv_all_2:
                getIntentUP(yxPreferentialBean.getArea_second_goods_list());
                break;
            case R.id.tv_all_3:
                getIntentUP(yxPreferentialBean.getArea_three_goods_list());
                break;
        }
    }

    /**
     * Opens the full list for one goods area, passing its position id as a string plus its cover
     * image and title; all three areas share the AreaFirstGoodsListBean type, so one method serves
     * each link.
     */
    private void getIntentUP(YXPreferentialBean.AreaFirstGoodsListBean bean) {
        Intent intent = new Intent(mContext, YShopListActivity.class);
        intent.putExtra("goods_position_id", bean.getGoods_position_id() + "");
        intent.putExtra("cover_image", bean.getCover_image());
        intent.putExtra("title_text", bean.getGoods_position_title());
        mContext.startActivity(intent);
    }


    /**
     * 将倒计时秒数拆分为天、时、分、秒
     */
    public void cal(Long countdown) {
        // Splits by the largest unit the total strictly exceeds, then keeps dividing the
        // remainder: 90061 seconds is 1 day with 3661 left, which is 1 hour, 1 minute and 1
        // second. The strict comparisons send exact boundaries to the smaller unit, so 86400 gives
        // 24 hours and 3600 gives 60 minutes. A unit whose remainder is zero is never assigned and
        // keeps its previous value.
        if (countdown > (60 * 60 * 24)) {
            days = countdown / (60 * 60 * 24);
            Long sy = countdown % (60 * 60 * 24);
            if (sy != 0) {
                if (sy > (60 * 60)) {
                    hours = sy / (60 * 60);
                    Long fz = sy % (60 * 60);
                    if (fz != 0) {
                        if (fz > 60) {
                            minutes = fz / 60;
                            Long miao = fz % 60;
                            if (miao != 0) {
                                seconds = fz % 60;
                            }
                        } else {
                            seconds = fz;
                        }
                    }
                } else {
                    minutes = sy / 60;
                    Long miao = sy % 60;
                    if (miao != 0) {
                        seconds = sy % 60;
                    }
                }
            }
        } else if (countdown > (60 * 60)) {
            Long sy = countdown % (60 * 60);
            hours = countdown / (60 * 60);
            if (sy != 0) {
                if (sy > 60) {
                    minutes = sy / 60;
                    Long miao = sy % 60;
                    if (miao != 0) {
                        seconds = sy % 60;
                    }
                } else {
                    seconds = sy;
                }
            }
        } else if (countdown > 60) {
            minutes = countdown / 60;
            Long miao = countdown % 60;
            if (miao != 0) {
                seconds = countdown % 60;
            }
        } else {
            seconds = countdown;
        }
    }

    /**
     * Pads to two digits for the clock: 5 becomes 05, 12 stays 12, and values of 100 or more, such
     * as 123 days, are shown in full.
     */
    private String isMaxTen(Long values) {
        if (values < 10) {
            return "0" + values;
        } else {
            return values + "";
        }
    }

    /**
     * Posts one delayed runnable that sends message 3 after a second; updateTimeUI calls this
     * again after each tick, which builds the one-second chain.
     */
    private void countDown() {
        timeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 3;
                mHandler.sendMessage(message);
            }
        }, 1000);
    }


    /**
     * Parses a response, drops any keys of zero length from its data object and logs the result.
     * The cleaned object is only logged, not returned, and malformed JSON or a missing data object
     * is logged as an error instead.
     */
    private void removeArr(String response) {
        try {
            JSONObject resJson = new JSONObject(response);
            JSONObject rData = resJson.getJSONObject("data");
            Iterator it = rData.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                if (key.length() <= 0) {
                    rData.remove(key);
                }
            }
            LogUtils.printJson("->", rData.toString(), "商解析");
        } catch (JSONException e) {
            Log.e("removeArr", "Get message extra JSON error!");
        }
    }


}
