/*
 * Lets the user pick a province, then a city, then a county from lists fetched from the server,
 * and exposes the chosen ids and joined name through getters. isAddress records which level the
 * list shows. getSelected requests that level's items through getData, which refills mList on
 * success and posts a message so mHandler pushes the list to the adapter. An item click stores the
 * choice for the current level and opens the next level. A county click dismisses the popup.
 * Before any choice, the getters return the field defaults.
 */
package com.torsavel.mall.widget.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.AddressAdapter;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyshopAddressCityBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.ToastShowUtils;
import com.torsavel.mall.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 收货地址选择
 */
public class ReceivingAddressPopupwindow extends PopupWindow implements View.OnClickListener {
    TabLayout tablayout;
    RecyclerView recyclerview;
    private TextView tv_address_city, tv_address_province, tv_address_county, tv_lines_city, tv_lines_province, tv_lines_county;
    /**
     * Level the list currently shows: 1 for province, 2 for city, 3 for county. The item click
     * handler branches on it.
     */
    private int isAddress = 1;
    /**
     * Returned by getProvince_id and getCity_id until an item click replaces them. region_id and
     * strAddress start empty.
     */
    private String province_id = "110000";
    private String city_id     = "110100";
    private String region_id = "";
    private String strAddress = "";
    /**
     * getData clears and refills this list in place, and item clicks index into it by position.
     */
    private List<MyshopAddressCityBean> mList = new ArrayList<>();
    private AddressAdapter              adapter;
    private View view;
    private TextView textClose;
    private Context mContext;

    public ReceivingAddressPopupwindow(Context mContext) {
        view = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_receiving_address, null);
        this.mContext = mContext;
        setOutsideTouchable(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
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
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        // setContent must run first, because getSelected(1) inside setAddressList writes to the
        // tab views that setContent looks up.
        setContent();
        setAddressList();
    }


    /**
     * Reached only through mHandler, after getData has refilled mList.
     */
    private void updateForMe(List<MyshopAddressCityBean> list) {
        adapter.setmList(list);
    }


