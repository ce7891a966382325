/*
 * Holds five account Strings (uid, user_token, cellphone, openid, unionid) with getters only, so
 * reflection must fill them. It is Serializable with no serialVersionUID, so changing fields
 * breaks reading older copies.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.io.Serializable;

public class WXMeagerBean implements Serializable {
    private String uid;
    private String user_token;
    private String cellphone;
    private String openid;
    private String unionid;

    public String getUid() {
        return uid;
    }

    public String getUser_token() {
        return user_token;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
