/*
 * Holds one flat record of ints, Strings and one untyped list, with a getter and setter per field
 * and no logic, validation or derived value. Every value a caller reads is exactly what the last
 * setter stored. Unset Strings and the list read as null, and unset ints read as 0.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class YxGroupListBean {

    /**
     * gid is an int here, while YxGroupDetailsBean and YxGroupMyListBean hold gid as a String.
     * Passing it between them needs Integer.parseInt or String.valueOf, and parseInt throws
     * NumberFormatException on text that is not a whole number.
     */
    private int gid;
    private int group_type_id;
    private String goods_title;
    /**
     * stock_num, sales_volume, opened_group_num and group_people are plain ints with no lower
     * bound checked, so a negative value set here is kept as is.
     */
    private int stock_num;
    /**
     * group_price, vip_price, freight_fee and original_price are text, so summing them as amounts
     * needs parsing first. Comparing them as text gives the wrong order: "9.5" sorts after "10.0"
     * because '9' is greater than '1'.
     */
    private String group_price;
    private int group_people;
    private int opened_group_type;
    private String goods_img;
    private int opened_group_num;
    private String vip_price;
    private int use_integral;
    private int seller_id;
    private String freight_fee;
    private int use_coupons;
    private int limited_times;
    private int sales_volume;
    private String seller_title;
    private String original_price;
    private int source;
    private int is_shipping;
    /**
     * group_start_time and group_end_time are ints, unlike the String times in the other beans of
     * this package. This class sets no unit for them and does not check that start comes before
     * end.
     */
    private int group_start_time;
    private int group_end_time;
    private int fight_type;
    /**
     * Declared with an unknown element type, so each element reads as Object and a caller must
     * cast it to the type it expects.
     */
    private List<?> opened_group_header_img_list;

    public int getGroup_type_id() {
        return group_type_id;
    }

    public void setGroup_type_id(int group_type_id) {
        this.group_type_id = group_type_id;
    }

    public int getOpened_group_num() {
        return opened_group_num;
    }

    public void setOpened_group_num(int opened_group_num) {
        this.opened_group_num = opened_group_num;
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

    public int getGroup_start_time() {
        return group_start_time;
    }

    public void setGroup_start_time(int group_start_time) {
        this.group_start_time = group_start_time;
    }

    public int getGroup_end_time() {
        return group_end_time;
    }

    public void setGroup_end_time(int group_end_time) {
        this.group_end_time = group_end_time;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }

    public int getUse_integral() {
        return use_integral;
    }

    public void setUse_integral(int use_integral) {
        this.use_integral = use_integral;
    }

    public int getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(int seller_id) {
        this.seller_id = seller_id;
    }

    public String getSeller_title() {
        return seller_title;
    }

    public void setSeller_title(String seller_title) {
        this.seller_title = seller_title;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getSales_volume() {
        return sales_volume;
    }

    public void setSales_volume(int sales_volume) {
        this.sales_volume = sales_volume;
    }

    public int getStock_num() {
        return stock_num;
    }

    public void setStock_num(int stock_num) {
        this.stock_num = stock_num;
    }

    public String getFreight_fee() {
        return freight_fee;
    }

    public void setFreight_fee(String freight_fee) {
        this.freight_fee = freight_fee;
    }

    public int getUse_coupons() {
        return use_coupons;
    }

    public void setUse_coupons(int use_coupons) {
        this.use_coupons = use_coupons;
    }

    public int getLimited_times() {
        return limited_times;
    }

    public void setLimited_times(int limited_times) {
        this.limited_times = limited_times;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public int getFight_type() {
        return fight_type;
    }

    public void setFight_type(int fight_type) {
        this.fight_type = fight_type;
    }

    /**
     * Returns the stored list itself or null. No default list is created, so a null check is
     * needed before use.
     */
    public List<?> getOpened_group_header_img_list() {
        return opened_group_header_img_list;
    }

    /**
     * The wildcard accepts a List of any element type, so this setter cannot restrict what the
     * elements are.
     */
    public void setOpened_group_header_img_list(List<?> opened_group_header_img_list) {
        this.opened_group_header_img_list = opened_group_header_img_list;
    }
}
