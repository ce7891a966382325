/*
 * Holds one goods record: ids, titles, description, prices, sales, pictures, coupon data, shop
 * data, commission figures, a share string and a search type. Every field except itemtitle is
 * read-only once filled; itemtitle alone has a setter, so a caller can replace the shown title on
 * the same object.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

/**
 * A goods item found in the clipboard text.
 */
public class OPBoardCallBack {
    private int id;
    private String weid;
    private String itemid;
    private String itemtitle;
    private String itemshorttitle;
    private String itemdesc;
    /**
     * Prices, the coupon amount and commission figures are Strings, so arithmetic such as a price
     * minus a coupon needs parsing first, and a null or non-numeric value makes the parse throw.
     */
    private String itemprice;
    private String itemendprice;
    private String itemsale;
    private String itempic;
    private String couponmoney;
    private String shoptype;
    private String shopname;
    private String couponstarttime;
    private String couponendtime;
    private String commissionrate;
    private String tkmoney;
    /**
     * itempic_arr is a list kept apart from the single itempic string, and its getter returns the
     * stored reference, which may be null.
     */
    private List<String> itempic_arr;
    private String share_password;
    private String list_id;
    private int search_type;

    public int getId() {
        return id;
    }

    public String getWeid() {
        return weid;
    }

    public String getItemid() {
        return itemid;
    }

    public String getItemtitle() {
        return itemtitle;
    }

    public void setItemtitle(String itemtitle) {
        this.itemtitle = itemtitle;
    }

    public String getItemshorttitle() {
        return itemshorttitle;
    }

    public String getItemdesc() {
        return itemdesc;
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

    public String getItempic() {
        return itempic;
    }

    public String getCouponmoney() {
        return couponmoney;
    }

    public String getShoptype() {
        return shoptype;
    }

    public String getShopname() {
        return shopname;
    }

    public String getCouponstarttime() {
        return couponstarttime;
    }

    public String getCouponendtime() {
        return couponendtime;
    }

    public String getCommissionrate() {
        return commissionrate;
    }

    public String getTkmoney() {
        return tkmoney;
    }

    public List<String> getItempic_arr() {
        return itempic_arr;
    }

    public String getShare_password() {
        return share_password;
    }

    public String getList_id() {
        return list_id;
    }

    public int getSearch_type() {
        return search_type;
    }
}
