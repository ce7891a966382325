/*
 * Shows a pageable list of order rows fetched from the server and lets the user pull to refresh or
 * load more. initView wires the RecyclerView and refresh listeners, then makes the first request.
 * getOrderData records which page it asked for and posts the form to the order-list URL. On
 * success it appends the rows to mList, which the adapter also holds, and messages the Handler so
 * updateUI can switch between the list and the empty view. On failure it rolls page back so the
 * next load-more asks for the same page again.
 */
package com.torsavel.mall.ui.activity.ymyx.refund;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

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
import com.torsavel.mall.adapter.YXShopRefundProcessAdapter;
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
 * 处理中
 */

public class RefundProcessingfragment extends BaseFragment {

  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;
  @BindView(R.id.ll_isgosn)
  LinearLayout ll_isgosn;
  @BindView(R.id.refresh)
  SmartRefreshLayout refresh;

  private YXShopRefundProcessAdapter adapter;
  private Context mContext;
  /**
   * The adapter is built on this same list, so the clear and addAll calls in getOrderData change
   * what it shows. Rows build up page after page until a page-1 response clears them.
   */
  private List<MyshopOrderListBean> mList = new ArrayList<>();

  /**
   * Sent as order_status in every request. Nothing in this class changes it, so every request asks
   * for status 0.
   */
  private int isStatus = 0;
  /**
   * 1-based number of the page last asked for. Refresh sets it to 1, load-more adds one, and a
   * failed request for the current page takes one off.
   */
  private int page = 1;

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
   * A null or empty list hides the RecyclerView and shows ll_isgosn instead, so a refresh that
   * returns zero rows shows the empty view.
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

    adapter = new YXShopRefundProcessAdapter(R.layout.layout_item_refund_processing_list, mList);
    recyclerview.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped position and order are not passed, so the details screen gets no extras from
        // here.
        startActivity(new Intent(mContext, AfterSaleDetailsActivity.class));
      }
    });
    refresh.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Closes the spinner after 1.5 s whether or not the response has come back; a successful
        // response also closes it at once.
        refresh.finishRefresh(1500);
        // Set before the call so that getOrderData records reqPage 1 and clears the old rows.
        page = 1;
        getOrderData(isStatus);
      }
    });
    refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The request callbacks call finishRefresh, not finishLoadMore, so this timed call is what
        // ends the load-more spinner.
        refresh.finishLoadMore(1500);
        // Advanced before the request; the failure paths undo this step.
        page++;
        getOrderData(isStatus);
      }
    });

    //获取商城订单列表
    getOrderData(isStatus);
  }

  private void getOrderData(int status) {
    // Snapshot of the page this request asks for, compared with page when the response arrives to
    // tell whether a refresh or load-more has happened since.
    final int reqPage = page;
    HashMap<String, String> map = new HashMap<>();
    map.put("order_status", "" + status);
    map.put("page", "" + page);
    // Pages are 20 rows long.
    map.put("limit", "20");
    HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXORDERLIST, map, new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        // A load-more response that a refresh overtook is dropped instead of clearing or joining
        // the rows.
        if (reqPage > page) {
          return;
        }
        // An unsuccessful response or a null body does nothing: no toast, no page rollback, and
        // the spinner is left to its timed finish.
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
              // A null data list makes addAll throw, which lands in the catch block below.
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
            // A parse or data error follows the same rollback rule as a rejected response.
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
        // Network errors use the same rollback rule. Page 1 is never rolled back, so a failed
        // refresh keeps page at 1.
        if (page > 1 && page == reqPage) {
          page--;
        }
        refresh.finishRefresh();
        ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
      }
    });

  }

}
