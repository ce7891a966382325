/*
 * Holds one goods item's detail: id, title, pictures, prices, sales, coupon data, a collection
 * flag, an app link and an ItemurlWechatMiniBean with a title, description, page path and icon
 * link. Only getters exist at both levels, so an instance is read-only once filled and unfilled
 * fields are null.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class PinGoodItemBean {
    private String itemid;
    private String itemtitle;
    private String itempic;
    private List<String> itempic_arr;
    private String itemprice;
    private String itemendprice;
    private String itemsale;
    private String couponmoney;
    private String couponurl;
    private String couponstarttime;
    private String couponendtime;
    private String tkmoney;
    /**
     * is_collection is a String, not a boolean or int, so any check on it must compare text, and a
     * missing value is null.
     */
    private String is_collection;
    private String itemurl_app;
    /**
     * The nested object is returned as the stored reference and is null when absent, so reading
     * its page_path needs a null check first.
     */
    private ItemurlWechatMiniBean itemurl_wechat_mini;

    public String getItemid() {
        return itemid;
    }

    public String getItemtitle() {
        return itemtitle;
    }

    public String getItempic() {
        return itempic;
    }

    public List<String> getItempic_arr() {
        return itempic_arr;
    }

    public String getItemprice() {
        return itemprice;
    }

    public String getItemendprice() {
        return itemendprice;
    }

    public String getItemsale() {
        return itemsale;
    }

    public String getCouponmoney() {
        return couponmoney;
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

    public String getTkmoney() {
        return tkmoney;
    }

    public String getIs_collection() {
        return is_collection;
    }

    public String getItemurl_app() {
        return itemurl_app;
    }

    public ItemurlWechatMiniBean getItemurl_wechat_mini() {
        return itemurl_wechat_mini;
    }

    public static class ItemurlWechatMiniBean {
        private String title;
        private String desc;
        private String page_path;
        private String we_app_icon_url;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getPage_path() {
            return page_path;
        }

        public String getWe_app_icon_url() {
            return we_app_icon_url;
        }
    }
}
