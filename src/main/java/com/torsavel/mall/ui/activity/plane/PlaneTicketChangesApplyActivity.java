/*
 * Shows a ticket-change application screen with three actions: the back image closes the activity,
 * the info text opens a price-detail popup just above the submit bar, and the submit text opens a
 * confirmation dialog. initView sets up the status bar and mContext, and setcontent routes the
 * three clicks to onClick, which dispatches on view id. getData posts an order number to the
 * change endpoint and parses the reply with Gson. When Utils.checkData accepts the reply, getData
 * shows its message and sends message 1 to mHandler, which runs updateUI through the handler.
 */
package com.torsavel.mall.ui.activity.plane;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.dialog.CommDeletesDialog;
import com.torsavel.mall.widget.popup.PlanePriceDetailPopupwindow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaneTicketChangesApplyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned in initView; the network callbacks and the popup and dialog builders read it, so
     * none of them may run before initView.
     */
    private Context mContext;
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.tv_submint_order)
    TextView tv_submint_order;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.rl_submint_order)
    RelativeLayout rl_submint_order;
    @BindView(R.id.rl_first)
    RelativeLayout rl_first;

    @Override
    protected void initView() {
        // Passes false to the base class's status-bar flag, then lets ImmersionBar configure the
        // bar for this activity.
        setisSetStatusBar(false);
        ImmersionBar.with(this).init();
        mContext = this;
    }

    @Override
    protected void setcontent() {
        // All three listeners are this activity, so every tap lands in onClick and is told apart
        // only by view id.
        titleLeftBack.setOnClickListener(this);
        tv_submint_order.setOnClickListener(this);
        tv_info.setOnClickListener(this);
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_plane_ticket_chanfes_apply;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Sends the same id as both orderNo and changeDate. The reply is parsed as
     * BaseResponse<List<String>>. Only a successful response with a non-null body that passes
     * checkData shows the server message and posts message 1. A parse failure or onError shows the
     * net_error string instead.
     */
    private void getData(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", id);
        map.put("changeDate", id);

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.PORDECHANGS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Runs before any check, so every success path, including an unsuccessful status
                // or an unparsable body, clears the loading indicator.
                hideLoading();
                if (response.isSuccessful()) {
                    if (null != response.body()) {
                        String json = response.body().toString();
                        LogUtils.printJson("->", json, "退票查询");
                        try {
                            BaseResponse<List<String>> callBack = new Gson().fromJson(json,
                                    new TypeToken<BaseResponse<List<String>>>() {
                                    }.getType());
                            if (Utils.checkData(mContext, callBack)) {
                                showToast(callBack.getMsg());
                                // Routes the UI update through mHandler; what = 1 is the only code
                                // handleMessage acts on.
                                Message message = new Message();
                                message.what = 1;
                                mHandler.sendMessage(message);
                            }
                        } catch (Exception e) {
                            showToast(mContext.getResources().getString(R.string.net_error));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(mContext.getResources().getString(R.string.net_error));
            }
        });
    }


    private void getPlanePriceDetailPopupwindowUI() {
        PlanePriceDetailPopupwindow mPopupwindow = new PlanePriceDetailPopupwindow(mContext);
        TextView pop_tv = mPopupwindow.getContentView().findViewById(R.id.tv_price_fee);
        // Anchors to rl_first with bottom-centre gravity and raises the popup by the submit bar's
        // current height. For example, a 150 px bar gives a y offset of 150, so the popup sits
        // directly above the bar. If the bar is not laid out yet, its height is 0 and the popup
        // covers it.
        mPopupwindow.showAtLocation(rl_first, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, rl_submint_order.getHeight());
        mPopupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Shows a CommDeletesDialog with the given prompt text; its isGiveUp callback takes no action.
     */
    private void getCommDeletesDialogUI(String content) {
        CommDeletesDialog dialog = new CommDeletesDialog(mContext, content);
        dialog.setLisenter(new CommDeletesDialog.SureOnlickLisenter() {
            @Override
            public void isGiveUp() {
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Ids without a case fall to default and are ignored.
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_info:
                getPlanePriceDetailPopupwindowUI();
                break;
            case R.id.tv_submint_order:
                getCommDeletesDialogUI("确定要提交改签申请？");
                break;
            default:
                break;
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * messages sent from the network callback run updateUI there. Codes other than 1 are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    updateUI();
                    break;
                default:
                    break;
            }
        }
    };

    private void updateUI() {
    }
}
