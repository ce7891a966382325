/*
 * Holds one submitted order as plain values with getters and setters and no logic: ids, amounts,
 * addresses and data blobs as Strings, user id, status and reward as ints, and creation time as a
 * boxed Long. It is Serializable and every field type is too, so a whole instance can go through
 * Java serialization.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field makes earlier serialized instances fail to read back.
 */
public class MyshopSubmitOrderBean implements Serializable {

    private String order_id;
    private String order_no;
    private int uid;
    /**
     * trade_status is a bare int with no named values or checks; when unset it reads 0.
     */
    private int trade_status;
    /**
     * gids is one String, not a list; splitting it into separate ids is left to the caller.
     */
    private String gids;
    private String total_amount;
    private String total_use_integral;
    /**
     * Amounts are Strings: new BigDecimal("10.00").add(new BigDecimal("2.50")) gives 12.50,
     * whereas joining the strings with + gives "10.002.50".
     */
    private String toal_actual_pay;
    private int toal_consume_reward;
    /**
     * Boxed Long is null until set, so unboxing it into a long throws NullPointerException;
     * FightGroupList keeps its create_time as an int instead.
     */
    private Long create_time;
    /**
     * order_list is a single String here, unlike the List<OrderListBean> in MyshopSureOrderBean,
     * so the two order_list values cannot be assigned to each other.
     */
    private String order_list;
    private String shipping_address_id;
    private String shipping_address;
    private String post_data;
    private String submit_data;
    private String end_time;
    private String opened_fight_group_id;

    public String getOpened_fight_group_id() {
        return opened_fight_group_id;
    }

    public void setOpened_fight_group_id(String opened_fight_group_id) {
        this.opened_fight_group_id = opened_fight_group_id;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getTrade_status() {
        return trade_status;
    }

    public void setTrade_status(int trade_status) {
        this.trade_status = trade_status;
    }

    public String getGids() {
        return gids;
    }

    public void setGids(String gids) {
        this.gids = gids;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getTotal_use_integral() {
        return total_use_integral;
    }

    public void setTotal_use_integral(String total_use_integral) {
        this.total_use_integral = total_use_integral;
    }

    public String getToal_actual_pay() {
        return toal_actual_pay;
    }

    public void setToal_actual_pay(String toal_actual_pay) {
        this.toal_actual_pay = toal_actual_pay;
    }

    public int getToal_consume_reward() {
        return toal_consume_reward;
    }

    public void setToal_consume_reward(int toal_consume_reward) {
        this.toal_consume_reward = toal_consume_reward;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public String getOrder_list() {
        return order_list;
    }

    public void setOrder_list(String order_list) {
        this.order_list = order_list;
    }

    public String getShipping_address_id() {
        return shipping_address_id;
    }

    public void setShipping_address_id(String shipping_address_id) {
        this.shipping_address_id = shipping_address_id;
    }

    public String getShipping_address() {
        return shipping_address;
    }

    public void setShipping_address(String shipping_address) {
        this.shipping_address = shipping_address;
    }

    public String getPost_data() {
        return post_data;
    }

    public void setPost_data(String post_data) {
        this.post_data = post_data;
    }

    public String getSubmit_data() {
        return submit_data;
    }

    public void setSubmit_data(String submit_data) {
        this.submit_data = submit_data;
    }
}
