/*
 * Binds the views of ExchangeGoodsActivity by id and releases them again, in the ButterKnife
 * Unbinder form. The one-argument constructor searches the activity's decor view. The two-argument
 * form looks up each id under source and assigns the typed view to the matching activity field.
 * unbind clears every field and the stored target, after which any further call throws.
 */
package com.torsavel.mall.ui.activity.ymyx.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class ExchangeGoodsActivity_ViewBinding implements Unbinder {
    private ExchangeGoodsActivity target;

    @UiThread
    public ExchangeGoodsActivity_ViewBinding(ExchangeGoodsActivity target) {
        // The decor view is the window root, so any id in the inflated layout is found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeGoodsActivity_ViewBinding(ExchangeGoodsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted field name goes into that error. A layout change that drops one of these
        // views therefore fails here, at bind time, rather than later through a null field.
        target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
        target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
        target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
        target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
        target.tvSubtract = Utils.findRequiredViewAsType(source, R.id.tv_subtract, "field 'tvSubtract'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvAddNum = Utils.findRequiredViewAsType(source, R.id.tv_add_num, "field 'tvAddNum'", TextView.class);
        target.rlCause = Utils.findRequiredViewAsType(source, R.id.rl_cause, "field 'rlCause'", RelativeLayout.class);
        target.tvGoodsState = Utils.findRequiredViewAsType(source, R.id.tv_goods_state, "field 'tvGoodsState'", TextView.class);
        target.rbOpen = Utils.findRequiredViewAsType(source, R.id.rb_open, "field 'rbOpen'", RadioButton.class);
        target.rbNoOpen = Utils.findRequiredViewAsType(source, R.id.rb_no_open, "field 'rbNoOpen'", RadioButton.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
        target.llUploadImage = Utils.findRequiredViewAsType(source, R.id.ll_upload_image, "field 'llUploadImage'", LinearLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
        target.llFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangeGoodsActivity target = this.target;
        // A second unbind throws instead of silently repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped first, so this binder no longer holds the activity.
        this.target = null;

        // Nulling releases the views so the activity does not keep them after unbind. This list
        // must mirror the lookups in the constructor, so a field added there must also be cleared
        // here.
        target.titleLeftBack = null;
        target.titleTextview = null;
        target.ivGoodsImage = null;
        target.tvGoodsTitle = null;
        target.tvGoodsPrice = null;
        target.tvGoodsNum = null;
        target.tvSubtract = null;
        target.tvNum = null;
        target.tvAddNum = null;
        target.rlCause = null;
        target.tvGoodsState = null;
        target.rbOpen = null;
        target.rbNoOpen = null;
        target.etContent = null;
        target.tvContentNum = null;
        target.llUploadImage = null;
        target.recyclerview = null;
        target.tvCommission = null;
        target.llFirst = null;
    }
}
