/*
 * Holds three int flags and a phone number string with plain accessors, plus a toString for text
 * output.
 */
package com.torsavel.mall.mvp.model.callbackbean;

public class SecurityListBean {

    /**
     * These are int flags, not booleans, and each is 0 when unset.
     */
    private int is_taobao_auth;
    private int is_wechat_auth;
    private int is_alipay_bind;
    private String cellphone;

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public int getIs_taobao_auth() {
        return is_taobao_auth;
    }

    public void setIs_taobao_auth(int is_taobao_auth) {
        this.is_taobao_auth = is_taobao_auth;
    }

    public int getIs_wechat_auth() {
        return is_wechat_auth;
    }

    public void setIs_wechat_auth(int is_wechat_auth) {
        this.is_wechat_auth = is_wechat_auth;
    }

    public int getIs_alipay_bind() {
        return is_alipay_bind;
    }

    public void setIs_alipay_bind(int is_alipay_bind) {
        this.is_alipay_bind = is_alipay_bind;
    }

    /**
     * Builds its text from the three int flags only. cellphone is not included, so changes to it
     * do not show in the string.
     */
    @Override
    public String toString() {
        return "SecurityListBean{" +
                "is_taobao_auth=" + is_taobao_auth +
                ", is_wechat_auth=" + is_wechat_auth +
                ", is_alipay_bind=" + is_alipay_bind +
                '}';
    }
}
