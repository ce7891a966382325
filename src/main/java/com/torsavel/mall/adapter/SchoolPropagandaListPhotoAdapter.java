/*
 * Binds one image URL per cell for the post grid that SchoolPropagandaListAdapter builds with
 * item_school_pro_photo. Each cell's iv_recommend gets corners rounded by 5 dp, converted to
 * pixels, before GlideUtils loads the image into it.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.utils.DensityUtils;
import com.torsavel.mall.utils.GlideUtils;
import com.torsavel.mall.widget.XCRoundImageViewByXfermode;

import java.util.List;

public class SchoolPropagandaListPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SchoolPropagandaListPhotoAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        XCRoundImageViewByXfermode iv_recommend = helper.getView(R.id.iv_recommend);
        iv_recommend.setRoundBorderRadius(DensityUtils.dip2px(mContext, 5));
        GlideUtils.showImg(mContext, item, helper.getView(R.id.iv_recommend));
    }
}
