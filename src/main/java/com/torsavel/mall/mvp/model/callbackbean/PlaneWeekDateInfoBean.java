/*
 * Models a list of dates, each with display text, a search form of the date and a weekday. Each
 * also has an int lowest price that reads 0 when absent. No setters exist, so only reflection
 * fills it.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class PlaneWeekDateInfoBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String date;
        private String date_search;
        private String week;
        private int lowBarePrice;

        public String getDate() {
            return date;
        }

        public String getDate_search() {
            return date_search;
        }

        public String getWeek() {
            return week;
        }

        public int getLowBarePrice() {
            return lowBarePrice;
        }
    }
}
