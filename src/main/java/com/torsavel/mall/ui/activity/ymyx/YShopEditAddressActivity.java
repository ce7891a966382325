/*
 * Collects a receiver's name, phone, tag, region and detail address, and posts them to the
 * add-address or edit-address endpoint. initView fills the screen from a ShippingAddressBean extra
 * when one is passed, and that bean's presence switches the screen to edit mode. setcontent
 * attaches text watchers that copy the inputs into string fields. onClick handles the tag buttons,
 * the default toggle, the region popup and submit. Submit checks four values before getData builds
 * the request only from the fields, and the activity closes only when the parsed response passes
 * Utils.checkData.
 */
package com.torsavel.mall.ui.activity.ymyx;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.ShippingAddressBean;
import com.torsavel.mall.mvp.model.callbackbean.StringDateBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.KeyboardUtils;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.popup.YXAddressPopupwindow;

import java.lang.reflect.Type;
import java.util.HashMap;

import mtopsdk.common.util.StringUtils;

/**
 * Each bound view with a listener is routed through the single onClick below, which switches on
 * the view id.
 */
public class YShopEditAddressActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title_left_back)
    ImageView title_left_back;//返回
    @BindView(R.id.title_textview)
    TextView title_textview;//标题
    @BindView(R.id.tv_home)
    TextView tv_home;//家
    @BindView(R.id.tv_company)
    TextView tv_company;//公司
    @BindView(R.id.tv_school)
    TextView tv_school;//学校
    @BindView(R.id.tv_address_default)
    TextView tv_address_default;//是否设为默认地址
    @BindView(R.id.tv_address_city)
    TextView tv_address_city;//省市区
    @BindView(R.id.rl_addres)
    RelativeLayout rl_addres;//省市区的布局
    @BindView(R.id.ll_address_first)
    LinearLayout ll_address_first;//聚焦的对象
    @BindView(R.id.btn_submission)
    Button btn_submission;//提交按钮
    @BindView(R.id.et_address_name)
    EditText et_address_name;//收货人名字
    @BindView(R.id.et_address_phone)
    EditText et_address_phone;//收货人电话
    @BindView(R.id.et_address_msg)
    EditText et_address_msg;//详细地址
    @BindView(R.id.iv_empty)
    ImageView iv_empty;//清空电话
    /**
     * Set to this activity in initView; it is passed to the HTTP call, Utils.checkData and the
     * region popup.
     */
    private Context mContext;

    private String userName = "";//收货人姓名
    private String phone = "";//收货人的电话
    /**
     * Kept in step with isOpen by initView and the default toggle, as "1" when on and "0" when
     * off; it is the value actually sent.
     */
    private String is_default = "";//是否设为默认地址
    private boolean isOpen = false;//默认地址的开启与关闭
    private String tags = "1";//1:Home(家)  2:Company(公司)  3:School（学校）
    /**
     * Concatenated region text, used only for display and for the empty check on submit; it is not
     * put in the request map.
     */
    private String details = "";//所选的省市区
    private String province_id = "";//省ID
    private String city_id = "";//市ID
    private String region_id = "";//区ID
    private String tower_id = "";//街道ID
    private String strAddress = "";//详细地址
    private String province_name = "";//省名称
    private String city_name = "";//市名称
    private String region_name = "";//区名称
    private String tower_name = "";//街道名称
    /**
     * Null means a new address is being added; non-null makes getData send its id and use the edit
     * URL instead of the add URL.
     */
    ShippingAddressBean myshopAddressListBean = null;//修改的对象

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_edit_address;
    }

    /**
     * Wires every clickable view, then starts in add mode with the Home tag selected and the
     * clear-phone icon hidden, and switches to edit mode only when the intent carries a bean.
     */
    @Override
    protected void initView() {
        mContext = this;
        title_left_back.setOnClickListener(this);
        tv_school.setOnClickListener(this);
        tv_company.setOnClickListener(this);
        tv_home.setOnClickListener(this);
        rl_addres.setOnClickListener(this);
        btn_submission.setOnClickListener(this);
        tv_address_default.setOnClickListener(this);
        iv_empty.setOnClickListener(this);
        iv_empty.setVisibility(View.GONE);
        title_textview.setText("添加收货地址");

        // Matches the initial tags value "1", so Home is shown as chosen even if the user never
        // taps a tag.
        tv_home.setSelected(true);


        // Read under the key "ShippingAddressBean"; when absent the cast yields null and every
        // field keeps its empty default.
        myshopAddressListBean = (ShippingAddressBean) getIntent().getSerializableExtra("ShippingAddressBean");
        if (myshopAddressListBean != null) {
            et_address_name.setText(myshopAddressListBean.getName());
            et_address_phone.setText(myshopAddressListBean.getMobile_number() + "");
            // A saved tag outside 1 to 3 changes nothing, so Home and tags "1" stay in effect.
            setSelected(myshopAddressListBean.getTags());
            userName = myshopAddressListBean.getName();
            phone = myshopAddressListBean.getMobile_number() + "";
            // The saved region, detail and default flag are loaded too, so a submit keeps them
            // unless they are changed here.
            province_id = myshopAddressListBean.getProvince_id();
            city_id = myshopAddressListBean.getCity_id();
            region_id = myshopAddressListBean.getRegion_id();
            tower_id = myshopAddressListBean.getTower_id();
            province_name = myshopAddressListBean.getProvince_name();
            city_name = myshopAddressListBean.getCity_name();
            region_name = myshopAddressListBean.getRegion_name();
            tower_name = myshopAddressListBean.getTower_name();
            details = province_name + city_name + region_name + tower_name;
            tv_address_city.setText(details);
            et_address_msg.setText(myshopAddressListBean.getAddress());
            isOpen = myshopAddressListBean.getIs_default() == 1;
            is_default = isOpen ? "1" : "0";
            tv_address_default.setSelected(isOpen);
            // Shown directly because setText on the phone box may run before the watchers from
            // setcontent are attached, so isLoginClick would not see that text.
            iv_empty.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Registers watchers so userName, phone and the address box are updated on every keystroke
     * rather than read from the views at submit time.
     */
    @Override
    protected void setcontent() {
        et_address_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole box again instead of using the changed range, so userName always
                // equals the visible text.
                userName = et_address_name.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_address_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phone = et_address_phone.getText().toString();
                // Keeps the clear icon in step with the phone box, including after the box is
                // cleared by the iv_empty click.
                isLoginClick();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_address_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes every space and newline as soon as one appears, e.g. "a b\nc" splits on
                // spaces into ["a","b\nc"], joins to "ab\nc", splits on newlines into ["ab","c"]
                // and becomes "abc".
                if (s.toString().contains(" ") || s.toString().contains("\n")) {
                    //去掉输入中的空格和换行

                    String[] spaceParts = s.toString().split(" ");
                    String[] lineParts = TextUtils.join("", spaceParts).split("\n");
                    String stripped = "";
                    for (int i = 0; i < lineParts.length; i++) {
                        stripped = stripped + lineParts[i];
                    }

                    // setText fires this watcher again, but the new text has no space or newline,
                    // so the second call does nothing and the recursion stops.
                    et_address_msg.setText(stripped);
                    // Without this the cursor would jump after setText; it is put at the end of
                    // the stripped text.
                    et_address_msg.setSelection(et_address_msg.getText().length());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Shows the clear-phone icon when the phone field holds at least one character and hides it
     * when the field is empty.
     */
    private void isLoginClick() {
        if (phone.length() > 0) {
            iv_empty.setVisibility(View.VISIBLE);
        } else {
            iv_empty.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a form map from the fields, posts it, and on success finishes the activity; name,
     * phone, region and detail are sent as last stored, even when some are empty strings.
     */
    private void getData() {
        HashMap<String, String> map = new HashMap<String, String>();
        // Only the edit case sends an id, so the server can tell which saved address to overwrite.
        if (myshopAddressListBean != null) {
            map.put("id", myshopAddressListBean.getId() + "");
        }
        map.put("province_id", province_id);
        map.put("city_id", city_id);
        map.put("region_id", region_id);
        map.put("tower_id", tower_id);
        map.put("address", strAddress);
        // For a new address this stays "" until the default toggle is tapped at least once; after
        // that, and when editing, it is "0" or "1".
        map.put("is_default", is_default);
        map.put("tags", tags);
        map.put("name", userName);
        map.put("province_name", province_name);
        map.put("city_name", city_name);
        map.put("region_name", region_name);
        map.put("tower_name", tower_name);
        map.put("mobile_number", phone);
        // Chosen by the same null check as the id, so the id and the edit URL are always sent
        // together.
        String url = UrlControl.YXADDRESSADD;
        if (myshopAddressListBean != null) {
            url = UrlControl.YXADDRESSEDIT;
        }
        HttpUtils.getINSTANCE().commonPostRequest(mContext, url, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                // A failed status or a null body ends here with only the loading hidden, so the
                // user sees no message.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String str = response.body().toString();
                        LogUtils.printJson("->", str, "优选添加地址");

                        try {
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseResponse<StringDateBean>>() {
                            }.getType();
                            BaseResponse<StringDateBean> responseBean = gson.fromJson(str, type);
                            // Utils.checkData decides from the parsed response whether the submit
                            // counts as accepted; only then are both toasts shown and the screen
                            // closed.
                            if (Utils.checkData(mContext, responseBean)) {
                                showToast("提交成功");
                                showToast(responseBean.getMsg());
                                // Closing here is the only way a submit leaves the screen; a
                                // rejected submit stays open with the server message shown.
                                finish();
                            } else {
                                showToast(responseBean.getMsg());
                            }
                        } catch (Exception e) {
                            // A body that cannot be parsed keeps the screen open.
                            System.out.println("添加地址失败");
                            showToast(getResources().getString(R.string.net_error));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A transport error keeps the screen open so the user can submit again.
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here fall through and do nothing.
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_home:
                setSelected(1);
                break;
            case R.id.tv_company:
                setSelected(2);
                break;
            case R.id.tv_school:
                setSelected(3);
                break;
            case R.id.tv_address_default:
                // Flips all three together: the view's selected state, the sent flag is_default
                // and isOpen, which the next tap reads.
                if (isOpen) {
                    tv_address_default.setSelected(false);
                    is_default = "0";
                    isOpen = false;
                } else {
                    tv_address_default.setSelected(true);
                    is_default = "1";
                    isOpen = true;
                }

                break;
            case R.id.rl_addres:
                // Drops focus from the form container and hides the keyboard so it does not cover
                // the popup.
                ll_address_first.setFocusable(false);
                ll_address_first.setFocusableInTouchMode(false);
                KeyboardUtils.hideKeyboard(this);
                final YXAddressPopupwindow popupwindow = new YXAddressPopupwindow(mContext);
                // Anchored to the form container at the bottom, centred horizontally, with no
                // offset.
                popupwindow.showAtLocation(ll_address_first, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // Dims this activity's window to 40 percent while the popup is open; the dismiss
                // listener restores it.
                backgroundAlpha(0.4f);
                popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                        // Full alpha undoes the 0.4 dimming set when the popup opened.
                        backgroundAlpha(1);

                        // Runs on every dismiss and copies whatever the popup reports at that
                        // moment into the display text, details and all eight id and name fields.
                        tv_address_city.setText(popupwindow.getStrAddress());
                        details = popupwindow.getStrAddress();
                        province_id = popupwindow.getProvince_id();
                        city_id = popupwindow.getCity_id();
                        region_id = popupwindow.getRegion_id();
                        tower_id = popupwindow.getTower_id();

                        province_name = popupwindow.getProvince_name();
                        city_name = popupwindow.getCity_name();
                        region_name = popupwindow.getRegion_name();
                        tower_name = popupwindow.getTower_name();

                    }
                });

                break;
            case R.id.btn_submission:
                // Only the detail address is read from its view here; name, phone and details come
                // from the fields. The request goes out only if all four are non-empty, otherwise
                // a "fill in everything" toast is shown.
                strAddress = et_address_msg.getText().toString();
                System.out.println("完整信息1" + userName + phone + details + strAddress);
                //                判断提交的如果有空串则不提交
                if (!(StringUtils.isEmpty(userName) || StringUtils.isEmpty(phone) || StringUtils.isEmpty(details) || StringUtils.isEmpty(strAddress))) {
                    System.out.println("完整信息" + userName + phone + details + strAddress);
                    getData();
                } else {
                    showToast("请填完整信息");
                }

                break;
            case R.id.iv_empty:
                // Setting empty text fires the phone watcher, which sets phone to "" and hides
                // this icon.
                et_address_phone.setText("");

                break;
        }
    }


    /**
     * Clears all three tag views, then marks one and stores its tag string; values other than 1, 2
     * or 3 leave both the views and tags unchanged.
     */
    private void setSelected(int tag) {
        switch (tag) {
            case 1:
                closeSelected();
                tags = "1";
                tv_home.setSelected(true);
                break;
            case 2:
                closeSelected();
                tags = "2";
                tv_company.setSelected(true);
                break;
            case 3:
                closeSelected();
                tags = "3";
                tv_school.setSelected(true);
                break;
        }
    }

    /**
     * Changes the alpha of the whole activity window, where 1 is opaque and 0.4 is dimmed for the
     * popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Resets all three tag views so only the one chosen next shows as selected.
     */
    private void closeSelected() {
        tv_home.setSelected(false);
        tv_company.setSelected(false);
        tv_school.setSelected(false);
    }


}
