/*
 * Carries a paged goods-list request. It holds the platform type, an optional type filter, a user
 * token and a device id, with page and limit preset to 1 and 20. Only the platform type is
 * required by the constructor; everything else goes through setters.
 */
package com.torsavel.mall.mvp.model.requestbean;

public class GoodsListDto {

    /**
     * A device identifier that is not in the key list below; it stays null unless setImei is
     * called.
     */
    private String imei;

    /**
     * user_token : 用户令牌
     * type_info : 0
     * page : 1
     * limit : 20
     * googs_type :
     */

    private String user_token;
    private String type_info;
    /**
     * Paging starts at page 1 with 20 per page. To load more, a caller sets page to page + 1, so
     * page 3 would cover items 41 to 60 if the server counts pages from 1 with this limit.
     */
    private int page = 1;
    private int limit = 20;
    /**
     * 1:淘宝，2：拼多多
     */
    private String googs_type;

    public GoodsListDto(String googs_type) {
        this.googs_type = googs_type;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public String getType_info() {
        return type_info;
    }

    public void setType_info(String type_info) {
        this.type_info = type_info;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getGoogs_type() {
        return googs_type;
    }

    public void setGoogs_type(String googs_type) {
        this.googs_type = googs_type;
    }
}
