/*
 * A form screen that adds a shipping address or, when a ShippingAddressBean arrives in the intent
 * extras, edits that address. Text watchers copy the name, phone and detail inputs into string
 * fields as the user types. The tag buttons and the default toggle set tags and is_default, and
 * the region popup fills strAddress and the three region ids when it closes. Submitting requires
 * name, phone, details and strAddress to be non-empty. getData then posts every value to the add
 * or edit URL, chosen by whether a bean was passed, and closes the screen once Utils.checkData
 * accepts the response.
 */
package com.torsavel.mall.ui.activity.myshop;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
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
import com.torsavel.mall.widget.popup.ReceivingAddressPopupwindow;

import java.util.HashMap;

import mtopsdk.common.util.StringUtils;

public class MyShopEditAddressActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_left_back)
    ImageView title_left_back;
    @BindView(R.id.title_textview)
    TextView title_textview;
    @BindView(R.id.tv_home)
    TextView tv_home;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_school)
    TextView tv_school;
    @BindView(R.id.tv_address_default)
    TextView tv_address_default;
    @BindView(R.id.tv_address_city)
    TextView tv_address_city;
    @BindView(R.id.rl_addres)
    RelativeLayout rl_addres;
    @BindView(R.id.ll_address_first)
    LinearLayout ll_address_first;
    @BindView(R.id.btn_submission)
    Button btn_submission;
    @BindView(R.id.et_address_name)
    EditText et_address_name;
    @BindView(R.id.et_address_phone)
    EditText et_address_phone;
    @BindView(R.id.et_address_msg)
    EditText et_address_msg;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    private Context mContext;
    private String userName = "";
    private String phone = "";
    /**
     * Holds "1" or "0" and always mirrors isOpen. The default toggle flips both together.
     */
    private String is_default = "0";
    private boolean isOpen = false;
    /**
     * Holds "1", "2" or "3" for home, company or school. It starts as "1" to match tv_home being
     * preselected in initView.
     */
    private String tags = "1";
    private String details = "";
    private String province_id = "";
    private String city_id = "";
    private String region_id = "";
    /**
     * The region text picked in the popup. At submit it is put in front of details to form the
     * address.
     */
    private String strAddress = "";
    /**
     * Non-null only in edit mode. Its presence adds the id parameter and switches the request to
     * the edit URL.
     */
    ShippingAddressBean myshopAddressListBean = null;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_edit_address;
    }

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

        // The phone clear icon is hidden unless the phone has text, or unless an existing address
        // is being edited.
        iv_empty.setVisibility(View.GONE);
        title_textview.setText("添加收货地址");
        tv_home.setSelected(true);
        // getSerializableExtra returns null when the extra is absent, which puts the screen in add
        // mode.
        myshopAddressListBean = (ShippingAddressBean) this.getIntent().getSerializableExtra("ShippingAddressBean");
        if (myshopAddressListBean != null) {
            et_address_name.setText(myshopAddressListBean.getName());
            et_address_phone.setText("" + myshopAddressListBean.getMobile_number());
            // If the stored tag is not 1, 2 or 3, setSelected does nothing, so home stays selected
            // and tags stays "1".
            setSelected(myshopAddressListBean.getTags());
            // The values are copied into the fields as well as the inputs so submit sees them
            // without more typing. details and strAddress are not prefilled, so an edit still
            // needs detail text and a region before submit passes.
            userName = myshopAddressListBean.getName();
            phone = "" + myshopAddressListBean.getMobile_number();
            iv_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setcontent() {
        // Caps the detail text at 30 characters. The other inputs have no length filter here.
        et_address_msg.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        et_address_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is read on every change, so userName always equals the
                // visible input.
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
                // Updates phone first so that isLoginClick checks the new length.
                phone = et_address_phone.getText().toString();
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
                details = et_address_msg.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Shows the clear icon only while phone is non-empty. Example: tapping iv_empty empties the
     * input, this watcher sets phone to "", and the icon is hidden again.
     */
    private void isLoginClick() {
        if (phone.length() > 0) {
            iv_empty.setVisibility(View.VISIBLE);
        } else {
            iv_empty.setVisibility(View.GONE);
        }
    }

    private void getData() {
        HashMap<String, String> bodyParams = new HashMap<>();
        // The id is sent only when editing. Without it the add URL is used instead.
        if (myshopAddressListBean != null) {
            bodyParams.put("id", "" + myshopAddressListBean.getId());//地址id(修改地址用)
        }
        bodyParams.put("province_id", province_id);//省份
        bodyParams.put("city_id", city_id);//城市
        bodyParams.put("region_id", region_id);//县
        // Region text and details are joined with no separator. For example, strAddress "A" and
        // details "B" give "AB".
        bodyParams.put("address", strAddress + details);//详细地址
        bodyParams.put("is_default", is_default);//是否设为默认地址(1.是    0.否),
        bodyParams.put("tags", tags);//标记类别(类别:1.家    2.公司    3.学校 ),
        bodyParams.put("name", userName);//收货人
        bodyParams.put("mobile_number", phone);//联系电话
        String addUrl = UrlControl.MYADDADDRESS;
        if (myshopAddressListBean != null) {
            addUrl = UrlControl.MYEDITADDRESS;
        }
        HttpUtils.getINSTANCE().commonPostRequest(mContext, addUrl, bodyParams, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                // A successful transport response with a null body does nothing. The form stays
                // open and no toast is shown.
                if (response.isSuccessful()) {
                    // The screen closes only when checkData passes. If checkData fails or
                    // parsing throws, the form stays open.
                    if (response.body() != null) {
                        String json = response.body().toString();
                        LogUtils.printJson("->", json, "自营添加地址");
                        try {
                            // The TypeToken keeps the generic StringDateBean type, so Gson can
                            // fill BaseResponse's data correctly.
                            BaseResponse<StringDateBean> baseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<StringDateBean>>() {
                            }.getType());
                            // Only when checkData accepts the response do the two toasts show and
                            // the screen finish. Otherwise the user can correct and resubmit.
                            if (Utils.checkData(mContext, baseResponse)) {
                                showToast("提交成功");
                                showToast(baseResponse.getMsg());
                                finish();

                            }
                        } catch (Exception e) {
                            System.out.println("添加地址失败");
                            showToast(getResources().getString(R.string.net_error));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Transport errors hide the loading state and show the same network error text as
                // a parse failure.
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_home:
                setSelected(1);
                break;
            case R.id.tv_company:
                setSelected(2);
                break;
            case R.id.tv_school:
                setSelected(3);
                break;
            case R.id.tv_address_default://默认地址
                // Each tap inverts the selection, so two taps return to "0" and not selected.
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
                // Hiding the keyboard first keeps the bottom popup from being covered by the
                // keyboard.
                KeyboardUtils.hideKeyboard(this);
                // A new popup is built on each tap, so earlier choices are not kept inside it.
                // Only the fields copied on dismiss remember them.
                ReceivingAddressPopupwindow popupwindow = new ReceivingAddressPopupwindow(mContext);
                // 显示窗口
                popupwindow.showAtLocation(ll_address_first, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                //设置背景半透明
                backgroundAlpha(0.4f);
                //添加pop窗口关闭事件
                popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Restores full opacity, undoing the 0.4 dim set when the popup opened.
                        backgroundAlpha(1f);
                        tv_address_city.setText(popupwindow.getStrAddress());
                        // The values are copied on every dismissal, whatever the popup holds at
                        // that moment.
                        strAddress = popupwindow.getStrAddress();
                        province_id = popupwindow.getProvince_id();
                        city_id = popupwindow.getCity_id();
                        region_id = popupwindow.getRegion_id();
                    }
                });
                break;
            case R.id.btn_submission:
                System.out.println("完整信息" + userName + phone + details + strAddress);
                // All four text values must be non-empty. The tag, the default flag and the region
                // ids are not checked here.
                if (!StringUtils.isEmpty(userName) && !StringUtils.isEmpty(phone) && !StringUtils.isEmpty(details) && !StringUtils.isEmpty(strAddress)) {
                    System.out.println("完整信息" + userName + phone + details + strAddress);
                    getData();
                } else {
                    showToast("请填完整信息");
                }
                break;
            case R.id.title_left_back:
                finish();
                break;
            case R.id.iv_empty:
                // Setting empty text fires the phone watcher, which clears phone and hides this
                // icon.
                et_address_phone.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Clears all three tag buttons before selecting one, so exactly one stays highlighted. Values
     * other than 1, 2 or 3 leave the buttons and tags unchanged.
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
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window, dimming everything behind the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 用户点击修改后，设置其他选中的背景
     */
    private void closeSelected() {
        tv_home.setSelected(false);
        tv_company.setSelected(false);
        tv_school.setSelected(false);

    }
}
