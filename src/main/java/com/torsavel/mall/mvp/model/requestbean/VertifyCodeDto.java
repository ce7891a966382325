/*
 * Carries a request for a verification code: a phone number, an int purpose code and an optional
 * user token. The constructor and setCellphone both strip spaces from the number, so both paths
 * store it in the same form.
 */
package com.torsavel.mall.mvp.model.requestbean;

public class VertifyCodeDto {
    /**
     * user_token : 用户令牌
     * cellphone : 电话号码
     * verify_type : 1
     */

    private String user_token;
    private String cellphone;
    private int verify_type; //1:注册,2:修改绑定电话;3:解绑;4修改登录密码;5修改支付宝；6：忘记密码

    public VertifyCodeDto( String cellphone, int verify_type) {
        // Spaces are removed, so "123 4567 8901" is stored as "12345678901"; a null cellphone
        // throws NullPointerException at this call.
        this.cellphone = cellphone.replace(" ","");
        this.verify_type = verify_type;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        // Uses the same space removal as the constructor; a null argument throws here as well.
        this.cellphone = cellphone.replace(" ","");
    }

    public int getVerify_type() {
        return verify_type;
    }

    public void setVerify_type(int verify_type) {
        this.verify_type = verify_type;
    }

    @Override
    public String toString() {
        // user_token is left out of the text, so only the phone number and purpose code are
        // printed.
        return "VertifyCodeDto{" +
                "cellphone='" + cellphone + '\'' +
                ", verify_type=" + verify_type +
                '}';
    }
}
