/*
 * Holds one record of text, int codes and two lists, with a plain getter and setter for each
 * private field and no validation, conversion or derived value. A caller reads back exactly what
 * the last setter stored. The implicit no-argument constructor leaves every String and List null
 * and every int 0 until a setter runs. The avatar list is made of entries of the nested static
 * class declared at the end of the file.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class YxGroupDetailsBean {

    /**
     * The ids here differ in type. fight_group_order_id, order_id, fight_id, uid and gid are
     * Strings, while opened_fight_group_id is an int, and YxGroupListBean keeps gid as an int.
     * Matching an id from here against one from another bean may need String.valueOf or
     * Integer.parseInt.
     */
    private String fight_group_order_id;
    private String order_id;
    private String completion_time;
    private String fight_id;
    private String uid;
    /**
     * status and order_status are separate int codes that no setter limits. An unset one reads as
     * 0, which a caller cannot tell apart from a real 0.
     */
    private int status;
    private int opened_fight_group_id;
    /**
     * is_first_opened and is_shipping are flags kept as int rather than boolean, so any int is
     * accepted and 0 is also the unset value.
     */
    private int is_first_opened;
    private int group_people;
    /**
     * group_price is text, so arithmetic needs parsing first. Double.parseDouble throws on null
     * and on text that is not a number.
     */
    private String group_price;
    private String gid;
    private int is_shipping;
    private int order_status;
    private int opened_group_type;
    /**
     * All the time fields are Strings and their format is not checked here. Comparing them as text
     * orders them correctly only if every value uses the same zero-padded layout.
     */
    private String pay_time;
    private String create_time;
    private String update_time;
    /**
     * order_list and fight_group_list are single Strings, not lists, and this class leaves any
     * structure inside them unparsed.
     */
    private String order_list;
    private String fight_group_list;
    private String end_time;
    private String create_date;
    /**
     * Both lists are held by reference. The setter keeps the caller's list and the getter returns
     * that same object, so adding to a returned list changes this bean.
     */
    private List<String> already_fight_group_uid;
    private List<HeaderImgUrlListBean> header_img_url_list;

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getFight_group_order_id() {
        return fight_group_order_id;
    }

    public void setFight_group_order_id(String fight_group_order_id) {
        this.fight_group_order_id = fight_group_order_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getFight_id() {
        return fight_id;
    }

    public void setFight_id(String fight_id) {
        this.fight_id = fight_id;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getOpened_group_type() {
        return opened_group_type;
    }

    public void setOpened_group_type(int opened_group_type) {
        this.opened_group_type = opened_group_type;
    }

    public String getGroup_price() {
        return group_price;
    }

    public void setGroup_price(String group_price) {
        this.group_price = group_price;
    }

    public int getIs_shipping() {
        return is_shipping;
    }

    public void setIs_shipping(int is_shipping) {
        this.is_shipping = is_shipping;
    }

    public int getGroup_people() {
        return group_people;
    }

    public void setGroup_people(int group_people) {
        this.group_people = group_people;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getCompletion_time() {
        return completion_time;
    }

    public void setCompletion_time(String completion_time) {
        this.completion_time = completion_time;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOpened_fight_group_id() {
        return opened_fight_group_id;
    }

    public void setOpened_fight_group_id(int opened_fight_group_id) {
        this.opened_fight_group_id = opened_fight_group_id;
    }

    public int getIs_first_opened() {
        return is_first_opened;
    }

    public void setIs_first_opened(int is_first_opened) {
        this.is_first_opened = is_first_opened;
    }

    public String getOrder_list() {
        return order_list;
    }

    public void setOrder_list(String order_list) {
        this.order_list = order_list;
    }

    public String getFight_group_list() {
        return fight_group_list;
    }

    public void setFight_group_list(String fight_group_list) {
        this.fight_group_list = fight_group_list;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * May return null, because no default list is created, so check before iterating.
     */
    public List<String> getAlready_fight_group_uid() {
        return already_fight_group_uid;
    }

    public void setAlready_fight_group_uid(List<String> already_fight_group_uid) {
        this.already_fight_group_uid = already_fight_group_uid;
    }

    public List<HeaderImgUrlListBean> getHeader_img_url_list() {
        return header_img_url_list;
    }

    public void setHeader_img_url_list(List<HeaderImgUrlListBean> header_img_url_list) {
        this.header_img_url_list = header_img_url_list;
    }

    /**
     * A static nested class, so an entry is built without an outer instance. Its uid and
     * is_first_opened share names with outer fields but are stored separately, so setting one
     * never changes the other.
     */
    public static class HeaderImgUrlListBean {

        private String uid;
        private String header_img_url;
        private int is_first_opened;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getHeader_img_url() {
            return header_img_url;
        }

        public void setHeader_img_url(String header_img_url) {
            this.header_img_url = header_img_url;
        }

        /**
         * Same int-flag rule as the outer is_first_opened: any int is stored and 0 is the default.
         */
        public int getIs_first_opened() {
            return is_first_opened;
        }

        public void setIs_first_opened(int is_first_opened) {
            this.is_first_opened = is_first_opened;
        }
    }
}
