/*
 * Renders one editable card per passenger with a name field and an ID-card field, and mirrors
 * edits into the plane data kept through PreferencesUtils under "plane_info". Name changes are
 * written straight to the stored passenger at the holder's position. An ID number of 15 or 18
 * characters is posted to the age endpoint: on a 200 reply the number and age string are stored
 * and PlaneSureOrderActivity._instance.getPrice is called, and otherwise the server message or a
 * fixed error appears in the tips view. Each bind replaces the previous watchers, which are kept
 * in the fields' tags.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.PlaneAddPassengerInfoBean;
import com.torsavel.mall.mvp.model.callbackbean.PlaneInfoBean;
import com.torsavel.mall.mvp.model.callbackbean.StringDateBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.plane.PlaneSureOrderActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaneAddPassengerListAdapter extends BaseQuickAdapter<PlaneAddPassengerInfoBean, BaseViewHolder> {
    public PlaneAddPassengerListAdapter(int layoutResId, @Nullable List<PlaneAddPassengerInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlaneAddPassengerInfoBean item) {
        EditText et_relname = helper.getView(R.id.et_relname);
        EditText et_idcard = helper.getView(R.id.et_idcard);
        // Watchers from an earlier bind are kept in a view tag and removed first; otherwise a
        // recycled holder would gain one more pair on every bind, and the setText calls below
        // would fire them all.
        Object oldNameWatcher = et_relname.getTag(R.id.et_relname);
        if (oldNameWatcher instanceof TextWatcher) {
            et_relname.removeTextChangedListener((TextWatcher) oldNameWatcher);
        }
        Object oldCardWatcher = et_idcard.getTag(R.id.et_idcard);
        if (oldCardWatcher instanceof TextWatcher) {
            et_idcard.removeTextChangedListener((TextWatcher) oldCardWatcher);
        }
        // The fields are filled after the old watchers are removed and before the new ones are
        // added, so restoring text triggers no stored-data write and no age request.
        et_relname.setText(item.getName());
        et_idcard.setText(item.getCardNo());
        et_idcard.setSelection(et_idcard.length());
        et_relname.setSelection(et_relname.length());
        System.out.println("长度" + getItemCount());
        // Passenger numbers are one-based: the holder at position 0 shows "1".
        helper.setText(R.id.tv_passenger_num, helper.getPosition() + 1 + "");
        helper.getView(R.id.iv_delete_passenger).setVisibility(getItemCount() > 1 ? View.VISIBLE : View.GONE);//多于一位旅客时显示删除按钮
        TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The stored plane data is read again on every keystroke, so each edit changes the
                // latest saved copy rather than a cached one.
                PlaneInfoBean bean = PreferencesUtils.getPlaneData(mContext, "plane_info");
                //光标留在输入处
                et_relname.setSelection(start + count);
                if (bean != null) {
                    if (bean.getPassengerInfoList() != null && bean.getPassengerInfoList().size() > 0) {
                        // The entry is chosen by the holder's current position, so the stored
                        // passenger list must line up index by index with the adapter's data.
                        bean.getPassengerInfoList().get(helper.getPosition()).setName(et_relname.getText().toString());
                        PreferencesUtils.savePlaneData(mContext, bean);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        };
        et_relname.addTextChangedListener(nameWatcher);
        et_relname.setTag(R.id.et_relname, nameWatcher);


        TextWatcher cardWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                et_idcard.setSelection(start + count);
                //必须等于15或者18位 不然就是不识别
                if (et_idcard.getText().length() == 15 || et_idcard.getText().length() == 18) {
                    getAgeData(et_idcard.getText().toString(),helper);
                }else {
                    // Any other length, such as 17 characters, hides the tips view and sends no
                    // request; the stored card number keeps the last value the server accepted.
                    helper.getView(R.id.tv_tips).setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        et_idcard.addTextChangedListener(cardWatcher);
        et_idcard.setTag(R.id.et_idcard, cardWatcher);
        helper.addOnClickListener(R.id.iv_delete_passenger);
    }

    //获取身份证年龄
    private void getAgeData(final String cardNo, final BaseViewHolder helper) {
        Map<String, String> map = new HashMap<>();
        map.put("cardNo", cardNo);
        // The callback writes into helper's tips view and reads helper.getPosition() when the
        // reply arrives, not when the request is sent.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.PORDEAGE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only a successful response with a body is handled; anything else changes nothing
                // here, and onError falls back to the default handling.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String json = response.body().toString();
                        LogUtils.printJson("->", json, "获取年龄段");
                        Gson gson = new Gson();
                        try {
                            // A parse failure, or any other exception in this block, goes to the
                            // catch and shows the fixed ID-check error.
                            BaseResponse<StringDateBean> userData = gson.fromJson(json, new TypeToken<BaseResponse<StringDateBean>>() {
                            }.getType());
                            if (userData.getCode() == 200) {
                                helper.getView(R.id.tv_tips).setVisibility(View.GONE);
                                //把年龄保存在本地里
                                PlaneInfoBean bean = PreferencesUtils.getPlaneData(mContext, "plane_info");
                                if (bean != null) {
                                    if (bean.getPassengerInfoList() != null && bean.getPassengerInfoList().size() > 0) {
                                        // Card number and age are saved together only after the
                                        // server accepts the number, and getPrice runs after
                                        // savePlaneData, so the new age is already stored when it
                                        // runs.
                                        bean.getPassengerInfoList().get(helper.getPosition()).setCardNo(cardNo);
                                        bean.getPassengerInfoList().get(helper.getPosition()).setAgeStr(userData.getData().getAgeStr());
                                        PreferencesUtils.savePlaneData(mContext, bean);
                                        PlaneSureOrderActivity._instance.getPrice();
                                    }
                                }
                                LogUtils.printJson("->", new Gson().toJson(bean), "测试");
                            } else {
                                // A non-200 code shows the server's message in the tips view.
                                helper.getView(R.id.tv_tips).setVisibility(View.VISIBLE);
                                helper.setText(R.id.tv_tips, userData.getMsg());
                            }
                        } catch (Exception e) {
                            helper.getView(R.id.tv_tips).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_tips, "身份证验证错误");
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
}
