/*
 * Reacts to text the user has copied. getCopyMsg stores the context in a static field, sends plain
 * clipboard text to the server as an item title, then clears the clipboard so the same text is not
 * handled again. The returned item is shown in a ComandDialog; on a network error the dialog gets
 * a bare item holding only the copied text. The dialog's buttons open a goods search, the login
 * screen, the goods detail or Utils.goTaoBaoLogin, depending on the stored login and VIP data. For
 * a logged-in user without VIP info it also fetches that info and saves it into the stored login
 * data.
 */
package com.torsavel.mall.utils;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.mvp.model.callbackbean.OPBoardCallBack;
import com.torsavel.mall.mvp.model.callbackbean.VIPInfoBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.common.GoodsListActivity;
import com.torsavel.mall.ui.activity.common.SearchGoodsDetailActivity;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.widget.dialog.ComandDialog;

import java.util.HashMap;

import mtopsdk.common.util.StringUtils;

public class AmbushUitls {

    private static final String TAG = "AmbushUitls";
    /**
     * Login data loaded by getCopyMsg and only read there, so it is not refreshed when isGoTaoBao
     * later saves VIP info.
     */
    static LoginBean loginBean;
    /**
     * Context shared by every method and callback here; it stays set to the last context passed to
     * getCopyMsg.
     */
    private static Context mContext;

    /**
     * Order matters: mContext is assigned before GangUpInvite because that method ignores its own
     * argument and uses the static field, as isGoTaoBao does. With no stored login data only the
     * clipboard check runs.
     */
    public static void getCopyMsg(Context mContext) {
        AmbushUitls.mContext = mContext;
        loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
        //获取复制内容
        GangUpInvite(mContext);
        // The VIP request and the clipboard query may be in flight together, and their callbacks
        // can arrive in either order.
        if (null != loginBean) {
            if (null == loginBean.getVipInfoBean()) {
                isGoTaoBao();
            }
        }

    }

    /**
     * Both dialog actions read the static mContext and start activities from it, so that context
     * must still be valid when the user taps.
     */
    private static void showComandDialogUI(final OPBoardCallBack mBoardcastBean) {
        ComandDialog cd = new ComandDialog(mContext,mBoardcastBean);
        cd.setLisenter(new ComandDialog.SureOnlickLisenter() {
            @Override
            public void onSearchMore(String itemtitle) {
                Intent intent = new Intent(mContext, GoodsListActivity.class);
                intent.putExtra("itemtitle", itemtitle);
                mContext.startActivity(intent);
            }

            @Override
            public void onGoDetail(OPBoardCallBack mBoardcastBean) {
                // Reads the stored login data again instead of the static field, so VIP info saved
                // by isGoTaoBao after getCopyMsg is seen here.
                LoginBean loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                if (null == loginBean) {
                    mContext.startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    // The detail page opens only when VIP info exists with a non-empty
                    // relation_id; a logged-in user without it is sent to Utils.goTaoBaoLogin with
                    // their uid.
                    if (loginBean.getVipInfoBean() != null
                            && !StringUtils.isEmpty(loginBean.getVipInfoBean().getRelation_id())) {
                        Intent intent = new Intent(mContext, SearchGoodsDetailActivity.class);
                        intent.putExtra("id", mBoardcastBean.getId());
                        intent.putExtra("itemid", mBoardcastBean.getItemid());
                        // Copies the dialog bean field by field into a TimeRobberyBean; the
                        // argument order must match that constructor.
                        intent.putExtra("beanitem", new JXuanCallbackBean.TimeRobberyBean(
                                mBoardcastBean.getId(),
                                mBoardcastBean.getWeid(),
                                mBoardcastBean.getItemid(),
                                mBoardcastBean.getItemtitle(),
                                mBoardcastBean.getItemshorttitle(),
                                mBoardcastBean.getItemdesc(),
                                mBoardcastBean.getItemprice(),
                                mBoardcastBean.getItemendprice(),
                                mBoardcastBean.getItemsale(),
                                mBoardcastBean.getItempic(),
                                mBoardcastBean.getCouponmoney(),
                                mBoardcastBean.getShoptype(),
                                mBoardcastBean.getShopname(),
                                mBoardcastBean.getCouponstarttime(),
                                mBoardcastBean.getCouponendtime(),
                                mBoardcastBean.getCommissionrate(),
                                mBoardcastBean.getTkmoney(),
                                mBoardcastBean.getItempic_arr(),
                                mBoardcastBean.getShare_password(),
                                mBoardcastBean.getList_id()));
                        mContext.startActivity(intent);
                    } else {
                        Utils.goTaoBaoLogin(mContext, loginBean.getUid());
                    }

                }
            }
        });
        cd.show();
    }


