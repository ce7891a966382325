/*
 * Connects the activity's @BindView fields to the views in its layout and releases them again. The
 * one-argument constructor searches the activity's window decor view. The two-argument one looks
 * up each id under the given root and casts it to the field's type. unbind then nulls the same
 * fields. ButterKnife.bind in the activity's onCreate creates this object, so the layout must
 * already be set by then.
 */
package com.torsavel.mall.ui.activity.common.comments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.torsavel.mall.R;

public class PublishCommentsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    private PublishCommentsActivity target;

    @UiThread
    public PublishCommentsActivity_ViewBinding(PublishCommentsActivity target) {
        // Searching the decor view finds ids anywhere in the window, including the title bar
        // views, provided the content view was set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishCommentsActivity_ViewBinding(PublishCommentsActivity target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another class makes
        // findRequiredViewAsType throw, with the field name in the message, so the layout must
        // contain each id listed here.
        target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
        target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
        target.titleRightBtnq = Utils.findRequiredViewAsType(source, R.id.title_right_btnq, "field 'titleRightBtnq'", TextView.class);
        target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.rbGoodsStart = Utils.findRequiredViewAsType(source, R.id.rb_goods_start, "field 'rbGoodsStart'", RatingBar.class);
        target.tvStartType = Utils.findRequiredViewAsType(source, R.id.tv_start_type, "field 'tvStartType'", TextView.class);
        target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvEtNum = Utils.findRequiredViewAsType(source, R.id.tv_et_num, "field 'tvEtNum'", TextView.class);
        target.llUploadImage = Utils.findRequiredViewAsType(source, R.id.ll_upload_image, "field 'llUploadImage'", LinearLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tvAnonymous = Utils.findRequiredViewAsType(source, R.id.tv_anonymous, "field 'tvAnonymous'", TextView.class);
        target.tvLogisticsTitle = Utils.findRequiredViewAsType(source, R.id.tv_logistics_title, "field 'tvLogisticsTitle'", TextView.class);
        target.rbPackingStart = Utils.findRequiredViewAsType(source, R.id.rb_packing_start, "field 'rbPackingStart'", RatingBar.class);
        target.rbSpeedStart = Utils.findRequiredViewAsType(source, R.id.rb_speed_start, "field 'rbSpeedStart'", RatingBar.class);
        target.rbDistributionStart = Utils.findRequiredViewAsType(source, R.id.rb_distribution_start, "field 'rbDistributionStart'", RatingBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishCommentsActivity target = this.target;
        // Clearing target before the fields means a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the views be collected with their window; the fields
        // stay null afterwards, so the activity must not use them after unbind.
        target.titleLeftBack = null;
        target.titleTextview = null;
        target.titleRightBtnq = null;
        target.ivGoodsImage = null;
        target.tvTitleName = null;
        target.rbGoodsStart = null;
        target.tvStartType = null;
        target.labels = null;
        target.etContent = null;
        target.tvEtNum = null;
        target.llUploadImage = null;
        target.recyclerview = null;
        target.tvAnonymous = null;
        target.tvLogisticsTitle = null;
        target.rbPackingStart = null;
        target.rbSpeedStart = null;
        target.rbDistributionStart = null;
    }
}
