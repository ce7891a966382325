/*
 * Groups two lists of strategy records. One list holds full entries with open settings, text,
 * image, video and content. The other holds a smaller icon form with only id, title and image.
 * Both nested classes are plain static holders with getter and setter pairs and no logic. The two
 * lists are independent, and nothing links an icon entry to a full entry beyond both having a
 * strategy_id field.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class StrategyBean {

    /**
     * Null until set. The getter returns the stored reference, not a copy.
     */
    private List<StrategyListBean> strategy_list;

    /**
     * Also null until set, and it is set separately from strategy_list, so the two can differ in
     * length.
     */
    private List<StrategyIconListBean> strategy_icon_list;

    public List<StrategyListBean> getStrategy_list() {
        return strategy_list;
    }

    public void setStrategy_list(List<StrategyListBean> strategy_list) {
        this.strategy_list = strategy_list;
    }

    public List<StrategyIconListBean> getStrategy_icon_list() {
        return strategy_icon_list;
    }

    public void setStrategy_icon_list(List<StrategyIconListBean> strategy_icon_list) {
        this.strategy_icon_list = strategy_icon_list;
    }

    /**
     * Full record. open_type and open_tags sit beside the content fields, but the class does not
     * act on them.
     */
    public static class StrategyListBean {
        /**
         * Int with a default of 0. No value is checked or mapped here.
         */
        private int open_type;
        private String open_tags;
        private String strategy_name;
        /**
         * Shares the strategy_id name with StrategyIconListBean, but no code here matches or syncs
         * the two.
         */
        private int strategy_id;
        private String strategy_title;
        private String strategy_img;
        private String strategy_video;
        private String strategy_content;

        public int getOpen_type() {
            return open_type;
        }

        public void setOpen_type(int open_type) {
            this.open_type = open_type;
        }

        public String getOpen_tags() {
            return open_tags;
        }

        public void setOpen_tags(String open_tags) {
            this.open_tags = open_tags;
        }

        public String getStrategy_name() {
            return strategy_name;
        }

        public void setStrategy_name(String strategy_name) {
            this.strategy_name = strategy_name;
        }

        public int getStrategy_id() {
            return strategy_id;
        }

        public void setStrategy_id(int strategy_id) {
            this.strategy_id = strategy_id;
        }

        public String getStrategy_title() {
            return strategy_title;
        }

        public void setStrategy_title(String strategy_title) {
            this.strategy_title = strategy_title;
        }

        public String getStrategy_img() {
            return strategy_img;
        }

        public void setStrategy_img(String strategy_img) {
            this.strategy_img = strategy_img;
        }

        public String getStrategy_video() {
            return strategy_video;
        }

        public void setStrategy_video(String strategy_video) {
            this.strategy_video = strategy_video;
        }

        public String getStrategy_content() {
            return strategy_content;
        }

        public void setStrategy_content(String strategy_content) {
            this.strategy_content = strategy_content;
        }
    }

    /**
     * Holds a subset of StrategyListBean's fields under the same names, as a separate class rather
     * than a parent type, so changes to one class do not carry over to the other.
     */
    public static class StrategyIconListBean {
        private int strategy_id;
        private String strategy_title;
        private String strategy_img;

        public int getStrategy_id() {
            return strategy_id;
        }

        public void setStrategy_id(int strategy_id) {
            this.strategy_id = strategy_id;
        }

        public String getStrategy_title() {
            return strategy_title;
        }

        public void setStrategy_title(String strategy_title) {
            this.strategy_title = strategy_title;
        }

        public String getStrategy_img() {
            return strategy_img;
        }

        public void setStrategy_img(String strategy_img) {
            this.strategy_img = strategy_img;
        }
    }
}
