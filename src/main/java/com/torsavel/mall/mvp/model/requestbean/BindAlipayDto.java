/*
 * Carries a request to bind a payment account: the account, the holder's name, a verify code, and
 * either a user token or, per the key list, a phone number for use when the user is not logged in.
 * The constructor takes everything except the token, which is supplied afterwards through
 * setUser_token.
 */
package com.torsavel.mall.mvp.model.requestbean;

/**
 * 绑定支付宝
 */

public class BindAlipayDto {
    /**
     * user_token : 用户令牌
     * alipay_account : 支付宝账号
     * alipay_real_name : 支付宝账户姓名
     * verify_code : 验证码
     * cellphone : 电话号码(未登录状态使用)
     *
     */
    private String user_token;
    private String alipay_account;
    private String alipay_real_name;
    private String verify_code;
    private String cellphone;

    /**
     * Unlike RegisterDto and VertifyCodeDto, the phone number is stored exactly as given, with
     * spaces kept, and a null cellphone is accepted.
     */
    public BindAlipayDto(String alipay_account, String alipay_real_name, String verify_code, String cellphone) {
        this.alipay_account = alipay_account;
        this.alipay_real_name = alipay_real_name;
        this.verify_code = verify_code;
        this.cellphone = cellphone;
    }

    public String getUser_token() {
        return user_token;
    }

    /**
     * The token starts as null after construction and stays null unless this is called, as in the
     * not-logged-in case where the phone number is used instead.
     */
    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public String getAlipay_account() {
        return alipay_account;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public String getAlipay_real_name() {
        return alipay_real_name;
    }

    public void setAlipay_real_name(String alipay_real_name) {
        this.alipay_real_name = alipay_real_name;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    /**
     * user_token is left out of the text, so two objects that differ only in token print alike.
     */
    @Override
    public String toString() {
        return "BindAlipayDto{" +
                "alipay_account='" + alipay_account + '\'' +
                ", alipay_real_name='" + alipay_real_name + '\'' +
                ", verify_code='" + verify_code + '\'' +
                ", cellphone='" + cellphone + '\'' +
                '}';
    }
}
