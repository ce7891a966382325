/*
 * Shows the carousel list as rows of auto-playing banners, splitting the items into consecutive
 * groups of size/3 so that row p starts at item p*num. convert collects a row's image URLs from
 * the shared list. getBannerSteing then loads them into the row's Banner and sets a click that
 * maps the tapped page back to a list index. A tap opens the login screen when no LoginParamDto is
 * stored, otherwise a list screen for the tapped item.
 */
package com.torsavel.mall.adapter;

import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;
import com.torsavel.mall.ui.activity.common.HomeCommomListActivity;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.utils.GlideImageLoader;
import com.torsavel.mall.utils.PreferencesUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class CpsHomeAdvertisement2Adapter extends BaseQuickAdapter<JXuanCallbackBean.areaFavoritesCarouselList, BaseViewHolder> {
    /**
     * Running index into mdata, reset from the row position at each convert and advanced once per
     * image taken.
     */
    private int start = 0;
    private int num = 0;
    private int allnum = 0;
    private List<JXuanCallbackBean.areaFavoritesCarouselList> mdata = new ArrayList<>();
    private Banner bannerContainer;

    public CpsHomeAdvertisement2Adapter(int layoutResId, @Nullable List<JXuanCallbackBean.areaFavoritesCarouselList> data) {
        super(layoutResId, data);
        this.mdata = data;
        // num and allnum are computed once here from the list size; with fewer than 3 items num is
        // 0, so no row collects any image.
        num = mdata.size() / 3;
        allnum = mdata.size();
    }

    @Override
    protected void convert(final BaseViewHolder helper, JXuanCallbackBean.areaFavoritesCarouselList item) {
        bannerContainer = helper.getView(R.id.bannerContainer);
        List<String> imags = new ArrayList<>();
        // start is derived from the row position, so each row takes the same num images every
        // time it is bound.
        start = helper.getPosition() * num;
        // Example with 10 items: num is 3, row 1 takes indexes 3 to 5, row 3 takes only index 9,
        // and row 4 starts at 12 and takes none.
        for (int i = 0; i < num; i++) {
            if (start < allnum) {
                imags.add(mdata.get(start).getFavorites_img());
                System.out.println("start+num" + start + "num" + num);
                start++;
            }
        }
        // A row that collected no images leaves its Banner unconfigured.
        if (start <= allnum && imags.size() > 0) {
            getBannerSteing(helper, imags);
        }
    }

    private void getBannerSteing(final BaseViewHolder helper, List<String> imags) {
        System.out.println("start+numlala");
        bannerContainer.setImageLoader(new GlideImageLoader());
        bannerContainer.setImages(imags);
        bannerContainer.setBannerAnimation(Transformer.FlipHorizontal);
        bannerContainer.setBannerStyle(0);
        // Manual swiping is turned off, so pages change only through the 4000 ms autoplay.
        bannerContainer.setViewPagerIsScroll(false);
        bannerContainer.setDelayTime(4000);
        bannerContainer.start();
        bannerContainer.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") == null) {
                    mContext.startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    Intent intent = new Intent(mContext, HomeCommomListActivity.class);
                    // The banner page index counts from 0 within the row; adding row*num turns it
                    // into an mdata index, e.g. page 2 in row 1 with num 3 gives 5. The row
                    // position is read when the click happens.
                    position += helper.getPosition() * num;
                    intent.putExtra("favorites_id", mdata.get(position).getFavorites_id());
                    intent.putExtra("icon_name", mdata.get(position).getFavorites_title());
                    mContext.startActivity(intent);
                }
            }
        });
        // Clips the banner to a 16 px rounded rectangle; outline clipping needs API 21, so older
        // devices keep square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bannerContainer.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0,
                            view.getWidth(), view.getHeight(), 16f);
                }
            });
            bannerContainer.setClipToOutline(true);
        }
    }
}
