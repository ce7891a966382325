/*
 * Holds the values a pay step reads back; only getters exist, so an instance is read-only once
 * filled.
 */
package com.torsavel.mall.mvp.model.callbackbean;

/**
 * Pay order data: the WeChat fields, or alipay_str for Alipay. packageX carries the WeChat
 * "package" value.
 */
public class MyshopOrderWXPayBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String packageX;
    private String noncestr;
    /**
     * timestamp is a String rather than a number, so no conversion happens here and callers get
     * exactly the text that was filled.
     */
    private String timestamp;
    private String sign;
    private String alipay_str;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getAlipay_str() {
        return alipay_str;
    }
}
