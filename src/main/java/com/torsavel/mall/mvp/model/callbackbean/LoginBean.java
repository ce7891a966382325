/*
 * Holds the logged-in user's session: token, expiry, uid, phone, invitation code, status and some
 * device and area strings, plus three nested beans for WeChat data, shipping address and VIP info.
 * It implements Serializable, and LoginModel hands it to PreferencesUtils.saveLoginData for
 * storage. Java serialization writes every non-transient field, including the nested beans. So
 * ObjectOutputStream throws NotSerializableException if a non-null nested bean's class does not
 * implement Serializable. Accessors only read and write fields.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.io.Serializable;

public class LoginBean implements Serializable {

    /**
     * The expiry is an int, and 0 means never set; nothing here compares it with the clock.
     */
    private int expire_time;
    /**
     * The token is kept as given; this class neither checks nor refreshes it.
     */
    private String user_token;
    /**
     * The uid reads 0 until set, and status also reads 0 by default.
     */
    private int uid;
    private String cellphone;
    private String invitation_code;
    private int status;
    /**
     * The nested beans stay null until set, so callers must check them before use.
     */
    private WXMeagerBean wxMeagerBean;
    private ShippingAddressBean addressBean;
    /**
     * relation_id, area_code and imei are plain Strings that are stored and returned with no
     * checks.
     */
    private String relation_id;
    private String area_code;
    private String imei;

    private VIPInfoBean vipInfoBean;//会员信息


    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public ShippingAddressBean getAddressBean() {
        return addressBean;
    }

    public void setAddressBean(ShippingAddressBean addressBean) {
        this.addressBean = addressBean;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

    public WXMeagerBean getWxMeagerBean() {
        return wxMeagerBean;
    }

    public void setWxMeagerBean(WXMeagerBean wxMeagerBean) {
        this.wxMeagerBean = wxMeagerBean;
    }

    public VIPInfoBean getVipInfoBean() {
        return vipInfoBean;
    }

    public void setVipInfoBean(VIPInfoBean vipInfoBean) {
        this.vipInfoBean = vipInfoBean;
    }

    public int getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(int expire_time) {
        this.expire_time = expire_time;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
