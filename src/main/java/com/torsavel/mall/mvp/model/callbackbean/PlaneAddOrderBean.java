/*
 * Holds a created booking's id, number and price, all as Strings; the price needs parsing before
 * any arithmetic.
 */
package com.torsavel.mall.mvp.model.callbackbean;

public class PlaneAddOrderBean {
    private String order_id;
    private String order_no;
    private String order_price;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_price() {
        return order_price;
    }
}
