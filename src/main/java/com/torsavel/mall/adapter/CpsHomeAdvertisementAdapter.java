/*
 * Binds each carousel item as a single rounded-corner image, loading its favorites_img into
 * iv_recommend with radius 15 through GlideUtils.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;
import com.torsavel.mall.utils.GlideUtils;

import java.util.List;

public class CpsHomeAdvertisementAdapter extends BaseQuickAdapter<JXuanCallbackBean.areaFavoritesCarouselList, BaseViewHolder> {
    public CpsHomeAdvertisementAdapter(int layoutResId, @Nullable List<JXuanCallbackBean.areaFavoritesCarouselList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JXuanCallbackBean.areaFavoritesCarouselList item) {
        // No click handling is attached here; taps are left to whatever listener the owner sets on
        // the adapter.
        GlideUtils.showRoundCornerImg(mContext, item.getFavorites_img(), helper.getView(R.id.iv_recommend),15);
    }

}
