/*
 * Lists shipping addresses in a paged, pull-to-refresh list and lets each row be deleted, edited
 * or made the default. Each load posts the page number, merges the parsed rows into mdata, then,
 * through a main-thread Handler message, gives mdata to the adapter and chooses between the list
 * and the empty-state view. Delete and set-default post the address id, then trigger a refresh
 * that clears the list and reloads page 1. When isSureOrder is 1, tapping a row hands that address
 * to MyShopSureOrderActivity and closes this screen.
 */
package com.torsavel.mall.ui.activity.myshop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.torsavel.mall.adapter.MyShopAddressAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.ShippingAddressBean;
import com.torsavel.mall.mvp.model.callbackbean.StringDateBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.dialog.CommDeletesDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyShopAddressActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView title_left_back;
    @BindView(R.id.title_textview)
    TextView title_textview;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.btn_add_address)
    Button btn_add_address;
    @BindView(R.id.tv_add_address)
    TextView tv_add_address;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_isgosn)
    LinearLayout ll_isgosn;

    private Context mContext;
    private MyShopAddressAdapter mMyAdapter;
    /**
     * Next page to request: refresh resets it to 1, load-more raises it, and a failed load-more
     * lowers it again.
     */
    private int page = 1;
    /**
     * 1 means a row tap picks an address; any other value, including a missing extra, attaches no
     * pick action to rows.
     */
    private int isSureOrder = 0;
    /**
     * Store for all loaded rows: the adapter is built on it, getData fills it, and the row
     * handlers read addresses from it by position.
     */
    private List<ShippingAddressBean> mdata = new ArrayList<>();
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                updateForMe(mdata);
            }
        }
    };

    private void updateForMe(List<ShippingAddressBean> list) {
        // A null or empty list shows the empty-state layout and hides the bottom add button;
        // otherwise the list and the button are shown.
        if (list != null && list.size() > 0) {
            mMyAdapter.setmList(list);
            recyclerview.setVisibility(View.VISIBLE);
            ll_isgosn.setVisibility(View.GONE);
            btn_add_address.setVisibility(View.VISIBLE);
        } else {
            recyclerview.setVisibility(View.GONE);
            ll_isgosn.setVisibility(View.VISIBLE);
            btn_add_address.setVisibility(View.GONE);
        }

    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_address_myshop;
    }

    @Override
    protected void initView() {
        mContext = this;
        isSureOrder = getIntent().getIntExtra("isSureOrder", 0);
        getData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(linearLayoutManager);
        mMyAdapter = new MyShopAddressAdapter(mContext, mdata);
        recyclerview.setAdapter(mMyAdapter);
        // The callback receives a holder and its position and attaches fresh click handlers to
        // that row's delete, edit and default views; each handler keeps the position it was given.
        mMyAdapter.setOnItemClickListener(new MyShopAddressAdapter.OnItemListener() {
            @Override
            public void onItemClick(MyShopAddressAdapter.ViewHolder holder, int position) {
                removeData((LinearLayout) holder.itemView.findViewById(R.id.ll_delete), position);
                editListData((LinearLayout) holder.itemView.findViewById(R.id.ll_edit), position);
                isSelected((TextView) holder.itemView.findViewById(R.id.tv_issure), position);
                // The whole-row pick handler is attached only in pick mode.
                if (isSureOrder == 1) {
                    getList(holder, position);
                }
            }
        });
    }

    private void getList(MyShopAddressAdapter.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast("选择地址成功");
                // The chosen address reaches the order screen through a static setter rather than
                // a result intent.
                MyShopSureOrderActivity.setShippingAddressBean(mdata.get(position));
                finish();
            }
        });
    }

    private void isSelected(final TextView textView, final int i) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read at tap time, using the position captured when the handler was
                // attached.
                setDefaultAddress(mdata.get(i).getId());

            }
        });
    }

    private void editListData(LinearLayout linearLayout, final int position) {
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShippingAddressBean shippingAddressBean = new ShippingAddressBean();
                shippingAddressBean = mdata.get(position);
                // The bean travels as an intent extra, which Intent accepts only for Serializable
                // or Parcelable types.
                startActivity(new Intent(mContext, MyShopEditAddressActivity.class).putExtra("ShippingAddressBean", shippingAddressBean));
            }
        });
    }

    public void removeData(LinearLayout linearLayout, final int position) {
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is deleted until the dialog's confirm callback runs.
                CommDeletesDialog commDeletesDialog = new CommDeletesDialog(mContext, "确认删除此地址吗？");
                commDeletesDialog.setLisenter(new CommDeletesDialog.SureOnlickLisenter() {
                    @Override
                    public void isGiveUp() {
                        // The id is read before the row is removed locally, since removal shifts
                        // later rows down by one; the local removal goes ahead without waiting for
                        // the server's reply.
                        setDeleteAddress(mdata.get(position).getId());
                        mMyAdapter.getmList().remove(position);
                        mMyAdapter.notifyItemRemoved(position);
                        // Asks RecyclerView to rebind the rows from the removed index to the end,
                        // whose positions all dropped by one; e.g. removing index 1 of 4 rows
                        // leaves 3, and the range (1, 2) covers indices 1 and 2.
                        mMyAdapter.notifyItemRangeChanged(position, mMyAdapter.getmList().size() - position);
                    }
                });
                commDeletesDialog.show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh runs the refresh listener set in setcontent, so the list reloads from page 1
        // whenever the screen comes back, such as after the edit screen closes.
        refresh.autoRefresh();
    }

    private void setDeleteAddress(final int id) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", id + "");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYDEADDRESS, hashMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    // Any HTTP success reloads the list before the body is checked, so the
                    // reloaded rows replace the locally removed one.
                    refresh.autoRefresh();
                    if (response.body() != null) {

                        String data = response.body().toString();
                        LogUtils.printJson("->", data, "自营删除地址");
                        // A body that fails to parse is ignored here; only the refresh above shows
                        // the result.
                        try {
                            BaseResponse<StringDateBean> baseResponse = new Gson().fromJson(data, new TypeToken<BaseResponse<StringDateBean>>() {
                            }.getType());
                            if (Utils.checkData(mContext, baseResponse)) {
                                showToast(baseResponse.getMsg());
                            }
                        } catch (Exception e) {
                        }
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


    private void setDefaultAddress(final int id) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", id + "");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYDEFAULT, hashMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    // As with delete, the reload starts on any HTTP success, so the default marker
                    // shown comes from the server's list.
                    refresh.autoRefresh();
                    if (response.body() != null) {

                        String data = response.body().toString();
                        LogUtils.printJson("->", data, "自营添加默认地址");
                        try {
                            BaseResponse<StringDateBean> baseResponse = new Gson().fromJson(data, new TypeToken<BaseResponse<StringDateBean>>() {
                            }.getType());
                            if (Utils.checkData(mContext, baseResponse)) {

                                showToast(baseResponse.getMsg());
                            }
                        } catch (Exception e) {
                            showToast(getResources().getString(R.string.net_error));
                        }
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


    private void getData() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Each call asks for up to 20 rows of the given page.
        hashMap.put("page", page + "");
        hashMap.put("limit", 20 + "");
        // Snapshot of the page this request was sent for; page itself may change before the reply
        // arrives.
        final int requestPage = page;

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYADDRESSLIST, hashMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                // A load-more reply that a refresh overtook is dropped, not added to the reloaded list.
                if (requestPage > page) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String data = response.body().toString();
                        LogUtils.printJson("->", data, "自营地址列表");
                        try {
                            BaseResponse<List<ShippingAddressBean>> baseResponse = new Gson().fromJson(data, new TypeToken<BaseResponse<List<ShippingAddressBean>>>() {
                            }.getType());
                            if (Utils.checkData(mContext, baseResponse)) {
                                // A page 1 reply replaces mdata, so overlapping reloads do not
                                // duplicate rows. Load-more depends on the append.
                                if (requestPage == 1) {
                                    mdata.clear();
                                }
                                // Load-more appends; e.g. a page 2 reply with 20 rows lands after
                                // the 20 rows of page 1, as rows 21 to 40.
                                mdata.addAll(baseResponse.getData());
                                Message msg = new Message();
                                msg.what = 1;
                                mHandler.sendMessage(msg);
                                // finishRefresh runs only on a checked reply; otherwise the 1500
                                // ms delay set when the refresh began ends the animation.
                                refresh.finishRefresh();
                            } else if (requestPage > 1 && page == requestPage) {
                                page--;
                            }
                        } catch (Exception e) {
                            // A reply that fails to parse rolls page back under the same
                            // conditions as a rejected one.
                            if (requestPage > 1 && page == requestPage) {
                                page--;
                            }
                            showToast(getResources().getString(R.string.net_error));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
                // Network errors roll page back under the same conditions.
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
            }


        });

    }

    @Override
    protected void setcontent() {
        title_left_back.setOnClickListener(this);
        tv_add_address.setOnClickListener(this);
        btn_add_address.setOnClickListener(this);
        title_textview.setText("我的收货地址");
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh animation after 1500 ms, whether or not the reply has come.
                refresh.finishRefresh(1500);
                // Clearing and notifying before the request removes the old rows at once instead
                // of leaving them until the reply arrives.
                mdata.clear();
                mMyAdapter.notifyDataSetChanged();
                page = 1;
                getData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(1500);
                // Raised before the request so getData sends the next page; if that page fails,
                // getData lowers it back.
                page++;
                getData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;

            // The empty-state link and the bottom button both open the edit screen with no address
            // extra.
            case R.id.tv_add_address:
            case R.id.btn_add_address:
                startActivity(new Intent(mContext, MyShopEditAddressActivity.class));
                break;
        }
    }
}
