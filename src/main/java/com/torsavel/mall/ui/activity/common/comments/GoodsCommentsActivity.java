/*
 * Shows a paged list of comment entries fetched from the server, with pull-to-refresh, automatic
 * load-more, a back-to-top button and a row of filter labels that can be expanded. initView builds
 * the adapter over mList and requests page 1, and setcontent wires the refresh, load-more and
 * scroll listeners. Each response is parsed in the callback and staged into mList for page 1 or
 * into list for later pages, then passed through mHandler to updateForMe, which pushes it into the
 * adapter. The shared page field drives every request and is rolled back when a later page fails.
 */
package com.torsavel.mall.ui.activity.common.comments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.GoodsCommentsListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.SchoolPropagandaListBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的评价
 */
public class GoodsCommentsActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;

    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    private int totalDy = 0;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_goTop)
    ImageView iv_goTop;
    @BindView(R.id.labels)
    LabelsView labelsView;
    @BindView(R.id.iv_open)
    ImageView ivOpen;


    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_goods_comments;
    }

    @Override
    protected void initView() {
        mContext = this;
        ImmersionBar.with(this).init();

        showLoading(getResources().getString(R.string.hint_dialog_loading));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(linearLayoutManager);
        // The adapter is built over mList itself, so clearing mList on a page-1 response also
        // empties what the adapter shows until the new rows arrive.
        adapter = new GoodsCommentsListAdapter(R.layout.goods_comments_list_items, mList);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_go_comments://去评价
                        // Opens the publish screen with no extras, whatever row was tapped.
                        startActivity(new Intent(mContext, AddToPublishCommentsActivity.class));
                        break;
                }
            }
        });
        getListData();
        //标签
        List<String> list = new ArrayList<>();
        // These five labels are the collapsed set, the same set onClick restores when it collapses
        // the labels.
        list.add("全部30万+");
        list.add("最新");
        list.add("好评24万+");
        list.add("中评1600+");
        list.add("差评1600+");
        labelsView.setLabels(list);
    }

    @Override
    protected void setcontent() {
        iv_goTop.setOnClickListener(this);
        titleTextview.setText("我的评价");
        titleLeftBack.setOnClickListener(this);
        ivOpen.setOnClickListener(this);
        //下拉刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the refresh header after 1.5 seconds at the latest; onSuccess also closes
                // it as soon as a response arrives.
                refresh.finishRefresh(1500);
                // Resetting to page 1 makes the response replace the list instead of appending to
                // it.
                page = 1;
                getListData();
            }
        });
        // Paging is driven by the adapter's load-more listener below, so the refresh layout's own
        // load-more is turned off.
        refresh.setEnableLoadMore(false);
        //加载更多
        adapter.setPreLoadNumber(3);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; onError and the parse-failure path step
                // it back so the same page is asked for again.
                page += 1;
                getListData();
            }
        }, recyclerview);

        //刷新加载相关
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Requests carrying the tag "PhotoTag" are held while the list is dragged or
                // settling and resumed once it stops.
                Picasso mPicasso = Picasso.with(mContext);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 滑动停止，恢复图片加载
                        mPicasso.resumeTag("PhotoTag");
                        break;

                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // 拖动
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // 惯性滑动，滑动一段距离了，将要停住了
                        mPicasso.pauseTag("PhotoTag");
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int verticalScrollOffset = recyclerview.computeVerticalScrollOffset();
                totalDy -= dy;
                //800 偏移量
                if (800 >= verticalScrollOffset) {
                    iv_goTop.setVisibility(View.GONE);
                }
                if (800 <= verticalScrollOffset) {
                    iv_goTop.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Assigned in initView; setcontent registers listeners on it, so it must already exist by
     * then.
     */
    private GoodsCommentsListAdapter adapter;
    private int page = 1;
    private boolean isOpen = true;

    /**
     * mList holds every row loaded so far, and list holds only the most recent page after the
     * first.
     */
    private List<SchoolPropagandaListBean> mList = new ArrayList<>();
    private List<SchoolPropagandaListBean> list = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // mList is always passed, even for later pages; updateForMe then appends the field
                // list instead.
                updateForMe(mList);
            }
        }
    };

    //加载数据
    private void getListData() {
        if (page == 1) showLoading(getResources().getString(R.string.hint_dialog_loading));
        // reqPage keeps the page this request was made for, so the callbacks can recognise a
        // response that a refresh or another load-more has since superseded.
        final int reqPage = page;
        HashMap<String, String> map = new HashMap<>();
        //素材分类
        map.put("material_type_id", "-1");
        //素材类型
        map.put("material_type", "1");
        map.put("page", "" + page);
        // Pages are fetched 20 rows at a time, with page counted from 1.
        map.put("limit", "20");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.PROTYPELIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                refresh.finishRefresh();
                // For example, if a pull-to-refresh resets page to 1 while page 3 is still
                // loading, the page-3 response is dropped here instead of being appended.
                if (reqPage != page) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    String body = response.body().toString();
                    LogUtils.printJson("->", body, "素材类型查询");

                    try {
                        Gson gson = new Gson();
                        Type type = new TypeToken<BaseResponse<List<SchoolPropagandaListBean>>>() {
                        }.getType();
                        BaseResponse<List<SchoolPropagandaListBean>> baseResponse = gson.fromJson(body, type);
                        // A first page resets the whole list; a later page only clears the staging
                        // list so it holds just this page's rows.
                        if (page == 1) {
                            mList.clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            list.clear();
                        }
                        // A non-200 code or an empty data array ends paging: for example, a fourth
                        // page that returns no rows shows the empty layout and loadMoreEnd stops
                        // further load-more requests.
                        if (baseResponse.getCode() == 200 && baseResponse.getData() != null && baseResponse.getData().size() > 0) {
                            if (page == 1) {
                                mList.addAll(baseResponse.getData());
                            } else {
                                list.addAll(baseResponse.getData());
                            }
                            //确保在UI线程执行
                            Message message = new Message();
                            message.what = 1;
                            mHandler.sendMessage(message);
                            // Runs right away, before the handler has processed the message that
                            // adds the rows.
                            adapter.loadMoreComplete();
                        } else {
                            hideLoading();
                            adapter.setEmptyView(R.layout.recyclerview_empty);
                            adapter.loadMoreEnd();
                        }
                    } catch (Exception e) {
                        // Parse errors, including a null baseResponse, get the same network-error
                        // toast as onError.
                        hideLoading();
                        showToast(getResources().getString(R.string.net_error));
                        // Because of the reqPage check above, page still equals reqPage here, so
                        // this steps back the same page the request was made for.
                        if (page > 1) {
                            page -= 1;
                            adapter.loadMoreFail();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
                // Only a later page that is still current is rolled back: if page 3 fails, page
                // returns to 2 and the next load-more requests page 3 again; a failed page 1
                // leaves page at 1.
                if (reqPage > 1 && reqPage == page) {
                    page -= 1;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    private void updateForMe(List<SchoolPropagandaListBean> list) {
        // The parameter only gates the update by being non-empty; for later pages the rows come
        // from the field list, not from the parameter.
        if (list != null && list.size() > 0) {
            if (page == 1) {
                // Hands mList to the adapter as its data, replacing whatever it showed before.
                adapter.setNewData(list);
            } else {
                adapter.addData(this.list);
            }
            // Hiding the loader happens only when there is data; the empty case hides it in
            // onSuccess instead.
            hideLoading();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //点击事件
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.iv_goTop:
                // Jumps to the first row without animation; the scroll listener then hides the
                // button once the offset drops to 800 or below.
                recyclerview.scrollToPosition(0);
                break;
            case R.id.iv_open:
                // Each tap switches between the five collapsed labels and an expanded set of
                // eleven, and isOpen records which set comes next.
                if (isOpen) {
                    List<String> list = new ArrayList<>();
                    list.add("全部30万+");
                    list.add("最新");
                    list.add("好评24万+");
                    list.add("中评1600+");
                    list.add("差评1600+");
                    list.add("好评24万+");
                    list.add("中评1600+");
                    list.add("差评1600+");
                    list.add("好评24万+");
                    list.add("中评1600+");
                    list.add("差评1600+");
                    labelsView.setLabels(list);
                    isOpen = false;
                } else {
                    List<String> list = new ArrayList<>();
                    list.add("全部30万+");
                    list.add("最新");
                    list.add("好评24万+");
                    list.add("中评1600+");
                    list.add("差评1600+");
                    labelsView.setLabels(list);
                    isOpen = true;
                }

                break;
        }
    }
}
