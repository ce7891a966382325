/*
 * Holds a table of cost rows together with a separate list of column titles. Each ListBean row
 * carries a date and nine cost fields, all kept as Strings. Nothing links the titles to the row
 * fields, so a view must line them up itself. Both top-level lists stay null until set, and
 * getters return the stored references.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class DataTableBean {
    /**
     * Column headings as plain strings; nothing checks that their count or order matches the
     * ListBean fields.
     */
    private List<String> category_title;
    /**
     * The rows of the table, one ListBean each; null until setList runs.
     */
    private List<ListBean> list;

    public List<String> getCategory_title() {
        return category_title;
    }

    public void setCategory_title(List<String> category_title) {
        this.category_title = category_title;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One table row: a date plus nine cost strings, with getters and setters only.
     */
    public static class ListBean {
        private String date;
        /**
         * Money values stay as text, so summing or formatting them means parsing each one first.
         */
        private String cost_supplement;
        private String cost_supplement_fee;
        private String cost_refund;

        private String cost_goods;
        private String cost_jd_fee;
        private String cost_compensation;
        /**
         * cost_pure and cost_total are stored as given and are never computed from the other cost
         * fields here.
         */
        private String cost_pure;
        private String cost_total;
        /**
         * The remark is free text next to the amounts and is not a number like the fields above.
         */
        private String cost_remark;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getCost_supplement() {
            return cost_supplement;
        }

        public void setCost_supplement(String cost_supplement) {
            this.cost_supplement = cost_supplement;
        }

        public String getCost_supplement_fee() {
            return cost_supplement_fee;
        }

        public void setCost_supplement_fee(String cost_supplement_fee) {
            this.cost_supplement_fee = cost_supplement_fee;
        }

        public String getCost_refund() {
            return cost_refund;
        }

        public void setCost_refund(String cost_refund) {
            this.cost_refund = cost_refund;
        }

        public String getCost_goods() {
            return cost_goods;
        }

        public void setCost_goods(String cost_goods) {
            this.cost_goods = cost_goods;
        }

        public String getCost_jd_fee() {
            return cost_jd_fee;
        }

        public void setCost_jd_fee(String cost_jd_fee) {
            this.cost_jd_fee = cost_jd_fee;
        }

        public String getCost_compensation() {
            return cost_compensation;
        }

        public void setCost_compensation(String cost_compensation) {
            this.cost_compensation = cost_compensation;
        }

        public String getCost_pure() {
            return cost_pure;
        }

        public void setCost_pure(String cost_pure) {
            this.cost_pure = cost_pure;
        }

        public String getCost_total() {
            return cost_total;
        }

        public void setCost_total(String cost_total) {
            this.cost_total = cost_total;
        }

        public String getCost_remark() {
            return cost_remark;
        }

        public void setCost_remark(String cost_remark) {
            this.cost_remark = cost_remark;
        }
    }
}
