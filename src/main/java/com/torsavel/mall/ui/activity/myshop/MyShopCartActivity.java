/*
 * Shows a shop cart: pages of cart rows from MYCARTLIST build up in mdata and appear in
 * recyclerview, and an empty cart shows a grid of recommendations loaded from MYSHOP instead.
 * Network callbacks store the parsed bean in a field and post a Handler message (1 for the cart, 2
 * for recommendations), and the handler then updates the views. Row select and quantity clicks
 * change the beans in mdata and recompute the total through getAllPrice, and quantity changes are
 * also sent through getShopNum and rolled back by undoShopNum. tv_jiesuan either opens order
 * confirmation with the selected ids or deletes them, depending on the mode that tv_administration
 * toggles.
 */
package com.torsavel.mall.ui.activity.myshop;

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
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyshopCartListBean;
import com.torsavel.mall.mvp.model.callbackbean.MyshopHomeBean;
import com.torsavel.mall.mvp.model.callbackbean.StringDateBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.ToastShowUtils;
import com.torsavel.mall.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyShopCartActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Holds the last parsed cart response. updateForMe receives it but decides what to show from
     * mdata.
     */
    private MyshopCartListBean myshopCartListBean = null;
    /**
     * True means checkout mode, where tv_jiesuan opens order confirmation, and false means delete
     * mode. Only the tv_administration click flips it.
     */
    private boolean isAdministration = true;
    private boolean isSelection = false;
    /**
     * State of the select-all button. onResume resets it to false along with the button's selected
     * look.
     */
    private boolean isAllSelection = false;
    /**
     * A 1-based page number sent to MYCARTLIST. Refresh and onResume reset it to 1, and load-more
     * increments it before requesting.
     */
    private int page = 1;
    private Context mContext;
    /**
     * The last total written by getAllPrice. tv_jiesuan acts only when it is above 0, so each
     * reload path resets it to 0.0.
     */
    private Double allPrice = 0.0;
    private List<MyshopHomeBean.AreaGoogsForyouListBean> foryouList = new ArrayList<>();
    /**
     * Scratch quantity shared by the row click handlers and always reread from the row's quantity
     * TextView before use.
     */
    private int count = 0;
    private MyshopHomeBean myshopHomeBean;
    /**
     * Cart rows built up across pages. The row listeners index it by adapter position, so it must
     * stay in the same order as the adapter's list.
     */
    private List<MyshopCartListBean.ListBean> mdata = new ArrayList<>();
    private MyShopCartAdapter mMyAdapter;
    private MyShopJxAdapter adapter;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Posted by getData after new cart rows are appended.
                case 1:
                    updateForMe(myshopCartListBean);
                    break;
                // Posted by initData once myshopHomeBean is set.
                case 2:
                    updateUI(myshopHomeBean);
                    break;
                default:
                    break;
            }
        }
    };
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll_isheji)
    LinearLayout ll_isheji;
    @BindView(R.id.ll_isshow)
    LinearLayout ll_isshow;
    @BindView(R.id.rl_isshow)
    RelativeLayout rl_isshow;
    @BindView(R.id.tv_selected)
    TextView tv_selected;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    @BindView(R.id.tv_stroll_around)
    TextView tv_stroll_around;
    @BindView(R.id.tv_jiesuan)
    TextView tv_jiesuan;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_administration)
    TextView tv_administration;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Replaces foryouList with the response's recommendations and passes the list to the adapter
     * only when it is non-empty.
     */
    private void updateUI(MyshopHomeBean mData) {
        foryouList.clear();
        foryouList.addAll(mData.getArea_googs_foryou_list());
        if (foryouList != null && foryouList.size() > 0) {
            adapter.setmDatas(foryouList);
        }


    }

    /**
     * Chooses the view from mdata's size, not from mData. The empty case hides the list, the
     * bottom bar and the manage button, shows ll_isshow, and requests recommendations through
     * initData. For example, a refresh that returns no rows on page 1 ends in this branch.
     */
    private void updateForMe(MyshopCartListBean mData) {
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

    }


    @Override
    protected void setcontent() {

    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.fragment_home_myshop_cart;
    }

    @Override
    protected void initView() {
        // The adapters, the click listeners and every request below use mContext.
        mContext = this;
        tv_stroll_around.setOnClickListener(this);
        tv_jiesuan.setOnClickListener(this);
        tv_administration.setOnClickListener(this);
        tv_selected.setOnClickListener(this);
        // The loading dialog is hidden by the first response of getData or initData, on both
        // success and error.
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        //精选
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recycler.setLayoutManager(gridLayoutManager);
        adapter = new MyShopJxAdapter(mContext, foryouList);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyShopJxAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {

                // pos indexes foryouList, and that item's gid is passed to the details screen.
                startActivity(new Intent(mContext, MyShopDetailsActivity.class).putExtra("gid", foryouList.get(pos).getGid()));

            }

        });


        LinearLayoutManager mLinearLayoutmanager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(mLinearLayoutmanager);


        // The cart adapter gets mdata here, and updateForMe passes it again through setmList.
        mMyAdapter = new MyShopCartAdapter(mContext, mdata, 0);


        recyclerview.setAdapter(mMyAdapter);


        // Each time the adapter reports an item click, this attaches click listeners to that row's
        // select and quantity views for the same pos. setOnClickListener replaces any earlier
        // listener on those views.
        mMyAdapter.setOnItemClickListener(new MyShopCartAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(MyShopCartAdapter.ViewHolder view, int pos) {

                // Both ll_selected and tv_selected get the same toggle, because the switch in
                // setSelectListener accepts either id.
                setSelectListener(view.itemView.findViewById(R.id.ll_selected), (TextView) view.itemView.findViewById(R.id.tv_selected), pos, (TextView) view.itemView.findViewById(R.id.goodsRule_numTv));
                setSelectListener(view.itemView.findViewById(R.id.tv_selected), (TextView) view.itemView.findViewById(R.id.tv_selected), pos, (TextView) view.itemView.findViewById(R.id.goodsRule_numTv));
                // The minus and add buttons share one listener method, which tells them apart by
                // view id.
                setQuantityListener(view.itemView.findViewById(R.id.goodsRule_minusRelative), pos, (TextView) view.itemView.findViewById(R.id.goodsRule_numTv));
                setQuantityListener(view.itemView.findViewById(R.id.goodsRule_addRelative), pos, (TextView) view.itemView.findViewById(R.id.goodsRule_numTv));
            }

        });


        // finishRefresh(1500) ends the animation after 1500 ms whatever the request does. The
        // list, the total and the page are reset before page 1 is fetched again, so the new rows
        // are not appended to old ones.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh.finishRefresh(1500);
                mdata.clear();
                allPrice = 0.0;
                tv_all_price.setText("0.0");
                page = 1;
                getData();
            }
        });

        // Appends the next page to mdata without clearing it.
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(1500);
                page++;
                getData();
            }
        });


    }




    @Override
    public void onResume() {
        super.onResume();
        // Coming back to this screen reloads page 1 from scratch, dropping the earlier row
        // selections and the select-all state.
        mdata.clear();
        tv_all_price.setText("0.0");
        page = 1;
        tv_selected.setSelected(false);
        isAllSelection = false;
        allPrice = 0.0;
        getData();

    }


    /**
     * Quantity is read from the row's TextView, not from the bean. Both buttons update the text
     * and goods_num before the server replies; a refused or failed request changes them back.
     */
    private void setQuantityListener(View view, int i, TextView goodsRule_numTv) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.goodsRule_minusRelative:
                        // Text that is not a number here throws NumberFormatException.
                        count = Integer.parseInt(goodsRule_numTv.getText().toString());
                        // The quantity cannot go below 1. At 1 no request is sent, and count stays
                        // 1 for the goods_num write below.
                        if (count == 1) {
                            ToastShowUtils.showLongToast("不能再减了哦");

                        } else {
                            count--;
                            goodsRule_numTv.setText(count + "");
                            HashMap<String, String> params = new HashMap<>();
                            params.put("id", String.valueOf(mdata.get(i).getId()));
                            // The minus button sends "asc", and undoShopNum adds 1 back for that
                            // value.
                            params.put("set_type", "asc");
                            getShopNum(params);

                        }
                        // This runs on both branches, so the bean matches the shown text before
                        // the total is recomputed. For example, text "3" becomes 2 in both the
                        // label and goods_num.
                        mdata.get(i).setGoods_num(count);
                        getAllPrice();

                        break;
                    case R.id.goodsRule_addRelative:

                        count = Integer.valueOf(goodsRule_numTv.getText().toString());
                        count++;

                        goodsRule_numTv.setText(count + "");

                        HashMap<String, String> params = new HashMap<>();
                        params.put("id", String.valueOf(mdata.get(i).getId()));
                        // The add button sends "desc", with no upper limit here, and undoShopNum
                        // subtracts 1 for that value.
                        params.put("set_type", "desc");
                        getShopNum(params);

                        mdata.get(i).setGoods_num(count);
                        getAllPrice();

                        break;
                }
            }
        });
    }


    private void setSelectListener(View view, TextView selectedTv, int i, TextView goodsRule_numTv) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.ll_selected:
                    case R.id.tv_selected:
                        // The quantity shown in the row is copied into goods_num below, so the
                        // total uses what the user sees.
                        count = Integer.valueOf(goodsRule_numTv.getText().toString());

                        // toggle based on this item's own selection state
                        if (mdata.get(i).isSelected()) {
                            selectedTv.setSelected(false);
                            mdata.get(i).setSelected(false);
                            isSelection = false;

                        } else {
                            selectedTv.setSelected(true);
                            mdata.get(i).setSelected(true);
                            isSelection = true;
                        }
                        mdata.get(i).setGoods_num(count);
                        // The total is taken again over every selected row. The select-all button
                        // is not updated by single-row toggles.
                        getAllPrice();


                        break;


                }
            }
        });
    }

    /**
     * 更新购物车数量
     */
    private void getShopNum(HashMap<String, String> params) {
        // The request is asynchronous, and the row text and goods_num were already changed before
        // it was sent.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYSHOPNUM, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // A response that is unsuccessful or has an empty body causes neither a toast nor
                // an undo.
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "自营购物车数量");
                    try {
                        Gson gson = new Gson();
                        BaseResponse mBaseresponse = gson.fromJson(json, new TypeToken<BaseResponse<StringDateBean>>() {
                        }.getType());


                        // When Utils.checkData returns false, the local change is reversed.
                        if (!Utils.checkData(mContext, mBaseresponse)) {
                            undoShopNum(params);
                        }
                    } catch (Exception e) {
                        // A parse failure shows the network error toast but keeps the local
                        // change.
                        ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
                    }

                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
                // A failed request reverses the local change after the toast.
                undoShopNum(params);
            }
        });
    }

    // The server did not take the change, so the row's quantity and the total go back.
    private void undoShopNum(HashMap<String, String> params) {
        // Rows are matched by comparing the id as a string with the "id" param. For example, a
        // refused minus from 3 to 2 adds 1 back and gives 3.
        for (MyshopCartListBean.ListBean listBean : mdata) {
            if (String.valueOf(listBean.getId()).equals(params.get("id"))) {
                listBean.setGoods_num(listBean.getGoods_num() + ("asc".equals(params.get("set_type")) ? 1 : -1));
            }
        }
        mMyAdapter.notifyDataSetChanged();
        // The total is recomputed because a selected row's quantity may have changed.
        getAllPrice();
    }


    private void getIsSelection(TextView teView, int i) {
        teView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * 为你推荐
     */
    private void initData() {
        // The recommendation request sends no parameters.
        HashMap<String, String> params = new HashMap<>();
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYSHOP, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("MyshopHomeBean", json, "为你推荐");


                    try {
                        Gson gson = new Gson();
                        BaseResponse mBaseresponse = gson.fromJson(json, new TypeToken<BaseResponse<MyshopHomeBean>>() {
                        }.getType());
                        if (Utils.checkData(mContext, mBaseresponse)) {


                            // Only the field is set here, and the views update when the handler
                            // gets what=2.
                            myshopHomeBean = (MyshopHomeBean) mBaseresponse.getData();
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

    /**
     * 获取自营购物车
     */
    private void getData() {

        HashMap<String, String> params = new HashMap<>();
        // Asks for 20 rows of the current page.
        params.put("page", page + "");
        params.put("limit", 20 + "");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYCARTLIST, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "自营购物车列表");
                    try {
                        Gson gson = new Gson();
                        BaseResponse mBaseresponse = gson.fromJson(json, new TypeToken<BaseResponse<MyshopCartListBean>>() {
                        }.getType());
                        if (Utils.checkData(mContext, mBaseresponse)) {


                            // Only a non-empty page is appended. Message 1 is still posted, so an
                            // empty later page leaves the list as it is, while an empty page 1
                            // after a reset shows the empty state.
                            if (((MyshopCartListBean) mBaseresponse.getData()).getList() != null && ((MyshopCartListBean) mBaseresponse.getData()).getList().size() > 0) {
                                mdata.addAll(((MyshopCartListBean) mBaseresponse.getData()).getList());
                            }
                            myshopCartListBean = (MyshopCartListBean) mBaseresponse.getData();
                            Message message = new Message();
                            message.what = 1;
                            mHandler.sendMessage(message);
                            // Ends the pull-to-refresh animation as soon as the data arrives
                            // instead of waiting for the 1500 ms delay.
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
                showToast(getResources().getString(R.string.net_error));

            }
        });
    }

    /**
     * 删除自营购物车
     */
    private void getShopDelete(String cartIds) {
        HashMap<String, String> params = new HashMap<>();
        // cartIds is a comma-joined string such as "5,9", built in onClick.
        params.put("cart_ids", cartIds);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYDELECT, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // autoRefresh triggers the OnRefreshListener above, which clears mdata and reloads
                // page 1 whatever the delete result.
                refresh.autoRefresh();
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "删除购物车");
                    try {
                        Gson gson = new Gson();
                        BaseResponse mBaseresponse = gson.fromJson(json, new TypeToken<BaseResponse<StringDateBean>>() {
                        }.getType());


                        if (Utils.checkData(mContext, mBaseresponse)) {

                            // On success the server's message is shown as the toast.
                            showToast(mBaseresponse.getMsg());
                        }
                    } catch (Exception e) {
                    }

                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
                // The list is reloaded after an error as well, so the rows match the server again.
                refresh.autoRefresh();
            }
        });
    }


    /**
     * Total is the sum of vip_price × goods_num over selected items. For example, "12.5" × 2 plus
     * "3" × 1 gives 28.00. The label shows the total with two decimals. A non-numeric
     * vip_price throws NumberFormatException. When mdata is empty, neither the label nor allPrice
     * is written, so both keep their earlier values.
     */
    public void getAllPrice() {
        Double price = 0.0;
        // Unselected rows add nothing. If no row is selected, the label shows 0.00 and allPrice
        // becomes 0, which blocks tv_jiesuan.
        if (mdata != null && mdata.size() > 0) {
            for (MyshopCartListBean.ListBean bean : mdata) {

                if (bean.isSelected()) {
                    System.out.println("数量" + bean.getNum());
                    price += (Double.valueOf(bean.getVip_price()) * bean.getGoods_num());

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
            // Toggles between checkout and delete mode, hiding or showing ll_isheji and switching
            // the labels of tv_jiesuan and tv_administration.
            case R.id.tv_administration://管理
                if (isAdministration) {
                    ll_isheji.setVisibility(View.GONE);
                    tv_jiesuan.setText("删除");
                    tv_administration.setText("完成");
                    isAdministration = false;
                } else {
                    ll_isheji.setVisibility(View.VISIBLE);
                    tv_jiesuan.setText("结算");
                    tv_administration.setText("管理");
                    isAdministration = true;
                }

                break;
            case R.id.tv_jiesuan://结算
                // Both checkout and delete need a positive total. For example, selecting only rows
                // whose vip_price is "0" leaves allPrice at 0 and shows the toast.
                if (allPrice > 0) {
                    String cartIds = "";
                    // The ids of the selected rows are joined with trailing commas, and the last
                    // comma is then cut off. For example, ids 5 and 9 give "5,9," and then "5,9".
                    if (mMyAdapter.getmList() != null && mMyAdapter.getmList().size() > 0) {
                        for (MyshopCartListBean.ListBean bean : mMyAdapter.getmList()) {
                            if (bean.isSelected()) {
                                cartIds += bean.getId() + ",";
                            }

                        }
                        cartIds = cartIds.substring(0, cartIds.length() - 1);
                        System.out.println("购物车id" + cartIds);
                    }
                    if (isAdministration) {
                        // Checkout mode. The local cartIds is a comma-joined string of ids, while
                        // this.mdata is the loaded cart list, and all of it is sent as JSON, not
                        // just the selected items.
                        startActivity(new Intent(mContext, MyShopSureOrderActivity.class).putExtra("cart_ids", cartIds).putExtra("confirm_type", "1").putExtra("order_list", new Gson().toJson(this.mdata)));

                    } else {
                        // Delete mode empties the local list at once. getShopDelete then reloads
                        // through autoRefresh, which also resets allPrice.
                        this.mdata.clear();
                        mMyAdapter.notifyDataSetChanged();
                        getShopDelete(cartIds);
                    }

                } else {
                    showToast("您还没有选择商品");
                }

                break;
            // Select-all sets every bean in mdata to the new state, repaints the rows, and then
            // totals them. For example, rows "10" × 1 and "5" × 2 give 20.00.
            case R.id.tv_selected://全选
                if (isAllSelection) {
                    tv_selected.setSelected(false);
                    isAllSelection = false;
                    if (mdata.size() > 0) {
                        if (mdata != null) {
                            for (MyshopCartListBean.ListBean data : mdata) {
                                data.setSelected(false);
                            }
                        }
                    }

                    mMyAdapter.notifyDataSetChanged();

                } else {
                    tv_selected.setSelected(true);
                    isAllSelection = true;
                    if (mdata.size() > 0) {
                        if (mdata != null) {
                            for (MyshopCartListBean.ListBean data : mdata) {
                                data.setSelected(true);
                            }
                        }
                    }
                    mMyAdapter.notifyDataSetChanged();


                }
                getAllPrice();
                break;
            case R.id.tv_stroll_around://去逛逛

               // Opens MyShopActivity with the int extra "type" set to 3.
               startActivity(new Intent(mContext,MyShopActivity.class).putExtra("type",3));

                break;
        }
    }
}
