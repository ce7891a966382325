/*
 * Shows the user's flight ticket orders as a paged list, filtered by five tabs whose position sets
 * the order_status sent to the server. getOrderData requests 20 rows per page: a page-1 reply
 * replaces allList, and a later page is collected in newList and appended; the adapter is updated
 * through a Handler message that calls updateUI. The page and requestGen fields together decide
 * whether a reply replaces the list, is appended or is dropped. Cancel and delete actions go
 * through a confirmation dialog, then call the server and trigger autoRefresh, which reloads the
 * first page through the refresh listener.
 */
package com.torsavel.mall.ui.activity.plane;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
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
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.PlaneOrderListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyshopSubmitOrderBean;
import com.torsavel.mall.mvp.model.callbackbean.PlaneOrderListBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.myshop.MyShopPayActivity;
import com.torsavel.mall.ui.activity.ymyx.YXShopPayActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.ToastShowUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.dialog.CommDeletesDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *@description:机票订单列表
 *@packages:com.torsavel.mall.ui.activity.plane
 */
public class PlaneOrderActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_right)
    TextView              title_right;
    @BindView(R.id.title_left_back)
    ImageView             title_left_back;
    @BindView(R.id.tablayout)
    TabLayout             tablayout;
    @BindView(R.id.recyclerview)
    RecyclerView          recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout    refresh;
    private Context       mContext;
    private List<String>  titleList;
    /**
     * Backing list handed to the adapter at construction, so clearing it empties the shown rows;
     * page-1 replies fill it and item clicks index into it.
     */
    private List<PlaneOrderListBean.DataListBean> allList = new ArrayList<>();
    /**
     * Holds only the rows of the most recent later page; it is cleared before each later-page
     * reply is parsed and then appended to the adapter.
     */
    private List<PlaneOrderListBean.DataListBean> newList = new ArrayList<>();
    private PlaneOrderListAdapter adapter;
    /**
     * Sent as order_status: -1 for the first tab, otherwise equal to the tab position 1 to 4; it
     * also picks the detail screen on item click and decides whether onResume reloads.
     */
    private int isStatus = -1;
    private int postision = 0;
    /**
     * Page numbers are 1-based. Setting page back to 1 makes the reply to the next request replace
     * the list instead of appending to it; replies to earlier requests are dropped.
     */
    private int page             = 1;
    // Raised by each page-1 request, so replies sent before it can be told apart.
    private int requestGen = 0;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_plane_order;
    }

    @Override
    protected void initView() {
        mContext = this;
        setisSetStatusBar(false);
        ImmersionBar.with(this).init();
        getTab();
        // The adapter and this activity share allList, which is why allList.clear() alone changes
        // what the adapter holds.
        adapter = new PlaneOrderListAdapter(R.layout.plane_orders_list, allList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Under filter 4 (refunds and changes), rows open the change/refund detail screen;
                // under every other filter they open the order detail screen.
                if (isStatus == 4) {
                    //退改签详情
                    startActivity(new Intent(mContext, PlaneTicketChangesDetailsActivity.class).putExtra("orderNo", allList.get(i).getOrderNo()));
                } else {
                    //本地订单详情
                    startActivity(new Intent(mContext, PlaneOrderDetailsActivity.class).putExtra("orderNo", allList.get(i).getOrderNo()));
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.iv_plane_delete:
                        //删除订单
                        getCommDeletesDialogUI(2, allList.get(i).getId(), "确定删除订单吗？");
                        break;
                    case R.id.tv_close_order:
                        //取消订单
                        getCommDeletesDialogUI(1, allList.get(i).getId(), "确定取消订单吗？");
                        break;
                    case R.id.tv_ispay:
                        //判断是否支付
                        if (allList.get(i).getOrderStatus() == 0) {
                            //去支付 带参数 跳转
                            MyshopSubmitOrderBean bean = new MyshopSubmitOrderBean();
                            bean.setOrder_no(allList.get(i).getOrderNo());
                            bean.setToal_actual_pay(allList.get(i).getOrderPrice());// 售价
                            bean.setOrder_id(allList.get(i).getId() + "");// 订单id
                            // The bean is handed over through a static setter rather than the
                            // Intent, so it must be set before PlanePayActivity starts.
                            PlanePayActivity.setMyshopSubmitOrderBean(bean);
                            startActivity(new Intent(mContext, PlanePayActivity.class));
                        }
                        break;
                    case R.id.tv_gaoqian:
                        //退改签详情
                        startActivity(new Intent(mContext, PlaneTicketChangesInFoActivity.class).putExtra("orderNo", allList.get(i).getOrderNo()));
                        break;
                    case R.id.tv_tuipiao:
                        //航班订单退票
                        startActivity(new Intent(mContext, PlaneRetreatTicketActivity.class).putExtra("orderNo", allList.get(i).getOrderNo()));
                        break;
                    default:

                        break;
                }
            }
        });
        // First load: page is 1 and isStatus is -1, so the whole list is requested and requestGen
        // rises to 1.
        getOrderData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen reloads only under tabs 1 and 3; autoRefresh fires the refresh
        // listener below, which resets page to 1.
        if (isStatus == 1 || isStatus == 3) {
            refresh.autoRefresh();
        }
    }

    @Override
    protected void setcontent() {
        title_left_back.setOnClickListener(this);
        title_right.setOnClickListener(this);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The pull header is closed after 1500 ms whatever the time the reply takes;
                // onError closes it at once.
                refresh.finishRefresh(1500);
                page = 1;
                getOrderData();
            }
        });
        // Paging comes from the adapter's load-more footer, not from the refresh layout's pull-up.
        refresh.setEnableLoadMore(false);
        // Load more is requested when the list is scrolled to within 3 items of its end.
        adapter.setPreLoadNumber(3);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request is sent; if it fails, onError lowers it
                // again so the same page is asked for next time.
                page = page + 1;
                getOrderData();
            }
        }, recyclerview);
    }

    private void getTab() {
        titleList = new ArrayList<>();
        titleList.add("全部");
        titleList.add("待支付");
        titleList.add("待出票");
        titleList.add("已出票");
        titleList.add("退改单");
        // Tabs are added in the order of titleList, so tab position 0 to 4 is what onTabSelected
        // maps to isStatus.
        tablayout.addTab(tablayout.newTab().setText(titleList.get(0)));
        tablayout.addTab(tablayout.newTab().setText(titleList.get(1)));
        tablayout.addTab(tablayout.newTab().setText(titleList.get(2)));
        tablayout.addTab(tablayout.newTab().setText(titleList.get(3)));
        tablayout.addTab(tablayout.newTab().setText(titleList.get(4)));
        // 设置第一个tab选中的状态
        tablayout.getTabAt(0).select();
        // Takes child 0 of the TabLayout as the tab strip and child 1 of each tab view as its
        // text; the first tab is styled by hand because no listener exists yet to do it.
        LinearLayout linearLayout = (LinearLayout) ((LinearLayout) tablayout.getChildAt(0)).getChildAt(0);//获取layout_tab
        TextView title = (TextView) linearLayout.getChildAt(1);
        title.setTextAppearance(mContext, R.style.OILTabLayoutTextStyle);
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中
                LinearLayout linearLayout = (LinearLayout) ((LinearLayout) tablayout.getChildAt(0)).getChildAt(tab.getPosition());//获取layout_tab
                TextView title = (TextView) linearLayout.getChildAt(1);
                title.setTextAppearance(mContext, R.style.OILTabLayoutTextStyle);
                // Position 0 gives -1 (all orders); positions 1 to 4 are used as the status
                // unchanged.
                int status = tab.getPosition();
                switch (status) {
                    case 0:
                        isStatus = -1;
                        break;
                    case 1:
                        isStatus = 1;
                        break;
                    case 2:
                        isStatus = 2;
                        break;
                    case 3:
                        isStatus = 3;
                        break;
                    case 4:
                        isStatus = 4;
                        break;
                }
                // Setting page to 1 makes getOrderData raise requestGen, so a reply still in
                // flight for the previous tab is dropped.
                page = 1;
                getOrderData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //未选中
                LinearLayout linearLayout = (LinearLayout) ((LinearLayout) tablayout.getChildAt(0)).getChildAt(tab.getPosition());//获取layout_tab
                TextView title = (TextView) linearLayout.getChildAt(1);
                title.setTextAppearance(mContext, R.style.OILTabLayoutTextNormal);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The selected-tab indicator gets a drawable with 2 dp rounded corners.
        GradientDrawable indicators = new GradientDrawable();
        indicators.setCornerRadius(SmartUtil.dp2px(2));
        tablayout.setSelectedTabIndicator(indicators);
    }

    private void getOrderData() {
        // Only a first-page request raises the generation; later pages reuse it. Example: tab A
        // loads with gen 3, load more sends page 2 with gen 3, switching to tab B raises gen to 4,
        // so the page-2 reply returns early.
        if (page == 1) {
            showLoading(getResources().getString(R.string.hint_dialog_loading));
            requestGen++;
        }
        final int gen = requestGen;
        HashMap<String, String> map = new HashMap<>();
        map.put("order_status", "" + isStatus);
        map.put("page", "" + page);
        // 20 rows per page; a page with no rows ends paging through loadMoreEnd below.
        map.put("limit", "20");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.PLANEORDERLIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A reply sent before a refresh or tab change is dropped instead of being taken
                // as the new first page or appended to it.
                if (gen != requestGen) {
                    return;
                }
                // Replies that are not successful or have no body fall through with no change to
                // the list or the footer.
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "机票订单列表");
                    // page is read when the reply arrives; for page 1 the old rows are cleared and
                    // shown as gone even if the new reply turns out to be empty.
                    if (page == 1) {
                        allList.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        newList.clear();
                    }
                    try {
                        BaseResponse<PlaneOrderListBean> model = new Gson().fromJson(json, new TypeToken<BaseResponse<PlaneOrderListBean>>() {
                        }.getType());
                        // Needs code 200 and a non-empty list; page 1 fills both allList and
                        // newList, and the message posts updateUI to the main thread's queue.
                        if (model.getCode() == 200 && model.getData().getDataList() != null && model.getData().getDataList().size() > 0) {
                            if (page == 1) {
                                allList.addAll(model.getData().getDataList());
                            }
                            newList.addAll(model.getData().getDataList());
                            Message message = new Message();
                            message.what = 1;
                            mHandler.sendMessage(message);
                            adapter.loadMoreComplete();
                        } else {
                            hideLoading();
                            adapter.setEmptyView(R.layout.recyclerview_empty);
                            adapter.loadMoreEnd();
                        }
                    } catch (Exception e) {
                        hideLoading();
                        adapter.setEmptyView(R.layout.recyclerview_empty);
                        adapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The pull header and loading dialog are closed; a failed later page is taken back
                // and the footer is told of the failure.
                refresh.finishRefresh();
                hideLoading();
                // A failed page 1 leaves page at 1; a failed page 3 puts page back to 2 so the
                // next load-more asks for 3 again. Stale generations leave page alone.
                if (gen == requestGen && page > 1) {
                    page = page - 1;
                    adapter.loadMoreFail();
                }
                ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * Cancels one order by id; when Utils.checkData accepts the reply, the server message is shown
     * and autoRefresh reloads the first page.
     */
    private void getCloseOrder(String order_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", order_id);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.PORDECLOSE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "取消订单");
                    try {
                        BaseResponse<List<String>> responese = new Gson().fromJson(json, new TypeToken<BaseResponse<List<String>>>() {
                        }.getType());
                        if (Utils.checkData(mContext, responese)) {
                            showToast(responese.getMsg());
                            refresh.autoRefresh();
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

    /**
     * Deletes one order by id with the same flow as getCloseOrder: on an accepted reply it shows
     * the message and reloads the first page.
     */
    private void getDeleteOrder(String order_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", order_id);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.PORDEDELETE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "删除订单设置");
                    try {
                        BaseResponse<List<String>> responese = new Gson().fromJson(json, new TypeToken<BaseResponse<List<String>>>() {
                        }.getType());
                        if (Utils.checkData(mContext, responese)) {
                            showToast(responese.getMsg());
                            refresh.autoRefresh();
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.title_right:
                //订单查询
                startActivity(new Intent(mContext, PlaneOrderQueryActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * Created as a field while the activity is built, so its messages are handled on the main
     * thread; only what == 1 is acted on.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //更新ui
                    updateUI();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Page 1 swaps in allList as the whole data set; a later page appends just newList, the rows
     * of that page.
     */
    private void updateUI() {
        //刷新adapter
        if (page == 1) {
            adapter.setNewData(allList);
        } else {
            adapter.addData(newList);
        }
        hideLoading();
    }

    /**
     * set_type 1 cancels the order and any other value deletes it; nothing is sent unless the user
     * confirms through isGiveUp.
     */
    private void getCommDeletesDialogUI(int set_type, String order_id, String notice) {
        CommDeletesDialog dialogs = new CommDeletesDialog(mContext, notice);
        dialogs.setLisenter(new CommDeletesDialog.SureOnlickLisenter() {
            @Override
            public void isGiveUp() {
                if (set_type == 1) {
                    //取消订单
                    getCloseOrder(order_id);
                } else {
                    //删除订单
                    getDeleteOrder(order_id);
                }
            }
        });
        dialogs.show();
    }
}
