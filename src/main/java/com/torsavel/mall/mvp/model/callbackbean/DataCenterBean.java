/*
 * Groups three parts of one result: a list of AreaMyDataBean title and value pairs, a single
 * AreaProjectListBean and an update_date string. Nothing here sets the fields, so whatever fills
 * it sets them directly; a getter returns null for any part never set.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class DataCenterBean {
    private List<AreaMyDataBean> area_my_data;
    /**
     * A single object, not a list, despite the name.
     */
    private AreaProjectListBean area_project_list;
    private String update_date;

    public List<AreaMyDataBean> getArea_my_data() {
        return area_my_data;
    }

    public AreaProjectListBean getArea_project_list() {
        return area_project_list;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public static class AreaMyDataBean {
        /**
         * The value is a String, so numbers arrive as text and a caller computing with them must
         * parse them first.
         */
        private String data;
        private String item_title;

        public String getData() {
            return data;
        }

        public String getItem_title() {
            return item_title;
        }
    }

    /**
     * Holds three strings behind getters only; none is parsed or checked here.
     */
    public static class AreaProjectListBean {
        private String project_jd_info;
        private String project_jd_title;
        private String project_movie;

        public String getProject_jd_info() {
            return project_jd_info;
        }

        public String getProject_jd_title() {
            return project_jd_title;
        }

        public String getProject_movie() {
            return project_movie;
        }
    }
}
