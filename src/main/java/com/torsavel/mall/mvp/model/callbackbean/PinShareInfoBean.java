/*
 * Holds what sharing an item needs: its title, picture, coupon link and share text, all read-only
 * Strings.
 */
package com.torsavel.mall.mvp.model.callbackbean;

public class PinShareInfoBean {
    private String itemtitle;
    private String itempic;
    private String couponurl;
    private String share_info;

    public String getItemtitle() {
        return itemtitle;
    }

    public String getItempic() {
        return itempic;
    }

    public String getCouponurl() {
        return couponurl;
    }

    public String getShare_info() {
        return share_info;
    }
}
