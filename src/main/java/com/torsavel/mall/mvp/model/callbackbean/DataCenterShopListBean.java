/*
 * Describes one seller summary used as a banner item. It holds id, type, title, flag, a category
 * name and image, three money totals, and two date strings. It extends SimpleBannerInfo so a list
 * of these can feed an XBanner. All fields are Strings, so totals and dates reach the view as text
 * and must be parsed before any arithmetic or comparison. The accessors only read and write
 * fields, with no checks.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

public class DataCenterShopListBean extends SimpleBannerInfo {

    /**
     * The seller id is a String here, while GoodsComdCallBackBean keeps seller_id as an int.
     */
    private String seller_id;
    private String seller_type;
    private String seller_title;
    private String seller_flag;
    private String seller_classify;
    private String seller_classify_img;
    /**
     * Revenue, profit and unwithdrawn totals are stored separately; nothing here checks that they
     * agree with each other.
     */
    private String total_revenue;
    private String total_profit;
    private String total_unwithdraw;
    /**
     * Two separate date strings, end_data_date and update_date, kept with no ordering check
     * between them.
     */
    private String end_data_date;
    private String update_date;

    public String getSeller_classify() {
        return seller_classify;
    }

    public void setSeller_classify(String seller_classify) {
        this.seller_classify = seller_classify;
    }

    public String getSeller_classify_img() {
        return seller_classify_img;
    }

    public void setSeller_classify_img(String seller_classify_img) {
        this.seller_classify_img = seller_classify_img;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getSeller_type() {
        return seller_type;
    }

    public void setSeller_type(String seller_type) {
        this.seller_type = seller_type;
    }

    public String getSeller_title() {
        return seller_title;
    }

    public void setSeller_title(String seller_title) {
        this.seller_title = seller_title;
    }

    public String getSeller_flag() {
        return seller_flag;
    }

    public void setSeller_flag(String seller_flag) {
        this.seller_flag = seller_flag;
    }

    public String getTotal_revenue() {
        return total_revenue;
    }

    public void setTotal_revenue(String total_revenue) {
        this.total_revenue = total_revenue;
    }

    public String getTotal_profit() {
        return total_profit;
    }

    public void setTotal_profit(String total_profit) {
        this.total_profit = total_profit;
    }

    public String getTotal_unwithdraw() {
        return total_unwithdraw;
    }

    public void setTotal_unwithdraw(String total_unwithdraw) {
        this.total_unwithdraw = total_unwithdraw;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public String getEnd_data_date() {
        return end_data_date;
    }

    public void setEnd_data_date(String end_data_date) {
        this.end_data_date = end_data_date;
    }

    /**
     * Returns null, so XBanner gets no URL from this item and any image must come from
     * seller_classify_img or another field.
     */
    @Override
    public Object getXBannerUrl() {
        return null;
    }
}
