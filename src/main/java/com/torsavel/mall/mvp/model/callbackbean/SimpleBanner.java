/*
 * Wraps a list of goods records as a banner item for the XBanner library by extending its
 * SimpleBannerInfo.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.ArrayList;
import java.util.List;

public class SimpleBanner extends SimpleBannerInfo {

     /**
      * Starts as an empty ArrayList, so getListBean returns a non-null list unless setListBean is
      * given null.
      */
     List<YXPreferentialBean.AreaCountdownGoodsListBean> listBean =new ArrayList<>();

      public List<YXPreferentialBean.AreaCountdownGoodsListBean> getListBean() {
        return listBean;
    }

    public void setListBean(List<YXPreferentialBean.AreaCountdownGoodsListBean> listBean) {
        this.listBean = listBean;
    }

    /**
     * Returns null as the banner URL for every instance.
     */
    @Override
    public Object getXBannerUrl()
    {
        return null;
    }
}
