/*
 * Carries one order's display data as plain fields: goods image and name, an order id, two double
 * amounts, an int order type, two date strings and a shop name. Each getter returns the stored
 * value and each setter replaces it without checks.
 */
package com.torsavel.mall.mvp.model.callbackbean;

public class MyOrderBean {

    private String goods_img_url;
    private String goods_name;
    /**
     * order_id starts as an empty string rather than null, so getOrder_id returns "" on a fresh
     * bean until it is set; passing null to setOrder_id still stores null.
     */
    private String order_id = "";
    /**
     * Amounts are doubles and the date strings are kept unparsed; nothing here rounds, formats or
     * relates them.
     */
    private double pay_amount;
    private double predict_amount;
    private int order_type;
    private String pay_data;
    private String predict_data;
    private String shop_name;

    public String getGoods_img_url() {
        return goods_img_url;
    }

    public void setGoods_img_url(String goods_img_url) {
        this.goods_img_url = goods_img_url;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public double getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(double pay_amount) {
        this.pay_amount = pay_amount;
    }

    public double getPredict_amount() {
        return predict_amount;
    }

    public void setPredict_amount(double predict_amount) {
        this.predict_amount = predict_amount;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getPay_data() {
        return pay_data;
    }

    public void setPay_data(String pay_data) {
        this.pay_data = pay_data;
    }

    public String getPredict_data() {
        return predict_data;
    }

    public void setPredict_data(String predict_data) {
        this.predict_data = predict_data;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }
}
