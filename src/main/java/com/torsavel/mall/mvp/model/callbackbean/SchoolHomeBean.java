/*
 * Models a home page reply made of two lists: banner images and article cards with counts. Without
 * setters, values come only from reflection. The lists are null, not empty, when unfilled.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class SchoolHomeBean {
    private List<AreaAdListBean> area_ad_list;
    private List<AreaArticleListBean> area_article_list;

    public List<AreaAdListBean> getArea_ad_list() {
        return area_ad_list;
    }

    public List<AreaArticleListBean> getArea_article_list() {
        return area_article_list;
    }

    public static class AreaAdListBean {
        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }

    public static class AreaArticleListBean {
        private int article_id;
        private String article_title;
        private String article_cover;
        private String create_date;
        private int read_num;
        private int fabulous_num;
        /**
         * An int rather than a boolean, so a missing value reads 0 just as an explicit 0 would.
         * The two counts above behave the same way.
         */
        private int is_fabulous;

        public int getArticle_id() {
            return article_id;
        }

        public String getArticle_title() {
            return article_title;
        }

        public String getArticle_cover() {
            return article_cover;
        }

        public String getCreate_date() {
            return create_date;
        }

        public int getRead_num() {
            return read_num;
        }

        public int getFabulous_num() {
            return fabulous_num;
        }

        public int getIs_fabulous() {
            return is_fabulous;
        }
    }
}
