/*
 * Carries a paged keyword search for goods: the title text, optional coupon and type filters, and
 * a user token. Limit and page are preset to 20 and 1, and the constructor sets only the search
 * title.
 */
package com.torsavel.mall.mvp.model.requestbean;

public class SearchGoodsListDto {

    /**
     * user_token : 用户令牌
     * is_coupon : 0
     * type_info : 0
     * limit : 20
     * page : 1
     * itemtitle :
     */

    private String user_token;
    private String is_coupon;
    private String type_info;
    /**
     * These are the same defaults as GoodsListDto, 20 items per page starting at page 1, so the
     * two lists page alike unless a setter changes them.
     */
    private int limit = 20;
    private int page = 1;
    private String itemtitle;

    /**
     * Only the search text is set here; is_coupon, type_info and user_token stay null until their
     * setters are called.
     */
    public SearchGoodsListDto(String itemtitle) {
        this.itemtitle = itemtitle;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public String getIs_coupon() {
        return is_coupon;
    }

    public void setIs_coupon(String is_coupon) {
        this.is_coupon = is_coupon;
    }

    public String getType_info() {
        return type_info;
    }

    public void setType_info(String type_info) {
        this.type_info = type_info;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getItemtitle() {
        return itemtitle;
    }

    public void setItemtitle(String itemtitle) {
        this.itemtitle = itemtitle;
    }
}
