/*
 * Shows the logged-in user's fueling orders in three tabs (all, paid, refunded), with
 * pull-to-refresh and page-by-page loading. Every trigger sets page and calls getOrderData with
 * the current status, which POSTs to UrlControl.OILORFERLIST; the triggers are the first load in
 * setcontent, a tab switch, a pull and a load-more. Page 1 results collect in mList and replace
 * the adapter's data, while later pages collect in newList and are appended. Results reach the
 * view through mHandler, and requestSeq lets only the newest request's reply take effect.
 */
package com.torsavel.mall.ui.activity.oiling;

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
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.OilOrderListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.OilOrderListBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.ToastShowUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 加油——我的订单
 */
public class OilOrderActivity extends BaseActivity implements View.OnClickListener {
  @BindView(R.id.title_left_back)
  ImageView title_left_back;
  @BindView(R.id.title_textview)
  TextView title_textview;
  @BindView(R.id.refresh)
  SmartRefreshLayout refresh;
  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;
  @BindView(R.id.tablayout)
  TabLayout tablayout;
  private Context mContext;
  private OilOrderListAdapter adapter;
  /**
   * Holds page 1 and is the list the adapter was built with; the item click reads orders from it
   * by position.
   */
  private List<OilOrderListBean> mList = new ArrayList<>();
  /**
   * Holds only the latest page after the first, and is cleared before each such request.
   */
  private List<OilOrderListBean> newList = new ArrayList<>();
  private List<String> titleList;//标题
  private int isStatus = 0;//订单状态：0全部，1已支付，2退款
  /**
   * Initial tab index from the "postision" extra. It is read separately from "isStatus", which
   * decides the first request's status.
   */
  private int postision = 0;//定位指定标题
  /**
   * 1-based page number sent to the server; load-more increments it, and a failed load-more
   * decrements it back.
   */
  private int page = 1;
  /**
   * Example: a request on the "全部" tab gets seq 1, and switching to "退款" sends seq 2. When seq 1's
   * reply arrives late, 1 != 2, so it is dropped and cannot fill the refund tab.
   */
  private int requestSeq = 0;//最近一次订单请求的序号

