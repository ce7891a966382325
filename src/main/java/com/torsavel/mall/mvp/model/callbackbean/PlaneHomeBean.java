/*
 * Holds one screen's data as plain fields: three start-date strings, a start and an end city of
 * type DataListBean, a list of ads and a list of low-price routes. The two list element types are
 * static nested classes, each a flat set of fields with getters and setters. No method here reads
 * one field to compute another.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class PlaneHomeBean {
    /**
     * The three start-date strings are set independently, so changing one leaves the others as
     * they were. A caller that updates the date must set all three to keep them in step.
     */
    private String start_date_search;

    private String start_date;

    private String start_date_str;

    public String getStart_date_search() {
        return start_date_search;
    }

    public void setStart_date_search(String start_date_search) {
        this.start_date_search = start_date_search;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getStart_date_str() {
        return start_date_str;
    }

    public void setStart_date_str(String start_date_str) {
        this.start_date_str = start_date_str;
    }

    /**
     * start_city and end_city are stored as given; nothing checks that both are set or that they
     * differ.
     */
    private DataListBean start_city;

    private DataListBean end_city;

    /**
     * Both lists are stored by reference and read back as the same object. Edits made through
     * either the caller's list or the getter show in both.
     */
    private List<AreaAdListBean> area_ad_list;

    private List<LowerPriceListBean> lower_price_list;

    public DataListBean getStart_city() {
        return start_city;
    }

    public void setStart_city(DataListBean start_city) {
        this.start_city = start_city;
    }

    public DataListBean getEnd_city() {
        return end_city;
    }

    public void setEnd_city(DataListBean end_city) {
        this.end_city = end_city;
    }

    public List<AreaAdListBean> getArea_ad_list() {
        return area_ad_list;
    }

    public void setArea_ad_list(List<AreaAdListBean> area_ad_list) {
        this.area_ad_list = area_ad_list;
    }

    public List<LowerPriceListBean> getLower_price_list() {
        return lower_price_list;
    }

    public void setLower_price_list(List<LowerPriceListBean> lower_price_list) {
        this.lower_price_list = lower_price_list;
    }

    /**
     * Static nested, so it is built without a PlaneHomeBean instance. Its ad_url and img_url are
     * stored as given, without any URL check.
     */
    public static class AreaAdListBean {
        private int ad_id;

        private String title;

        private String ad_url;

        private String img_url;

        public int getAd_id() {
            return ad_id;
        }

        public void setAd_id(int ad_id) {
            this.ad_id = ad_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAd_url() {
            return ad_url;
        }

        public void setAd_url(String ad_url) {
            this.ad_url = ad_url;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }

    public static class LowerPriceListBean {
        /**
         * img_url here is a separate field from the one in AreaAdListBean; the two classes share
         * nothing.
         */
        private String img_url;

        /**
         * City names and codes are held as separate strings, so a name and code set on one entry
         * are not checked against each other.
         */
        private String start_city_name;

        private String start_city_code;

        private String end_city_name;

        private String end_city_code;

        /**
         * This start_date belongs to the route entry and is independent of the outer bean's
         * start_date.
         */
        private String start_date;

        /**
         * lower_price is an int and discount a String. No discount is applied to the price here,
         * so both read back exactly as set.
         */
        private int lower_price;

        private String discount;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getStart_city_name() {
            return start_city_name;
        }

        public void setStart_city_name(String start_city_name) {
            this.start_city_name = start_city_name;
        }

        public String getStart_city_code() {
            return start_city_code;
        }

        public void setStart_city_code(String start_city_code) {
            this.start_city_code = start_city_code;
        }

        public String getEnd_city_name() {
            return end_city_name;
        }

        public void setEnd_city_name(String end_city_name) {
            this.end_city_name = end_city_name;
        }

        public String getEnd_city_code() {
            return end_city_code;
        }

        public void setEnd_city_code(String end_city_code) {
            this.end_city_code = end_city_code;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public int getLower_price() {
            return lower_price;
        }

        public void setLower_price(int lower_price) {
            this.lower_price = lower_price;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }
    }

}
