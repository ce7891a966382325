/*
 * Holds one trade number as text, read through its only getter.
 */
package com.torsavel.mall.mvp.model.callbackbean;

public class MyshopPlaceOrderBean {
    private String trade_no;

    public String getTrade_no() {
        return trade_no;
    }
}
