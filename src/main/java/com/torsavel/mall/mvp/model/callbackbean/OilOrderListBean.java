/*
 * Holds one fuel order: ids, station and place names, fuel and pump identifiers, litres and three
 * amounts, status text and times, all as Strings. It implements Serializable, and since every
 * field is a String, Java serialization can write the whole object.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.io.Serializable;

public class OilOrderListBean implements Serializable {
    private String orderId;
    private String gasName;
    private String province;
    private String city;
    private String county;
    private String oilNo;
    private String gunNo;
    private String litre;
    /**
     * The three amounts are kept as separate Strings and none is derived from another here, so any
     * check that they add up needs parsing, and a null or non-numeric value makes the parse throw.
     */
    private String amountGun;
    private String amountPay;
    private String amountDiscounts;
    private String couponId;
    private String orderStatusName;
    private String orderTime;
    private String payTime;
    private String payType;
    private String refundTime;

    public String getOrderId() {
        return orderId;
    }

    public String getGasName() {
        return gasName;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getOilNo() {
        return oilNo;
    }

    public String getGunNo() {
        return gunNo;
    }

    public String getLitre() {
        return litre;
    }

    public String getAmountGun() {
        return amountGun;
    }

    public String getAmountPay() {
        return amountPay;
    }

    public String getAmountDiscounts() {
        return amountDiscounts;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayType() {
        return payType;
    }

    public String getRefundTime() {
        return refundTime;
    }
}
