/*
 * Describes a table between start_date and end_date, both kept as strings, as a list of ListBean
 * rows.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class DataTableCallBackBean {
    private String start_date;
    private String end_date;
    private List<ListBean> list;

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One row: a title and its cells as strings; the cell count is not checked against other rows.
     */
    public static class ListBean {
        private String title;
        private List<String> data;

        public String getTitle() {
            return title;
        }

        public List<String> getData() {
            return data;
        }
    }
}
