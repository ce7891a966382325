package com.torsavel.mall.ui.activity.person;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.NewsListsAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.NewsListsBean;
import com.torsavel.mall.mvp.model.callbackbean.NewsNumBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.dialog.CommDeletesDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/*我的消息*/
public class MyNewsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.title_right_iv)
    ImageView title_right_iv;
    @BindView(R.id.tv_news_commission_num)
    TextView tv_news_commission_num;
    @BindView(R.id.ll_news_commission)
    LinearLayout ll_news_commission;
    @BindView(R.id.tv_news_activity_num)
    TextView tv_news_activity_num;
    @BindView(R.id.ll_news_activity)
    LinearLayout ll_news_activity;
    @BindView(R.id.tv_news_system_num)
    TextView tv_news_system_num;
    @BindView(R.id.ll_news_system)
    LinearLayout ll_news_system;
    @BindView(R.id.tv_news_order_num)
    TextView tv_news_order_num;
    @BindView(R.id.ll_news_order)
    LinearLayout ll_news_order;
    @BindView(R.id.tv_news_pay_num)
    TextView tv_news_pay_num;
    @BindView(R.id.ll_news_pay)
    LinearLayout ll_news_pay;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private Context mContext;
    private int page = 1;
    private String message_type = "-1";
    private List<NewsListsBean> mList = new ArrayList<>();
    private List<NewsListsBean> newList = new ArrayList<>();
    private NewsListsAdapter adapter;
    private NewsNumBean newsNumBean;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    updateUI();
                    break;
                case 2:
                    updateForMe();
                    break;
            }
        }
    };


    private void updateUI() {

        tv_news_commission_num.setVisibility(newsNumBean.getCount_commission() > 0 ? View.VISIBLE : View.GONE);//未读数目 >0 时显示
        tv_news_activity_num.setVisibility(newsNumBean.getCount_activity() > 0 ? View.VISIBLE : View.GONE);//未读数目 >0 时显示
        tv_news_system_num.setVisibility(newsNumBean.getCount_system() > 0 ? View.VISIBLE : View.GONE);//未读数目 >0 时显示
        tv_news_pay_num.setVisibility(newsNumBean.getCount_pay() > 0 ? View.VISIBLE : View.GONE);//未读数目 >0 时显示
        tv_news_order_num.setVisibility(newsNumBean.getCount_order() > 0 ? View.VISIBLE : View.GONE);//未读数目 >0 时显示

        tv_news_commission_num.setText(newsNumBean.getCount_commission() + "");//未读数目
        tv_news_activity_num.setText(newsNumBean.getCount_activity() + "");//未读数目
        tv_news_system_num.setText(newsNumBean.getCount_system() + "");//未读数目
        tv_news_pay_num.setText(newsNumBean.getCount_pay() + "");//未读数目
        tv_news_order_num.setText(newsNumBean.getCount_order() + "");//未读数目


    }

    private void updateForMe() {
        if (page == 1) {
            adapter.setNewData(mList);
        } else {
            adapter.addData(newList);
        }
        hideLoading();
    }


    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_my_news;
    }

    @Override
    protected void initView() {

        mContext = this;
        titleTextview.setText("我的消息");
        title_right_iv.setVisibility(View.VISIBLE);
        title_right_iv.setImageResource(R.mipmap.news_ic_problem);
        titleLeftBack.setOnClickListener(this);
        title_right_iv.setOnClickListener(this);

        ll_news_commission.setOnClickListener(this);
        ll_news_activity.setOnClickListener(this);
        ll_news_system.setOnClickListener(this);
        ll_news_pay.setOnClickListener(this);
        ll_news_order.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh.autoRefresh();
    }

    @Override
    protected void setcontent() {
        getNewsNum();

        //加载列表信息
        adapter = new NewsListsAdapter(R.layout.item_news_lists, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) adapter.getViewByPosition(position, R.id.swipeMenuLayout);
                switch (view.getId()) {
                    case R.id.btn_top:
                        //置顶逻辑code
                        getSetting(position, "1");
                        break;
                    case R.id.btn_delete:
                        removeData(position);
                        break;
                }
                //关闭菜单
                swipeMenuLayout.quickClose();
            }
        });

        //下拉刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh.finishRefresh(2000);
                mList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getdata();
                getNewsNum();
            }
        });

        //禁止加载更多
        refresh.setEnableLoadMore(false);

        adapter.setPreLoadNumber(3);//预加载个数
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getdata();
            }
        }, recyclerview);
        showLoading(this.getResources().getString(R.string.hint_dialog_loading));

        getdata();
    }


    public void removeData(final int position) {
        CommDeletesDialog commDeletesDialog = new CommDeletesDialog(mContext, "确认删除吗？");
        commDeletesDialog.setLisenter(new CommDeletesDialog.SureOnlickLisenter() {
            @Override
            public void isGiveUp() {
                //删除接口
                getSetting(position, "2");
            }
        });
        commDeletesDialog.show();

    }

    private void getNewsNum() {
        //消息数量
        HashMap<String, String> map = new HashMap<>();
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.NEWHOME, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                refresh.finishRefresh();
                if (response.isSuccessful() && response.body() != null) {
                    String str = response.body().toString();
                    LogUtils.printJson("->", str, "消息数量");
                    try {
                        BaseResponse baseResponse = new Gson().fromJson(str, new TypeToken<BaseResponse<NewsNumBean>>() {
                        }.getType());
                        if (baseResponse.getCode() == 200 && baseResponse.getData() != null) {
                            newsNumBean = (NewsNumBean) baseResponse.getData();
                            Message msg = new Message();
                            msg.what = 1;
                            mHandler.sendMessage(msg);
                            adapter.loadMoreComplete();

                        } else {
                            hideLoading();
                            showToast(getResources().getString(R.string.net_error));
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


    private void getSetting(final int position, final String set_type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("set_type", set_type);//1置顶2删除
        map.put("message_id", mList.get(position).getMessage_id() + "");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.NEWSETTING, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                refresh.finishRefresh();
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String str = response.body().toString();
                    LogUtils.printJson("->", str, "消息设置");
                    try {
                        BaseResponse baseResponse = new Gson().fromJson(str, new TypeToken<BaseResponse<NewsNumBean>>() {
                        }.getType());
                        if (Utils.checkData(mContext, baseResponse)) {
                            if ("2".equals(set_type)) {
                                adapter.remove(position);
                            } else {
                                refresh.autoRefresh();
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

    private void getdata() {
        final int reqPage = page;
        HashMap<String, String> map = new HashMap<>();
        map.put("message_type", message_type);
        map.put("page", page + "");
        map.put("limit", "20");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.NEWSLIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                refresh.finishRefresh();
                // A load-more reply that a refresh overtook is dropped, not taken as page one.
                if (reqPage > page) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    String str = response.body().toString();
                    LogUtils.printJson("->", str, "消息列表");
                    try {
                        BaseResponse baseResponse = new Gson().fromJson(str, new TypeToken<BaseResponse<List<NewsListsBean>>>() {
                        }.getType());
                        if (page == 1) {
                            mList.clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            newList.clear();
                        }
                        if (baseResponse.getCode() == 200 && baseResponse.getData() != null && ((List<NewsListsBean>) baseResponse.getData()).size() > 0) {
                            if (page == 1) mList.addAll((Collection<? extends NewsListsBean>) baseResponse.getData()); // later pages reach mList through addData(newList)
                            newList.addAll((Collection<? extends NewsListsBean>) baseResponse.getData());
                            Message msg = new Message();
                            msg.what = 2;
                            mHandler.sendMessage(msg);
                            adapter.loadMoreComplete();

                        } else {
                            hideLoading();
                            adapter.setEmptyView(R.layout.recyclerview_empty);
                            TextView tv_empty = adapter.getEmptyView().findViewById(R.id.tv_empty);
                            ImageView iv_empty = adapter.getEmptyView().findViewById(R.id.iv_empty);
                            tv_empty.setText("暂时没有收到任何消息~");
                            iv_empty.setImageResource(R.mipmap.empty_ic_news);
                            adapter.loadMoreEnd();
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
                if (reqPage > 1 && reqPage == page) {
                    page--;
                    adapter.loadMoreFail();
                }
                showToast(getResources().getString(R.string.net_error));
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.title_right_iv:
                startActivity(new Intent(mContext, MyNewsQuestionActivity.class));
                break;

            case R.id.ll_news_commission:
                //佣金
                goNewsList("1", "佣金消息");
                break;
            case R.id.ll_news_activity:
                //活动
                goNewsList("2", "活动消息");
                break;
            case R.id.ll_news_system:
                //系统
                goNewsList("3", "系统消息");
                break;
            case R.id.ll_news_pay:
                //支付
                goNewsList("4", "支付消息");
                break;
            case R.id.ll_news_order:
                //订单
                goNewsList("5", "订单消息");
                break;

        }
    }

    private void goNewsList(String message_type, String title_name) {
        startActivity(new Intent(mContext, MyNewsListActivity.class)
                .putExtra("message_type", message_type)
                .putExtra("title_name", title_name)
        );
    }
}
