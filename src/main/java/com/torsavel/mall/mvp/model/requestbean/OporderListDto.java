/*
 * Request with order_type from the constructor. page stays 0 and user_token null until their
 * setters run, and no getters exist.
 */
package com.torsavel.mall.mvp.model.requestbean;

public class OporderListDto {
    private int order_type;
    private int page;
    private String user_token;

    public OporderListDto(int order_type) {
        this.order_type = order_type;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }
}
