/*
 * Holds one order's full detail: ids, an int status, a series of time stamps, money and points
 * figures, a shipping address object and the ordered items. Every field has only a getter, so an
 * instance is read-only to callers once filled, and unfilled fields stay null or 0.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class MyshopOrderDetailsBean {
    private String order_id;
    private String order_no;
    /**
     * order_status is the only numeric field; this class gives its values no meaning, so any
     * mapping to screen states lives with the callers.
     */
    private int order_status;
    private String opened_fight_group_id;
    private String create_time;
    private String pay_time;
    private String send_time;
    private String completion_time;
    private String end_time;
    private String pay_type;
    /**
     * All amounts and points are Strings, so sums or comparisons need parsing, and a null or
     * non-numeric value makes the parse throw.
     */
    private String total_amount;
    private String total_fee;
    private String toal_actual_pay;
    private String total_use_integral;
    private String get_use_integral;
    private String get_consume_reward;
    private ShippingAddressBean shipping_address;
    private List<OrderListBean> order_list;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getOpened_fight_group_id() {
        return opened_fight_group_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getSend_time() {
        return send_time;
    }

    public String getCompletion_time() {
        return completion_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public String getToal_actual_pay() {
        return toal_actual_pay;
    }

    public String getTotal_use_integral() {
        return total_use_integral;
    }

    public String getGet_use_integral() {
        return get_use_integral;
    }

    public String getGet_consume_reward() {
        return get_consume_reward;
    }

    public ShippingAddressBean getShipping_address() {
        return shipping_address;
    }

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }
}
