/*
 * Lets the user pick one of the given shipping addresses from a list in a popup. The constructor
 * inflates the layout and empties the list when no login data is stored. It then wires dismissal
 * from the close text and from touches above the panel, configures the window, and calls
 * addRecycler, which builds the adapter over that same list. Tapping an item stores its id in
 * YShopDetailsActivity, saves the whole item through PreferencesUtils and dismisses the popup.
 */
package com.torsavel.mall.widget.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.YxDetailsAddressAdapter;
import com.torsavel.mall.mvp.model.callbackbean.ShippingAddressBean;
import com.torsavel.mall.ui.activity.ymyx.YShopDetailsActivity;
import com.torsavel.mall.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class ShoppingAddressPopupwindow extends PopupWindow {

    private Context mContext;
    private TextView textClose;
    private RecyclerView recyclerview;
    private TextView tv_select_address;
    private View view;
    private YxDetailsAddressAdapter mMyAdapter;
    private List<ShippingAddressBean> mdata = new ArrayList<>();
    private int addressId;

    public ShoppingAddressPopupwindow(final Context mContext, List<ShippingAddressBean> mdata, int addressId) {

        view = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_shopping_address, null);
        this.mContext = mContext;
        // The caller's list object is kept by reference, so the clear below also empties it for
        // the caller.
        this.mdata = mdata;
        this.addressId = addressId;
        textClose = view.findViewById(R.id.tv_close);
        recyclerview = view.findViewById(R.id.recyclerview);
        tv_select_address = view.findViewById(R.id.tv_select_address);

        // 未登录时不显示地址列表
        if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") == null) {
            // With the list emptied the adapter shows no rows, and the select-address label is
            // hidden too.
            this.mdata.clear();
            tv_select_address.setVisibility(View.GONE);
        }

        textClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 设置弹出窗体外部可点击
        this.setOutsideTouchable(true);

        // 添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {


                // y is measured from the root view's top, and pop_layout's top is its offset
                // inside that root, so only a finger lifted in the strip above the panel
                // dismisses. For example, with the panel's top at 400 px, lifting at y = 250
                // dismisses and lifting at y = 500 does not. Returning true consumes every touch
                // on the root.
                int height = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        // 设置弹出窗体的View
        this.setContentView(view);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        // On older platform versions, PopupWindow needs a non-null background before outside
        // touches can dismiss it.
        this.setBackgroundDrawable(new BitmapDrawable());

        addRecycler();


    }

    private void addRecycler() {

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(manager);

        mMyAdapter = new YxDetailsAddressAdapter(R.layout.layout_items_address_details, mdata, addressId);
        recyclerview.setAdapter(mMyAdapter);

        mMyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes mdata directly because the adapter was built on that same list.
                // The id goes to the activity's static setter and the full item is persisted
                // before the popup closes.
                YShopDetailsActivity.setAddressId(mdata.get(position).getId());
                PreferencesUtils.saveAddressData(mContext, mdata.get(position));

                dismiss();
            }
        });
    }


}
