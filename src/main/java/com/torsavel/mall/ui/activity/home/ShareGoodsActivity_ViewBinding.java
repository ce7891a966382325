/*
 * Assigns each view field of ShareGoodsActivity from the view with the matching ID under a root
 * view, and clears them again on unbind. Every lookup uses Butterknife's findRequiredViewAsType,
 * which throws if the ID is missing or the view has another type. The binding must therefore be
 * made after the activity's layout is set.
 */
package com.torsavel.mall.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class ShareGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity. unbind sets it to null to mark the bindings as cleared.
     */
    private ShareGoodsActivity target;

    @UiThread
    public ShareGoodsActivity_ViewBinding(ShareGoodsActivity target) {
        // Uses the window's decor view as the root, so every ID is looked up in the whole activity
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareGoodsActivity_ViewBinding(ShareGoodsActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when a lookup fails.
        target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
        target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
        target.tv_goods_tilite = Utils.findRequiredViewAsType(source, R.id.tv_goods_tilite, "field 'tv_goods_tilite'", TextView.class);
        target.tv_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tv_goods_num'", TextView.class);
        target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
        target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
        target.tv_couponmoney = Utils.findRequiredViewAsType(source, R.id.tv_couponmoney, "field 'tv_couponmoney'", TextView.class);
        target.tv_tkmoney = Utils.findRequiredViewAsType(source, R.id.tv_tkmoney, "field 'tv_tkmoney'", TextView.class);
        target.tv_manage = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'tv_manage'", TextView.class);
        target.tv_copy_password = Utils.findRequiredViewAsType(source, R.id.tv_copy_password, "field 'tv_copy_password'", TextView.class);
        target.tv_copy_text = Utils.findRequiredViewAsType(source, R.id.tv_copy_text, "field 'tv_copy_text'", TextView.class);
        target.tv_vip_zhe = Utils.findRequiredViewAsType(source, R.id.tv_vip_zhe, "field 'tv_vip_zhe'", TextView.class);
        target.iv_weixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'iv_weixin'", ImageView.class);
        target.iv_wxpyq = Utils.findRequiredViewAsType(source, R.id.iv_wxpyq, "field 'iv_wxpyq'", ImageView.class);
        target.ll_isgosn = Utils.findRequiredViewAsType(source, R.id.ll_isgosn, "field 'll_isgosn'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareGoodsActivity target = this.target;
        // unbind works only once. A second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLeftBack = null;
        target.titleTextview = null;
        target.tv_goods_tilite = null;
        target.tv_goods_num = null;
        target.tv_goods_price = null;
        target.tv_original_price = null;
        target.tv_couponmoney = null;
        target.tv_tkmoney = null;
        target.tv_manage = null;
        target.tv_copy_password = null;
        target.tv_copy_text = null;
        target.tv_vip_zhe = null;
        target.iv_weixin = null;
        target.iv_wxpyq = null;
        target.ll_isgosn = null;
    }
}
