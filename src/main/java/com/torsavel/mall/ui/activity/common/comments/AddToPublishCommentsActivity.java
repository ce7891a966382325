package com.torsavel.mall.ui.activity.common.comments;

import android.text.TextUtils;
import android.view.View;

import com.torsavel.mall.R;

/**
 * 追加评价: a follow-up to a comment already published (the "tv_go_comments" button of a comment row
 * in GoodsCommentsActivity / MyCommentsActivity). It is PublishCommentsActivity's form (layout
 * activity_publish_comments, bound by PublishCommentsActivity_ViewBinding) with the star ratings and
 * labels hidden: text and photos only. No comment endpoint exists in UrlControl, so a complete
 * follow-up is not sent anywhere.
 */
public class AddToPublishCommentsActivity extends PublishCommentsActivity {

    @Override
    protected void setcontent() {
        super.setcontent();
        titleTextview.setText("追加评价");
        View[] ratings = {rbGoodsStart, tvStartType, tvTitleName, labels, tvLogisticsTitle, (View) rbPackingStart.getParent(),
                (View) rbSpeedStart.getParent(), (View) rbDistributionStart.getParent()};
        for (View v : ratings) {
            v.setVisibility(View.GONE);
        }
        titleRightBtnq.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_right_btnq) {
            if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                showToast("请输入评价内容");
            } else {
                showToast("敬请期待");
            }
        } else {
            super.onClick(v);
        }
    }
}
