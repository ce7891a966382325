/*
 * Shows the shop cart as a paged list and, when the cart is empty, a two-column grid of
 * recommended goods, while keeping a running total for the selected rows. getData fetches one page
 * of cart items, appends it to mdata and posts message 1 so that updateForMe redraws the list; for
 * an empty cart updateForMe calls initData, whose result comes back as message 2 for updateUI.
 * When the adapter reports an item click, row listeners are attached that edit mdata in place,
 * send quantity changes to the server, roll them back through undoShopNum if refused, and
 * recompute the total with getAllPrice. A manage toggle switches the bottom button between
 * checkout and delete.
 */
package com.torsavel.mall.ui.fragment.myshopfragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.MyShopCartAdapter;
import com.torsavel.mall.adapter.MyShopJxAdapter;
import com.torsavel.mall.base.BaseFragment;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyshopCartListBean;
import com.torsavel.mall.mvp.model.callbackbean.MyshopHomeBean;
import com.torsavel.mall.mvp.model.callbackbean.StringDateBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.myshop.MyShopActivity;
import com.torsavel.mall.ui.activity.myshop.MyShopDetailsActivity;
import com.torsavel.mall.ui.activity.myshop.MyShopSureOrderActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.ToastShowUtils;
import com.torsavel.mall.utils.Utils;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyShopCartFragment extends BaseFragment implements View.OnClickListener {

  /**
   * These view fields are assigned by MyShopCartFragment_ViewBinding from the layout and set back
   * to null by its unbind.
   */
  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;
  @BindView(R.id.refresh)
  SmartRefreshLayout refresh;
  @BindView(R.id.tv_administration)
  TextView tv_administration;
  @BindView(R.id.tv_jiesuan)
  TextView tv_jiesuan;
  @BindView(R.id.recycler)
  RecyclerView recycler;
  @BindView(R.id.tv_stroll_around)
  TextView tv_stroll_around;
  @BindView(R.id.ll_isshow)
  LinearLayout ll_isshow;
  @BindView(R.id.rl_isshow)
  RelativeLayout rl_isshow;
  @BindView(R.id.tv_all_price)
  TextView tv_all_price;
  @BindView(R.id.tv_selected)
  TextView tv_selected;
  @BindView(R.id.ll_isheji)
  LinearLayout ll_isheji;

  /**
   * Set from getActivity in initView and used as the context for adapters, intents and requests.
   */
  private Context mContext;
  /**
   * Cart list adapter; it receives mdata at construction and again through setmList in
   * updateForMe.
   */
  private MyShopCartAdapter mMyAdapter;
  /**
   * Grid adapter for the recommended goods held in foryouList.
   */
  private MyShopJxAdapter adapter;
  /**
   * Last recommendation response, written in the initData callback and read by the handler's case
   * 2.
   */
  private MyshopHomeBean myshopHomeBean;
  /**
   * Last cart page response, written in the getData callback and read by the handler's case 1 for
   * the cart count.
   */
  private MyshopCartListBean myshopCartListBean = null;
  /**
   * True means the bottom button checks out, false means it deletes; tv_administration flips it.
   */
  private boolean isAdministration = true;
  private boolean isSelection = false;
  /**
   * Tracks the select-all button; onResume resets it to false.
   */
  private boolean isAllSelection = false;
  /**
   * Page number sent as "page". It is reset to 1 on refresh and resume, goes up by one on load
   * more, and goes back down by one after a failed request when above 1.
   */
  private int page = 1;
  /**
   * Last total set by getAllPrice. Checkout and delete only go ahead when it is above zero.
   */
  private Double allPrice = 0.0;
  private List<MyshopHomeBean.AreaGoogsForyouListBean> foryouList = new ArrayList<>();
  /**
   * Shared scratch value: quantity and selection listeners parse the row's quantity text into it
   * before writing it back to the row.
   */
  private int count = 0;
  /**
   * All loaded pages joined in order. Refresh and resume clear it before page 1 is fetched, so new
   * pages are appended after the existing ones.
   */
  private List<MyshopCartListBean.ListBean> mdata = new ArrayList<>();
  @SuppressLint("HandlerLeak")
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 1: {
          updateForMe(myshopCartListBean);
          break;
        }
        case 2: {
          updateUI(myshopHomeBean);
          break;
        }
      }
    }
  };

  /**
   * Replaces foryouList with the response's recommendations and hands the list to the grid adapter
   * when it is not empty.
   */
  private void updateUI(MyshopHomeBean data) {
    foryouList.clear();
    foryouList.addAll(data.getArea_googs_foryou_list());
    if (foryouList != null && foryouList.size() > 0) {
      adapter.setmDatas(foryouList);
    }
  }

  /**
   * Returns early once the fragment is detached, since it touches the host activity's views.
   */
  private void updateForMe(MyshopCartListBean data) {
    if (getActivity() == null) {
      return;
    }
    // A non-empty cart shows the list, the bottom bar and the manage button; an empty one shows
    // the empty block instead and loads recommendations to fill it.
    if (mdata != null && mdata.size() > 0) {
      mMyAdapter.setmList(mdata);
      recyclerview.setVisibility(View.VISIBLE);
      ll_isshow.setVisibility(View.GONE);
      rl_isshow.setVisibility(View.VISIBLE);
      tv_administration.setVisibility(View.VISIBLE);
    } else {
      recyclerview.setVisibility(View.GONE);
      ll_isshow.setVisibility(View.VISIBLE);
      rl_isshow.setVisibility(View.GONE);
      tv_administration.setVisibility(View.GONE);
      initData();
    }
    ((TextView) (getActivity().findViewById(R.id.tv_cart_num))).setText(data.getCart_num() + "");
  }

  @Override
  public void initView(View rootView) {
    mContext = getActivity();
    tv_stroll_around.setOnClickListener(this);
    tv_jiesuan.setOnClickListener(this);
    tv_administration.setOnClickListener(this);
    tv_selected.setOnClickListener(this);
    // The loading dialog is hidden by the first getData or initData callback.
    showLoading(getResources().getString(R.string.hint_dialog_loading));
    GridLayoutManager mGrid = new GridLayoutManager(mContext, 2);
    recycler.setLayoutManager(mGrid);
    adapter = new MyShopJxAdapter(mContext, foryouList);
    recycler.setAdapter(adapter);
    adapter.setOnItemClickListener(new MyShopJxAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // Opens the detail screen for the tapped recommendation, passing its gid.
        startActivity(new Intent(mContext, MyShopDetailsActivity.class).putExtra("gid", foryouList.get(position).getGid()));
      }
    });
    LinearLayoutManager mManager = new LinearLayoutManager(mContext);
    recyclerview.setLayoutManager(mManager);
    mMyAdapter = new MyShopCartAdapter(mContext, mdata, 0);
    recyclerview.setAdapter(mMyAdapter);
    mMyAdapter.setOnItemClickListener(new MyShopCartAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(MyShopCartAdapter.ViewHolder view, int position) {
        // Both the row container and its check view toggle the same row, so both get a select
        // listener; the two quantity buttons share one listener method that branches on the
        // button's id.
        setSelectListener(view.itemView.findViewById(R.id.ll_selected), view.itemView.findViewById(R.id.tv_selected), position, view.itemView.findViewById(R.id.goodsRule_numTv));
        setSelectListener(view.itemView.findViewById(R.id.tv_selected), view.itemView.findViewById(R.id.tv_selected), position, view.itemView.findViewById(R.id.goodsRule_numTv));
        setQuantityListener(view.itemView.findViewById(R.id.goodsRule_minusRelative), position, view.itemView.findViewById(R.id.goodsRule_numTv));
        setQuantityListener(view.itemView.findViewById(R.id.goodsRule_addRelative), position, view.itemView.findViewById(R.id.goodsRule_numTv));
      }
    });
    refresh.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The spinner is closed after a delay while page 1 is reloaded, and the list and total are
        // cleared first so the reload does not append to old rows.
        refresh.finishRefresh(1500);
        mdata.clear();
        allPrice = 0.0;
        tv_all_price.setText("0.0");
        page = 1;
        getData();
      }
    });
    refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refresh.finishLoadMore(1500);
        // Moves to the next page; getData appends its rows after the ones already loaded.
        page++;
        getData();
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    // Every return to the screen starts again from page 1 with nothing selected and a zero total.
    mdata.clear();
    tv_all_price.setText("0.0");
    page = 1;
    tv_selected.setSelected(false);
    isAllSelection = false;
    allPrice = 0.0;
    getData();
  }

  //库存增加减少
  private void setQuantityListener(View viewById, int position, TextView textView) {
    viewById.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        switch (viewById.getId()) {
          case R.id.goodsRule_minusRelative:
            count = Integer.parseInt(textView.getText().toString());
            if (count == 1) {
              ToastShowUtils.showLongToast("不能再减了哦");
            } else {
              count--;
              textView.setText(count + "");
              HashMap<String, String> map = new HashMap<>();
              map.put("id", String.valueOf(mdata.get(position).getId()));
              map.put("set_type", "asc");
              getShopNum(map);
            }
            //保存数量
            mdata.get(position).setGoods_num(count);
            getAllPrice();
            break;
          case R.id.goodsRule_addRelative:
            count = Integer.valueOf((textView.getText().toString()));
            count++;
            textView.setText(count + "");
            HashMap<String, String> map = new HashMap<>();
            map.put("id", String.valueOf(mdata.get(position).getId()));
            map.put("set_type", "desc");
            getShopNum(map);
            //保存数量
            mdata.get(position).setGoods_num(count);
            getAllPrice();
            break;
        }
      }
    });
  }

  //切换商品选中状态
  private void setSelectListener(View viewById, TextView tv_selected, int position, TextView textView) {
    viewById.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            switch (viewById.getId()) {
              case R.id.ll_selected:
              case R.id.tv_selected:
                count = Integer.valueOf((textView.getText().toString()));
                if (mdata.get(position).isSelected()) {
                  tv_selected.setSelected(false);
                  mdata.get(position).setSelected(false);
                  isSelection = false;
                } else {
                  tv_selected.setSelected(true);
                  mdata.get(position).setSelected(true);
                  isSelection = true;
                }
                //保存数量
                mdata.get(position).setGoods_num(count);
                getAllPrice();
                break;
            }
          }
        }
    );
  }

  //商品增加减少
  private void getShopNum(HashMap map) {
    HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYSHOPNUM, map, new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
          String data = response.body().toString();
          LogUtils.printJson("->", data, "自营购物车数量");
          try {
            Gson gson = new Gson();
            Type type = new TypeToken<BaseResponse<StringDateBean>>() {
            }.getType();
            BaseResponse<StringDateBean> baseResponse = gson.fromJson(data, type);
            if (!Utils.checkData(mContext, baseResponse)) {
              undoShopNum(map);
            }
          } catch (Exception e) {
            ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
          }
        }
      }

      @Override
      public void onError(Response<String> response) {
        super.onError(response);
        ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
        undoShopNum(map);
      }
    });
  }

  // The server did not take the change, so the row's quantity and the total go back.
  private void undoShopNum(HashMap map) {
    for (MyshopCartListBean.ListBean listBean : mdata) {
      if (String.valueOf(listBean.getId()).equals(map.get("id"))) {
        listBean.setGoods_num(listBean.getGoods_num() + ("asc".equals(map.get("set_type")) ? 1 : -1));
      }
    }
    mMyAdapter.notifyDataSetChanged();
    getAllPrice();
  }

  private void getIsSelection(TextView tv_selected, int position) {
    tv_selected.
        setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {

          }
        });
  }

  //数据请求
  private void initData() {
    HashMap<String, String> map = new HashMap<>();
    HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYSHOP, map, new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        hideLoading();
        if (response.isSuccessful() && response.body() != null) {
          String data = response.body().toString();
          LogUtils.printJson("MyshopHomeBean", data, "为你推荐");
          try {
            Gson gson = new Gson();
            Type type = new TypeToken<BaseResponse<MyshopHomeBean>>() {
            }.getType();
            BaseResponse<MyshopHomeBean> baseResponse = gson.fromJson(data, type);
            if (Utils.checkData(mContext, baseResponse)) {
              myshopHomeBean = baseResponse.getData();
              Message message = new Message();
              message.what = 2;
              mHandler.sendMessage(message);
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

  //购物车列表请求
  private void getData() {
    HashMap<String, String> map = new HashMap<>();
    map.put("page", page + "");
    map.put("limit", "20");
    HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYCARTLIST, map, new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        hideLoading();
        if (response.isSuccessful() && response.body() != null) {
          String data = response.body().toString();
          LogUtils.printJson("->", data, "自营购物车列表");
          try {
            Gson gson = new Gson();
            Type type = new TypeToken<BaseResponse<MyshopCartListBean>>() {
            }.getType();
            BaseResponse<MyshopCartListBean> baseResponse = gson.fromJson(data, type);
            if (Utils.checkData(mContext, baseResponse)) {
              if (baseResponse.getData().getList() != null && baseResponse.getData().getList().size() > 0) {
                mdata.addAll(baseResponse.getData().getList());
              }
              myshopCartListBean = baseResponse.getData();
              Message message = new Message();
              message.what = 1;
              mHandler.sendMessage(message);
              refresh.finishRefresh();
            }
          } catch (Exception e) {
            ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
          }
        }
      }

      @Override
      public void onError(Response<String> response) {
        hideLoading();
        super.onError(response);
        // Steps the page back so the next load more asks for the same page again. Example: page 3
        // fails, page becomes 2, and the next load more asks for 3.
        if (page > 1) {
          page--;
        }
        showToast(getResources().getString(R.string.net_error));
      }
    });
  }

  //购物车删除数据请求
  private void getShopDelete(String id) {
    HashMap<String, String> map = new HashMap<>();
    map.put("cart_ids", id);
    HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYDELECT, map, new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        refresh.autoRefresh();
        if (response.isSuccessful() && response.body() != null) {
          String data = response.body().toString();
          LogUtils.printJson("->", data, "删除购物车");
          try {
            Gson gson = new Gson();
            Type type = new TypeToken<BaseResponse<StringDateBean>>() {
            }.getType();
            BaseResponse<StringDateBean> baseResponse = gson.fromJson(data, type);
            if (Utils.checkData(mContext, baseResponse)) {
              showToast(baseResponse.getMsg());
            }
          } catch (Exception e) {
          }
        }
      }

      @Override
      public void onError(Response<String> response) {
        super.onError(response);
        ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
        refresh.autoRefresh();
      }
    });
  }

  //计算总价
  public void getAllPrice() {
    Double price = 0.0;
    if (mdata != null && mdata.size() > 0) {
      for (MyshopCartListBean.ListBean listBean : mdata) {
        boolean selected = listBean.isSelected();
        if (selected) {
          System.out.println("数量" + listBean.getNum());
          price += Double.valueOf(listBean.getVip_price()) * listBean.getGoods_num();
        }
      }
      tv_all_price.setText(new DecimalFormat("0.00").format(price));
      allPrice = price;
    }
    System.out.println("合计" + price);
  }


  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_stroll_around:
        startActivity(new Intent(mContext, MyShopActivity.class).putExtra("type", 3));
        break;
      case R.id.tv_administration:
        // Manage mode hides the total row and relabels the bottom button and this button; a second
        // tap restores both.
        if (isAdministration) {
          ll_isheji.setVisibility(View.GONE);
          tv_jiesuan.setText("删除");
          ((TextView) view).setText("完成");
          isAdministration = false;
        } else {
          ll_isheji.setVisibility(View.VISIBLE);
          tv_jiesuan.setText("结算");
          ((TextView) view).setText("管理");
          isAdministration = true;
        }
        break;
      case R.id.tv_jiesuan:
        // A zero total counts as nothing selected, even if some rows are ticked.
        if (allPrice > 0) {
          String id = "";
          if (mMyAdapter.getmList() != null && mMyAdapter.getmList().size() > 0) {
            // Joins the ids of the selected rows, then cuts the final comma. Example: rows 5 and 8
            // give "5,8," and then "5,8".
            for (MyshopCartListBean.ListBean cartListBean : mMyAdapter.getmList()) {
              if (cartListBean.isSelected()) {
                id = id + cartListBean.getId() + ",";
              }
            }
            if (id.length() > 0) {
              id = id.substring(0, id.length() - 1);
            }
            System.out.println("购物车id" + id);
          }
          // Checkout sends the ids and the whole mdata as JSON, unselected rows included. Delete
          // clears the local list first and relies on autoRefresh to reload it.
          if (isAdministration) {
            startActivity(new Intent(mContext, MyShopSureOrderActivity.class)
                .putExtra("cart_ids", id).putExtra("confirm_type", "1").putExtra("order_list", new Gson().toJson(mdata)));
          } else {
            mdata.clear();
            mMyAdapter.notifyDataSetChanged();
            getShopDelete(id);
          }
        } else {
          showToast("您还没有选择商品");
        }
        break;
      case R.id.tv_selected:
        // Select-all sets every row to the new state, redraws the list and recomputes the total.
        if (isAllSelection) {
          tv_selected.setSelected(false);
          isAllSelection = false;
          if (mdata.size() > 0 && mdata != null) {
            for (MyshopCartListBean.ListBean listBean : mdata) {
              listBean.setSelected(false);
            }
          }
          mMyAdapter.notifyDataSetChanged();
        } else {
          tv_selected.setSelected(true);
          isAllSelection = true;
          if (mdata.size() > 0 && mdata != null) {
            for (MyshopCartListBean.ListBean listBean : mdata) {
              listBean.setSelected(true);
            }
          }
          mMyAdapter.notifyDataSetChanged();
        }
        getAllPrice();
        break;

    }
  }

  /**
   * Layout inflated by BaseFragment for this screen.
   */
  @Override
  public int getLayoutId() {
    return R.layout.fragment_home_myshop_cart;
  }
}
