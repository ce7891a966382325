/*
 * Holds nine request Strings as write-only fields. There are setters but no getters, so only a
 * reflective serializer reads them. Callers choose which fields to set: the no-argument
 * constructor leaves all nine null, and the two-argument one sets only cellphone and password.
 */
package com.torsavel.mall.mvp.model.requestbean;

public class LoginDto {
    private String cellphone;
    private String password;
    private String verify_code;
    private String invitation_code;
    private String user_token;
    private String openid;
    private String unionid;
    private String code;
    private String state;

    /**
     * Use this with the setters when a request needs fields other than cellphone and password.
     */
    public LoginDto() {
    }

    public LoginDto(String cellphone, String password) {
        this.cellphone = cellphone;
        this.password = password;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setState(String state) {
        this.state = state;
    }
}
