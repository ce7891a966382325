/*
 * Request with a token from the constructor. page and limit both read 0 until setPage and setLimit
 * run.
 */
package com.torsavel.mall.mvp.model.requestbean;

public class PageDto {
    private String user_token;
    private int page;
    private int limit;

    public PageDto(String user_token) {
        this.user_token = user_token;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
