/*
 * Lists the user's finished orders so one can be picked for after-sale, with pull-to-refresh and
 * paged load-more. getOrderData posts the status and the shared page counter, parses the reply
 * into BaseResponse, clears mList for page 1 and appends the page's rows, then sends message 1 to
 * mHandler, whose updateUI shows either the list or the empty placeholder. Refresh resets page to
 * 1 and load-more raises it before requesting, and failed load-more requests lower it again.
 */
package com.torsavel.mall.ui.activity.ymyx.refund;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.YXShopRefundOrdersAdapter;
import com.torsavel.mall.base.BaseFragment;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyshopOrderListBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.ToastShowUtils;
import com.torsavel.mall.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 售后申请: finished orders, each listing its goods with an "apply for after-sale" button
 * (YXShopRefundOrdersAdapter → RefundTypeActivity).
 */

public class RefundApplyfragment extends BaseFragment {

  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;
  @BindView(R.id.ll_isgosn)
  LinearLayout ll_isgosn;
  @BindView(R.id.refresh)
  SmartRefreshLayout refresh;

  private YXShopRefundOrdersAdapter adapter;
  private Context mContext;
  /**
   * Shared with the adapter and accumulated across pages; only a page-1 reply clears it.
   */
  private List<MyshopOrderListBean> mList = new ArrayList<>();

  /**
   * order_status 1 = 已完成 (the YShopOrderActivity tab mapping): only finished orders can apply.
   */
  private int isStatus = 1;
  /**
   * The page the next request sends; 1 after a refresh, raised by one per load-more.
   */
  private int page = 1;

  /**
   * Created without a looper, so messages run on the thread that constructed the fragment; message
   * 1 is the only one handled.
   */
  @SuppressLint("HandlerLeak")
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 1://请求成功,获取列表成功，更新ui
          updateUI(mList);
          break;
      }
    }
  };

  /**
   * The parameter shadows the field but is always passed mList. A null or empty list hides the
   * RecyclerView and shows ll_isgosn.
   */
  private void updateUI(List<MyshopOrderListBean> mList) {
    if (mList != null && mList.size() > 0) {
      recyclerview.setVisibility(View.VISIBLE);
      ll_isgosn.setVisibility(View.GONE);
      adapter.setNewData(mList);
    } else {
      recyclerview.setVisibility(View.GONE);
      ll_isgosn.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_yx_refund_apply;
  }

  @Override
  public void initView(View view) {
    mContext = getActivity();

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
    linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
    recyclerview.setLayoutManager(linearLayoutManager);

    // Built on mList, so changes to mList are what the adapter shows. Each row's goods list carries
    // the after-sale button; the row itself has no click listener.
    adapter = new YXShopRefundOrdersAdapter(R.layout.layout_item_refund_orders_list, mList);
    recyclerview.setAdapter(adapter);
    refresh.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // The header closes after 1.5 s whatever the reply; a successful reply closes it sooner.
        refresh.finishRefresh(1500);
        page = 1;
        getOrderData(isStatus);
      }
    });
    refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        refresh.finishLoadMore(1500);
        // Raised before the request is sent, e.g. 2 becomes 3; a failure rolls it back to 2 so the
        // next load-more asks for 3 again.
        page++;
        getOrderData(isStatus);
      }
    });

    //获取商城订单列表
    getOrderData(isStatus);
  }

  /**
   * Sends order_status, page and a page size of 20 to the order list (YXORDERLIST).
   */
  private void getOrderData(int status) {
    // Captures the page at send time, since a refresh or load-more can change page before the
    // reply arrives.
    final int reqPage = page;
    HashMap<String, String> map = new HashMap<>();
    map.put("order_status", "" + status);
    map.put("page", "" + page);
    map.put("limit", "20");
    HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXORDERLIST, map, new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        // A load-more response that a refresh overtook is dropped instead of clearing or joining
        // the rows.
        if (reqPage > page) {
          return;
        }
        if (response.isSuccessful() && response.body() != null) {
          String body = response.body().toString();
          LogUtils.printLog("优选订单列表", body);
          LogUtils.printJson("->", body, "优选订单列表");
          try {
            BaseResponse<List<MyshopOrderListBean>> baseResponse = new Gson().fromJson(body, new TypeToken<BaseResponse<List<MyshopOrderListBean>>>() {
            }.getType());
            if (Utils.checkData(mContext, baseResponse)) {
              //请求成功
              if (reqPage == 1) {//非上拉加载说明是刷新，先清空数据
                mList.clear();
                adapter.notifyDataSetChanged();
              }
              // Rows of later pages append after earlier ones, in reply order.
              mList.addAll(baseResponse.getData());
              //更新ui
              Message msg = new Message();
              msg.what = 1;
              mHandler.sendMessage(msg);

              refresh.finishRefresh();
            } else if (page > 1 && page == reqPage) {
              page--;
            }
          } catch (Exception e) {
            if (page > 1 && page == reqPage) {
              page--;
            }
            refresh.finishRefresh();
            ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
          }
        }

      }

      @Override
      public void onError(Response<String> response) {
        super.onError(response);
        // Same rollback as for a rejected reply, so a failed load-more can be retried with the
        // same page number.
        if (page > 1 && page == reqPage) {
          page--;
        }
        refresh.finishRefresh();
        ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
      }
    });

  }

}
