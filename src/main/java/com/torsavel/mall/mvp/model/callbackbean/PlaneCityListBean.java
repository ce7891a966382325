/*
 * Holds two lists of DataListBean entries: a flat hot list and a list of groups. Each group pairs
 * a first_word string with its own DataListBean list.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class PlaneCityListBean {


    /**
     * Nothing links entries in the hot list to those in the groups, so the same entry may appear
     * in both or in neither.
     */
    private List<DataListBean> hot_area_code_list;

    private List<AreaCodeListBean> area_code_list;


    public List<AreaCodeListBean> getArea_code_list() {
        return area_code_list;
    }

    public void setArea_code_list(List<AreaCodeListBean> area_code_list) {
        this.area_code_list = area_code_list;
    }


    public List<DataListBean> getHot_area_code_list() {
        return hot_area_code_list;
    }

    public void setHot_area_code_list(List<DataListBean> hot_area_code_list) {
        this.hot_area_code_list = hot_area_code_list;
    }


    public static class AreaCodeListBean {
        /**
         * first_word is a free String. Neither its length nor whether the groups are sorted by it
         * is checked here.
         */
        private String first_word;

        private List<DataListBean> data_list;

        public String getFirst_word() {
            return first_word;
        }

        public void setFirst_word(String first_word) {
            this.first_word = first_word;
        }

        public List<DataListBean> getData_list() {
            return data_list;
        }

        public void setData_list(List<DataListBean> data_list) {
            this.data_list = data_list;
        }

    }


}
