/*
 * Read-only view of one goods item: shop type, picture list, discount, coupon link and time
 * window, and further display fields. No setters exist, so fields stay null unless reflection
 * fills them.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class SearchGoodItemBean {
    private String shoptype;
    private List<String> itempic_arr;
    private String discount;
    private String couponurl;
    private String couponstarttime;
    private String couponendtime;
    private String good_comments_share;
    private String goods_detail_pictures_img;
    /**
     * Kept as a String, not a boolean or int, so callers compare text and must handle null when
     * the value was absent.
     */
    private String is_collection;
    private String itemurl_app;

    public String getShoptype() {
        return shoptype;
    }

    public List<String> getItempic_arr() {
        return itempic_arr;
    }

    public String getDiscount() {
        return discount;
    }

    public String getCouponurl() {
        return couponurl;
    }

    public String getCouponstarttime() {
        return couponstarttime;
    }

    public String getCouponendtime() {
        return couponendtime;
    }

    public String getGood_comments_share() {
        return good_comments_share;
    }

    public String getGoods_detail_pictures_img() {
        return goods_detail_pictures_img;
    }

    public String getIs_collection() {
        return is_collection;
    }

    public String getItemurl_app() {
        return itemurl_app;
    }
}
