/*
 * Carries sign-in state as a mutable holder: every field has a getter and a setter, so each step
 * can fill in what it learns and pass the same object on. It implements Serializable, and since
 * every field is an int or a String, Java serialization can write the whole object.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.io.Serializable;

/**
 * What the sign-in screens hand on to each other.
 */
public class NewLoginBean implements Serializable {
    /**
     * The int fields placeOn, islogin and vertifyCodeType default to 0 when never set, so a caller
     * cannot tell an explicit 0 from a missing value.
     */
    private int placeOn;
    private String cellphone;
    private String password;
    private String invitation_code;
    private int islogin;
    private int vertifyCodeType;
    private String openid;
    private String unionid;

    public int getPlaceOn() {
        return placeOn;
    }

    public void setPlaceOn(int placeOn) {
        this.placeOn = placeOn;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public int getIslogin() {
        return islogin;
    }

    public void setIslogin(int islogin) {
        this.islogin = islogin;
    }

    public int getVertifyCodeType() {
        return vertifyCodeType;
    }

    public void setVertifyCodeType(int vertifyCodeType) {
        this.vertifyCodeType = vertifyCodeType;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
