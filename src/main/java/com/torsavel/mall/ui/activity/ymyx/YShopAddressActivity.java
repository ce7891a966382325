/*
 * Shows the user's shipping addresses as a paged list loaded from the server, with delete, edit,
 * set-default and, when opened with an isSureOrder extra above zero, pick-an-address actions.
 * initView reads the extra and requests page 1, then builds the RecyclerView and adapter; getData
 * parses each page into mdata and posts a Handler message whose handler, updateForMe, hands mdata
 * to the adapter and switches between list and empty view. onResume, delete and set-default all
 * call refresh.autoRefresh, whose listener resets page to 1 and reloads. Row listeners are
 * attached inside the adapter's item callback and read mdata by the row position.
 */
package com.torsavel.mall.ui.activity.ymyx;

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
import com.torsavel.mall.mvp.model.callbackbean.PlaneInfoBean;
import com.torsavel.mall.mvp.model.callbackbean.ShippingAddressBean;
import com.torsavel.mall.mvp.model.callbackbean.StringDateBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.home.MoneyRewardHomeActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.dialog.CommDeletesDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YShopAddressActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_left_back)
    ImageView title_left_back;
    @BindView(R.id.title_textview)
    TextView title_textview;
    @BindView(R.id.tv_add_address)
    TextView tv_add_address;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.btn_add_address)
    Button btn_add_address;
    /**
     * Empty-state container, made visible by updateForMe when there are no addresses.
     */
    @BindView(R.id.ll_isgosn)
    LinearLayout ll_isgosn;
    private Context mContext;
    private MyShopAddressAdapter mMyAdapter;
    /**
     * 1-based page number of the latest list request: set to 1 on refresh, raised on load-more,
     * lowered again when that page's request fails.
     */
    private int page = 1;
    /**
     * Mode from the launching intent: 0 is plain management, while 1, 2 and 3 make a row tap hand
     * the address back to a caller, each in its own way (see getList).
     */
    private int isSureOrder = 0;
    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_address_myshop;
    }

    /**
     * Rows shown by the list; cleared and refilled by the refresh listener and getData, and
     * indexed by position in every row action.
     */
    private List<ShippingAddressBean> mdata = new ArrayList<>();


    /**
     * Created during field initialisation, so it uses the looper of the thread building the
     * activity; message what == 1 means mdata has new contents to show.
     */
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

    /**
     * Null and empty lists are treated the same: the list and the bottom add button are hidden and
     * the empty view shown, leaving the title-bar add link as the way to add.
     */
    private void updateForMe(List<ShippingAddressBean> addressList) {

        if (addressList != null && addressList.size() > 0) {
            mMyAdapter.setmList(addressList);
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
    protected void initView() {
        mContext = this;

        // Defaults to 0 when the extra is absent, so the screen opens in plain management mode.
        isSureOrder=getIntent().getIntExtra("isSureOrder",0);


        // Runs before mMyAdapter is assigned below; the results reach the adapter only through the
        // Handler message.
        getData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(layoutManager);
        mMyAdapter = new MyShopAddressAdapter(mContext, mdata);
        recyclerview.setAdapter(mMyAdapter);
        // The callback supplies a row's holder and position, and each helper below sets a click
        // listener on that row's views capturing this position.
        mMyAdapter.setOnItemClickListener(new MyShopAddressAdapter.OnItemListener() {
            @Override
            public void onItemClick(MyShopAddressAdapter.ViewHolder holder, int position) {

                removeData(holder.itemView.findViewById(R.id.ll_delete),position);//删除地址
                editListData(holder.itemView.findViewById(R.id.ll_edit),position);//地址编辑


                isSelected(holder.itemView.findViewById(R.id.tv_issure), position);
                // The whole row becomes selectable only in pick mode; in mode 0 tapping a row does
                // nothing beyond its buttons.
                if (isSureOrder>0) {
                    getList(holder, position);
                }
            }
        });
    }

    /**
     * On a row tap, stores the chosen address by mode and closes the screen: 1 saves the whole
     * bean to preferences, 2 passes its id to MoneyRewardHomeActivity, 3 writes it into the saved
     * plane_info data. Any other positive mode only shows the toast and finishes.
     */
    private void getList(MyShopAddressAdapter.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast("选择地址成功");
                if (isSureOrder==1) {
                    PreferencesUtils.saveAddressData(mContext, mdata.get(position));
                }else if (isSureOrder==2){
                    MoneyRewardHomeActivity.setAddressId(mdata.get(position).getId());
                }else if (isSureOrder==3){
                    // Reads the plane data stored under "plane_info", changes only its passenger
                    // address, and saves it back.
                    PlaneInfoBean planeData=PreferencesUtils.getPlaneData(mContext,"plane_info");
                    // The four parts are joined with no separator, e.g. province "A", city "B",
                    // region "C", address "12 Road" give "ABC12 Road".
                    planeData.setPassengerAddress(
                            mdata.get(position).getProvince_name()+mdata.get(position).getCity_name()+mdata.get(position).getRegion_name()+mdata.get(position).getAddress()
                    );
                    PreferencesUtils.savePlaneData(mContext,  planeData);
                }

                finish();
            }
        });
    }

    /**
     * Sets a click listener on the row's tv_issure view that makes that row's address the default
     * on the server.
     */
    private void isSelected(TextView tv_issure, int position) {
        tv_issure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends the row's address id.
                setDefaultAddress(mdata.get(position).getId());
            }
        });
    }

    /**
     * Opens the edit screen with the row's bean under the "ShippingAddressBean" extra; the add
     * buttons open the same screen without it.
     */
    private void editListData(LinearLayout ll_edit, int position) {
        ll_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ShippingAddressBean shippingAddressBean = new ShippingAddressBean();
                shippingAddressBean = mdata.get(position);
                startActivity(new Intent(mContext, YShopEditAddressActivity.class).putExtra("ShippingAddressBean", shippingAddressBean));
            }
        });
    }


  /**
   * Asks for confirmation, then deletes the row on the server and removes it from the adapter at
   * once, without waiting for the server reply.
   */
  public   void removeData(LinearLayout ll_delete, int position) {
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final CommDeletesDialog commDeletesDialog = new CommDeletesDialog(mContext, "确认删除此地址吗？");
                commDeletesDialog.setLisenter(new CommDeletesDialog.SureOnlickLisenter() {
                    @Override
                    public void isGiveUp() {
                        // The id must be read before the row is removed on the next line, or the
                        // following row's id would be sent.
                        setDeleteAddress(mdata.get(position).getId());
                        mMyAdapter.getmList().remove(position);
                        mMyAdapter.notifyItemRemoved(position);
                        // Rebinds every row after the removed one so their stored positions shift
                        // down, e.g. with 5 rows, removing position 1 leaves 4 and rebinds 3 rows
                        // starting at 1.
                        mMyAdapter.notifyItemRangeChanged(position, mMyAdapter.getmList().size() - position);
                    }
                });
                commDeletesDialog.show();
            }
        });

    }


    /**
     * Reloads page 1 each time the screen comes to the front, including on return from the edit
     * screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refresh.autoRefresh();

    }

    /**
     * Posts the id as a string. Any HTTP success triggers a reload before the body is parsed; when
     * checkData accepts the reply, the server message is shown and the saved address in
     * preferences is cleared. A parse exception is caught with no message.
     */
    private void setDeleteAddress(int addressId) {
        HashMap hashMap = new HashMap();
        hashMap.put("id", "" + addressId);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXADDRESSDEL, hashMap, new StringCallback() {
            @SuppressLint("LongLogTag")
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    refresh.autoRefresh();
                    if (response.body() != null) {
                        String data = response.body().toString();
                        LogUtils.printJson("->", data, "优选删除地址");
                        try {

                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseResponse<StringDateBean>>() {
                            }.getType();
                            BaseResponse<StringDateBean> baseResponse = gson.fromJson(data, type);
                            if (Utils.checkData(mContext, baseResponse)) {
                                showToast(baseResponse.getMsg());
                                PreferencesUtils.saveAddressData(mContext, null);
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

    /**
     * Same flow as setDeleteAddress for the default flag: reload on HTTP success, show the server
     * message if checkData accepts it, and show the network-error text if parsing throws.
     */
    private void setDefaultAddress(int addressId) {
        HashMap hashMap = new HashMap();
        hashMap.put("id", "" + addressId);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXADDRESSSET, hashMap, new StringCallback() {
            @SuppressLint("LongLogTag")
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    refresh.autoRefresh();
                    if (response.body() != null) {
                        String data = response.body().toString();
                        LogUtils.printJson("->", data, "优选添加默认地址");
                        try {

                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseResponse<StringDateBean>>() {
                            }.getType();
                            BaseResponse<StringDateBean> baseResponse = gson.fromJson(data, type);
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

    /**
     * Posts page and a limit of 20 as strings. On an accepted reply, page 1 replaces mdata while
     * later pages append to it, and the Handler then redraws the list.
     */
    private void getData() {
        HashMap hashMap = new HashMap();
        hashMap.put("page", "" + page);
        hashMap.put("limit", "20");
        // Snapshot of the page this request is for, since page may change while the request is
        // pending.
        final int requestPage = page;
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXADDRESSLIST, hashMap, new StringCallback() {
            @SuppressLint("LongLogTag")
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String data = response.body().toString();
                        LogUtils.printJson("->", data, "优选地址列表");
                        try {

                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseResponse<List<ShippingAddressBean>>>() {
                            }.getType();
                            BaseResponse<List<ShippingAddressBean>> baseResponse = gson.fromJson(data, type);
                            if (Utils.checkData(mContext, baseResponse)) {
                                // Clearing here also covers the first load from initView, which
                                // does not go through the refresh listener.
                                if (requestPage == 1) {
                                    mdata.clear();
                                }
                                mdata.addAll(baseResponse.getData());
                                Message message = new Message();
                                message.what = 1;
                                mHandler.sendMessage(message);
                                refresh.finishRefresh();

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
                // Steps back only if page still points at the failed request, e.g. page 3 fails
                // while page is 3, so page becomes 2; if a refresh has meanwhile reset page to 1,
                // it stays 1.
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
            }
        });


    }


    /**
     * Wires the title-bar back button and both add buttons to onClick, sets the title, and
     * installs the pull-to-refresh and load-more listeners.
     */
    @Override
    protected void setcontent() {
        title_left_back.setOnClickListener(this);
        tv_add_address.setOnClickListener(this);
        btn_add_address.setOnClickListener(this);
        title_textview.setText("我的收货地址");

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                // The spinner closes after 1.5 seconds whatever the request does; getData also
                // closes it on an accepted reply.
                refresh.finishRefresh(1500);
                // Rows are cleared and the adapter notified before reloading, so old rows
                // disappear while page 1 is fetched.
                mdata.clear();
                mMyAdapter.notifyDataSetChanged();
                page = 1;
                getData();
            }

        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

                // Like the refresh spinner, the load-more indicator closes after 1.5 seconds
                // regardless of the request.
                refresh.finishLoadMore(1500);
                // The next page is appended to the current rows. page is lowered again if the
                // request fails.
                page++;
                getData();

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_add_address:
            // Both add controls open the edit screen without a bean extra.
            case R.id.btn_add_address:
                startActivity(new Intent(mContext, YShopEditAddressActivity.class));
                break;
        }
    }

}