    /**
     * Builds the vertical list, requests provinces, then creates the adapter over mList.
     * getSelected(1) is the only level that never touches the adapter, which is why it can run
     * before the adapter exists. Its response is handled in a later callback.
     */
    private void setAddressList() {

        recyclerview = view.findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        //设置为垂直布局，这也是默认的
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        getSelected(1);
        adapter = new AddressAdapter(mContext, mList);
        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new AddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Example: picking province A stores A's id, sets strAddress to A and loads
                // cities. Picking city B then sets strAddress to AB. Picking county C appends C to
                // give ABC, stores region_id and dismisses the popup.
                switch (isAddress) {

                    case 1:
                        tv_address_province.setText(mList.get(position).getName());
                        province_id = mList.get(position).getId();
                        strAddress = mList.get(position).getName();
                        getSelected(2);
                        break;
                    case 2:
                        tv_address_city.setText(mList.get(position).getName());
                        city_id = mList.get(position).getId();
                        // Rebuilt from the province tab text rather than appended, so picking a
                        // different city after returning to the city tab does not stack city
                        // names.
                        strAddress = tv_address_province.getText().toString() + mList.get(position).getName();
                        getSelected(3);
                        break;
                    case 3:
                        tv_address_county.setText(mList.get(position).getName());
                        region_id = mList.get(position).getId();
                        strAddress = strAddress + mList.get(position).getName();
                        dismiss();
                        break;
                    default:
                        break;
                }

            }

        });
    }

    /**
     * Posts map to UrlControl.MYCITY. Provinces are requested with an empty map, cities with
     * province_id, and counties with city_id.
     */
    private void getData(HashMap<String, String> map) {
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYCITY, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful())
                    if (response.body() != null) {
                        String result = response.body().toString();
                        LogUtils.printJson("->", result, "省市区列表");
                        try {
                            Gson gson = new Gson();
                            Type jsonType = new TypeToken<BaseResponse<List<MyshopAddressCityBean>>>() {
                            }.getType();
                            BaseResponse<List<MyshopAddressCityBean>> data = gson.fromJson(result, jsonType);
                            // Only a response that passes Utils.checkData replaces mList.
                            // Otherwise the list keeps the previous level's items. A parse
                            // exception shows the network error toast instead.
                            if (Utils.checkData(mContext, data)) {
                                mList.clear();
                                mList.addAll(data.getData());
                                // The refresh goes through mHandler with what 1, so the adapter is
                                // updated on the handler's thread, not inside the network
                                // callback.
                                Message message = new Message();
                                message.what = 1;
                                mHandler.sendMessage(message);
                            }
                        } catch (Exception e) {
                            ToastShowUtils.showLongToast(mContext.getResources().getString
                                    (R.string.net_error));
                        }
                    }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * Handles only what 1, the signal from getData that mList was refilled. Other messages are
     * ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    updateForMe(mList);
                    break;
            }
        }
    };


    /**
     * Looks up the close button, the three tabs and their underline views, and routes their clicks
     * to onClick. The province tab starts bold because it is the first level.
     */
    private void setContent() {
        textClose = view.findViewById(R.id.tv_close);
        tablayout = view.findViewById(R.id.tablayout);
        tv_address_city = view.findViewById(R.id.tv_address_city);
        tv_lines_city = view.findViewById(R.id.tv_lines_city);
        tv_address_province = view.findViewById(R.id.tv_address_province);
        tv_lines_province = view.findViewById(R.id.tv_lines_province);
        tv_address_county = view.findViewById(R.id.tv_address_county);
        tv_lines_county = view.findViewById(R.id.tv_lines_county);

        textClose.setOnClickListener(this);
        tv_address_city.setOnClickListener(this);
        tv_address_province.setOnClickListener(this);
        tv_address_county.setOnClickListener(this);

        tv_address_province.setTypeface(Typeface.defaultFromStyle (Typeface.BOLD));
    }

    /**
     * A tab tap reopens that level through getSelected. The close button only dismisses, and
     * earlier choices stay in the fields.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_address_province:
                getSelected(1);
                break;
            case R.id.tv_address_city:
                getSelected(2);
                break;
            case R.id.tv_address_county:
                getSelected(3);
                break;
            default:
                break;
        }
    }

    /**
     * Requests the items for the given level. The request, the tab highlight and isAddress change
     * only when every earlier level shows a real choice instead of the placeholder text.
     */
    private void getSelected(int selected) {
        switch (selected) {
            case 1:
                // Reopening the province level resets both later tabs to the placeholder, so
                // levels 2 and 3 stay blocked until a new province is picked. The stored ids are
                // left as they were.
                getData(new HashMap<String, String>());
                isAddress = 1;
                isAddressSelected();
                tv_address_province.setTypeface(Typeface.defaultFromStyle (Typeface.BOLD));
                tv_lines_province.setVisibility(View.VISIBLE);
                tv_address_city.setText("请选择");
                tv_address_county.setText("请选择");
                break;
            case 2:
                HashMap<String, String> map = new HashMap<>();
                map.put("province_id", province_id);
                //判断省份是否已选择
                if (!"请选择".equals(tv_address_province.getText())) {
                    // The county tab is also reset, so a county picked under the old city is no
                    // longer shown.
                    getData(map);
                    isAddress = 2;
                    isAddressSelected();
                    tv_address_county.setText("请选择");
                    tv_address_city.setTypeface(Typeface.defaultFromStyle (Typeface.BOLD));
                    tv_lines_city.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();

                }
                break;
            case 3:
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("city_id", city_id);
                //判断城市是否已选择
                if (!"请选择".equals(tv_address_city.getText()) && !"请选择".equals(tv_address_province.getText())) {
                    getData(map1);
                    // Here isAddress is set after the highlight reset, unlike level 2. The order
                    // has no effect, since isAddressSelected does not read isAddress.
                    isAddressSelected();
                    isAddress = 3;
                    tv_address_county.setTypeface(Typeface.defaultFromStyle (Typeface.BOLD));
                    tv_lines_county.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Unbolds every tab and hides every underline, so the caller can mark exactly one tab as
     * current.
     */
    private void isAddressSelected() {
        tv_address_city.setTypeface(Typeface.defaultFromStyle (Typeface.NORMAL));
        tv_address_province.setTypeface(Typeface.defaultFromStyle (Typeface.NORMAL));
        tv_address_county.setTypeface(Typeface.defaultFromStyle (Typeface.NORMAL));

        tv_lines_city.setVisibility(View.GONE);
        tv_lines_province.setVisibility(View.GONE);
        tv_lines_county.setVisibility(View.GONE);
    }

    /**
     * Names joined with no separator: province A, city B and county C give ABC.
     */
    public String getStrAddress() {
        return strAddress;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getRegion_id() {
        return region_id;
    }
}
