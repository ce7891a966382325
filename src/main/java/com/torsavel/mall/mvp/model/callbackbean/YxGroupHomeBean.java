/*
 * Groups a single header object and two lists, each typed by its own static nested class, behind
 * plain getters and setters. The outer accessors pass the header and list references straight
 * through without copying or checking. A change made through a returned list or header is
 * therefore visible through this bean too. The nested classes only hold values and compute
 * nothing.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class YxGroupHomeBean {

    /**
     * area_header_info is null until set, so a caller reading ad_url or ad_img_url through it must
     * check for null first.
     */
    private AreaHeaderInfoBean area_header_info;
    /**
     * An unset list reads as null rather than empty, so iterate only after a null check.
     */
    private List<AreaFightGroupTypeListBean> area_fight_group_type_list;
    private List<AreaFightGroupOrderListBean> area_fight_group_order_list;

    public AreaHeaderInfoBean getArea_header_info() {
        return area_header_info;
    }

    public void setArea_header_info(AreaHeaderInfoBean area_header_info) {
        this.area_header_info = area_header_info;
    }

    public List<AreaFightGroupTypeListBean> getArea_fight_group_type_list() {
        return area_fight_group_type_list;
    }

    public void setArea_fight_group_type_list(List<AreaFightGroupTypeListBean> area_fight_group_type_list) {
        this.area_fight_group_type_list = area_fight_group_type_list;
    }

    public List<AreaFightGroupOrderListBean> getArea_fight_group_order_list() {
        return area_fight_group_order_list;
    }

    public void setArea_fight_group_order_list(List<AreaFightGroupOrderListBean> area_fight_group_order_list) {
        this.area_fight_group_order_list = area_fight_group_order_list;
    }

    public static class AreaHeaderInfoBean {

        private String ad_name;
        private String ad_url;
        private String ad_img_url;

        public String getAd_name() {
            return ad_name;
        }

        public void setAd_name(String ad_name) {
            this.ad_name = ad_name;
        }

        public String getAd_url() {
            return ad_url;
        }

        public void setAd_url(String ad_url) {
            this.ad_url = ad_url;
        }

        public String getAd_img_url() {
            return ad_img_url;
        }

        public void setAd_img_url(String ad_img_url) {
            this.ad_img_url = ad_img_url;
        }
    }

    public static class AreaFightGroupTypeListBean {

        /**
         * group_type_id is an int, so 0 is both the default and a value the caller might also
         * receive as a real id.
         */
        private int group_type_id;
        private String group_type_name;

        public int getGroup_type_id() {
            return group_type_id;
        }

        public void setGroup_type_id(int group_type_id) {
            this.group_type_id = group_type_id;
        }

        public String getGroup_type_name() {
            return group_type_name;
        }

        public void setGroup_type_name(String group_type_name) {
            this.group_type_name = group_type_name;
        }
    }

    public static class AreaFightGroupOrderListBean {

        private String header_img_url;
        /**
         * fight_group_info is one String, and nothing here splits it into parts.
         */
        private String fight_group_info;
        /**
         * fight_id is an int here, whereas YxGroupDetailsBean keeps fight_id as a String. Linking
         * an entry to a detail record needs a conversion such as String.valueOf(fight_id).
         */
        private int fight_id;

        public int getFight_id() {
            return fight_id;
        }

        public void setFight_id(int fight_id) {
            this.fight_id = fight_id;
        }


        public String getFight_group_info() {
            return fight_group_info;
        }

        public void setFight_group_info(String fight_group_info) {
            this.fight_group_info = fight_group_info;
        }

        public String getHeader_img_url() {
            return header_img_url;
        }

        public void setHeader_img_url(String header_img_url) {
            this.header_img_url = header_img_url;
        }
    }
}
