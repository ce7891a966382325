/*
 * Request holding is_rules and a page number. page is 0 until setPage is called, and neither field
 * has a getter.
 */
package com.torsavel.mall.mvp.model.requestbean;

public class OpinComeInfoListDto {
    private int is_rules;
    private int page;

    public OpinComeInfoListDto(int is_rules) {
        this.is_rules = is_rules;
    }

    public void setIs_rules(int is_rules) {
        this.is_rules = is_rules;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
