/*
 * Holds a list of hot search keywords and a strategy_image string behind getters only, so whatever
 * fills it must set the fields directly.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class CpsSearchInfoBean {
    private List<SearchHotListBean> search_hot_list;
    private String strategy_image;

    public List<SearchHotListBean> getSearch_hot_list() {
        return search_hot_list;
    }

    public String getStrategy_image() {
        return strategy_image;
    }

    /**
     * One hot-search entry holding only its keyword text.
     */
    public static class SearchHotListBean {
        private String keyword;

        public String getKeyword() {
            return keyword;
        }
    }
}
