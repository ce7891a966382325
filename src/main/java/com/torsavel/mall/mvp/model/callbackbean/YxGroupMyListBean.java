/*
 * Holds one record of Strings and ints, with a getter and setter per field and no logic of its
 * own. The class is marked for Java serialization. Every field is a String or an int, and both can
 * be serialized, so a whole instance can pass through an ObjectOutputStream. As with the other
 * beans here, unset Strings read as null and unset ints read as 0.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field changes that id, and a stream written before such a change then
 * fails to read back with InvalidClassException.
 */
public class YxGroupMyListBean implements Serializable{

    /**
     * Unlike YxGroupListBean, gid, order_id and fight_group_order_id are all Strings here, so
     * copying gid between the two needs a conversion.
     */
    private String fight_group_order_id;
    private String order_id;
    /**
     * freight_fee, original_price, vip_price and group_price are text. Arithmetic needs parsing
     * first, and Double.parseDouble throws on null or non-numeric text.
     */
    private String freight_fee;
    private String original_price;
    private int limited_times;
    private String vip_price;
    private int use_coupons;
    private int use_integral;
    private int sales_volume;
    private String seller_title;
    private int seller_id;
    private int source;
    private String goods_img;
    private int stock_num;
    private String goods_title;
    private String gid;
    private int is_shipping;
    private String group_price;
    private String create_time;
    /**
     * group_people and order_status are ints with no range check, and 0 is also their unset value.
     */
    private int group_people;
    private int order_status;
    private String create_date;
    private String end_time;
    /**
     * count_down is the only int timing field here, beside the String create_time and end_time. No
     * method keeps it in step with them, so a caller that changes one must update the others
     * itself.
     */
    private int count_down;

    /**
     * Returns the stored value only. Nothing in this class lowers it as time passes.
     */
    public int getCount_down() {
        return count_down;
    }

    public void setCount_down(int count_down) {
        this.count_down = count_down;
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

    public String getGroup_price() {
        return group_price;
    }

    public void setGroup_price(String group_price) {
        this.group_price = group_price;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getGroup_people() {
        return group_people;
    }

    public void setGroup_people(int group_people) {
        this.group_people = group_people;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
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

    public int getIs_shipping() {
        return is_shipping;
    }

    public void setIs_shipping(int is_shipping) {
        this.is_shipping = is_shipping;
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

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    /**
     * Returned exactly as set, with no parsing, so a null or malformed end_time reaches the caller
     * unchanged.
     */
    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
