/*
 * Shows one paged list of seckill goods with a banner above it, fetched by POST from
 * UrlControl.YXGOODSSECKILL using the position id and type from the launching Intent. initView
 * builds the list and requests the first page. Pull-down resets page to 1 and pull-up increments
 * it, and both then call initData. Each reply is parsed into YxSeckillListBean: page 1 refills
 * foryouList and every reply fills list. A Handler message then runs updateForMe, which pushes the
 * rows to the adapter and rebuilds the banner. A failed later page steps page back so the next
 * pull-up asks for it again.
 */
package com.torsavel.mall.ui.activity.ymyx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.YxShopSeckillListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.YxSeckillListBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.GlideUtils;
import com.torsavel.mall.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Describe:商城秒杀商品列表页
 */
public class YShopSeckillListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView title_left_back;
    @BindView(R.id.title_textview)
    TextView title_textview;//标题
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.bannerContainer)
    XBanner mXBanner;
    private Context mContext;

    private int height;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private YxShopSeckillListAdapter adapter;

    private String goods_type_id = "";
    /**
     * Page of the next or in-flight request. A value of 1 replaces the rows; higher values append.
     */
    private int page = 1;
    int startPage = 1;

    //更多页请求参数
    private String goods_position_id = "";//商品位置id
    private String icon_text = "";
    private String title_text = "";//标题
    private String cover_image = "";//封面图
    private String type = "";
    private String type_price = "";
    private String is_new = "";
    private String type_sales = "";

    /**
     * Last accepted reply body. updateForMe reads its ad list, so it is set before message 1 is
     * posted.
     */
    private YxSeckillListBean yxSeckillListBean;
    private int totalDy = 0;

    private List<String> images = new ArrayList<>();
    private List<YxSeckillListBean.AreaAdListBean> areaAdListBeans = new ArrayList<>();//轮播图
    /**
     * foryouList is the list the adapter was built with and holds page-1 rows. list gathers the
     * rows of each reply and is cleared only before a later-page reply.
     */
    private List<YxSeckillListBean.AreaGoodsListBean> foryouList = new ArrayList<>();
    private List<YxSeckillListBean.AreaGoodsListBean> list = new ArrayList<>();

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_shop_seckill_list;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the @BindView fields once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mContext = this;

        setisSetStatusBar(false);
        ImmersionBar.with(this).init();

        Intent intent = getIntent();
        // Of these extras, only goods_position_id and type are sent with the request, and
        // title_text fills the title in setcontent. A missing extra comes back as null.
        goods_position_id = intent.getStringExtra("goods_position_id");
        icon_text = intent.getStringExtra("icon_text");
        title_text = intent.getStringExtra("title_text");
        cover_image = intent.getStringExtra("cover_image");
        type = intent.getStringExtra("type");



        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(manager);


        adapter = new YxShopSeckillListAdapter(R.layout.item_yx_seckill_shop, foryouList);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes foryouList, the list the adapter was built with.
                startActivity(new Intent(mContext, YShopDetailsActivity.class)
                        .putExtra("gid", foryouList.get(position).getGid()));
            }
        });
        // The first load asks for page 1, the field's initial value.
        initData();

    }

    @Override
    protected void setcontent() {
        title_textview.setText(title_text);

        title_left_back.setOnClickListener(this);
        llEmpty.setVisibility(View.GONE);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header closes after 1500 ms whether or not the reply has come. page is reset
                // before initData, so the request asks for page 1.
                refresh.finishRefresh(1500);
                page = 1;
                initData();
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request; failure callbacks in initData step it back.
                refresh.finishLoadMore(1500);
                page++;
                initData();
            }
        });
    }

    //设置banner属性
    private void getBannerSteing() {
        //设置banner的数据
        images.clear();
        // Rebuilds images from the current ads so banner positions match areaAdListBeans. For
        // example, three ads give three URLs and positions 0 to 2.
        for (int i = 0; i < areaAdListBeans.size(); i++) {
            images.add(areaAdListBeans.get(i).getImg_url());
        }
        // No tip texts are passed. loadBanner then draws the URL at each position with GlideUtils.
        mXBanner.setData(images, null);
        mXBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                GlideUtils.showImg(mContext, images.get(position), (ImageView) view);
            }
        });

    }

    private void initData() {
        // Holds the page this request is for. The rollback checks also require reqPage == page, so
        // a late failure never moves a page the user has since changed. Example: a page-3 request
        // is pending and a pull-down sets page to 1. The failing page-3 reply then leaves page at
        // 1.
        final int reqPage = page;
        HashMap<String, String> map = new HashMap<>();
        map.put("goods_position_id", goods_position_id);
        map.put("type", type);
        map.put("page", "" + page);
        // Fixed page size of 20 rows.
        map.put("limit", "20");

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXGOODSSECKILL, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                // A load-more reply that a refresh overtook is dropped, not taken as page one.
                if (reqPage > page) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    String data = response.body().toString();
                    LogUtils.printJson("->", data, "商城列表");
                    try {
                        BaseResponse<YxSeckillListBean> result = new Gson().fromJson(data, new TypeToken<BaseResponse<YxSeckillListBean>>() {
                        }.getType());

                        // This clearing happens before the reply code is checked, so a page-1
                        // reply that is then rejected still leaves the list empty.
                        if (page == 1) {
                            foryouList.clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            list.clear();
                        }
                        // Only code 200 with non-null data counts as success. Anything else shows
                        // the empty view; a later page steps the counter back, since the pull-up
                        // footer (not the adapter) asks for the next page again.
                        if (result.getCode() == 200 && result.getData() != null) {
                            yxSeckillListBean = result.getData();

                            if (page == 1) {
                                foryouList.addAll(result.getData().getArea_goods_list());
                            }

                            list.addAll(result.getData().getArea_goods_list());
                            // The adapter update is posted to mHandler rather than done here;
                            // handleMessage runs updateForMe for what == 1.
                            Message message = new Message();
                            message.what = 1;
                            mHandler.sendMessage(message);

                            adapter.loadMoreComplete();

                        } else {
                            hideLoading();
                            View empytView = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_empty, null, false);
                            adapter.setEmptyView(empytView);
                            adapter.loadMoreEnd();
                            // Example: pull-up raised page to 3 and the page-3 request was
                            // rejected. page goes back to 2, so the next pull-up asks for 3 again.
                            if (page > 1 && reqPage == page) {
                                page--;
                            }
                        }

                    } catch (Exception e) {
                        hideLoading();
                        adapter.loadMoreEnd();
                        // A parse or handling error ends load-more and rolls page back under the
                        // same rule, but shows no empty view.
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
                // On a network error the user gets a toast, and a later page is stepped back by
                // the same rule; page 1 stays at 1.
                if (page > 1 && reqPage == page) {
                    page--;
                }

            }
        });
    }

    private void updateForMe() {
        if (page == 1) {
            // Page 1 gives foryouList to the adapter as its data; later pages append the rows
            // gathered in list.
            adapter.setNewData(foryouList);
        } else {
            adapter.addData(list);
        }
        hideLoading();

        areaAdListBeans.clear();
        // The banner is rebuilt only when the reply carried at least one ad. Otherwise it keeps
        // showing its previous images.
        areaAdListBeans.addAll(yxSeckillListBean.getArea_ad_list());
        if (areaAdListBeans != null && areaAdListBeans.size() > 0) {
            getBannerSteing();
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
        }
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                updateForMe();
            }
        }
    };


}
