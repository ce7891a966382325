/*
 * Carries a share request that the constructor builds in one step. The same object also holds two
 * reply fields that only reflection can fill.
 */
package com.torsavel.mall.mvp.model.requestbean;

/**
 * Sent to ask for a goods share text; the reply fills share_info and share_password.
 */
public class GoodsShareDto {
    private String itemid;
    private String itemtitle;
    private String itemprice;
    private String itemendprice;
    private String user_token;
    /**
     * No setter exists, so these two stay null on an object made by the constructor.
     */
    private String share_info;
    private String share_password;

    public GoodsShareDto(String itemid, String itemtitle, String itemprice, String itemendprice, String user_token) {
        this.itemid = itemid;
        this.itemtitle = itemtitle;
        this.itemprice = itemprice;
        this.itemendprice = itemendprice;
        this.user_token = user_token;
    }

    public String getShare_info() {
        return share_info;
    }

    public String getShare_password() {
        return share_password;
    }
}
