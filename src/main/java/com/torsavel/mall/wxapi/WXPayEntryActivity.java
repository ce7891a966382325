/*
 * Receives WeChat Pay results through the shared TorsavelApp.api, both on creation and when the
 * running activity gets a new intent. onResp acts only on pay commands: on success it opens
 * MyShopPaySuccessActivity when Const.isMyShopCallback is 1, otherwise calls isGoGroup on the
 * static YXShopPayActivity.instance, then finishes. Cancel (-2) and failure (-1) show a long toast
 * and close after two seconds. ImmersionBar is set up in onCreate and released in onDestroy.
 */
package com.torsavel.mall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.torsavel.mall.TorsavelApp;
import com.torsavel.mall.ui.activity.myshop.MyShopPaySuccessActivity;
import com.torsavel.mall.ui.activity.ymyx.YXShopPayActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.ToastShowUtils;
import com.torsavel.mall.utils.permission.Const;

/**
 * description:微信支付回调页面
 */

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * The shared IWXAPI from TorsavelApp.api, used to route payment results to this handler.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .init();
        // Must be assigned before onNewIntent, which uses api without a null check.
        api = TorsavelApp.api;
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {}

    @Override
    public void onResp(BaseResp resp) {
        System.out.println("微信支付回调成功");
        // Responses of other types are ignored and the activity stays open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Pay errCodes other than 0, -2 and -1 lead to no action, leaving the activity open.
            if (resp.errCode == 0) {
                LogUtils.printLog("CODE_RECHARGE_DONE", "支付成功");
                if (Const.isMyShopCallback==1) {
                    startActivity(new Intent(TorsavelApp.getContext(), MyShopPaySuccessActivity.class)
                            .putExtra("isPay", 1));
                }else {
                    // Throws NullPointerException if YXShopPayActivity.instance has not been set.
                    YXShopPayActivity.instance.isGoGroup();
                }

                finish();
            }
            else if (-2 == resp.errCode) {
                ToastShowUtils.showLongToast("支付取消");
                LogUtils.printLog("CODE_RECHARGE_DONE", "支付取消");
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //execute the task
                        finish();
                    }
                }, 2000);

            } else if (-1 == resp.errCode) {
                ToastShowUtils.showLongToast("支付失败");
                LogUtils.printLog("CODE_RECHARGE_DONE", "支付失败");
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //execute the task
                        finish();
                    }
                }, 2000);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
