/*
 * Runs a paged shopping-cart screen. onResume and pull-to-refresh call reload, which empties the
 * rows, resets page to 1 and zeroes the total. getData then fetches a page, and updateUI switches
 * between the list and the empty panel, loading recommendations while that panel has none. Row
 * controls change selection and quantity on the beans in mdata, and each change recalculates
 * allPrice, which the checkout button reads. Every cart request remembers its own page, so a reply
 * a reload has overtaken is dropped and a failed load-more moves page back.
 */
package com.torsavel.mall.ui.activity.ymyx;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.torsavel.mall.adapter.YxShopJxAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyshopCartListBean;
import com.torsavel.mall.mvp.model.callbackbean.MyshopHomeBean;
import com.torsavel.mall.mvp.model.callbackbean.StringDateBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.HomeActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * description：九元购物车
 * The second shop's cart (YXCARTLIST, 20 per page): select rows or all, change quantities
 * (YXGOODSSET), then check out to YShopSureOrderActivity or, in manage mode, delete (YXCARTDEL).
 * An empty cart shows recommendations (YXGOODSLIST).
 */
public class YShopCartActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.title_back)
    ImageView title_back;
    @BindView(R.id.ll_isheji)
    LinearLayout ll_isheji;

    private Context mContext;
    /**
     * Page the next getData asks for: 1 after reload, raised by load-more, and lowered again when
     * that load-more fails.
     */
    private int page = 1;
    /** true: tv_jiesuan checks out; false (manage mode): it deletes the selected rows. */
    private boolean isAdministration = true;
    /**
     * Written only by getAllPrice. Checkout refuses at 0 or below even when rows are selected, for
     * example when every selected row has a vip_price of "0".
     */
    private double allPrice = 0;
    /**
     * Cart rows. Selection lives on each bean, so a reload, which clears this list, also drops
     * every selection.
     */
    private List<MyshopCartListBean.ListBean> mdata = new ArrayList<>();
    /**
     * Kept across reloads. updateUI requests it again only while it is still empty, so a failed or
     * empty fetch is retried the next time the cart is empty.
     */
    private List<MyshopHomeBean.AreaGoogsForyouListBean> foryouList = new ArrayList<>();
    private MyShopCartAdapter mMyAdapter;
    private YxShopJxAdapter adapter;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_yx_shop_cart;
    }

    @Override
    protected void initView() {
        mContext = this;
        // Recommendations are shown in two columns.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new YxShopJxAdapter(mContext, foryouList);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new YxShopJxAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the tapped recommendation by its gid. foryouList is the same list the
                // adapter shows, so position indexes it directly.
                startActivity(new Intent(mContext, YShopDetailsActivity.class).putExtra("gid", foryouList.get(position).getGid()));
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // 1 = second shop: rows show the out-of-stock / removed overlay.
        mMyAdapter = new MyShopCartAdapter(mContext, mdata, 1);
        recyclerview.setAdapter(mMyAdapter);
        // The adapter calls this on every bind; the row's controls get listeners for that position.
        mMyAdapter.setOnItemClickListener(new MyShopCartAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyShopCartAdapter.ViewHolder holder, int pos) {
                // The listeners below capture pos and look up mdata.get(pos) at click time, not at
                // bind time.
                final TextView selected = holder.itemView.findViewById(R.id.tv_selected);
                final TextView numTv = holder.itemView.findViewById(R.id.goodsRule_numTv);
                View.OnClickListener select = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyshopCartListBean.ListBean bean = mdata.get(pos);
                        bean.setSelected(!bean.isSelected());
                        selected.setSelected(bean.isSelected());
                        // Each toggle recalculates the total, so the checkout check sees the
                        // current selection.
                        getAllPrice();
                    }
                };
                // The row area and its check mark share one listener, so a tap on either toggles
                // the row once.
                holder.itemView.findViewById(R.id.ll_selected).setOnClickListener(select);
                selected.setOnClickListener(select);
                holder.itemView.findViewById(R.id.goodsRule_minusRelative).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // setNum refuses to go below 1, so the minus button does nothing but show
                        // a toast at a count of 1.
                        setNum(pos, numTv, -1);
                    }
                });
                holder.itemView.findViewById(R.id.goodsRule_addRelative).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setNum(pos, numTv, 1);
                    }
                });
            }
        });
    }

    @Override
    protected void setcontent() {
        title_back.setOnClickListener(this);
        tv_stroll_around.setOnClickListener(this);
        tv_jiesuan.setOnClickListener(this);
        tv_administration.setOnClickListener(this);
        tv_selected.setOnClickListener(this);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner stops after 1500 ms whether or not the reply has arrived.
                refresh.finishRefresh(1500);
                reload();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(1500);
                // page is raised before the request. getData records this value, and its onError
                // lowers page again if the request fails.
                page++;
                getData();
            }
        });
    }

    /**
     * Reloads from page 1 each time the screen comes to the front (e.g. back from the order).
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The dialog is hidden by getData's callbacks. Pull-to-refresh calls reload without
        // showing it.
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        reload();
    }

    private void reload() {
        // The screen is cleared before the request so that old rows and an old total are not shown
        // while the reply is pending.
        mdata.clear();
        mMyAdapter.notifyDataSetChanged();
        page = 1;
        // With the list emptied, the select-all mark is reset too.
        tv_selected.setSelected(false);
        // mdata is empty here, so this shows 0.00 and sets allPrice to 0.
        getAllPrice();
        getData();
    }

    /**
     * Changes the row's quantity by delta (never below 1) and tells the server:
     * set_type "desc" adds one, "asc" removes one.
     */
    private void setNum(int pos, TextView numTv, int delta) {
        // The count is read from the row's text, not from the bean.
        int count = Integer.parseInt(numTv.getText().toString());
        // For example, a count of 1 with delta -1 shows the toast, and no request is sent.
        if (delta < 0 && count <= 1) {
            showToast("不能再减了哦");
            return;
        }
        // The new count is shown before the server answers, for example 2 + 1 = 3. If the server
        // refuses it or the request fails, postSimple reloads so the server's count is shown
        // again.
        count += delta;
        numTv.setText(count + "");
        mdata.get(pos).setGoods_num(count);
        getAllPrice();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(mdata.get(pos).getId()));
        params.put("set_type", delta > 0 ? "desc" : "asc");
        postSimple(UrlControl.YXGOODSSET, params, "九元购物车数量", false);
    }

    /**
     * Sum of vip_price × goods_num over the selected rows.
     */
    private void getAllPrice() {
        double price = 0;
        for (MyshopCartListBean.ListBean bean : mdata) {
            if (bean.isSelected()) {
                // vip_price is a string parsed with Double.valueOf, which throws on text that is
                // not a number. For example, "9.90" × 3 gives 29.7.
                price += Double.valueOf(bean.getVip_price()) * bean.getGoods_num();
            }
        }
        allPrice = price;
        // The "0.00" pattern always gives two decimals and at least one integer digit, so 29.7
        // shows as "29.70" and 0 as "0.00".
        tv_all_price.setText(new DecimalFormat("0.00").format(price));
    }

    private void updateUI() {
        mMyAdapter.setmList(mdata);
        // With rows, the list, the bottom bar and the manage button are shown. Otherwise the empty
        // panel replaces them.
        if (mdata.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            ll_isshow.setVisibility(View.GONE);
            rl_isshow.setVisibility(View.VISIBLE);
            tv_administration.setVisibility(View.VISIBLE);
        } else {
            recyclerview.setVisibility(View.GONE);
            ll_isshow.setVisibility(View.VISIBLE);
            rl_isshow.setVisibility(View.GONE);
            tv_administration.setVisibility(View.GONE);
            // Recommendations are fetched only while the cart is empty and none are loaded yet.
            if (foryouList.isEmpty()) {
                getRecommend();
            }
        }
    }

    /**
     * 获取九元购物车
     */
    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("limit", "20");
        // The page this request was sent for. Callbacks compare it with the current page.
        final int requestPage = page;
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXCARTLIST, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is hidden on every reply, including one that is then dropped.
                hideLoading();
                // A load-more reply that a reload overtook is dropped, not added to the reloaded
                // list.
                if (requestPage > page) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "九元购物车列表");
                    try {
                        BaseResponse<MyshopCartListBean> baseResponse = new Gson().fromJson(json,
                                new TypeToken<BaseResponse<MyshopCartListBean>>() {
                                }.getType());
                        if (Utils.checkData(mContext, baseResponse)) {
                            // The list is cleared again here because two page-1 requests can both
                            // be pending, for example from onResume and from pull-to-refresh.
                            // Without this, the second reply would duplicate the rows.
                            if (requestPage == 1) {
                                mdata.clear();
                            }
                            // If data or its list is null, the rows stay as they are, and updateUI
                            // shows the empty panel when there are none.
                            if (baseResponse.getData() != null && baseResponse.getData().getList() != null) {
                                mdata.addAll(baseResponse.getData().getList());
                            }
                            updateUI();
                        }
                    } catch (Exception e) {
                        // A parse failure only shows a toast: page is not moved back and the
                        // screen is not updated.
                        showToast(getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
                // page moves back only if no newer request has changed it. For example, a failed
                // page 3 sets page to 2, so the next load-more asks for page 3 again. A failed
                // page 1 stays at 1.
                if (page > 1 && requestPage == page) {
                    page--;
                }
            }
        });
    }

    /**
     * 为你推荐
     */
    private void getRecommend() {
        HashMap<String, String> params = new HashMap<>();
        // Always the first 6 goods of the fixed "hao" type.
        params.put("goods_type_id", "hao");
        params.put("page", "1");
        params.put("limit", "6");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXGOODSLIST, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "九元购物车为你推荐");
                    // A parse failure is ignored and leaves foryouList as it was.
                    try {
                        BaseResponse<List<MyshopHomeBean.AreaGoogsForyouListBean>> baseResponse = new Gson().fromJson(json,
                                new TypeToken<BaseResponse<List<MyshopHomeBean.AreaGoogsForyouListBean>>>() {
                                }.getType());
                        if (Utils.checkData(mContext, baseResponse) && baseResponse.getData() != null) {
                            // The list is replaced, not appended to, because only page 1 is ever
                            // asked for.
                            foryouList.clear();
                            foryouList.addAll(baseResponse.getData());
                            adapter.setmDatas(foryouList);
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // foryouList stays empty, so the next empty updateUI asks again.
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * Posts a request answered with StringDateBean; after a delete, or a refused or failed quantity
     * change, the cart is reloaded.
     */
    private void postSimple(String url, HashMap<String, String> params, String tag, final boolean isDelete) {
        HttpUtils.getINSTANCE().commonPostRequest(mContext, url, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // ok stays false on an HTTP failure, a null body, a parse error, or a reply that
                // checkData rejects.
                boolean ok = false;
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, tag);
                    try {
                        BaseResponse<StringDateBean> baseResponse = new Gson().fromJson(json,
                                new TypeToken<BaseResponse<StringDateBean>>() {
                                }.getType());
                        ok = Utils.checkData(mContext, baseResponse);
                        // Only a delete shows the server's message. A quantity change that
                        // succeeds shows nothing.
                        if (ok && isDelete) {
                            showToast(baseResponse.getMsg());
                        }
                    } catch (Exception e) {
                        showToast(getResources().getString(R.string.net_error));
                    }
                }
                // A delete always reloads after a reply. A quantity change reloads only when it
                // was not accepted, which drops the count shown before the reply.
                if (isDelete || !ok) {
                    reload();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(getResources().getString(R.string.net_error));
                // A failed quantity change reloads to restore the server's count. A failed delete
                // leaves the rows as they are shown.
                if (!isDelete) {
                    reload();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_administration://管理
                // Manage mode hides the ll_isheji panel and turns the checkout button into delete.
                isAdministration = !isAdministration;
                ll_isheji.setVisibility(isAdministration ? View.VISIBLE : View.GONE);
                tv_jiesuan.setText(isAdministration ? "结算" : "删除");
                tv_administration.setText(isAdministration ? "管理" : "完成");
                break;
            case R.id.tv_jiesuan://结算 / 删除
                // Comma-joined ids of the selected rows, for example "12,15".
                StringBuilder ids = new StringBuilder();
                for (MyshopCartListBean.ListBean bean : mdata) {
                    if (bean.isSelected()) {
                        ids.append(ids.length() > 0 ? "," : "").append(bean.getId());
                    }
                }
                // Delete needs only a selection. Checkout also needs a total above 0.
                if (ids.length() == 0 || (isAdministration && allPrice <= 0)) {
                    showToast("您还没有选择商品");
                } else if (isAdministration) {
                    // No result is awaited. When the user comes back, onResume reloads the cart.
                    startActivity(new Intent(mContext, YShopSureOrderActivity.class)
                            .putExtra("cart_ids", ids.toString()).putExtra("confirm_type", "1"));
                } else {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("cart_ids", ids.toString());
                    postSimple(UrlControl.YXCARTDEL, params, "九元删除购物车", true);
                }
                break;
            case R.id.tv_selected://全选
                // Select-all toggles from the mark's current state, not from the rows.
                // notifyDataSetChanged asks the adapter to rebind every row.
                boolean all = !tv_selected.isSelected();
                tv_selected.setSelected(all);
                for (MyshopCartListBean.ListBean bean : mdata) {
                    bean.setSelected(all);
                }
                mMyAdapter.notifyDataSetChanged();
                getAllPrice();
                break;
            case R.id.tv_stroll_around://去逛逛
                // Goes to HomeActivity with type 3.
                startActivity(new Intent(mContext, HomeActivity.class).putExtra("type", 3));
                break;
        }
    }
}