    /**
     * 读取剪贴板中的文本，查询对应商品后清空剪贴板
     */
    public static void GangUpInvite(Context context) {
        //getSystemService获取系统服务
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        //判断剪贴板是否存在数据
        if (!cmb.hasPrimaryClip()) {
            return;
        } else {
            Log.d(TAG, "onStartCommand" + cmb.hasPrimaryClip());
            ClipDescription description = cmb.getPrimaryClipDescription();
            //说明复制的是文本（普通文本类型）
            if (description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                //得到复制的内容
                ClipData clipData = cmb.getPrimaryClip();
                //获取第一项文本数据
                ClipData.Item item = clipData.getItemAt(0);
                //获取复制的文本
                if (null != item.getText()) {
                    // Only the first clip item is read; null or empty text returns without
                    // touching the clipboard.
                    String copyMsg = item.getText().toString();
                    if (copyMsg.length() > 0) {
                        // The request is asynchronous, so the clipboard is cleared right after it
                        // is sent, not after a reply; copyMsg stays captured for the callbacks.
                        showComandDialog(copyMsg);
                        //为了使不重复弹，复制完成把剪贴板内容置空
                        copyInvitation_code("");
                    }
                }
            }
        }
    }

//复制的实现

    /**
     * 复制内容到剪贴板
     *
     * @param msg 要复制的内容
     */
    private static void copyInvitation_code(String msg) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText(null, msg);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }

    private static void showComandDialog(final String copyMsg) {
        HashMap<String, String> map = new HashMap<>();
        // The copied text is sent as itemtitle whatever its content, for example a whole pasted
        // sentence.
        map.put("itemtitle", copyMsg);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.OPBOARDINFPO, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String string = response.body().toString();
                    LogUtils.printLog("今日精选", string);
                    try {
                        Gson gsonu = new Gson();
                        BaseResponse<OPBoardCallBack> responseU = gsonu.fromJson(string, new TypeToken<BaseResponse<OPBoardCallBack>>() {
                        }.getType());
                        // A dialog appears only when checkData accepts the response, the code is
                        // 200 and the returned item has a title; a parse failure shows nothing.
                        if (Utils.checkData(mContext, responseU) && !StringUtils.isEmpty(responseU.getData().getItemtitle()) && responseU.getCode() == 200) {
                            showComandDialogUI(responseU.getData());
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network error the dialog still opens, with a bean holding only the copied
                // text, so searching by title works while the detail fields stay unset.
                OPBoardCallBack mBoardcastBean = new OPBoardCallBack();
                mBoardcastBean.setItemtitle(copyMsg);
                showComandDialogUI(mBoardcastBean);
            }
        });
    }

    /**
     * 获取会员信息并保存到登录数据
     */
    public static void isGoTaoBao() {
        // Sends an empty parameter map to VIPINFO.
        HashMap<String, String> map = new HashMap<>();
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.VIPINFO, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String string = response.body().toString();
                    LogUtils.printLog("会员", string);
                    try {
                        Gson gsonVip = new Gson();
                        BaseResponse<VIPInfoBean> responseVip = gsonVip.fromJson(string, new TypeToken<BaseResponse<VIPInfoBean>>() {
                        }.getType());
                        if (null != responseVip && Utils.checkData(mContext, responseVip)) {
                            VIPInfoBean vIPInfoBean = responseVip.getData();
                            //保存用户授权信息
                            LoginBean loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                            // The stored login data is re-read and rewritten with the new VIP
                            // info; a rejected or unparseable response leaves it unchanged.
                            loginBean.setVipInfoBean(vIPInfoBean);
                            PreferencesUtils.saveLoginData(mContext, loginBean);
                        }
                    } catch (Exception e) {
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
