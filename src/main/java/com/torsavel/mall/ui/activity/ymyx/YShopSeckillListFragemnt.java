/*
 * Shows one tab's timed seckill list for a given date and time slot, fetched page by page by POST
 * from UrlControl.YXTIMESECKILL. newInstance stores the date and slot in the arguments. initView
 * reads them back, wires the list, pull-down and pull-up, and requests page 1. Replies are parsed
 * into a list of YxTimeSeckillListBean and added to seckillListBeanList, the list the adapter was
 * built with. A Handler message then runs updateUI, which gives that list to the adapter or shows
 * the empty view. getDataInstance reloads from page 1.
 */
package com.torsavel.mall.ui.activity.ymyx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.YxShopTimeSeskilllListAdapter;
import com.torsavel.mall.base.BaseFragment;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.YxTimeSeckillListBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YShopSeckillListFragemnt extends BaseFragment implements View.OnClickListener {
    Unbinder unbinder;
    private Context mContext;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private YxShopTimeSeskilllListAdapter adapter;
    private String date_condition = "";//日期值
    private String time_condition = "";//时段
    /**
     * Page of the next or in-flight request. Its rows replace the list only when it is 1.
     */
    private int page = 1;

    private List<YxTimeSeckillListBean> seckillListBeanList = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                updateUI();
            }

        }
    };

    private void updateUI() {


        // An empty list shows llEmpty and leaves the adapter untouched.
        if (seckillListBeanList != null && seckillListBeanList.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            adapter.setNewData(seckillListBeanList);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
        }

        hideLoading();


    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_yx_seckill_layout;
    }

    @Override
    public void initView(View convertView) {
        mContext = getActivity();


        //读取传入的日期与时段
        Bundle bundle = getArguments();
        // Without arguments, both conditions keep their initial values in the request.
        if (bundle != null) {
            time_condition = bundle.getString("time_condition");
            date_condition = bundle.getString("date_condition");

        }


        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);

        adapter = new YxShopTimeSeskilllListAdapter(R.layout.item_yx_time_seckill_goods_shop, seckillListBeanList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Status 0 blocks opening the item and shows a toast saying the sale has not
                // started. Any other status opens YShopDetailsActivity with the row's gid.
                if (seckillListBeanList.get(position).getSeckill_status() == 0) {
                    showToast("活动还未开始，请耐心等待");

                } else {
                    startActivity(new Intent(mContext, YShopDetailsActivity.class)
                            .putExtra("gid", seckillListBeanList.get(position).getGid()));
                }
            }
        });


        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header closes after 1500 ms regardless of the reply. page is reset so the
                // request asks for page 1.
                refresh.finishRefresh(1500);
                page = 1;

                initData();
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(1500);
                // page advances before the request. The list is cleared only when a page-1 reply
                // arrives.
                page++;

                initData();
            }
        });

        // Initial load, which asks for page 1.
        initData();

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();


    }

    //重新加载第一页数据
    public void getDataInstance() {
        // Resetting the counter makes the reply replace the rows instead of appending to them.
        page = 1;
        initData();

    }


    private void initData() {
        // Page this request was for. Callbacks compare it with page to drop replies that a refresh
        // overtook and to roll back only the page they asked for. Example: page is 2 and the
        // page-2 request errors with reqPage 2. page becomes 1, so the next pull-up asks for 2
        // again.
        final int reqPage = page;

        HashMap<String, String> map = new HashMap<>();
        map.put("date_condition", date_condition);
        map.put("time_condition", time_condition);
        // The search word and the page size of 20 are fixed.
        map.put("search_word", "");
        map.put("page", "" + page);
        map.put("limit", "20");

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXTIMESECKILL, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both spinners stop as soon as any reply arrives, even one dropped by the stale
                // check below.
                refresh.finishRefresh();
                refresh.finishLoadMore();
                // A load-more reply that a refresh overtook is dropped, not taken as page one.
                if (reqPage > page) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    String data = response.body().toString();
                    LogUtils.printJson("->", data, "优选限时秒杀");
                    try {
                        BaseResponse<List<YxTimeSeckillListBean>> result = new Gson().fromJson(data, new TypeToken<BaseResponse<List<YxTimeSeckillListBean>>>() {
                        }.getType());
                        // Rows are kept only when Utils.checkData accepts the result. Otherwise a
                        // later page is stepped back.
                        if (Utils.checkData(mContext, result)) {
                            // Page 1 replaces the old rows only once it has arrived.
                            if (reqPage == 1) {
                                seckillListBeanList.clear();
                            }
                            // Later pages append to the same list, so updateUI gives the adapter
                            // the whole accumulated list each time.
                            seckillListBeanList.addAll(result.getData());
                            Message message = new Message();
                            message.what = 0;
                            mHandler.sendMessage(message);

                        } else if (page > 1 && reqPage == page) {
                            page--;
                        }

                    } catch (Exception e) {
                        hideLoading();
                        // On a parse or handling error, page 1 shows the empty view. A later page
                        // instead resets page to 1 and calls getTabSel on the host. This cast
                        // throws ClassCastException unless the host is YShopSeckillGoodsActivity.
                        if (page == 1) {
                            llEmpty.setVisibility(View.VISIBLE);
                        } else {
                            page = 1;
                            ((YShopSeckillGoodsActivity) getActivity()).getTabSel();
                        }

                    }

                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(mContext.getString(R.string.net_error));
                // Uses the same rollback rule as a rejected result: only a later page that this
                // request asked for is stepped back.
                if (page > 1 && reqPage == page) {
                    page--;
                }

            }
        });


    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields to the view built by BaseFragment.onCreateView and keeps the Unbinder.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;

    }

    /**
     * The arguments carry the date and time slot, which initView reads back by the same keys.
     */
    public static YShopSeckillListFragemnt newInstance(String date_condition, String time_condition) {
        YShopSeckillListFragemnt fragemnt = new YShopSeckillListFragemnt();

        Bundle args = new Bundle();
        args.putString("date_condition", date_condition);
        args.putString("time_condition", time_condition);

        fragemnt.setArguments(args);

        return fragemnt;

    }


}
