package com.torsavel.mall.ui.activity.ymyx.refund;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.torsavel.mall.R;
import com.torsavel.mall.widget.popup.AfterSalesReasonsPopupwindow;

/**
 * 退货/退款: the same application form as ExchangeGoodsActivity (layout activity_yx_exchange_goods,
 * bound by ExchangeGoodsActivity_ViewBinding), titled for a return, keeping the chosen reason.
 * UrlControl has no after-sale apply endpoint, so a complete form is not sent anywhere.
 */
public class RefundGoodsActivity extends ExchangeGoodsActivity {

    /**
     * Reason 1-5 from AfterSalesReasonsPopupwindow; 0 until one is confirmed.
     */
    private int reason = 0;

    @Override
    protected void setcontent() {
        super.setcontent();
        titleTextview.setText("退货退款");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_cause:
                AfterSalesReasonsPopupwindow popup = new AfterSalesReasonsPopupwindow(this);
                popup.showAtLocation(llFirst, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                backgroundAlpha(0.4f);
                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });
                popup.setLisenter(new AfterSalesReasonsPopupwindow.SureOnlickLisenter() {
                    @Override
                    public void isCommission(int type) {
                        reason = type;
                    }
                });
                break;
            case R.id.tv_commission:
                if (reason == 0) {
                    showToast("请选择退货原因");
                } else {
                    showToast("敬请期待");
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