  /**
   * Created on the thread that builds the activity, so handleMessage runs on that thread's looper
   * in a later pass. what 1 means new data is waiting in mList or newList.
   */
  @SuppressLint("HandlerLeak")
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 1:
          updateUI(mList);
          break;
      }
    }
  };

  private void updateUI(List<OilOrderListBean> mList) {
    // An empty list changes nothing here; getOrderData's empty-view branch covers that case.
    if (mList != null && mList.size() > 0) {
      // Page 1 replaces the adapter's data with mList. Later pages append only newList, so earlier
      // pages stay on screen.
      if (page == 1) {
        adapter.setNewData(mList);
      } else {
        adapter.addData(newList);
      }
    }
  }

  @Override
  protected void initView() {
    mContext = this;

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerview.setLayoutManager(linearLayoutManager);
    adapter = new OilOrderListAdapter(R.layout.layout_item_oil_order_list, mList);
    recyclerview.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The order is passed whole as a Serializable extra, so this cast throws unless
        // OilOrderListBean is serializable.
        startActivity(new Intent(mContext, OilOrderDetailsActivity.class)
                .putExtra("oilOrderListBean", (Serializable) mList.get(position)));
      }
    });

    refresh.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The header closes after 1500 ms whatever the request does; the error paths call
        // finishRefresh and may end it sooner.
        refresh.finishRefresh(1500);
        page = 1;
        getOrderData(isStatus);
      }
    });
    // Paging is driven by the adapter's load-more at the end of the list, not by the refresh
    // layout's footer.
    refresh.setEnableLoadMore(false);
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        page = page + 1;
        getOrderData(isStatus);
      }
    }, recyclerview);

    title_textview.setText("我的订单");
    title_left_back.setOnClickListener(this);

    postision = getIntent().getIntExtra("postision", 0);
    isStatus = getIntent().getIntExtra("isStatus", 0);

  }

  @Override
  protected void onResume() {
    super.onResume();

  }

  @Override
  protected void setcontent() {
    titleList = new ArrayList<>();
    titleList.add("全部");
    titleList.add("已支付");
    titleList.add("退款");

    tablayout.addTab(tablayout.newTab().setText(titleList.get(0)));
    tablayout.addTab(tablayout.newTab().setText(titleList.get(1)));
    tablayout.addTab(tablayout.newTab().setText(titleList.get(2)));

    //加油标签定位到指定的地方
    tablayout.getTabAt(postision).select();
    // The initial tab is selected before the listener below is added, so that selection starts no
    // second request and this call is the only first load.
    getOrderData(isStatus);
    //tablayout的切换、高亮监听
    tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        page = 1;
        // Tab positions 0, 1 and 2 match order_status 0, 1 and 2, so the position serves directly
        // as the status.
        isStatus = tab.getPosition();
        getOrderData(tab.getPosition());
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });

    //改变tabLayout的下标样式
    GradientDrawable drawable = new GradientDrawable();
    // Only the corner radius is set: 2 dp converted to pixels for the indicator shape.
    drawable.setCornerRadius(SmartUtil.dp2px(2));
    tablayout.setSelectedTabIndicator(drawable);
  }

  /**
   * cellphone	用户手机号	String
   */
  private void getOrderData(int order_status) {
    // A first-page request clears the shown list at once; a later page only resets the buffer for
    // the incoming page.
    if (page == 1) {
      mList.clear();
      adapter.notifyDataSetChanged();
    } else {
      newList.clear();
    }
    final int seq = ++requestSeq;
    HashMap<String, String> mHashMap = new HashMap<>();
    mHashMap.put("cellphone", getLoginBean().getCellphone());
    mHashMap.put("order_status", order_status + "");
    mHashMap.put("page", page + "");
    // Page size is fixed at 20.
    mHashMap.put("limit", "20");

    HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.OILORFERLIST, mHashMap, new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        // Replies to superseded requests are ignored.
        if (seq != requestSeq) {
          return;
        }
        if (response.isSuccessful() && response.body() != null) {
          String json = response.body().toString();
          LogUtils.printJson("->", json, "加油订单列表");
          try {
            Gson gson = new Gson();
            BaseResponse<List<OilOrderListBean>> mBaseResponse = gson.fromJson(json, new TypeToken<BaseResponse<List<OilOrderListBean>>>() {
            }.getType());
            // Code 200 with a null or empty list is treated as no (more) data.
            if (mBaseResponse.getCode() == 200 && mBaseResponse.getData() != null && mBaseResponse.getData().size() > 0) {

              // page still equals the value that was sent, because any change to it comes with a
              // new request, and that request makes this reply stale.
              if (page == 1) {
                mList.addAll(mBaseResponse.getData());
              } else {
                newList.addAll(mBaseResponse.getData());
              }
              Message mMessage = new Message();
              mMessage.what = 1;
              mHandler.sendMessage(mMessage);
              // The load-more state is reset here, before mHandler runs updateUI.
              adapter.loadMoreComplete();
            } else {
              // On page 1 the list was already cleared, so the empty layout shows; on later pages
              // loadMoreEnd marks that no more pages are coming.
              adapter.setEmptyView(R.layout.recyclerview_empty);
              adapter.loadMoreEnd();
            }
          } catch (Exception e) {
            refresh.finishRefresh();
            // Example: a failed load of page 3 sets page back to 2, so the next load-more asks for
            // page 3 again.
            if (page > 1) {
              page = page - 1;
              adapter.loadMoreFail();
            }
            ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
          }
        }
      }

      @Override
      public void onError(Response<String> response) {
        super.onError(response);
        // A stale failure neither closes the header nor rolls back page.
        if (seq != requestSeq) {
          return;
        }
        refresh.finishRefresh();
        if (page > 1) {
          page = page - 1;
          adapter.loadMoreFail();
        }
        ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
      }
    });

  }

  @Override
  protected int setLayoutInflateID() {
    return R.layout.activity_oil_order;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.title_left_back://返回
        finish();
        break;
    }
  }
}
